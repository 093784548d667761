package pams.misc;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class miscPrintDisasterStuSchedules extends JDialog {

    private boolean useBlankGdBool = false;

    //tables
    public static JTable schedTable1, schedTable2, schedTable3, schedTable4;

    //table panel
    private JPanel TablePanel = new JPanel();

    private Vector schedRowDataV;

    private String print1, print2, print3, print4;

    public static String mainSID = "";

    private int schedrowCnt;
    private int schedMaxCol = 0;

    String myuseYearS = "";

    private String PrintingString1 = "";
    private String PrintingString2 = "";
    private String PrintingString3 = "";
    private String PrintingString4 = "";

    /**
     * Builds four schedule tables, one per group 1 to 4, and adds them to this dialog's panel. A
     * Sidno of length 0 returns false before any table is built, but mainSID has already been
     * overwritten by then. A null Sidno throws NullPointerException at the length check.
     */
    public boolean LoadStudentData(String Sidno) {
        
        // mainSID is static, so every instance of this dialog shares it, and each load replaces
        // the value the last one left.
        mainSID = Sidno;

        if (mainSID.length() < 1){return false;}
        
        //Sched 
        int TableCount=1;
        // TableCount runs 1, 2, 3, 4. Each pass handles the table with the same number, then the
        // loop stops when TableCount reaches 5.
        while(TableCount < 5){
            //Column headers
            Vector schedColHeadersV = new Vector(1,1);
            // These are the eight headers, so schedMaxCol becomes 8 here. The third header follows
            // TableCount, giving GP1 through GP4.
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP" + TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");
            schedColHeadersV.addElement("ST CODE");

            //max column size
            schedMaxCol = schedColHeadersV.size();

            //Get the schedule
            getSched(TableCount);

            //No rows: an empty table with the period numbers in the first column
            switch(TableCount){
                // schedrowCnt and schedRowDataV are read right after getSched(TableCount), so they
                // are taken to describe this group's schedule, not the previous group's.
                case 1:
                    if(schedrowCnt < 1){
                        // The placeholder model has 9 rows but only rows 0 to 7 get a period
                        // label, "01" to "08". Row 8 stays fully blank. Every cell of the first
                        // column holds a String.
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);


                        schedTable1.setValueAt("01",0,0);
                        schedTable1.setValueAt("02",1,0);
                        schedTable1.setValueAt("03",2,0);
                        schedTable1.setValueAt("04",3,0);
                        schedTable1.setValueAt("05",4,0);
                        schedTable1.setValueAt("06",5,0);
                        schedTable1.setValueAt("07",6,0);
                        schedTable1.setValueAt("08",7,0);
                    } else {
                        // This model gets the row count and column count as separate arguments, so
                        // schedMaxCol must match the header Vector built above: 8 here.
                        schedTable1 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    // print1 is copied only after orgSaves(1) returns, so it captures whatever
                    // PrintingString1 holds once that call is done. Swapping these two lines would
                    // copy the value that was there before.
                    orgSaves(1);
                    
                    print1 = PrintingString1;
                    
                    break;
                case 2:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);


                        schedTable2.setValueAt("01",0,0);
                        schedTable2.setValueAt("02",1,0);
                        schedTable2.setValueAt("03",2,0);
                        schedTable2.setValueAt("04",3,0);
                        schedTable2.setValueAt("05",4,0);
                        schedTable2.setValueAt("06",5,0);
                        schedTable2.setValueAt("07",6,0);
                        schedTable2.setValueAt("08",7,0);
                    } else {
                        schedTable2 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(2);
                    
                    print2 = PrintingString2;
                    
                    break;
                case 3:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);


                        schedTable3.setValueAt("01",0,0);
                        schedTable3.setValueAt("02",1,0);
                        schedTable3.setValueAt("03",2,0);
                        schedTable3.setValueAt("04",3,0);
                        schedTable3.setValueAt("05",4,0);
                        schedTable3.setValueAt("06",5,0);
                        schedTable3.setValueAt("07",6,0);
                        schedTable3.setValueAt("08",7,0);
                    } else {
                        schedTable3 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(3);
                    
                    print3 = PrintingString3;
                    
                    break;
                case 4:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);


                        schedTable4.setValueAt("01",0,0);
                        schedTable4.setValueAt("02",1,0);
                        schedTable4.setValueAt("03",2,0);
                        schedTable4.setValueAt("04",3,0);
                        schedTable4.setValueAt("05",4,0);
                        schedTable4.setValueAt("06",5,0);
                        schedTable4.setValueAt("07",6,0);
                        schedTable4.setValueAt("08",7,0);
                    } else {
                        schedTable4 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(4);
                    
                    print4 = PrintingString4;
                    
                    break;
           
            }
            TableCount++;
        }
        


        //Panel
        TablePanel.setBounds(0,0,450,270);

        // Each call adds four more scroll panes to the same TablePanel. A second load on one
        // dialog leaves the earlier tables in place, with the new ones after them.
        TablePanel.add( new JScrollPane( schedTable1 ) );
        TablePanel.add( new JScrollPane( schedTable2 ) );
        TablePanel.add( new JScrollPane( schedTable3 ) );
        TablePanel.add( new JScrollPane( schedTable4 ) );
        
        
        // The panel goes into the content pane only after all four static tables are set. Each
        // schedTableN then holds the table built in this call.
        this.getContentPane().add( TablePanel );
        
        return true;
    }//LoadStudentData

    
    /**
     * Same as LoadStudentData, but it also stores yearS and the blank-grade flag in fields before
     * the length check. Those fields change even when this returns false.
     */
    public boolean LoadStudentDataSchool(String Sidno, String yearS, boolean useBlankGradeBool) {
        
        mainSID = Sidno;
        
        myuseYearS = yearS;
        
        useBlankGdBool = useBlankGradeBool;

        if (mainSID.length() < 1){return false;}
        
        //Sched 
        int TableCount=1;
        while(TableCount < 5){
            //Column headers
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP" + TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            // This overload stops at DOW, with no "ST CODE" column, so schedMaxCol is 7 here. Both
            // the placeholder tables and schedTableModel get seven columns.
            schedColHeadersV.addElement("DOW");

            //max column size
            schedMaxCol = schedColHeadersV.size();

            //Get the schedule
            getSched(TableCount);

            // The case bodies match LoadStudentData: 9 placeholder rows, labels "01" to "08" in
            // the first column, then orgSaves(n) before printn is copied.
            switch(TableCount){
                case 1:
                    // An empty schedule (schedrowCnt below 1) still shows a table with period
                    // labels. The dialog never shows a table with no rows.
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);


                        schedTable1.setValueAt("01",0,0);
                        schedTable1.setValueAt("02",1,0);
                        schedTable1.setValueAt("03",2,0);
                        schedTable1.setValueAt("04",3,0);
                        schedTable1.setValueAt("05",4,0);
                        schedTable1.setValueAt("06",5,0);
                        schedTable1.setValueAt("07",6,0);
                        schedTable1.setValueAt("08",7,0);
                    } else {
                        schedTable1 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(1);
                    
                    print1 = PrintingString1;
                    
                    break;
                case 2:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);


                        schedTable2.setValueAt("01",0,0);
                        schedTable2.setValueAt("02",1,0);
                        schedTable2.setValueAt("03",2,0);
                        schedTable2.setValueAt("04",3,0);
                        schedTable2.setValueAt("05",4,0);
                        schedTable2.setValueAt("06",5,0);
                        schedTable2.setValueAt("07",6,0);
                        schedTable2.setValueAt("08",7,0);
                    } else {
                        schedTable2 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(2);
                    
                    print2 = PrintingString2;
                    
                    break;
                case 3:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);


                        schedTable3.setValueAt("01",0,0);
                        schedTable3.setValueAt("02",1,0);
                        schedTable3.setValueAt("03",2,0);
                        schedTable3.setValueAt("04",3,0);
                        schedTable3.setValueAt("05",4,0);
                        schedTable3.setValueAt("06",5,0);
                        schedTable3.setValueAt("07",6,0);
                        schedTable3.setValueAt("08",7,0);
                    } else {
                        schedTable3 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(3);
                    
                    print3 = PrintingString3;
                    
                    break;
                case 4:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);


                        schedTable4.setValueAt("01",0,0);
                        schedTable4.setValueAt("02",1,0);
                        schedTable4.setValueAt("03",2,0);
                        schedTable4.setValueAt("04",3,0);
                        schedTable4.setValueAt("05",4,0);
                        schedTable4.setValueAt("06",5,0);
                        schedTable4.setValueAt("07",6,0);
                        schedTable4.setValueAt("08",7,0);
                    } else {
                        schedTable4 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(4);
                    
                    print4 = PrintingString4;
                    
                    break;
            }
            
            TableCount++;
        }


        //Panel
        TablePanel.setBounds(0,0,450,270);

        // The four tables always go in the order 1, 2, 3, 4. Each was just assigned in the loop,
        // so none is null at this point.
        TablePanel.add( new JScrollPane( schedTable1 ) );
        TablePanel.add( new JScrollPane( schedTable2 ) );
        TablePanel.add( new JScrollPane( schedTable3 ) );
        TablePanel.add( new JScrollPane( schedTable4 ) );
        
        
        this.getContentPane().add( TablePanel );

        return true;
    }//LoadStudentDataSchool
    
    
    /**
     * The overload that takes year, district and school number. yearS goes straight to getSched
     * and is not stored, so myuseYearS keeps whatever an earlier call set. Only the blank-grade
     * flag is stored.
     */
    public boolean LoadStudentDataSchool(String Sidno, String yearS, String distS, String schnumS, boolean useBlankGradeBool) {
        
        mainSID = Sidno;
        
        useBlankGdBool = useBlankGradeBool;

        if (mainSID.length() < 1){return false;}
        
        //Sched 
        int TableCount=1;
        while(TableCount < 5){
            //Column headers
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP" + TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");
            // Like LoadStudentData, this keeps the eighth header "ST CODE", so schedMaxCol is 8.
            schedColHeadersV.addElement("ST CODE");

            //max column size
            schedMaxCol = schedColHeadersV.size();

            //Get the schedule
            getSched(TableCount, yearS, distS, schnumS);

            switch(TableCount){
                case 1:
                    // When getSched reports no rows, this builds the same 9-row placeholder as the
                    // other two methods.
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);


                        schedTable1.setValueAt("01",0,0);
                        schedTable1.setValueAt("02",1,0);
                        schedTable1.setValueAt("03",2,0);
                        schedTable1.setValueAt("04",3,0);
                        schedTable1.setValueAt("05",4,0);
                        schedTable1.setValueAt("06",5,0);
                        schedTable1.setValueAt("07",6,0);
                        schedTable1.setValueAt("08",7,0);
                    } else {
                        schedTable1 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    // As in the other methods, orgSaves(n) must come before printn is copied from
                    // PrintingStringn.
                    orgSaves(1);
                    
                    print1 = PrintingString1;
                    
                    break;
                case 2:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);


                        schedTable2.setValueAt("01",0,0);
                        schedTable2.setValueAt("02",1,0);
                        schedTable2.setValueAt("03",2,0);
                        schedTable2.setValueAt("04",3,0);
                        schedTable2.setValueAt("05",4,0);
                        schedTable2.setValueAt("06",5,0);
                        schedTable2.setValueAt("07",6,0);
                        schedTable2.setValueAt("08",7,0);
                    } else {
                        schedTable2 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(2);
                    
                    print2 = PrintingString2;
                    
                    break;
                case 3:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);


                        schedTable3.setValueAt("01",0,0);
                        schedTable3.setValueAt("02",1,0);
                        schedTable3.setValueAt("03",2,0);
                        schedTable3.setValueAt("04",3,0);
                        schedTable3.setValueAt("05",4,0);
                        schedTable3.setValueAt("06",5,0);
                        schedTable3.setValueAt("07",6,0);
                        schedTable3.setValueAt("08",7,0);
                    } else {
                        schedTable3 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(3);
                    
                    print3 = PrintingString3;
                    
                    break;
                case 4:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);


                        schedTable4.setValueAt("01",0,0);
                        schedTable4.setValueAt("02",1,0);
                        schedTable4.setValueAt("03",2,0);
                        schedTable4.setValueAt("04",3,0);
                        schedTable4.setValueAt("05",4,0);
                        schedTable4.setValueAt("06",5,0);
                        schedTable4.setValueAt("07",6,0);
                        schedTable4.setValueAt("08",7,0);
                    } else {
                        schedTable4 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(4);
                    
                    print4 = PrintingString4;
                    
                    break;
            }
            
            TableCount++;
        }


        //Panel
        TablePanel.setBounds(0,0,450,270);

        TablePanel.add( new JScrollPane( schedTable1 ) );
        TablePanel.add( new JScrollPane( schedTable2 ) );
        TablePanel.add( new JScrollPane( schedTable3 ) );
        TablePanel.add( new JScrollPane( schedTable4 ) );
        
        
        this.getContentPane().add( TablePanel );

        return true;
    }//LoadStudentDataSchool

}
