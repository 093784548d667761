package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

public class scConvertPantimationSchedBlocks
    extends JFrame 
{
    int blkheadcntI=0;
    int blkdetinscntI=0;
    Connection blocksconn=null;
    boolean insertmadeBool=false;
    StringBuffer housecodesimportFile=new StringBuffer();
    String districtS="";
    String curryrS="";
    /**
     * The worker thread is created once with the frame, so a Thread object can be started only one
     * time for each instance of this frame.
     */
    scconvertPantimationBlockRecordsFileThread scconvPantBlocksFileThread=new scconvertPantimationBlockRecordsFileThread();
    JFrame importProcessDialog=null;
    JPanel importProcessPanel;
    JPanel importProcessPanel2;
    JLabel importProcessLabel;
    boolean busy=false;
    String schoolNumberS="";
    JTextField mschedpathT=new JTextField();
    JTextField teapathT=new JTextField();
    JTextField housecodesT=new JTextField();
    Master master;
    Container thisPane;
    /**
     * Runs the whole conversion off the event thread. It reads the house codes file into
     * code/description pairs, then reads the teacher file into lookup rows. It parses each master
     * schedule line that has a two-character house code into a block row. It sorts those rows by
     * house, matches each one against the existing master schedule, and writes block records for
     * each house in one transaction. At the end it shows a listing of counted errors. Every early
     * exit sets scconvPantBlocksFileThread to null and shows a dialog instead of throwing.
     */
    class scconvertPantimationBlockRecordsFileThread extends Thread
    {
        public void run()
        {
            try
            {
                String housecodespathS="";
                housecodespathS=housecodesT.getText();
                if (housecodespathS==null)
                    housecodespathS="";
                housecodespathS=housecodespathS.trim();
                // read in house codes 1st
                File housecodesdefaultFile=new File(housecodespathS);             
                if (!(housecodesdefaultFile.exists())){
                    scconvPantBlocksFileThread=null;
                    new showDialog(thisPane,"Unable to find the Pentimation house codes file\n"
                        +"you selected for import.\n\n"
                        +"Aborting the conversion.\n\n"
                        +"Your file is:  "+housecodespathS, true);
                }else{   
                    FileReader housecodesFR=new FileReader(housecodesdefaultFile);
                    BufferedReader housecodesBR=new BufferedReader(housecodesFR);
                    housecodesimportFile=new StringBuffer();
                    // BufferedReader.readLine returns null at end of file.
                    // StringBuffer.append(null) adds the four characters "null", so an empty file
                    // shows up as the text "null", not as an empty buffer. That is why the next
                    // checks look at the first four characters for "null".
                    housecodesimportFile.append(housecodesBR.readLine());
                    boolean housecodesnorecsBool=false;
                    String housenulltest1S="";
                    try{
                        // A first line shorter than four characters makes substring throw, and
                        // that case is treated as an empty file too. A house codes file whose
                        // first line is, for example, "A1x" is therefore rejected as having no
                        // information.
                        housenulltest1S=housecodesimportFile.substring(0,4);
                    }catch(Exception testendoffile){
                        System.out.println("exception testendoffile is:  "+testendoffile.toString());
                        housecodesnorecsBool=true;
                    }
                    if (!housecodesnorecsBool){
                        if (housenulltest1S==null)
                            housenulltest1S="";
                        housenulltest1S=housenulltest1S.trim();
                        if (housenulltest1S.equals("null"))
                            housecodesnorecsBool=true;
                    }
                    // After append, housecodesimportFile can never be null here, so only the
                    // length check and the "null" marker decide. Any of them aborts the conversion
                    // before anything touches the database.
                    if ((housecodesimportFile==null)
                           ||(housecodesimportFile.length() < 1)
                           ||(housecodesnorecsBool))
                    {
                        scconvPantBlocksFileThread=null;
                        housecodesdefaultFile=null;
                        try{
                            housecodesFR.close();
                            housecodesFR=null;
                        }catch(Exception closeinput){}                        
                        try{
                            housecodesBR.close();
                            housecodesBR=null;
                        }catch(Exception closeinput){}
                        try{
                            housecodesimportFile=null;
                        }catch(Exception closescheduleimportFile){}
                        new showDialog(thisPane,"No information was found in the Pentimation house\n"
                            +"codes file you selected for import.\n\n"
                            +"Aborting the conversion.\n\n"
                            +"Your file is:  "+housecodespathS, true);
                    }else{
                        Vector blockdescV=new Vector(1,1);
                        boolean hcodesfoundBool=false;
                        try{
                            // The file is opened a second time, so reading starts again from the
                            // first line. That line is appended to the buffer that still holds the
                            // first line from the empty-file check. The first record is then
                            // parsed from the front of that combined buffer.
                            housecodesFR=new FileReader(housecodesdefaultFile);
                            housecodesBR=new BufferedReader(housecodesFR);
                            housecodesimportFile.append(housecodesBR.readLine());
                            hcodesfoundBool=true;
                            // Each pass parses the line held in housecodesimportFile, then reads
                            // the next line and decides whether to continue. The loop ends on a
                            // read exception, a line shorter than four characters, or the "null"
                            // end-of-file marker.
                            do{
                                String housecdS="";
                                String housedescS="";
                                try{
                                    // House code is columns 0-1 and description is columns 2-21.
                                    // For example, the line "A1North House         " gives code
                                    // "A1" and description "North House". A line shorter than 22
                                    // characters leaves the description empty, and the pair is
                                    // then not stored.
                                    housecdS=housecodesimportFile.substring(0,2);
                                }catch(Exception gethousecode){
                                    System.out.println("exception gethousecode is:  "+gethousecode.toString());
                                }
                                if (housecdS==null)
                                    housecdS="";
                                housecdS=housecdS.trim();
                                
                                try{
                                    housedescS=housecodesimportFile.substring(2,22);
                                }catch(Exception gethousedesc){
                                     System.out.println("exception gethousedesc is:  "+gethousedesc.toString());
                                }
                                if (housedescS==null)
                                    housedescS="";
                                housedescS=housedescS.trim();
                                // A pair is kept only when both the code and the description are
                                // non-blank. Each entry in blockdescV is a two-element Vector of
                                // {code, description}, in file order. Duplicate codes are all
                                // kept.
                                if ((!housecdS.equals(""))&&(!housedescS.equals(""))){
                                    Vector cV=new Vector(1,1);
                                    cV.addElement(housecdS);
                                    cV.addElement(housedescS);
                                    blockdescV.addElement(cV);
                                    cV=null;
                                }    
                                hcodesfoundBool=true;
                                housecodesimportFile=new StringBuffer();
                                try{
                                    housecodesimportFile.append(housecodesBR.readLine());
                                }catch(Exception readnexthouseline){
                                    System.out.println("exception readnexthouseline is:  "+readnexthouseline);
                                    hcodesfoundBool=false;
                                }
                                if (hcodesfoundBool){
                                    String nulltestS="";
                                    try{
                                        nulltestS=housecodesimportFile.substring(0,4);
                                    }catch(Exception testhouseendoffile){
                                        System.out.println("exception testhouseendoffile is:  "+testhouseendoffile.toString());
                                        hcodesfoundBool=false;
                                    }//end of try-catch testing end of file
                                    if (hcodesfoundBool){
                                        if (nulltestS==null)
                                            nulltestS="";
                                        nulltestS=nulltestS.trim();
                                        if (nulltestS.equals("null"))
                                            hcodesfoundBool=false;
                                        else if ((housecodesimportFile==null)
                                                  ||(housecodesimportFile.length() < 1))
                                            hcodesfoundBool=false;
                                    }
                                }
                            }while(hcodesfoundBool);  
                        }catch(Exception buildhousedescvect){
                            System.out.println("exception buildhousedescvect is:  "+buildhousedescvect.toString());
                        }
                        try{
                            housecodesFR.close();
                            housecodesFR=null;
                        }catch(Exception closeinput){}                        
                        try{
                            housecodesBR.close();
                            housecodesBR=null;
                        }catch(Exception closeinput){}
                        try{
                            housecodesimportFile=null;
                        }catch(Exception closescheduleimportFile){}
                        
                        
                        //FILE TO GET HOUSE CODES HAS BEEN READ IN,
                        //NOW NEED TO READ THE SCHEDULE RECORDS
                        String path=mschedpathT.getText();
                        if (path==null)
                            path="";
                        path=path.trim();
                        File defaultFile=new File(path);
                        if (!(defaultFile.exists())){
                            scconvPantBlocksFileThread=null;
                            new showDialog(thisPane,"Unable to find the master schedule conversion\n"
                                +"file you selected for import on the setup screen.\n\n"
                                +"Your file is:  "+path, true);
                        }else{
                            FileReader mschedFR=new FileReader(defaultFile);
                            BufferedReader mschedBR=new BufferedReader(mschedFR);
                            StringBuffer mschedimportFile=new StringBuffer();
                            // The master schedule file goes through the same empty-file test as
                            // the house codes file: a first line equal to "null" or shorter than
                            // four characters means no records.
                            mschedimportFile.append(mschedBR.readLine());
                            boolean norecsBool=false;
                            String nulltest1S="";
                            try{
                               nulltest1S=mschedimportFile.substring(0,4);
                            }catch(Exception testendoffile){
                                System.out.println("exception testendoffile is:  "+testendoffile.toString());
                                norecsBool=true;
                            }
                            if (!norecsBool){
                                if (nulltest1S==null)
                                    nulltest1S="";
                                nulltest1S=nulltest1S.trim();
                                if (nulltest1S.equals("null"))
                                    norecsBool=true;
                            }
                            if ((mschedimportFile==null)
                                   ||(mschedimportFile.length() < 1)
                                   ||(norecsBool))
                            {
                                scconvPantBlocksFileThread=null;
                                try{
                                    mschedFR.close();
                                    mschedFR=null;
                                }catch(Exception closemschedFR){}                        
                                try{
                                    mschedBR.close();
                                    mschedBR=null;
                                }catch(Exception closemschedBR){}
                                new showDialog(thisPane,"No information was found in the MASTER SCHEDULE file\n"
                                    +"you selected for import.", true);
                            }else {
                                try{
                                    // Auto-commit is switched off here, so every insert made while
                                    // the block records are written stays pending until the single
                                    // commit after all houses are processed.
                                    blocksconn=PAMSFrame.getConnection();  
                                    blocksconn.setAutoCommit(false);
                                }catch(Exception buildconn){
                                    System.out.println("Exception buildconn is: "+buildconn.toString());
                                    scconvPantBlocksFileThread=null;
                                    try{
                                        mschedFR.close();
                                        mschedFR=null;
                                    }catch(Exception closemschedFR){}                        
                                    try{
                                        mschedBR.close();
                                        mschedBR=null;
                                    }catch(Exception closemschedBR){}

                                    new showDialog(thisPane,"Unable to build a connection to the server.\n\n"
                                        +"Stopping the update.", true);
                                    // Returning here leaves the progress window alone, because it
                                    // has not been shown yet at this point.
                                    return;
                                }
                                //read in the teacher conversion file here
                                boolean infoFoundBool=true;   
                                String teapath="";
                                teapath=teapathT.getText();
                                if (teapath==null)
                                    teapath="";
                                teapath=teapath.trim();
                                File teaFile=new File(teapath);
                                boolean teafilefoundBool=true;
                                // A missing teacher file does not stop the run if the user answers
                                // YES. teasV then stays empty, so every row with a staff number
                                // and a school number is counted as a staff name error.
                                if (!(teaFile.exists())){
                                   teafilefoundBool=false;
                                   String teamsgS="Unable to find the teacher conversion file\n"
                                        +"you selected for import on the setup screen.\n\n"
                                        +"Your file is:  "+teapath+"\n\n"                                        
                                        +"No teacher names can be inserted.\n\n"
                                        +"Click 'YES' to continue, or 'NO' to abort the\n"
                                        +"current Pantimation block records creation.";
                                            
                                   // The confirm dialog is opened from this worker thread, and the
                                   // thread blocks until the user answers.
                                   int n=JOptionPane.showConfirmDialog(scConvertPantimationSchedBlocks.this,
                                       teamsgS,
                                       "Continue Conversion Verification",
                                       JOptionPane.YES_NO_OPTION);
                                   if (n==JOptionPane.NO_OPTION){
                                        scconvPantBlocksFileThread=null;
                                        teaFile=null;
                                        teapath=null;
                                        try{
                                            mschedFR.close();
                                            mschedFR=null;
                                        }catch(Exception closemschedFR){}                        
                                        try{
                                            mschedBR.close();
                                            mschedBR=null;
                                        }catch(Exception closemschedBR){}
                                        try{
                                            importProcessDialog.setVisible(false);
                                            importProcessDialog.dispose();
                                            importProcessDialog=null;
                                        }catch(Exception closeprogressex2){
                                            System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                                        }                                        
                                        new showDialog(thisPane,"Aborting the current conversion",true);
                                        return;
                                   }
                                }   
                                
                                teapath=null; 
                                // Each element of teasV is a four-element Vector in this order:
                                // {teacher number, name, 9-character id field, 3-digit school}.
                                // The staff lookup below reads the elements by these positions.
                                Vector teasV=new Vector(1,1);
                                if (teafilefoundBool){
                                    StringBuffer teaimportFile=new StringBuffer();
                                    FileReader teaFR=null;
                                    BufferedReader teaBR=null;
                                    try{
                                        teaFR=new FileReader(teaFile);
                                        teaBR=new BufferedReader(teaFR); 
                                        teaimportFile.append(teaBR.readLine()); 
                                        boolean teasfoundBool=true;    
                                        do {  
                                            String teanumS="";
                                            String teanameS="";
                                            String teassnS="";
                                            String teaschS="";
                                            try{
                                                // Teacher file layout: school is columns 0-9,
                                                // teacher number is columns 10-19, name is columns
                                                // 20-44, and the id field is columns 99-107. A line
                                                // shorter than 108 characters simply leaves the id
                                                // field blank.
                                                teaschS=teaimportFile.substring(0,10);
                                            }catch(Exception getteaschnum){
                                                System.out.println("exception getteaschnum is:  "+getteaschnum.toString());
                                            } 
                                            if (teaschS==null)
                                                teaschS="";
                                            teaschS=teaschS.trim();  
                                            // The school number goes through the same
                                            // mapbakerschnum mapping and zero padding as the
                                            // schedule school numbers. This has to happen here,
                                            // because a teacher is matched only when both strings
                                            // are exactly equal. For example, a mapped "7" becomes
                                            // "007".
                                            teaschS=mapbakerschnum(teaschS); 
                                            try{
                                                // Left-pads with zeros to three characters. Longer
                                                // values are left as they are. An empty value
                                                // becomes "000", because the loop does not skip
                                                // empty strings.
                                                if (teaschS.length() < 3){
                                                     do{
                                                         teaschS="0"+teaschS;
                                                     }while(teaschS.length() < 3);
                                                }
                                            }catch(Exception addztotsch){
                                                System.out.println("exception addztotsch is:  "+addztotsch.toString());
                                            }
                                            try{
                                                teanumS=teaimportFile.substring(10,20);
                                            }catch(Exception gettesnum1){
                                                System.out.println("exception gettesnum1 is:  "+gettesnum1.toString());
                                            }
                                            if (teanumS==null)
                                                teanumS="";
                                            teanumS=teanumS.trim();
                                            try{
                                                teanameS=teaimportFile.substring(20,45);
                                            }catch(Exception getteaname){
                                                System.out.println("exception getteaname is:  "+getteaname.toString());
                                            }
                                            if (teanameS==null)
                                                teanameS="";
                                            teanameS=teanameS.trim();
                                            try{
                                                teassnS=teaimportFile.substring(99,108);
                                            }catch(Exception getteassn){
                                                System.out.println("exception getteassn is:  "+getteassn.toString());
                                            } 
                                            if (teassnS==null)
                                                teassnS="";
                                            teassnS=teassnS.trim();  
                                            // Teachers with a blank number or a blank name are
                                            // dropped. They can never be matched later.
                                            if ((!teanumS.equals(""))&&(!teanameS.equals(""))){
                                                Vector cV=new Vector(1,1);
                                                cV.addElement(teanumS);
                                                cV.addElement(teanameS);  
                                                cV.addElement(teassnS);
                                                cV.addElement(teaschS);
                                                teasV.addElement(cV);
                                                cV=null;
                                            }

                                            teasfoundBool=true;
                                            teaimportFile=new StringBuffer();
                                            try{
                                                teaimportFile.append(teaBR.readLine());
                                            }catch(Exception readnextline){
                                                System.out.println("exception readnextline is:  "+readnextline);
                                                teasfoundBool=false;
                                            }
                                            if (teasfoundBool){
                                                String nulltestS="";
                                                try{
                                                    nulltestS=teaimportFile.substring(0,4);
                                                }catch(Exception testendoffile){
                                                    System.out.println("exception testendoffile is:  "+testendoffile.toString());
                                                    teasfoundBool=false;
                                                }//end of try-catch testing end of file
                                                if (teasfoundBool){
                                                    if (nulltestS==null)
                                                        nulltestS="";
                                                    nulltestS=nulltestS.trim();
                                                    // The same end-of-file rule applies here: the "null"
                                                    // text from append, or a line shorter than four
                                                    // characters, stops reading the teacher file.
                                                    if (nulltestS.equals("null"))
                                                        teasfoundBool=false;
                                                    else if ((teaimportFile==null)
                                                              ||(teaimportFile.length() < 1))
                                                        teasfoundBool=false;
                                                }
                                            } 
                                        } while(teasfoundBool);  
                                     }catch(Exception buildteavect){
                                         System.out.println("exception buildteavect is:  "+buildteavect.toString());
                                     }
                                     teaimportFile=null;
                                     try{
                                         teaFR.close();
                                         teaFR=null;
                                     }catch(Exception closeteaFR){}                        
                                     try{
                                         teaBR.close();
                                         teaBR=null;
                                     }catch(Exception closeteaBR){}  
                                     teaFile=null; 
                                }                                
                                // recNumI counts every line read, including lines that are skipped
                                // for having no house code. Messages that say "Rec # n" therefore
                                // point to the physical line number in the schedule file, counting
                                // from 1.
                                int recNumI=0;   
                                // busy is cleared before the progress window is shown. The loop
                                // below continues only while busy is true, and any false value
                                // closes the files and the window and ends the run.
                                busy=false;
                                showProgress("Importing the Master Schedule Records To Get House Codes"); 
                                boolean schedreadBool=false;
                                boolean stusnotReadBool=true;
                                boolean schedfileerrBool=false;
                                infoFoundBool=true;            
                                // The errors found while parsing go into listingV. Master schedule
                                // rows with no match and houses with no scheduled students are
                                // kept in their own lists, which are appended after the count
                                // summary at the end.
                                Vector nomschederrV=new Vector(1,1);
                                Vector blocksV=new Vector(1,1);
                                Vector listingV=new Vector(1,1);
                                Vector noschedsforhouseV=new Vector(1,1);
                                int cperrcntI=0;
                                int schnumerrcntI=0;
                                int locnumerrcntI=0;
                                int secterrcntI=0;
                                int crsnameerrcntI=0;
                                int staffiderrcntI=0;
                                int teanameerrcntI=0;
                                int semeerrcntI=0;
                                int nomschedmatcherrcntI=0;
                                int noschedsforhouseI=0;
                                do{
                                    if (!busy){
                                        scconvPantBlocksFileThread=null;
                                        try{
                                            mschedFR.close();
                                            mschedFR=null;
                                        }catch(Exception closemschedFR){}                        
                                        try{
                                            mschedBR.close();
                                            mschedBR=null;
                                        }catch(Exception closemschedFR){}

                                        try{
                                            importProcessDialog.setVisible(false);
                                            importProcessDialog.dispose();
                                            importProcessDialog=null;
                                        }catch(Exception closeprogressex){
                                             System.out.println("exception closeprogressex is:  "+closeprogressex);
                                        }
                                        new showDialog(thisPane,"The conversion has been prematurely stopped !", true);
                                        return;
                                    }
                                    recNumI++;
                                    // mschedimportFile is a StringBuffer, and StringBuffer.equals
                                    // compares identity with a String, so this test is always
                                    // true. Blank lines are caught instead by the house-code
                                    // length check.
                                    if (!(mschedimportFile.equals(""))) {
                                        try{
                                            importProcessLabel.setText("Gathering Master Schedule For Processing: "+recNumI);
                                            importProcessPanel2.repaint();
                                            // Painting directly through getGraphics forces the
                                            // label to redraw at once from this worker thread,
                                            // without waiting for the event queue.
                                            importProcessPanel.paint(importProcessPanel.getGraphics());     
                                        }catch(Exception upprogress1){
                                            System.out.println("exception upprogress1 is:  "+upprogress1.toString());
                                        }
                                        String houseS="";
                                        String schnumS="";
                                        String coursecodeS="";
                                        String sectionS="";
                                        String coursenameS="";
                                        String staffnumS="";
                                        String staffnameS="";
                                        String gradeS="";
                                        String roomS="";
                                        String clsperiodS="";
                                        String classperiodlenS="";
                                        String mp1S="";
                                        String mp2S="";
                                        String mp3S="";
                                        String mp4S="";
                                        String mp5S="";
                                        String mp6S="";
                                        String mp7S="";
                                        String mp8S="";
                                        String mp9S="";
                                        String s1S="N";
                                        String s2S="N";
                                        String s3S="N";
                                        String s4S="N";


                                        // These are fixed column offsets and widths in the master
                                        // schedule line. Each field is read as substring(ndx,
                                        // ndx+len). For example, the house code is
                                        // substring(52,54). sessionndxI, maxndxI, loadcntndxI and
                                        // their lengths are declared but never read.
                                        int sessionndxI=21;
                                        int coursenamendxI=26;
                                        int staffnumndxI=41;
                                        int maxndxI=54;
                                        int loadcntndxI=59;
                                        int gradendxI=93;
                                        int roomndxI=114;
                                        int clsperiodndxI=135;
                                        int classperiodlenndxI=138;
                                        int mp1ndxI=156;
                                        int mp2ndxI=157;
                                        int mp3ndxI=158;
                                        int mp4ndxI=159;
                                        int mp5ndxI=160;
                                        int mp6ndxI=161;
                                        int mp7ndxI=162;
                                        int mp8ndxI=163;
                                        int mp9ndxI=164;
                                        int housendxI=52;
                                        int coursecodendxI=10;
                                        int schnumndxI=0;                             
                                        int sectionndxI=16;                                   
                                        int sessionlenI=5;
                                        int coursenamelenI=15;
                                        int staffnumlenI=11;
                                        int maxlenI=5;
                                        int gradelenI=20;
                                        int roomlenI=5;
                                        int clsperiodlenI=3;
                                        int classperiodlenlenI=1;
                                        int markingpdlenI=1;  
                                        int houselenI=2;
                                        int coursecodelenI=6;
                                        int schnumlenI=10;
                                        int sectionlenI=5; 

                                        try{
                                            houseS=mschedimportFile.substring(housendxI,
                                                               (housendxI+houselenI));
                                        }catch(Exception gethouseerr){
                                            System.out.println("exception gethouseerr is:  "+gethouseerr.toString());
                                        }
                                        if (houseS==null)
                                            houseS="";
                                        houseS=houseS.trim(); 

                                        // Only lines whose house field is exactly two non-blank
                                        // characters after trimming become block rows. All other
                                        // lines are skipped without being counted as errors.
                                        if (houseS.length()==2){
                                            try{
                                                sectionS=mschedimportFile.substring(sectionndxI,
                                                                   (sectionndxI+sectionlenI));
                                            }catch(Exception getsection){
                                                System.out.println("exception getsection is:  "+getsection.toString());
                                            }
                                            if (sectionS==null)
                                                sectionS="";
                                            sectionS=sectionS.trim(); 


                                            try{
                                                  schnumS=mschedimportFile.substring(schnumndxI,
                                                                     (schnumndxI+schnumlenI));
                                            }catch(Exception getschnum){
                                                   System.out.println("exception getschnum is:  "+getschnum.toString());
                                            } 
                                            if (schnumS==null)
                                                   schnumS="";
                                            schnumS=schnumS.trim();
                                            //MAP SCHOOL NUMBERS TO DISTRICT NUMBERS HERE
                                            schnumS=mapbakerschnum(schnumS); 
                                            // Padding runs only for a non-empty school number, so
                                            // an empty value stays empty here and is reported as a
                                            // school number error. This differs from the teacher
                                            // file, where an empty school becomes "000".
                                            if (!schnumS.equals("")){
                                                try{
                                                    if (schnumS.length() < 3){
                                                         do{
                                                             schnumS="0"+schnumS;
                                                         }while(schnumS.length() < 3);
                                                    }
                                                }catch(Exception addztosch){
                                                    System.out.println("exception addztosch is:  "+addztosch.toString());
                                                }
                                            } 
                                            // Each error row has four columns to fit the final
                                            // listing headings ERROR, SCHOOL, NEW SECT, ORIG SECT.
                                            // Here the record number goes in the SCHOOL column and
                                            // the section goes in the last column. The section
                                            // error below puts the record number last.
                                            if (schnumS.equals("")){
                                                try{
                                                    schnumerrcntI++;
                                                    Vector nV=new Vector(1,1);
                                                    nV.addElement("No school number found");
                                                    nV.addElement("Rec # "+recNumI);
                                                    nV.addElement("NA");
                                                    if (!sectionS.equals("")){
                                                        nV.addElement(sectionS); 
                                                    }else
                                                        nV.addElement("NA"); 
                                                    listingV.addElement(nV);
                                                    nV=null;
                                                }catch(Exception schnuminserr){
                                                    System.out.println("exception schnuminserr is:  "+schnuminserr.toString());
                                                }
                                            }
                                            if (sectionS.equals("")){
                                               try{
                                                   secterrcntI++;
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No section number found");
                                                   if (!schnumS.equals(""))
                                                       nV.addElement(schnumS);  
                                                   else
                                                       nV.addElement("NA");
                                                   nV.addElement("NA");
                                                   nV.addElement("Rec # "+recNumI);
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception locnuminserr){
                                                   System.out.println("exception locnuminserr is:  "+locnuminserr.toString());
                                               }                                   
                                            }                         
                                            // Course code is columns 10-15 and course name is
                                            // columns 26-40. An error is recorded when either one
                                            // is blank, but the row is still kept.
                                            try{
                                                coursecodeS=mschedimportFile.substring(coursecodendxI,
                                                                       (coursecodendxI+coursecodelenI));
                                            }catch(Exception getcoursename){
                                                System.out.println("exception getcoursename is:  "+getcoursename.toString());
                                            } 
                                            if (coursecodeS==null)
                                                coursecodeS="";
                                            coursecodeS=coursecodeS.trim();
                                            if (coursecodeS.equals("")){
                                               try{
                                                   locnumerrcntI++;
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No local course number found");
                                                   if (!schnumS.equals(""))
                                                       nV.addElement(schnumS);  
                                                   else
                                                       nV.addElement("NA");
                                                   nV.addElement("NA");
                                                   if (!sectionS.equals("")){
                                                       nV.addElement(sectionS); 
                                                   }else
                                                       nV.addElement("NA");
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception crscdinserr){
                                                   System.out.println("exception crscdinserr is:  "+crscdinserr.toString());
                                               }                                   
                                            }                                   
                                            try{
                                                coursenameS=mschedimportFile.substring(coursenamendxI,
                                                                       (coursenamendxI+coursenamelenI));
                                            }catch(Exception getcoursename){
                                                System.out.println("exception getcoursename is:  "+getcoursename.toString());
                                            } 
                                            if (coursenameS==null)
                                                coursenameS="";
                                            coursenameS=coursenameS.trim();
                                            if (coursenameS.equals("")){
                                               try{
                                                   crsnameerrcntI++;
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No course name found");
                                                   if (!schnumS.equals(""))
                                                       nV.addElement(schnumS);  
                                                   else
                                                       nV.addElement("NA");
                                                   nV.addElement("NA");
                                                   if (!sectionS.equals("")){
                                                       nV.addElement(sectionS); 
                                                   }else
                                                       nV.addElement("NA");
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception crsnameinserr){
                                                   System.out.println("exception crsnameinserr is:  "+crsnameinserr.toString());
                                               }                                   
                                            }  
                                            try{
                                                // The staff number is columns 41-51. A blank number
                                                // is recorded as an error, but the row is still kept
                                                // with an empty staff number.
                                                staffnumS=mschedimportFile.substring(staffnumndxI,
                                                                     (staffnumndxI+staffnumlenI));
                                            }catch(Exception getstaffnum){
                                                   System.out.println("exception getstaffnum is:  "+getstaffnum.toString());
                                            } 
                                            if (staffnumS==null)
                                                   staffnumS="";
                                            staffnumS=staffnumS.trim();
                                            if (staffnumS.equals("")){
                                               try{
                                                   staffiderrcntI++;
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No staff number found");
                                                   if (!schnumS.equals(""))
                                                       nV.addElement(schnumS);  
                                                   else
                                                       nV.addElement("NA");
                                                   nV.addElement("NA");
                                                   if (!sectionS.equals("")){
                                                       nV.addElement(sectionS); 
                                                   }else
                                                       nV.addElement("NA");
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception staffnuminserr){
                                                   System.out.println("exception staffnuminserr is:  "+staffnuminserr.toString());
                                               }                                   
                                            }  

                                            try{
                                                  if ((teasV!=null)
                                                     &&(teasV.size() >0))
                                                  {
                                                      // Linear search: the first teacher with the same
                                                      // teacher number and the same padded school number
                                                      // wins. Later duplicates are ignored because of the
                                                      // break.
                                                      for (int tnxI=0; tnxI < teasV.size(); tnxI++){
                                                          Vector  ntV=new Vector(1,1);
                                                          ntV=(Vector)teasV.elementAt(tnxI);
                                                          String cteanumS=ntV.elementAt(0).toString();
                                                          if (cteanumS==null)
                                                              cteanumS="";
                                                          cteanumS=cteanumS.trim();
                                                          
                                                          String ctnameS=ntV.elementAt(1).toString();
                                                          if (ctnameS==null)
                                                              ctnameS="";
                                                          ctnameS=ctnameS.trim();
                                                          
                                                          String ctssnS=ntV.elementAt(2).toString();
                                                          if (ctssnS==null)
                                                              ctssnS="";
                                                          ctssnS=ctssnS.trim();
                                                          
                                                          String teaschnumS=ntV.elementAt(3).toString();
                                                          if (teaschnumS==null)
                                                              teaschnumS="";
                                                          teaschnumS=teaschnumS.trim();
                                                          
                                                          if (!cteanumS.equals("")){
                                                              // A blank staffnumS can never match here, because
                                                              // cteanumS is always non-blank at this point.
                                                              if (cteanumS.equals(staffnumS)
                                                                  &&(teaschnumS.equals(schnumS)))
                                                              {
                                                                  staffnameS=ctnameS;
                                                                  //CONVERT 9 DIGIT SSNS TO 6 DIGIT EMPNUMS HERE
                                                                  try{
                                                                       // When the matched teacher has a 9-character id
                                                                       // field, the staff number is replaced by its last
                                                                       // six characters. For example, "123456789" becomes
                                                                       // "456789". This happens only after the match, so
                                                                       // the original staff number from the file was the
                                                                       // one used for the lookup.
                                                                       if((!ctssnS.equals(""))
                                                                          &&(ctssnS.length() == 9))
                                                                       {
                                                                           staffnumS=ctssnS.substring(3,ctssnS.length());
                                                                       }
                                                                  }catch(Exception convid){
                                                                       System.out.println("exception convid is:  "+convid.toString());
                                                                  }
                                                                  break;
                                                              }
                                                          }
                                                      } 
                                                  }                                               
                                            }catch(Exception buildstaffnumerr){
                                                System.out.println("exception buildstaffnumerr is:  "+buildstaffnumerr.toString());
                                            }
                                            if (staffnameS==null)
                                                staffnameS="";
                                            staffnameS=staffnameS.trim();
                                            // A staff name error is counted only when both the
                                            // staff number and the school number are present. Rows
                                            // missing either one were already counted above.
                                            if ((staffnameS.equals(""))
                                                 &&(!staffnumS.equals(""))
                                                 &&(!schnumS.equals("")))
                                            {
                                               teanameerrcntI++;
                                               try{
                                                   Vector nV=new Vector(1,1);
                                                   nV.addElement("No staff name found for staffnum:  "+staffnumS);
                                                   nV.addElement(schnumS);  
                                                   nV.addElement("NA");
                                                   if (!sectionS.equals("")){
                                                       nV.addElement(sectionS); 
                                                   }else
                                                       nV.addElement("NA");
                                                   listingV.addElement(nV);
                                                   nV=null;
                                               }catch(Exception staffnameinserr){
                                                   System.out.println("exception staffnameinserr is:  "+staffnameinserr.toString());
                                               }                                   
                                            }  


                                            try{
                                                gradeS=mschedimportFile.substring(gradendxI,
                                                                     (gradendxI+gradelenI));
                                            }catch(Exception getgrade){
                                                System.out.println("exception getgrade is:  "+getgrade.toString());
                                            } 
                                            if (gradeS==null)
                                                   gradeS="";
                                            gradeS=gradeS.trim();
                                            // Codes PK, PS, IN and SE all become "-1", and "0K"
                                            // becomes "00". Any other text is passed on unchanged
                                            // and is zero-padded to two characters later.
                                            if (gradeS.equals("PK"))
                                                gradeS="-1";
                                            if (gradeS.equals("PS"))
                                                gradeS="-1";
                                            if (gradeS.equals("IN"))
                                                gradeS="-1";
                                            if (gradeS.equals("SE"))
                                                gradeS="-1";
                                            if (gradeS.equals("0K"))
                                                gradeS="00";
                                            try{
                                                roomS=mschedimportFile.substring(roomndxI,
                                                                (roomndxI+roomlenI));
                                            }catch(Exception getroom){
                                                System.out.println("exception getroom is:  "+getroom.toString());
                                            } 
                                            if (roomS==null)
                                                roomS="";
                                            roomS=roomS.trim();                              
                                            try{
                                                clsperiodS=mschedimportFile.substring(clsperiodndxI,
                                                                      (clsperiodndxI+clsperiodlenI));
                                            }catch(Exception getclsperiod){
                                                System.out.println("exception getclsperiod is:  "+getclsperiod.toString());
                                            } 
                                            if (clsperiodS==null)
                                                clsperiodS="";
                                            clsperiodS=clsperiodS.trim();                            
                                            // tclsperiodS is set up with "NA" for a blank period
                                            // but is never used after this.
                                            String tclsperiodS=clsperiodS;
                                            if (tclsperiodS==null)
                                                tclsperiodS="";
                                            tclsperiodS=tclsperiodS.trim();
                                            if (tclsperiodS.equals(""))
                                                tclsperiodS="NA";
                                            if (clsperiodS==null)
                                                clsperiodS="0";
                                            if (clsperiodS.equals(""))
                                                clsperiodS="0";
                                            int cpI=-10;
                                            try{
                                                // An empty period has already been turned into "0".
                                                // The result is "99" for any value below 1, and a
                                                // two-digit form otherwise. For example, "3" becomes
                                                // "03", "0" becomes "99" and "12" stays "12".
                                                cpI=Functions.atoi(clsperiodS);
                                                if ((clsperiodS.equals(""))
                                                       ||(cpI <1))
                                                    clsperiodS="99";
                                                else if (clsperiodS.length() < 2){
                                                    clsperiodS="0"+clsperiodS;
                                                }
                                            }catch(Exception fixcperr){
                                                System.out.println("exception fixcperr is:  "+fixcperr.toString());
                                            }
                                            // now the semester

                                            try{
                                                // The period-length column (138) is read but not
                                                // used in the block row.
                                                classperiodlenS=mschedimportFile.substring(classperiodlenndxI,
                                                                      (classperiodlenndxI+classperiodlenlenI));
                                            }catch(Exception getclassperiodlen){
                                                System.out.println("exception getclassperiodlen is:  "+getclassperiodlen.toString());
                                            } 
                                            if (classperiodlenS==null)
                                                classperiodlenS="";
                                            classperiodlenS=classperiodlenS.trim();  

                                            // Marking period flags are single characters in
                                            // columns 156-164. Only mp1 to mp8 take part in the
                                            // semester decision. mp9 is read but ignored.
                                            try{
                                                mp1S=mschedimportFile.substring(mp1ndxI,
                                                                     (mp1ndxI+markingpdlenI));
                                            }catch(Exception getmp1){
                                                System.out.println("exception getmp1 is:  "+getmp1.toString());
                                            } 
                                            if (mp1S==null)
                                                mp1S="";
                                            mp1S=mp1S.trim();                              

                                            try{
                                                mp2S=mschedimportFile.substring(mp2ndxI,
                                                                    (mp2ndxI+markingpdlenI));
                                            }catch(Exception getmp2){
                                                System.out.println("exception getmp2 is:  "+getmp2.toString());
                                            } 
                                            if (mp2S==null)
                                                mp2S="";
                                            mp2S=mp2S.trim();  

                                            try{
                                                mp3S=mschedimportFile.substring(mp3ndxI,
                                                                     (mp3ndxI+markingpdlenI));
                                            }catch(Exception getmp3){
                                                System.out.println("exception getmp3 is:  "+getmp3.toString());
                                            } 
                                            if (mp3S==null)
                                                mp3S="";
                                            mp3S=mp3S.trim(); 

                                            try{
                                                mp4S=mschedimportFile.substring(mp4ndxI,
                                                                     (mp4ndxI+markingpdlenI));
                                            }catch(Exception getmp4){
                                                System.out.println("exception getmp4 is:  "+getmp4.toString());
                                            } 
                                            if (mp4S==null)
                                                mp4S="";
                                            mp4S=mp4S.trim();   

                                            try{
                                                mp5S=mschedimportFile.substring(mp5ndxI,
                                                                     (mp5ndxI+markingpdlenI)); 
                                            }catch(Exception getmp5){
                                                System.out.println("exception getmp5 is:  "+getmp5.toString());
                                            } 
                                            if (mp5S==null)
                                                mp5S="";
                                            mp5S=mp5S.trim();  

                                            try{
                                                mp6S=mschedimportFile.substring(mp6ndxI,
                                                                     (mp6ndxI+markingpdlenI));
                                            }catch(Exception getmp6){
                                                System.out.println("exception getmp6 is:  "+getmp6.toString());
                                            } 
                                            if (mp6S==null)
                                                mp6S="";
                                            mp6S=mp6S.trim(); 

                                            try{
                                                mp7S=mschedimportFile.substring(mp7ndxI,
                                                                     (mp7ndxI+markingpdlenI));
                                            }catch(Exception getmp7){
                                                System.out.println("exception getmp7 is:  "+getmp7.toString());
                                            }  
                                            if (mp7S==null)
                                                mp7S="";
                                            mp7S=mp7S.trim(); 

                                            try{
                                                mp8S=mschedimportFile.substring(mp8ndxI,
                                                                     (mp8ndxI+markingpdlenI));
                                            }catch(Exception getmp8){
                                                System.out.println("exception getmp8 is:  "+getmp8.toString());
                                            } 
                                            if (mp8S==null)
                                                mp8S="";
                                            mp8S=mp8S.trim();  

                                            try{
                                                mp9S=mschedimportFile.substring(mp9ndxI,
                                                                     (mp9ndxI+markingpdlenI));
                                            }catch(Exception getmp9){
                                                System.out.println("exception getmp9 is:  "+getmp9.toString());
                                            } 
                                            if (mp9S==null)
                                                mp9S="";
                                            mp9S=mp9S.trim();
                                            // s3S and s4S are never set to "Y" by any branch, so
                                            // the two flags always reach the block row as "N".
                                            s1S="N";
                                            s2S="N";
                                            s3S="N";
                                            s4S="N";

                                            // The first matching pattern wins. Some results:
                                            // periods 1-4 only gives s1; 5-8 only gives s2; all
                                            // eight gives both; 1-3 only gives s1; 4-6 only gives
                                            // s2; 1-6 gives both; 1-2 only gives s1; 5-6 gives s2;
                                            // 7-8 gives s2. Any flag that is not exactly "Y" or
                                            // "N" falls through to the last branch and gives both.
                                            if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("Y"))&&(mp4S.equals("Y"))
                                                 &&(mp5S.equals("N"))&&(mp6S.equals("N"))&&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s1S="Y";
                                            } else if ((mp5S.equals("Y"))&&(mp6S.equals("Y"))&&(mp7S.equals("Y"))&&(mp8S.equals("Y"))
                                                           &&(mp1S.equals("N"))&&(mp2S.equals("N"))&&(mp3S.equals("N"))&&(mp4S.equals("N")))
                                            {
                                                 s2S="Y";
                                            } else if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("Y"))&&(mp4S.equals("Y"))
                                                           &&(mp5S.equals("Y"))&&(mp6S.equals("Y"))&&(mp7S.equals("Y"))&&(mp8S.equals("Y"))) 
                                            {
                                                s1S="Y";
                                                s2S="Y";
                                            } else if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("Y"))
                                                             &&(mp4S.equals("N"))&&(mp5S.equals("N"))&&(mp6S.equals("N"))
                                                             &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s1S="Y";
                                            } else if ((mp4S.equals("Y"))&&(mp5S.equals("Y"))&&(mp6S.equals("Y"))
                                                            &&(mp1S.equals("N"))&&(mp2S.equals("N"))&&(mp3S.equals("N"))
                                                            &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s2S="Y";
                                            } else if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("Y"))&&(mp4S.equals("Y"))
                                                            &&(mp5S.equals("Y"))&&(mp6S.equals("Y"))&&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s1S="Y";
                                                s2S="Y";
                                            } else if ((mp1S.equals("Y"))&&(mp2S.equals("Y"))&&(mp3S.equals("N"))
                                                            &&(mp4S.equals("N"))&&(mp5S.equals("N"))&&(mp6S.equals("N"))
                                                            &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                s1S="Y";
                                            } else if ((mp3S.equals("Y"))&&(mp4S.equals("Y"))&&(mp1S.equals("N"))
                                                           &&(mp2S.equals("N"))&&(mp5S.equals("N"))&&(mp6S.equals("N"))
                                                           &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                 s1S="N";
                                            } else if ((mp5S.equals("Y"))&&(mp6S.equals("Y"))&&(mp1S.equals("N"))
                                                           &&(mp2S.equals("N"))&&(mp3S.equals("N"))&&(mp4S.equals("N"))
                                                           &&(mp7S.equals("N"))&&(mp8S.equals("N")))
                                            {
                                                 s2S="Y";
                                            } else  if ((mp7S.equals("Y"))&&(mp8S.equals("Y"))&&(mp1S.equals("N"))
                                            &&(mp2S.equals("N"))&&(mp3S.equals("N"))&&(mp4S.equals("N"))
                                            &&(mp5S.equals("N"))&&(mp6S.equals("N")))
                                            {
                                                 s2S="Y";
                                            } else {
                                                s1S="Y";
                                                s2S="Y";
                                            }  
                                            if ((!s1S.equals("Y"))
                                                 &&(!s2S.equals("Y"))
                                                 &&(!s3S.equals("Y"))
                                                 &&(!s4S.equals("Y")))
                                            {
                                                 try{                            
                                                     semeerrcntI++;
                                                     Vector nV=new Vector(1,1);
                                                     nV.addElement("No semester value computed");
                                                     if (!schnumS.equals(""))
                                                         nV.addElement(schnumS);  
                                                     else
                                                         nV.addElement("NA");
                                                     nV.addElement("NA");
                                                     if (!sectionS.equals("")){
                                                         nV.addElement(sectionS); 
                                                     }else
                                                         nV.addElement("NA");
                                                     listingV.addElement(nV);
                                                     nV=null;
                                                 }catch(Exception semevalinserr){
                                                     System.out.println("exception semevalinserr is:  "+semevalinserr.toString());
                                                 }                                   
                                            }
                                            try{

                                                // Block row layout, read by position later: 0 house,
                                                // 1 school, 2 course code, 3 section, 4 course name,
                                                // 5 staff number, 6 staff name, 7 grade, 8 room, 9
                                                // period, 10-13 the s1 to s4 flags.
                                                Vector mytbV=new Vector(1,1);
                                                mytbV.addElement(houseS);
                                                mytbV.addElement(schnumS);
                                                mytbV.addElement(coursecodeS);
                                                mytbV.addElement(sectionS);
                                                mytbV.addElement(coursenameS);
                                                mytbV.addElement(staffnumS);
                                                mytbV.addElement(staffnameS);
                                                mytbV.addElement(gradeS);
                                                mytbV.addElement(roomS);
                                                mytbV.addElement(clsperiodS);                  
                                                mytbV.addElement(s1S);                  
                                                mytbV.addElement(s2S);                  
                                                mytbV.addElement(s3S);                  
                                                mytbV.addElement(s4S);  
                                                blocksV.addElement(mytbV);  
                                                mytbV=null;
                                            }catch(Exception insblockvecerr){
                                                System.out.println("exception insblockvecerr is:  "+insblockvecerr.toString());
                                            }                            
                                        } //CHECK FOR HOUSE CODE HERE    
                                    }//RECORD HAS DATA                                          

                                    infoFoundBool=true;   
                                    mschedimportFile=new StringBuffer();                                      
                                    try{
                                        mschedimportFile.append(mschedBR.readLine());
                                    }catch(Exception readnextline){
                                        System.out.println("exception readnextline is:  "+readnextline);
                                        infoFoundBool=false;
                                    } 
                                    if (infoFoundBool){
                                        String nulltestS="";
                                        try{
                                            nulltestS=mschedimportFile.substring(0,4);
                                        }catch(Exception testendoffile){
                                            System.out.println("exception testendoffile is:  "+testendoffile.toString());
                                            infoFoundBool=false;
                                        }//end of try-catch testing end of file
                                        if (infoFoundBool){
                                            if (nulltestS==null)
                                                nulltestS="";
                                            nulltestS=nulltestS.trim();
                                            if (nulltestS.equals("null"))
                                                infoFoundBool=false;
                                            else if ((mschedimportFile==null)
                                                      ||(mschedimportFile.length() < 1))
                                                infoFoundBool=false;
                                        }
                                    }   
                                }while(infoFoundBool);   
                                try{
                                    mschedFR.close();
                                    mschedFR=null;
                                }catch(Exception closemschedFR){}                        
                                try{
                                    mschedBR.close();
                                    mschedBR=null;
                                }catch(Exception closemschedBR){}
                                try{
                                        importProcessDialog.setVisible(false);
                                        importProcessDialog.dispose();
                                        importProcessDialog=null;
                                }catch(Exception closeprogressex2){
                                        System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                                }
                                // The grouping below writes a house out as soon as the house code
                                // changes. Rows of the same house must therefore be next to each
                                // other after sorthousevector. If they were not, one house would
                                // be split into several separate write-outs.
                                blocksV=sorthousevector(blocksV);
                                Vector blockdetailV=new Vector(1,1);
                                if ((blocksV!=null)
                                   &&(blocksV.size() > 0))
                                {
                                    boolean newblkBool=false;
                                    int ttlhouserecsI=blocksV.size();
                                    int currhseI=0;
                                    int newblknoI=0;
                                    Vector schedgradesV=new Vector(1,1);
                                    String usehrblkteaS="";
                                    String usehrblkroomS="";
                                    String usehrs1S="";
                                    String usehrs2S="";
                                    String usehrs3S="";
                                    String usehrs4S="";
                                    String usehrstartsemS="";
                                    String usehrendsemS="";
                                    String lasthouseS="";
                                    String blockdescS="";
                                    String tmpblknoS="";
                                    // A second progress window is shown for the block phase, and
                                    // busy is cleared again before it so that the same stop check
                                    // applies.
                                    busy=false;
                                    showProgress("Creating The Block Records");                                       
                                    do{
                                        if (!busy){                                        
                                            scconvPantBlocksFileThread=null;
                                            try{
                                                    importProcessDialog.setVisible(false);
                                                    importProcessDialog.dispose();
                                                    importProcessDialog=null;
                                            }catch(Exception closeprogressex){
                                                     System.out.println("exception closeprogressex is:  "+closeprogressex);
                                            }
                                            new showDialog(thisPane,"The conversion has been prematurely stopped !", true);
                                            return;
                                        }
                                        currhseI++;
                                        try{
                                           importProcessLabel.setText("Processing `house` record "
                                               +currhseI+" of "+ttlhouserecsI);
                                            importProcessPanel2.repaint();
                                            importProcessPanel.paint(importProcessPanel.getGraphics());     
                                        }catch(Exception upprogress2){
                                            System.out.println("exception upprogress2 is:  "+upprogress2.toString());
                                        }
                                        Vector tbV=new Vector(1,1);
                                        // The loop always works on element 0 and removes it at the
                                        // end of each pass, so blocksV is emptied from the front.
                                        // ttlhouserecsI keeps the starting size for the progress
                                        // text.
                                        tbV=(Vector)blocksV.elementAt(0);
                                        String houseS="";
                                        String schnumS="";
                                        String coursecodeS="";
                                        String sectionS="";
                                        String coursenameS="";
                                        String staffnumS="";
                                        String staffnameS="";
                                        String gradeS="";
                                        String roomS="";
                                        String clsperiodS="";

                                        String s1S="N";
                                        String s2S="N";
                                        String s3S="N";
                                        String s4S="N";

                                        houseS=tbV.elementAt(0).toString();
                                        if (houseS==null)
                                            houseS="";
                                        houseS=houseS.trim();
                                        if (!houseS.equals("")){
                                            gradeS=tbV.elementAt(7).toString();
                                            if (gradeS==null)
                                                gradeS="";
                                            gradeS=gradeS.trim();
                                            // Single-character grades are padded here. For
                                            // example, "5" becomes "05". The "-1" produced earlier
                                            // for PK and similar codes is already two characters,
                                            // so it stays as it is.
                                            if ((!gradeS.equals(""))&&(gradeS.length() < 2))
                                               gradeS="0"+gradeS;

                                            staffnameS=tbV.elementAt(6).toString();
                                            if (staffnameS==null)
                                                staffnameS="";
                                            staffnameS=staffnameS.trim();

                                            roomS=tbV.elementAt(8).toString();
                                            if (roomS==null)
                                                roomS="";
                                            roomS=roomS.trim();   
                                            // A change of house flushes the detail collected for
                                            // the previous house. On the very first row,
                                            // writeoutlasthouse receives an empty vector. The last
                                            // house is flushed after the loop.
                                            if (!houseS.equals(lasthouseS)){
                                                newblkBool=true;
                                                schedgradesV=new Vector(1,1);
                                                lasthouseS=houseS;
                                                //WRITE OUT THE LAST HOUSE BLOCK RECORDS HERE !!!!!!
                                                writeoutlasthouse(
                                                    blockdetailV
                                                );
                                                 blockdetailV=new Vector(1,1);
                                            }
                                            schnumS=tbV.elementAt(1).toString();
                                            if (schnumS==null)
                                                schnumS="";
                                            schnumS=schnumS.trim();   

                                            coursecodeS=tbV.elementAt(2).toString();
                                            if (coursecodeS==null)
                                                coursecodeS="";
                                            coursecodeS=coursecodeS.trim();   

                                            sectionS=tbV.elementAt(3).toString();
                                            if (sectionS==null)
                                                sectionS="";
                                            sectionS=sectionS.trim();   

                                            coursenameS=tbV.elementAt(4).toString();
                                            if (coursenameS==null)
                                                coursenameS="";
                                            coursenameS=coursenameS.trim();    

                                            staffnumS=tbV.elementAt(5).toString();
                                            if (staffnumS==null)
                                                staffnumS="";
                                            staffnumS=staffnumS.trim();   

                                            clsperiodS=tbV.elementAt(9).toString();
                                            if (clsperiodS==null)
                                                clsperiodS="";
                                            clsperiodS=clsperiodS.trim();
                                            if ((!clsperiodS.equals(""))
                                                   &&(clsperiodS.length() < 2))
                                            {
                                                clsperiodS="0"+clsperiodS;
                                            }
                                            s1S=tbV.elementAt(10).toString();
                                            if (s1S==null)
                                                s1S="";
                                            s1S=s1S.trim();  

                                            s2S=tbV.elementAt(11).toString();
                                            if (s2S==null)
                                                s2S="";
                                            s2S=s2S.trim();  

                                            s3S=tbV.elementAt(12).toString();
                                            if (s3S==null)
                                                s3S="";
                                            s3S=s3S.trim();  

                                            s4S=tbV.elementAt(13).toString();
                                            if (s4S==null)
                                                s4S="";
                                            s4S=s4S.trim();    

                                           ResultSet tmschedRS=null;
                                           // Existing master schedule rows are looked up by year,
                                           // school, staff name and number, course name, semester
                                           // flags, period and room. A row whose name, number or
                                           // school did not resolve is still looked up, using
                                           // whatever values it has.
                                           tmschedRS=readexistingmsched(
                                               curryrS,
                                               schnumS,
                                               staffnameS,
                                               staffnumS,
                                               coursenameS,
                                               s1S,
                                               s2S,
                                               s3S,
                                               s4S,
                                               clsperiodS,
                                               roomS);
                                               
                                            try{//get resolved master schedule here
                                                if ((tmschedRS!=null)
                                                      &&(tmschedRS.first()))
                                                {
                                                    int resoreccntI=0;
                                                    try{
                                                        // Moving to last and then back to first needs a
                                                        // scrollable ResultSet. If the driver refuses, the
                                                        // error is only logged and resoreccntI stays 0. The
                                                        // count is not used afterwards.
                                                        tmschedRS.last();
                                                        resoreccntI=tmschedRS.getRow();
                                                        tmschedRS.first();
                                                    }catch(Exception getresoreccnterr){
                                                        System.out.println("exception getresoreccnterr is:  "+getresoreccnterr.toString());
                                                    }
                                                    boolean validgradeBool=false;
                                                    boolean hasstusscheduledBool=false;
                                                    String msgradeS="";
                                                    String mssectS="";
                                                    String lastgradeS="";
                                                    try{
                                                        do{      
                                                            try{
                                                                mssectS=tmschedRS.getString("resection");
                                                            }catch(Exception getresosect2){
                                                               System.out.println("*** exception getresosect2 is:  "+getresosect2.toString());
                                                            }                                             
                                                            if (mssectS==null)
                                                                mssectS="";
                                                            mssectS=mssectS.trim(); 
                                                            
                                                            try{
                                                                    msgradeS=tmschedRS.getString("regrade");
                                                    
                                                            }catch(Exception getresogd){
                                                                    System.out.println("*** exception getresogd is:  "+getresogd.toString());
                                                            }
                                                            if (msgradeS==null)
                                                                    msgradeS="";
                                                            msgradeS=msgradeS.trim();
                                                            if ((!msgradeS.equals(""))&&(msgradeS.length() < 2))
                                                                msgradeS="0"+msgradeS;
                                                            // Grade "88" and a blank grade do not make a row
                                                            // valid. Once validgradeBool turns true it stays
                                                            // true for the remaining rows of this lookup, even
                                                            // if their grade is "88".
                                                            if ((!msgradeS.equals("88"))&&
                                                                    (!msgradeS.equals("")))
                                                            {
                                                                validgradeBool=true;
                                                            }                                                
                                                            // Students are checked for every matching section. A
                                                            // section with no students but a valid grade adds
                                                            // two rows to the no-students list: a header line
                                                            // and a detail line.
                                                            hasstusscheduledBool=hasstusscheduled(
                                                                                                                 curryrS,
                                                                                                                 schnumS,
                                                                                                                 (mssectS)
                                                                                                                );
                                                            if (!hasstusscheduledBool){
                                                                if (validgradeBool){// no students scheduled
                                                                   try{                            
                                                                       noschedsforhouseI++;
                                                                       Vector nV=new Vector(1,1);
                                                                       String mytmsgS="No students scheduled to house:  "+houseS+", No block created for this";
                                                                       nV.addElement(mytmsgS);
                                                                       if (!schnumS.equals(""))
                                                                           nV.addElement(schnumS);  
                                                                       else
                                                                           nV.addElement("NA");
                                                                       if (!mssectS.equals(""))
                                                                           nV.addElement(mssectS);  
                                                                       else
                                                                           nV.addElement("NA");
                                                                       if (!sectionS.equals(""))
                                                                           nV.addElement(sectionS); 
                                                                       else
                                                                           nV.addElement("NA");
                                                                       noschedsforhouseV.addElement(nV);
                                                                       nV=new Vector(1,1);
                                                                       String compmsgS=staffnameS+", Course:  "+coursenameS
                                                                                                  +",  Grade:  "+msgradeS+", Pd:  "+clsperiodS
                                                                                                  +",  Rm:  "+roomS;
                                                                       nV.addElement(compmsgS);
                                                                       nV.addElement("");
                                                                       nV.addElement("");
                                                                       nV.addElement("");

                                                                       noschedsforhouseV.addElement(nV);
                                                                       nV=null;
                                                                   }catch(Exception nostusforhouseerr){
                                                                       System.out.println("exception nostusforhouseerr is:  "+nostusforhouseerr.toString());
                                                                   }
                                                                }
                                                            }
                                                            // Block detail is stored only for rows that have
                                                            // both a valid grade so far and students scheduled
                                                            // in that section. storeblkdetail is given the house
                                                            // descriptions so it can look up the house.
                                                            if ((validgradeBool)
                                                                    &&(hasstusscheduledBool))
                                                            {                                                          
                                                                blockdetailV=storeblkdetail(
                                                                   blockdetailV,
                                                                   tmschedRS,
                                                                   houseS,
                                                                   blockdescV
                                                                );
                                                            }
                                                        } while(tmschedRS.next());                        
                                                    }catch(Exception procresodetailrecs){
                                                        System.out.println("exception procresodetailrecs is:  "+procresodetailrecs.toString());
                                                    }
                                                }else {
                                                    // When nothing matches in the master schedule, two
                                                    // rows go to nomschederrV: the error line and a line
                                                    // with staff, course, period and room.
                                                    try{                            
                                                        nomschedmatcherrcntI++;
                                                        Vector nV=new Vector(1,1);
                                                        nV.addElement("No matching master schedule record found");
                                                        if (!schnumS.equals(""))
                                                            nV.addElement(schnumS);  
                                                        else
                                                            nV.addElement("NA");
                                                        nV.addElement("NA");
                                                        if (!sectionS.equals("")){
                                                            nV.addElement(sectionS); 
                                                        }else
                                                            nV.addElement("NA");
                                                        nomschederrV.addElement(nV);
                                                        nV=new Vector(1,1);
                                                        String compmsgS=" - Staff:  "+staffnameS+", Course:  "+coursenameS
                                                                                   +", Pd:  "+clsperiodS
                                                                                   +",  Rm:  "+roomS;
                                                        nV.addElement(compmsgS);
                                                        nV.addElement("");
                                                        nV.addElement("");
                                                        nV.addElement("");
                                                        nomschederrV.addElement(nV);
                                                        nV=null;
                                                    }catch(Exception nomschedinserr){
                                                        System.out.println("exception nomschedinserr is:  "+nomschedinserr.toString());
                                                    }                                   
                                                }
                                            }catch(Exception procfoundresorecs){
                                                 System.out.println("exception procfoundresorecs is:  "+procfoundresorecs.toString());
                                            }
                                            try{
                                                // The result set is closed for every block row,
                                                // including those that had no match. A null result
                                                // set only causes a caught exception here.
                                                tmschedRS.close();
                                                tmschedRS=null;
                                            }catch(Exception closetmschedRS){

                                            }
                                        }
                                        try{
                                            blocksV.removeElementAt(0);   
                                        }catch(Exception remprocrec){
                                            System.out.println("exception remprocrec is:  "+remprocrec.toString());
                                        }
                                    }while(blocksV.size() > 0);
                                    //WRITE OUT THE LAST HOUSE BLOCK RECORDS HERE !!!!!!
                                    if ((blockdetailV!=null)
                                       &&(blockdetailV.size() > 0))
                                    {
                                        writeoutlasthouse(
                                            blockdetailV
                                        );
                                        blockdetailV=null; 
                                    }
                                }
                              
                                try{
                                    // One commit covers every insert from every house, so any
                                    // failure before this point leaves nothing written. A failed
                                    // commit is only reported. It is not rolled back here.
                                    blocksconn.commit();
                                    blocksconn.setAutoCommit(true);
                                }catch(Exception commitinserts){
                                    System.out.println("exception commitinserts is:  "+commitinserts.toString());
                                    new showDialog(thisPane,"Problem commiting "
                                    +"insertion of the new block records.\n\n"
                                    +"ERROR:\n\n"
                                    +commitinserts.toString(), true);
                                }
                                // insertmadeBool and the blkheadcntI and blkdetinscntI counters
                                // are fields of the outer frame, changed elsewhere during the
                                // write-out.
                                if (insertmadeBool){
                                   try{
                                       System.out.println("COMMITTED THE INSERTS PERFORMED");
                                   }catch(Exception commitinserts){
                                       System.out.println("exception commitinserts is:  "+commitinserts.toString());
                                       new showDialog(thisPane,"Problem commiting "
                                       +"inserting the new records.\n\n"
                                       +"ERROR:\n\n"
                                       +commitinserts.toString(), true);
                                   }
                               }else {
                                   new showDialog(thisPane,"Program did NOT insert "
                                      +"any new BLOCK records.", true);                            
                               }
                               try{
                                       importProcessDialog.setVisible(false);
                                       importProcessDialog.dispose();
                                       importProcessDialog=null;
                               }catch(Exception closeprogressex){
                                    System.out.println("exception closeprogressex is:  "+closeprogressex);
                               }

                                // The summary is built by inserting at index 0, so it comes out in
                                // the reverse order of these blocks. The final top of the listing
                                // reads: blank, missing master schedule count, no-students count,
                                // school, local number, section, course name, staff id and staff
                                // name counts, semester count, blank, the "ERRORS FOUND" heading,
                                // blank, and then the per-record errors.
                                try{
                                    Vector errcountsV=new Vector(1,1);
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    listingV.insertElementAt(errcountsV,0);
                                }catch(Exception inserr){
                                     System.out.println("exception inserr is:  "+inserr.toString());
                                }
                                try{
                                    Vector errcountsV=new Vector(1,1);
                                    errcountsV.addElement("ERRORS FOUND ARE LISTED BELOW:");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    listingV.insertElementAt(errcountsV,0);
                                }catch(Exception inserr8){
                                     System.out.println("exception inserr8 is:  "+inserr8.toString());
                                }
                                try{
                                    Vector errcountsV=new Vector(1,1);
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    errcountsV.addElement("");
                                    listingV.insertElementAt(errcountsV,0);
                                }catch(Exception inserr){
                                     System.out.println("exception inserr is:  "+inserr.toString());
                                }                       
                                String mycntS="";
                                try{
                                   // Counts are left-padded with spaces to six characters so the
                                   // labels line up. For example, 12 becomes "    12". Counts of
                                   // seven or more digits are left as they are.
                                   mycntS=mycntS+semeerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Semester value error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr8){
                                     System.out.println("exception inserr8 is:  "+inserr8.toString());
                                }  
                                mycntS="";
                                try{
                                   mycntS=mycntS+teanameerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Staff name error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr6){
                                     System.out.println("exception inserr6 is:  "+inserr6.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+staffiderrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Staff id error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr5){
                                     System.out.println("exception inserr5 is:  "+inserr5.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+crsnameerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Course name error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr4){
                                     System.out.println("exception inserr4 is:  "+inserr4.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+secterrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Section number error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr3){
                                     System.out.println("exception inserr3 is:  "+inserr3.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+locnumerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   Local number error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr2){
                                     System.out.println("exception inserr2 is:  "+inserr2.toString());
                                }

                                mycntS="";
                                try{
                                   mycntS=mycntS+schnumerrcntI;
                                   if (mycntS.length() < 6){
                                       do{
                                           mycntS=" "+mycntS;
                                       }while(mycntS.length() < 6);
                                   }
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement(mycntS+"   School number error(s)");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr1){
                                     System.out.println("exception inserr1 is:  "+inserr1.toString());
                                }

                                mycntS="";
                                // The no-students and missing master schedule counts appear only
                                // when they are above zero. The other counts always appear, even
                                // when they are zero.
                                if ((noschedsforhouseI > 0)
                                      &&(noschedsforhouseV.size() > 0))
                                {
                                   try{
                                      mycntS=mycntS+noschedsforhouseI;
                                      if (mycntS.length() < 6){
                                          do{
                                              mycntS=" "+mycntS;
                                          }while(mycntS.length() < 6);
                                      }
                                      Vector errcountsV=new Vector(1,1);
                                      errcountsV.addElement(mycntS+"   House Codes With No Students Scheduled");
                                      errcountsV.addElement("");
                                      errcountsV.addElement("");
                                      errcountsV.addElement("");
                                      listingV.insertElementAt(errcountsV,0);

                                   }catch(Exception inhousecderrcnt){
                                        System.out.println("exception inhousecderrcnt is:  "+inhousecderrcnt.toString());
                                   }
                                }

                                mycntS="";
                                if ((nomschedmatcherrcntI > 0)
                                     &&(nomschederrV.size()>0))
                                {
                                    try{
                                       mycntS=mycntS+nomschedmatcherrcntI;
                                       if (mycntS.length() < 6){
                                           do{
                                               mycntS=" "+mycntS;
                                           }while(mycntS.length() < 6);
                                       }
                                       Vector errcountsV=new Vector(1,1);
                                       errcountsV.addElement(mycntS+"   Missing Msched error(s)");
                                       errcountsV.addElement("");
                                       errcountsV.addElement("");
                                       errcountsV.addElement("");
                                       listingV.insertElementAt(errcountsV,0);

                                    }catch(Exception inmserrcnt){
                                         System.out.println("exception inmserrcnt is:  "+inmserrcnt.toString());
                                    }
                                }
                                try{
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.insertElementAt(errcountsV,0);

                                }catch(Exception inserr8){
                                     System.out.println("exception inserr8 is:  "+inserr8.toString());
                                }

                                // The detail rows for houses with no students, and then for
                                // missing master schedule rows, are added after the per-record
                                // parse errors, separated by one blank row.
                                if ((noschedsforhouseI > 0)
                                       &&(noschedsforhouseV.size()>0))
                                {
                                    try{
                                        for (int nmserrI=0; nmserrI < noschedsforhouseV.size(); nmserrI++){
                                          Vector tmseV=new Vector(1,1);
                                          tmseV=(Vector)noschedsforhouseV.elementAt(nmserrI);
                                          listingV.addElement(tmseV);
                                        }
                                    }catch(Exception inserr11){
                                       System.out.println("exception inserr11 is:  "+inserr11.toString());
                                    }
                                }

                                try{
                                   Vector errcountsV=new Vector(1,1);
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   errcountsV.addElement("");
                                   listingV.addElement(errcountsV);

                                }catch(Exception inserr8){
                                     System.out.println("exception inserr8 is:  "+inserr8.toString());
                                }

                                if ((nomschedmatcherrcntI > 0)
                                       &&(nomschederrV.size()>0))
                                {
                                    try{
                                         for (int nmserrI=0; nmserrI < nomschederrV.size(); nmserrI++){
                                           Vector tmseV=new Vector(1,1);
                                           tmseV=(Vector)nomschederrV.elementAt(nmserrI);
                                           listingV.addElement(tmseV);
                                         }
                                    }catch(Exception inserr10){
                                         System.out.println("exception inserr10 is:  "+inserr10.toString());
                                    }
                                }

                                if ((listingV!=null)
                                   &&(listingV.size() > 0))
                                {
                                    try{
                                      scShowQuery sq=new scShowQuery(master,
                                      "BLOCK SCHEDULE CONVERSION RESULTS:",
                                      "ERROR, SCHOOL, NEW SECT, ORIG SECT",
                                       listingV,true,true);
                                       sq.left=5;
                                       sq.height=400;
                                       sq.width=800;
                                       sq.top=50;
                                       sq.schoolNumberS=schoolNumberS; 
                                       sq.schoolDistrictS=districtS; 
                                       // columnwidths and printwidths each give one value per
                                       // column, in the same order as the four headings of the
                                       // listing.
                                       sq.columnwidths=new int[]{560,60,80,80};
                                       sq.printwidths=new int[]{71,14,14,14};
                                       Color ltBlue=new Color(204,255,255);
                                       Color ltGreen=new Color(204,255,204);
                                       sq.colors=new Color[]{ltBlue,ltGreen,ltGreen,ltGreen};
                                       try {
                                          // The listing is hidden and disposed right after
                                          // showListAndPrint returns.
                                          sq.showListAndPrint();  
                                          sq.setVisible(false);
                                          sq.dispose();
                                          sq=null; 
                                       }catch(Exception showlistingerr){
                                          System.out.println("exception showlistingerr is:  "+showlistingerr.toString());
                                       }
                                    }catch(Exception  showunconvertederr){
                                        System.out.println("exception showunconvertederr is:  "+showunconvertederr.toString());
                                    }
                                }
                                listingV=null;

                                try{
                                    scconvPantBlocksFileThread=null;
                                }catch(Exception stopthread){
                                    System.out.println("exception stopthread is:  "+stopthread.toString());
                                }
                                // This summary dialog is shown even if the commit above failed, so
                                // the counts it shows are the numbers of inserts attempted.
                                new showDialog(thisPane,
                                    "Finished importing the Master "
                                    +"Schedule records.\n\n"
                                    +"              Number of BLOCKS created:  "
                                    +blkheadcntI
                                    +".\n"
                                    +"Number of BLOCK DETAIL records created:  "
                                    +blkdetinscntI
                                    +".\n", true);
                            }
                        }
                    }
                }
            }catch (Exception insertAll){
                try{
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog=null;
                }catch(Exception closeprogressex){
                     System.out.println("exception closeprogressex is:  "+closeprogressex);
                }
                scconvPantBlocksFileThread=null;
                System.out.println("exception insertAll in 'scconvertPantimationBlockRecordsFileThread()' is:  "+insertAll);
                new showDialog(thisPane,"Problem converting "
                +"the records into the\n"
                +"JPAMS database.\n\n"
                +"ERROR:\n\n"
                +insertAll.toString(), true);
            }
        }              
    }
}
