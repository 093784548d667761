package pams.sched;
import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;

/**
 * A frame holding four schedule tables. It formats their contents as fixed-width text for
 * printing, looks up a state code for each row's section, and runs SQL updates only for users with
 * "RW" permission.
 */
public class scBlockAreaQuickLoad extends JFrame {
    private DataLink dl;
    private boolean showcommentsBool;
    private String schoolNumberS, schoolDistrictS;
  private String PrintingString1, PrintingString2, PrintingString3, PrintingString4;
     private boolean ThirdChoice, FourthChoice;
  private Master master;
  scTeaGridQuickLoad resourceDialog;
  private Color lightpanelbg;
  private JTable schedTable1,  schedTable2, schedTable3, schedTable4;
  private int schedrowCnt;
  private String UniversalSchool, UniversalDistrict, UniversalYear;
      JCheckBox ChangeResourceCB;
     
     private String Permit;
     private JFrame parent;
     
     /**
      * Rebuilds the fixed-width text of one schedule table (1 to 4) into PrintingString1 to
      * PrintingString4; any other number changes nothing. The four cases differ only in which
      * table and string they use, and in cases 3 and 4 clearing ThirdChoice or FourthChoice first.
      * Errors are printed to standard output and never rethrown.
      */
     private void printSaves(int Table) {
         
         String temp="";  
         String LoadOne="";
         String LoadTwo="";
         String LoadThree="";
         String LoadFour="";
         
        int MaxSpace=25;
      String stcodeS, sectionS;
      int printRepeatCount=0;
      boolean hasData;
        switch (Table) {
            case 1:
                try {
                     // If schedTable1 is null, getRowCount throws before PrintingString1 is reset,
                     // so the text from the previous call remains.
                     schedrowCnt=schedTable1.getRowCount();
                     PrintingString1="";
                    for (int SavingRow =0; SavingRow < schedrowCnt; SavingRow++) {
                        // Every row, including the first, starts with a newline, so the text
                        // begins with "\n" and has no trailing one.
                        PrintingString1=PrintingString1+"\n";
                      //track whether this row has any data
                         hasData=false;
                          stcodeS="";
                          sectionS="";
                        for (int SavingCol =0; SavingCol < 8; SavingCol ++) {
                            // Only columns 0 to 6 are read, so the table needs at least seven
                            // columns. For column 7, temp still holds the column 6 value until it
                            // is replaced below.
                            if (SavingCol <7) {
                                 // A null cell throws here. The outer catch then stops the whole
                                 // build, and PrintingString1 keeps what was appended so far,
                                 // including part of the current row.
                                 temp= schedTable1.getValueAt(SavingRow, SavingCol).toString(); 
                            }
                            if (temp==null) {
                                temp="";
                            }
                            temp= temp.toString();
                            if (SavingCol ==0) {
                            MaxSpace=3;
                            }
                            else if (SavingCol ==1) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==2) {
                            MaxSpace=18;                                
                            }
                            else if (SavingCol ==3) {
                            MaxSpace=20;                                
                            }
                            else if (SavingCol ==4) {
                            MaxSpace=0;                                
                            }
                            else if (SavingCol ==5) {
                            MaxSpace=12;     
                            sectionS=temp;
                            }
                            else if (SavingCol ==6) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==7) {
                            MaxSpace=7;    
                            // Column 7 is not in the table; it is derived from the section
                            // captured at column 5. An empty section or a failed lookup gives an
                            // empty code and a blank field.
                            stcodeS=getquickblkstatecode(sectionS);
                            temp=stcodeS;
                            if (temp==null) {
                                temp="";
                            }
                              temp=temp.trim();  
                            }
                            else {
                                MaxSpace=6;
                            }
                            if (!temp.equals("")) {
                                hasData=true;
                            }
                            // Column 4 is never printed, because its MaxSpace is 0, but its value
                            // still counts toward hasData above.
                            if (SavingCol !=4) {
                                  // Each field is a leading space plus the value, padded with
                                  // spaces to MaxSpace and cut to MaxSpace. For example, column 1
                                  // holding "A12" gives " A12  " (6 characters), and a
                                  // 25-character value in column 3 keeps only its first 19
                                  // characters after the space. Column 4 is left out and fields 0
                                  // to 6 are followed by "|", so every row is 3+6+18+20+12+6+7
                                  // characters plus six separators, 78 in all.
                                  String finalInput=" "+temp;
                                int length=finalInput.length();
                                for (int space=0; space< MaxSpace-length; space++) {
                                    finalInput=finalInput+" ";
                                }
                               //now check if too long now. If so, shorten it back.
                                try {
                                    if (finalInput.length()>MaxSpace) 
                                        finalInput=finalInput.substring(0,MaxSpace);
                                } catch (Exception truncfinal1) {
                                    System.out.println("exception truncfinal1 is:  "+truncfinal1.toString());
                                }
                                if (SavingCol <7) {
                                 PrintingString1=PrintingString1+finalInput+"|";
                                }
                                else {
                                 PrintingString1=PrintingString1+finalInput;     
                                }
                            }
                        }  //end of inner for loop
                        // A row whose every cell is empty ends the table. Its blank padded line
                        // has already been appended, and pushing SavingRow past schedrowCnt stops
                        // the outer loop, so rows after the first empty one are never printed.
                        // Values from the table are not trimmed, so a cell holding only spaces
                        // still counts as data.
                        if (!hasData) {
                            SavingRow=schedrowCnt+5; //trigger end of for loop
                        }
                    }  //end of for loop
                } catch (Exception buildsched1) {
                    System.out.println("in method 'printSaves', exception buildsched1 is:  "+buildsched1.toString());
                }
                break;
            // Same layout and stop rule as table 1, written into PrintingString2.
            case 2:
                try {
                     schedrowCnt=schedTable2.getRowCount();
                     PrintingString2="";
                    for (int SavingRow =0; SavingRow < schedrowCnt; SavingRow++) {
                        PrintingString2=PrintingString2+"\n";
                      //track whether this row has any data
                         hasData=false;
                          stcodeS="";
                          sectionS="";
                        for (int SavingCol =0; SavingCol < 8; SavingCol ++) {
                            if (SavingCol <7) {
                                 temp= schedTable2.getValueAt(SavingRow, SavingCol).toString(); 
                            }
                            if (temp==null) {
                                temp="";
                            }
                            temp= temp.toString();
                            if (SavingCol ==0) {
                            MaxSpace=3;
                            }
                            else if (SavingCol ==1) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==2) {
                            MaxSpace=18;                                
                            }
                            else if (SavingCol ==3) {
                            MaxSpace=20;                                
                            }
                            else if (SavingCol ==4) {
                            MaxSpace=0;                                
                            }
                            else if (SavingCol ==5) {
                            MaxSpace=12;     
                            sectionS=temp;
                            }
                            else if (SavingCol ==6) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==7) {
                            MaxSpace=7;    
                            stcodeS=getquickblkstatecode(sectionS);
                            temp=stcodeS;
                            if (temp==null) {
                                temp="";
                            }
                              temp=temp.trim();  
                            }
                            else {
                                MaxSpace=6;
                            }
                            if (!temp.equals("")) {
                                hasData=true;
                            }
                            if (SavingCol !=4) {
                                 String finalInput=" "+temp;
                                int length=finalInput.length();
                                for (int space=0; space< MaxSpace-length; space++) {
                                    finalInput=finalInput+" ";
                                }
                               //now check if too long now. If so, shorten it back.
                                try {
                                    if (finalInput.length()>MaxSpace)
                                        finalInput=finalInput.substring(0,MaxSpace);
                                } catch (Exception truncfinal2) {
                                    System.out.println("exception truncfinal2 is:  "+truncfinal2.toString());
                                }
                                if (SavingCol <7) {
                                 PrintingString2=PrintingString2+finalInput+"|";
                                }
                                else {
                                 PrintingString2=PrintingString2+finalInput;     
                                }
                            }
                        }  //end of inner for loop
                        if (!hasData) {
                            SavingRow=schedrowCnt+5; //trigger end of for loop
                        }
                    }  //end of for loop
                } catch (Exception buildsched2) {
                    System.out.println("in method 'printSaves', exception buildsched2 is:  "+buildsched2.toString());
                }
                break;
            case 3:   
                // Only tables 3 and 4 clear their choice flag, and they do so even if the build
                // below fails.
                ThirdChoice=false;
                try {
                     schedrowCnt=schedTable3.getRowCount();
                     PrintingString3="";
                    for (int SavingRow =0; SavingRow < schedrowCnt; SavingRow++) {
                        PrintingString3=PrintingString3+"\n";
                      //track whether this row has any data
                         hasData=false;
                          stcodeS="";
                          sectionS="";
                        for (int SavingCol =0; SavingCol < 8; SavingCol ++) {
                            if (SavingCol <7) {
                                 temp= schedTable3.getValueAt(SavingRow, SavingCol).toString(); 
                            }
                            if (temp==null) {
                                temp="";
                            }
                            temp= temp.toString();
                            if (SavingCol ==0) {
                            MaxSpace=3;
                            }
                            else if (SavingCol ==1) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==2) {
                            MaxSpace=18;                                
                            }
                            else if (SavingCol ==3) {
                            MaxSpace=20;                                
                            }
                            else if (SavingCol ==4) {
                            MaxSpace=0;                                
                            }
                            else if (SavingCol ==5) {
                            MaxSpace=12;     
                            sectionS=temp;
                            }
                            else if (SavingCol ==6) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==7) {
                            MaxSpace=7;    
                            stcodeS=getquickblkstatecode(sectionS);
                            temp=stcodeS;
                            if (temp==null) {
                                temp="";
                            }
                              temp=temp.trim();  
                            }
                            else {
                                MaxSpace=6;
                            }
                            if (!temp.equals("")) {
                                hasData=true;
                            }
                            if (SavingCol !=4) {
                                 String finalInput=" "+temp;
                                int length=finalInput.length();
                                for (int space=0; space< MaxSpace-length; space++) {
                                    finalInput=finalInput+" ";
                                }
                               //now check if too long now. If so, shorten it back.
                                try {
                                    if (finalInput.length()>MaxSpace) 
                                        finalInput=finalInput.substring(0,MaxSpace);
                                } catch (Exception truncfinal3) {
                                    System.out.println("exception truncfinal3 is:  "+truncfinal3.toString());
                                }
                                if (SavingCol <7) {
                                 PrintingString3=PrintingString3+finalInput+"|";
                                }
                                else {
                                 PrintingString3=PrintingString3+finalInput;     
                                }
                            }
                        }  //end of inner for loop
                        if (!hasData) {
                            SavingRow=schedrowCnt+5; //trigger end of for loop
                        }
                    }  //end of for loop
                } catch (Exception buildsched3) {
                    System.out.println("in method 'printSaves', exception buildsched3 is:  "+buildsched3.toString());
                }
                break;
            case 4:    
                FourthChoice=false;
                try {
                     schedrowCnt=schedTable4.getRowCount();
                     PrintingString4="";
                    for (int SavingRow =0; SavingRow < schedrowCnt; SavingRow++) {
                        PrintingString4=PrintingString4+"\n";
                      //track whether this row has any data
                         hasData=false;
                          stcodeS="";
                          sectionS="";
                        for (int SavingCol =0; SavingCol < 8; SavingCol ++) {
                            if (SavingCol <7) {
                                 temp= schedTable4.getValueAt(SavingRow, SavingCol).toString(); 
                            }
                            if (temp==null) {
                                temp="";
                            }
                            temp= temp.toString();
                          if (SavingCol ==0) {
                            MaxSpace=3;
                            }
                            else if (SavingCol ==1) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==2) {
                            MaxSpace=18;                                
                            }
                            else if (SavingCol ==3) {
                            MaxSpace=20;                                
                            }
                            else if (SavingCol ==4) {
                            MaxSpace=0;                                
                            }
                            else if (SavingCol ==5) {
                            MaxSpace=12;     
                            sectionS=temp;
                            }
                            else if (SavingCol ==6) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==7) {
                            MaxSpace=7; 
                                 stcodeS=getquickblkstatecode(sectionS);
                            temp=stcodeS;
                            if (temp==null) {
                                temp="";
                            }
                              temp=temp.trim();  
                            }
                            else {
                                MaxSpace=6;
                            }
                            if (!temp.equals("")) {
                                hasData=true;
                            }
                            if (SavingCol !=4) {
                                 String finalInput=" "+temp;
                                int length=finalInput.length();
                                for (int space=0; space< MaxSpace-length; space++) {
                                    finalInput=finalInput+" ";
                                }
                               //now check if too long now. If so, shorten it back.
                                try {
                                    if (finalInput.length()>MaxSpace) 
                                        finalInput=finalInput.substring(0,MaxSpace);
                                } catch (Exception truncfinal4) {
                                    System.out.println("exception truncfinal4 is:  "+truncfinal4.toString());
                                }
                                if (SavingCol <7) {
                                 PrintingString4=PrintingString4+finalInput+"|";
                                }
                                else {
                                 PrintingString4=PrintingString4+finalInput;     
                                }
                            }
                        }  //end of inner for loop
                        if (!hasData) {
                            SavingRow=schedrowCnt+5; //trigger end of for loop
                        }
                    }  //end of for loop
                } catch (Exception buildsched4) {
                    System.out.println("in method 'printSaves', exception buildsched4 is:  "+buildsched4.toString());
                }
                break;
        }
    }
     
     
/**
 * Maps a section to a state code. It takes the first record of scBlockQuickLoad.resoRS whose
 * trimmed district, school and section equal schoolDistrictS, schoolNumberS and the given section,
 * reads its course and grade, and returns the first code from scBlockQuickLoad.getstdstatecodes
 * for them. A null or blank section, no match, an empty course or grade, an empty result or any
 * exception all give "". Never returns null.
 */
private String getquickblkstatecode(String sectionS) {
       try {
       if (sectionS ==null) {
           sectionS="";
       }   
            sectionS=sectionS.trim();
        if (sectionS.equals("")) {
         return "";   
        }
       
        String crsnameS="";
        String crsgdS="";
       try {
        // The record load is tried at most twice, each time only while getresorecscalledBool is
        // still false. Whatever resoRS then holds is scanned as long as it is not null.
        if (!scBlockQuickLoad.getresorecscalledBool) {
        scBlockQuickLoad.getresorecs();
        }            
        if (!scBlockQuickLoad.getresorecscalledBool) {
        scBlockQuickLoad.getresorecs();
        }
        if (scBlockQuickLoad.resoRS!=null) {
        // The scan restarts from the first record on every call, and printSaves calls this once
        // per printed row. It moves the shared cursor of resoRS, leaving it on the matched record,
        // or past the last one when none matched.
        if (scBlockQuickLoad.resoRS.first()) {
        do {                       
        String distS="",schnumS="",sectS="",cnameS="",cgdS="";
                        distS=scBlockQuickLoad.resoRS.getString("redistrict");
                        if (distS ==null) {
                         distS="";
                        }
                        distS=distS.trim();
                        // A null schoolDistrictS or schoolNumberS never matches, since equals
                        // against null is always false.
                        if (distS.equals(schoolDistrictS)) {
                        schnumS=scBlockQuickLoad.resoRS.getString("reschool");
                        if (schnumS ==null) {
                         schnumS="";
                        }
                        schnumS=schnumS.trim();
                        if (schnumS.equals(schoolNumberS)) {
                        sectS=scBlockQuickLoad.resoRS.getString("resection");
                        if (sectS ==null) {
                         sectS="";
                        }
                        sectS=sectS.trim();
                        if (sectS.equals(sectionS)) {
                        cnameS=scBlockQuickLoad.resoRS.getString("recourse");
                        if (cnameS ==null) {
                         cnameS="";
                        }
                        cnameS=cnameS.trim();
                        cgdS=scBlockQuickLoad.resoRS.getString("regrade");
                        if (cgdS ==null) {
                         cgdS="";
                        }
                        cgdS=cgdS.trim();                                
                        crsnameS=cnameS;
                        crsgdS=cgdS;
                        // The first match wins and break leaves the do-while, so later records
                        // with the same section are ignored.
                        break;
                        }  }} 
        } 
        while (scBlockQuickLoad.resoRS.next());
        }  }            
            } catch (Exception getquickresorecserr1) {
                System.out.println("in method 'printSaves', exception getquickresorecserr1 is:  "+getquickresorecserr1.toString());
            }
        // Course and grade are both required; if either is blank, the state-code query is not
        // made.
        if (crsnameS.equals("")||crsgdS.equals("")) {
           return ""; 
        }
        try {
        Vector stdstateV=scBlockQuickLoad.getstdstatecodes(crsnameS, crsgdS, schoolDistrictS);
       String stcodeS="";
        if (stdstateV !=null) {
          if (stdstateV.size()>0) {
              // Only the first code is used when several come back.
              stcodeS=stdstateV.elementAt(0).toString();
          }  
        } 
        if (stcodeS==null) {
            stcodeS="";
        }
           stcodeS=stcodeS.trim();
           stdstateV=null;
           return stcodeS;
        } catch (Exception getstcodeerr1) {
         System.out.println("exception getstcodeerr1 is:  "+getstcodeerr1.toString());
        return "";   
        }
      
        } catch (Exception getstcodeerr) {
            System.out.println("in method 'getquickblkstatecode', exception getstcodeerr is:  "+getstcodeerr.toString());
            return "";
        }
 }  
    
private void Update(String UpdateS) {
      	  // Only the exact permission "RW" may write. Any other value shows the denial dialog and
      	  // sends nothing. A null Permit throws here, before the try.
      	  if (!Permit.equals("RW")) {
				JOptionPane.showMessageDialog(this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
          try {
    dl.executeUpdate(UpdateS,false);
 } catch (SQLException e) {
    // Every chained SQLException is walked, but nothing is shown or rethrown, so the caller cannot
    // tell whether the update ran.
    while (e != null) {
      String message3="SQL Exception: (Update 4527) " + e.getMessage ();
      e = e.getNextException();
    }
  }     
  } 

/**
 * Sets up the look of one schedule table and replaces the resource dialog. The table needs at
 * least seven columns, or getColumn throws out of this method.
 */
private void setTable(JTable schedTable) {
        schedTable.setFont(new Font("Times",Font.PLAIN,9));
        schedTable.setRowHeight(11);
        schedTable.setCellSelectionEnabled(false);
        schedTable.setRowSelectionAllowed(false);
        schedTable.setColumnSelectionAllowed(false);
        // With auto-resize off, the preferred widths below, 372 pixels across columns 0 to 6, are
        // kept as given rather than stretched to fill the view.
        schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Only one scTeaGridQuickLoad is kept. Each call disposes the existing one, printing and
        // ignoring any failure, then builds a new one. Calling setTable for all four tables
        // therefore leaves only the dialog created last.
        if (resourceDialog !=null) {
            try {
            resourceDialog.disposeDialogs();
            resourceDialog.dispose();
            resourceDialog=null;
            } catch (Exception closeresodiaex3) {
                System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex3 is:  "+closeresodiaex3);
            }
        }
        resourceDialog= new scTeaGridQuickLoad(parent, master, ChangeResourceCB, "NEW", UniversalDistrict, UniversalSchool, UniversalYear, showcommentsBool);        
        TableColumn columnB=null;        
        for (int k=0; k<=6; k++) {
                columnB=schedTable.getColumnModel().getColumn(k);
                // Each column gets its own renderer, all with the lightpanelbg background. Column
                // 4 is shown on screen even though printSaves leaves it out of the printed text.
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                switch (k) {
                    case 0:
                        columnB.setPreferredWidth(20);  
                        break;
                    case 1:
                        columnB.setPreferredWidth(50);  
                        break;
                    case 2:
                        columnB.setPreferredWidth(90);  
                        break;
                    case 3:
                        columnB.setPreferredWidth(100);  
                        break;
                    case 4:
                        columnB.setPreferredWidth(27);  
                        break;
                    case 5:
                        columnB.setPreferredWidth(45);  
                        break;
                    case 6:
                        columnB.setPreferredWidth(40);  
                        break;
                }                
                renderer.setBackground(lightpanelbg);
                columnB.setCellRenderer(renderer);
            }
        schedTable.setVisible(true);
 }
/**
 * The number passed with each table follows the same 1 to 4 numbering that printSaves uses for
 * schedTable1 to schedTable4.
 */
private void TableOneAction() {
  TableAction(schedTable1, 1);  
 }
private void TableTwoAction() {
  TableAction(schedTable2, 2);  
 } 
private void TableThreeAction() {
  TableAction(schedTable3, 3);  
 }
private void TableFourAction() {
  TableAction(schedTable4, 4);  
 } 
}
