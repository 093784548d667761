package pams.sched;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;

public class scErrorScan extends JFrame implements ActionListener, MouseListener, AdjustmentListener
{
    JRadioButton singleRB = new JRadioButton("Singletons",false);
    JRadioButton doubleRB = new JRadioButton("Doubletons",false);
    //database connection
    DataLink dl = null;
    boolean debugBool = true;
    Vector courseSidnosV = new Vector(1,1); //vector to hold all information on courses and sidnos
    String teamlistS = "";
    //course group list used to filter the courses
    String inTgrpListsS = "";
    JTable coreCatTable = null;
    //variables for display options
    String userstugdFromS = "-1";
    String userstugdToS = "12";
    String userasofdateS = "";
    JCheckBox activeCB = new JCheckBox("Active Only",true);
    Vector corHead = new Vector();
    boolean selectRecordsBool = false; //whether to reselect the records or not
    //panels for the course listings
    JPanel crsPanel = new JPanel(new GridLayout(1,1));
    JPanel topcrsPanel = new JPanel(new GridLayout(1,1));
    Vector corData = new Vector(1,1);
    Vector topCorHead = new Vector(1,1);
    Vector topCorData = new Vector(1,1);
    public static int MAX_COURSES = 1500;

    class buildTablesThread extends Thread
    {
        public void run()
        {
            try
            {
                //initialize the vector to hold all sidnos and courses.
                //The sequence of the data in the inner Vectors is: index0=course code (state), index1=course (short/local), index 2+==student IDs...
                courseSidnosV = new Vector(1,1);
                scUtility.ProgressDialog confpThdDlg = new scUtility.ProgressDialog(scErrorScan.this,0,"Reading the courses and students...");
                confpThdDlg.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent we)
                    {
                        icpThread = null;
                    }
                });
                corData = new Vector();
                topCorHead = new Vector();
                String[] toolTips = new String[MAX_COURSES];
                //variables for getting valid courses
                String gdfromS = "-1";
                String gdtoS = "12";
                try
                {
                    if(selectRecordsBool) //assume this is for choosing the courses and get grade information...
                    {
                        //initialize grade information variables
                        if(userstugdFromS==null){userstugdFromS="";}
                        userstugdFromS = userstugdFromS.trim();
                        if(userstugdFromS.equals("")){userstugdFromS="-1";}
                        if(userstugdToS==null){userstugdToS="";}
                        userstugdToS = userstugdToS.trim();
                        if(userstugdToS.equals("")){userstugdToS="12";}
                        //widen the grade range by one on each side for the exclusive comparisons in the queries
                        try
                        {
                            int gdfromI = Functions.atoi(userstugdFromS);
                            gdfromI--;
                            gdfromS = "";
                            gdfromS = gdfromS + gdfromI;
                        }
                        catch(Exception parsegdfrom){}
                        try
                        {
                            int gdtoI = Functions.atoi(userstugdToS);
                            gdtoI++;
                            gdtoS = "";
                            gdtoS = gdtoS + gdtoI;
                        }
                        catch(Exception parsegdto){}
                        //try to read in the resource table course counts...
                        String sql = "select count(recourse) as cnt, recourse from resource where reyear=? and redistrict=? and reschool=? ";
                        if(!teamlistS.equals(""))
                        {
                            sql += "and (reteam is null or reteam = '' or reteam in ("+teamlistS+")) ";
                        }
                        sql += "group by recourse ";
                        PreparedStatement rps = dl.prepareStatement(sql,false);
                        rps.setString(1,currentYearS);rps.setString(2,districtIdS);rps.setString(3,schoolIdS);
                        System.out.println();
                        System.out.println("in method 'initConflictPane', reso query is:  "+rps.toString());
                        System.out.println();
                        String currtimeS = "";
                        atMisc am = new atMisc();
                        try{currtimeS = am.getTimeAndSecond();}catch(Exception getctime){System.out.println("exception getctime is:  "+getctime);}
                        if(currtimeS==null){currtimeS = "";}
                        currtimeS = currtimeS.trim();
                        System.out.println("");
                        System.out.println("START OF SELECTION PROCESS...");
                        System.out.println("TIME BEFORE master schedule READ ('currtimeS') is:  "+currtimeS);
                        ResultSet resoRS = rps.executeQuery();
                        boolean recsFoundBool = true;
                        if(resoRS==null || !resoRS.first())
                        {
                            showDialog sd = new showDialog(getContentPane(),"No master schedule records were found\n"
                            +"using your setup.\n\n"
                            +"The program can not determine the\n"
                            +"singleton, or doubleton courses.\n\n",true);
                            sd=null;
                        }
                        String sqlS = "select distinct sccor from schedprd, stu0001 where scyear=? and scdistrict=? and scschool=? and styear=? and stdistrict=? and stschool=? and stsidno = scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
                        if(!teamlistS.equals(""))
                        {
                            sqlS += "and stteam in ("+teamlistS+") ";
                        }

                        boolean asofaddedBool = false;
                        if(activeCB.isSelected() && !userasofdateS.equals(""))
                        {
                            sqlS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY') ) ";
                            asofaddedBool = true;
                        }
                        sqlS += " order by sccor";
                        PreparedStatement sps = dl.prepareStatement(sqlS,false);
                        ResultSet schedRS = null;
                        try
                        {
                            sps.setString(1,currentYearS);
                            sps.setString(2,districtIdS);
                            sps.setString(3,schoolIdS);
                            sps.setString(4,currentYearS);
                            sps.setString(5,districtIdS);
                            sps.setString(6,schoolIdS);
                            sps.setInt(7,Integer.parseInt(gdfromS));
                            sps.setInt(8,Integer.parseInt(gdtoS));
                            if(asofaddedBool)
                            {
                                sps.setString(9,userasofdateS);
                            }
                            schedRS = sps.executeQuery();
                            if(schedRS==null || !schedRS.first())
                            {
                                recsFoundBool = false;
                                showDialog sd = new showDialog(getContentPane(),"No requests records were found\n"
                                +"using your setup.\n\n"
                                +"Please verify your setup options\n"
                                +"and student requests.",true);
                                sd=null;
                            }
                        }
                        catch(Exception getreq)
                        {
                            getreq.printStackTrace();
                        }
                        if(recsFoundBool)
                        {
                            //count the records and generate each course column
                            schedRS.last();int count = schedRS.getRow();
                            if(count>0)
                            {
                                courseSidnosV = new Vector(count,1);
                            }
                            confpThdDlg.setTitle("Processing the request records..."+count+" courses");
                            confpThdDlg.setSize(new Dimension(400,75));
                            confpThdDlg.setMaximum(count);
                            confpThdDlg.setVisible(true);
                            schedRS.first();
                            //initialize the local course variable
                            String corlocal = ""; //course
                            String corcode = ""; //code
                            int i = 0;
                            //build the course group list from the selected rows of the category table
                            inTgrpListsS = "";
                            Vector tgrpV = new Vector(1,1);
                            try
                            {
                                if(coreCatTable!=null)
                                {
                                    for(int cI=0;cI<coreCatTable.getModel().getRowCount();cI++)
                                    {
                                        String selS = coreCatTable.getModel().getValueAt(cI,0).toString();
                                        if(selS==null){selS="";}
                                        selS=selS.trim();
                                        if(selS.equals("true"))
                                        {
                                            String grpS = coreCatTable.getModel().getValueAt(cI,1).toString();
                                            if(grpS==null){grpS="";}
                                            grpS=grpS.trim();
                                            //only the first character is used to normalize all matches (e.g. 1 and 1- or 1 & 1^)
                                            grpS=grpS.substring(0,1);
                                            tgrpV.addElement(grpS);
                                            if(!inTgrpListsS.equals(""))
                                            {
                                                inTgrpListsS += ","+grpS;
                                            }
                                            else
                                            {
                                                inTgrpListsS=grpS;
                                            }
                                        }
                                    }
                                }
                            }
                            catch(Exception buildtgrplist)
                            {
                                System.out.println("in method 'initConflictPane', exception 'buildtgrplist' is:  "+buildtgrplist.toString());
                            }
                            //build the base string
                            String crsfetchS = "select distinct cocorlocal,cocorcode from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') and (coschool=? or coschool='700' or coschool is null or coschool='') and (codistrict=? or codistrict is null or codistrict='') ";
                            //check for group list additions
                            if(tgrpV.size()>0)
                            {
                                crsfetchS += "and cogroup in (";
                                for(int gI=0;gI<tgrpV.size();gI++)
                                {
                                    crsfetchS += (gI>0 ? ",?" : "?");
                                }
                                crsfetchS += ") ";
                            }
                            crsfetchS += "order by cocorlocal,cocorcode";
                            //build the prepared statement
                            PreparedStatement crsPS = dl.prepareStatement(crsfetchS,false);
                            crsPS.setString(1,schoolIdS);crsPS.setString(2,districtIdS);
                            for(int gI=0;gI<tgrpV.size();gI++)
                            {
                                crsPS.setInt(3+gI,Integer.parseInt(tgrpV.elementAt(gI).toString()));
                            }
                            ResultSet crsRS = null;
                            System.out.println();
                            System.out.println("in method 'initConflictPane', query to test course is:  "+crsPS.toString());
                            System.out.println();
                            try
                            {
                                crsRS = crsPS.executeQuery();
                            }
                            catch(Exception getcrsinfo)
                            {
                                System.out.println("in method 'initConflictPane', exception 'getcrsinfo' is:  "+getcrsinfo.toString());
                                System.out.println("was trying to read in course information for course:  "+corlocal);
                            }
                            //build the used_codes tracker vector
                            Vector usedcodesV = new Vector(1,1);
                            int codeIncrementerI = 1;
                            int recsProcessedI = 0;
                            boolean validCourseBool = false;
                            //build the sql base string for the student IDs of each course
                            PreparedStatement myPS = null;
                            ResultSet myRS = null;
                            String sidselS = "select distinct scsidno from schedprd , stu0001 where scyear=? and scdistrict=? and scschool=? and sccor=? and styear=? and stdistrict=? and stschool=? and stsidno = scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
                            if(!teamlistS.equals(""))
                            {
                                sidselS += "and stteam in ("+teamlistS+") ";
                            }
                            asofaddedBool = false;
                            if(activeCB.isSelected() && !userasofdateS.equals(""))
                            {
                                sidselS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY') ) ";
                                asofaddedBool = true;
                            }
                            myPS = dl.prepareStatement(sidselS,false);
                            do
                            {
                                if(icpThread==null){System.out.println();System.out.println("icpThread is now null, exiting the looping process");System.out.println();return;}
                                corlocal = schedRS.getString("sccor");
                                if(corlocal==null){corlocal="";}
                                corlocal=corlocal.trim();
                                recsProcessedI++;
                                //update the progress bar
                                confpThdDlg.setValue(recsProcessedI);
                                confpThdDlg.setText("Course counter: "+recsProcessedI);
                                //reset the course code
                                corcode = "";validCourseBool = false;
                                if(!corlocal.equals(""))
                                {
                                    if(crsRS!=null && crsRS.first())
                                    {
                                        do
                                        {
                                            String tcrsS = crsRS.getString("cocorlocal");
                                            if(tcrsS==null){tcrsS="";}
                                            tcrsS=tcrsS.trim();
                                            if(tcrsS.equals(corlocal))
                                            {
                                                corcode = crsRS.getString("cocorcode");
                                                validCourseBool = true;
                                                break;
                                            }
                                        }while(crsRS.next() && !validCourseBool);
                                    }
                                    if(validCourseBool)//only if the course is used
                                    {
                                        //keep only singletons or doubletons when one of them is chosen
                                        if(singleRB.isSelected() || doubleRB.isSelected())
                                        {
                                            validCourseBool = false;
                                            if(resoRS!=null && resoRS.first())
                                            {
                                            	do
                                            	{
                                                    String cntS = resoRS.getString("cnt");
                                                    String rcourseS = resoRS.getString("recourse");
                                                    if(cntS==null){cntS="";}cntS=cntS.trim();
                                                    if(rcourseS==null){rcourseS="";}rcourseS=rcourseS.trim();
                                                    if(rcourseS.equals(corlocal))
                                                    {
                                                        if(singleRB.isSelected() && cntS.equals("1") || (doubleRB.isSelected() && cntS.equals("2")))
                                                        {
                                                            validCourseBool = true;
                                                        }
                                                        break;
                                                    }
                                            	}while(resoRS.next());
                                            }
                                            else
                                            {
                                                validCourseBool = false;
                                            }
                                        }
                                        //process the building of the data only if deemed to be valid
                                        if(validCourseBool)
                                        {
                                            if(corcode==null){corcode="";}
                                            corcode=corcode.trim();
                                            boolean validCodeBool = true;
                                            //an empty or already used code is not valid
                                            if(corcode.equals(""))
                                            {
                                                validCodeBool = false;
                                            }
                                            else if(usedcodesV.contains(corcode))
                                            {
                                                validCodeBool = false;
                                            }
                                            if(!validCodeBool)
                                            {
                                                //build the code based on system time
                                                currtimeS = "";
                                                boolean codeFoundBool = true;
                                                do
                                                {
                                                    am = new atMisc();
                                                    try{currtimeS = am.getTimeAndSecond();}catch(Exception getctime){System.out.println("exception getctime is:  "+getctime.toString());}
                                                    if(currtimeS==null){currtimeS = "";}
                                                    currtimeS = currtimeS.trim();
                                                    int colLocI = -1;
                                                    int spcLocI = -1;
                                                    colLocI = currtimeS.indexOf(":",0);spcLocI = currtimeS.indexOf(" ",0);
                                                    if(colLocI>-1 || spcLocI>-1)
                                                    {
                                                        if(colLocI>-1){String fS = currtimeS.substring(0,colLocI);String sS = currtimeS.substring(colLocI+1,currtimeS.length());currtimeS = fS + sS;}
                                                        spcLocI = currtimeS.indexOf(" ",0);
                                                        if(spcLocI>-1){String fS = currtimeS.substring(0,spcLocI);String sS = currtimeS.substring(spcLocI+1,currtimeS.length());currtimeS = fS + sS;}
                                                    }//END if the value has a colon or space to remove
                                                    if(!usedcodesV.contains(currtimeS))
                                                    {
                                                        codeFoundBool = false;
                                                    }
                                                }while(codeFoundBool);//loop so long as the time based code is in the vector of codes already used
                                                corcode = currtimeS.trim();
                                            }
                                            if(!usedcodesV.contains(corcode))
                                            {
                                                usedcodesV.addElement(corcode);
                                            }
                                            else //the code is already used, so build one from the next number in the sequence
                                            {
                                                codeIncrementerI++;
                                                try{corcode = String.valueOf(codeIncrementerI);}catch(Exception setnewcodeincre){}
                                                if(corcode.length()<4)
                                                {
                                                    corcode = schoolIdS+corcode;
                                                }
                                                if(corcode.length()<6)
                                                {
                                                    do{corcode+="0";}while(corcode.length()<6);
                                                }
                                                usedcodesV.addElement(corcode);
                                            }
                                            Vector row = new Vector(2,1);
                                            if(corcode==null){corcode="";}
                                            corcode = corcode.trim();
                                            if(!corlocal.equals("") && !corcode.equals(""))
                                            {
                                                row.addElement(corlocal);row.addElement(corcode);
                                                corData.addElement(row);
                                                Vector nV = new Vector(1,1);
                                                nV.addElement(corcode);
                                                nV.addElement(corlocal);
                                                //get and process the sidnos
                                                try
                                                {
                                                    myRS = null;
                                                    myPS.setString(1,currentYearS);
                                                    myPS.setString(2,districtIdS);
                                                    myPS.setString(3,schoolIdS);
                                                    myPS.setString(4,corlocal);
                                                    myPS.setString(5,currentYearS);
                                                    myPS.setString(6,districtIdS);
                                                    myPS.setString(7,schoolIdS);
                                                    myPS.setInt(8,Integer.parseInt(gdfromS));
                                                    myPS.setInt(9,Integer.parseInt(gdtoS));
                                                    if(asofaddedBool)
                                                    {
                                                        myPS.setString(10,userasofdateS);
                                                    }
                                                    if(debugBool){System.out.println("in buildTablesThread, query to select sidnos for a course is:  "+myPS.toString());}
                                                    myRS = myPS.executeQuery();
                                                    if(myRS != null && myRS.first())
                                                    {
                                                         do
                                                         {
                                                            String sidS = myRS.getString("scsidno");
                                                            if(sidS==null){sidS="";}
                                                            sidS = sidS.trim();
                                                            if(!sidS.equals(""))
                                                            {
                                                                nV.addElement(sidS);
                                                            }
                                                        }while(myRS.next());
                                                    }
                                                }
                                                catch(Exception readsidsforcourse)
                                                {
                                                    System.out.println("in method 'initConflictPane', exception 'readsidsforcourse' is:  "+readsidsforcourse.toString());
                                                    System.out.println("was trying to read in sidnosfor course:  "+corlocal+" with code:  "+corcode);
                                                }
                                                //add the vector for each course too...
                                                courseSidnosV.addElement(nV);
                                                nV = null;
                                            }
                                            else
                                            {
                                                System.out.println();
                                                if(corlocal.equals("")){System.out.println("FOUND EMPTY COURSE NAME");}
                                                if(!corcode.equals("")){System.out.println("COULD NOT GENERATE A 'STATE CODE' FOR COURSE: ==>  "+corlocal+" <==");}
                                                System.out.println();
                                            }
                                        }
                                    }
                                }
                            }while(schedRS.next());
                        }//END records found for class selection objects
                    }
                    //build the top course headers and the table of shared student counts
                    try
                    {
                        if(corData!=null && corData.size()>0)
                        {
                            topCorData = new Vector(corData.size(),1);
                            topCorHead = new Vector(corData.size(),1);
                            toolTips = new String[corData.size()];
                            try
                            {
                                for(int rI=0;rI<corData.size();rI++)
                                {
                                    if(icpThread==null){System.out.println();System.out.println("icpThread is now null, exiting the looping process 2");System.out.println();return;}
                                    Vector rV = (Vector)corData.elementAt(rI);
                                    String lcrsS = rV.elementAt(0).toString();if(lcrsS==null){lcrsS="";}lcrsS=lcrsS.trim();
                                    String lcodeS = rV.elementAt(1).toString();if(lcodeS==null){lcodeS="";}lcodeS=lcodeS.trim();
                                    topCorHead.addElement(lcodeS);
                                    toolTips[rI] = "Course: "+lcrsS;
                                }
                                //show the progress of the counting
                                confpThdDlg.dispose();confpThdDlg = null;
                                confpThdDlg = new scUtility.ProgressDialog(scErrorScan.this,0,"Counting the students for "+corData.size()+" courses");
                                confpThdDlg.addWindowListener(new WindowAdapter()
                                {
                                    public void windowClosing(WindowEvent we)
                                    {
                                        icpThread = null;
                                    }
                                });
                                confpThdDlg.setMaximum(corData.size());confpThdDlg.setVisible(true);
                                for(int rI=0;rI<corData.size();rI++)
                                {
                                    if(icpThread==null){System.out.println();System.out.println("icpThread is now null, exiting the looping process 2");System.out.println();return;}
                                    confpThdDlg.setValue(rI);confpThdDlg.setText("Course counter: "+rI);
                                    Vector rV = (Vector)corData.elementAt(rI);
                                    String lcrsS = rV.elementAt(0).toString();if(lcrsS==null){lcrsS="";}lcrsS=lcrsS.trim();
                                    String lcodeS = rV.elementAt(1).toString();if(lcodeS==null){lcodeS="";}lcodeS=lcodeS.trim();
                                    Vector leftcrssidnosV = new Vector(1,1);
                                    leftcrssidnosV = findcrsstus(lcodeS); //returns sidnos for all records for this course code
                                    Vector tmprowV = new Vector(corData.size(),1);
                                    for(int cI=0;cI<topCorHead.size();cI++)
                                    {
                                        String tcodeS = topCorHead.elementAt(cI).toString();if(tcodeS==null){tcodeS="";}tcodeS=tcodeS.trim();
                                        String countS = "";
                                        int countI = 0;
                                        if(lcodeS.equals(tcodeS))
                                        {
                                            if(leftcrssidnosV!=null)
                                            {
                                                countI = leftcrssidnosV.size();
                                            }
                                        }
                                        else //count the students the two courses share
                                        {
                                            Vector topcrssidnosV = new Vector(1,1);
                                            topcrssidnosV = findcrsstus(tcodeS); //returns sidnos for all records for this course code
                                            if(topcrssidnosV!=null && topcrssidnosV.size()>0)//there may not be data on the top course codes named here...
                                            {
                                                for(int nI=0;nI<topcrssidnosV.size();nI++)
                                                {
                                                    String topsidnoS = topcrssidnosV.elementAt(nI).toString();if(topsidnoS==null){topsidnoS="";}topsidnoS=topsidnoS.trim();
                                                    if(!topsidnoS.equals("") && leftcrssidnosV.contains(topsidnoS)){countI++;}
                                                }
                                            }
                                        }
                                        countS+=countI;
                                        if(countS.equals("0")){countS="";}
                                        tmprowV.addElement(countS);//either the count or an empty string
                                    }
                                    topCorData.addElement(tmprowV);
                                    tmprowV = null;
                                }
                            }
                            catch(Exception buildcountsvector)
                            {
                                System.out.println("in thread 'buildTablesThread', exception 'buildcountsvector' is:  "+buildcountsvector.toString());
                            }
                        }
                        //add a dummy row when no records are found
                        else
                        {
                            if(selectRecordsBool)
                            {
                                showDialog sd = new showDialog(getContentPane(),"No records were generated to populate\n"
                                                                +"the table.\n",true);
                                sd=null;
                            }
                            Vector trow = new Vector(1,1);
                            for(int xI=0;xI<corHead.size();xI++)
                            {
                                if(xI!=1)
                                {
                                    trow.addElement("");
                                }
                                else
                                {
                                    trow.addElement("000000");
                                }
                            }
                            corData.addElement(trow);//add the row
                            trow = null;
                            //add a top row as well
                            topCorHead = new Vector(1,1);
                            topCorHead.addElement("000000");
                            Vector tV = new Vector();
                            tV.addElement("");//build an empty dummy
                            topCorData = new Vector(1,1);
                            topCorData.addElement(tV);
                            tV = null;
                            toolTips = new String[1];
                            toolTips[0] = "Course: ";
                        }
                    }
                    catch(Exception buildyaxis)
                    {
                        System.out.println("in method 'initConflictPane', exception 'buildyaxis' is:  "+buildyaxis.toString());
                    }
                    String currtimeS = "";
                    atMisc am = new atMisc();
                    try{currtimeS = am.getTimeAndSecond();}catch(Exception getctime){System.out.println("exception getctime is:  "+getctime);}
                    if(currtimeS==null){currtimeS = "";}
                    currtimeS = currtimeS.trim();
                    System.out.println("");
                    System.out.println("TIME AFTER building screen DATA ('currtimeS') is:  "+currtimeS);
                }
                catch(Exception initconferr)
                {
                    System.out.println("in method 'initConflictPane', exception 'initconferr' is:  "+initconferr.toString());
                }
                TableModel tm = new DefaultTableModel(corData,corHead);
                //get the first row; fails when there are no rows
                Vector tmpV = (Vector)topCorData.elementAt(0);
                DefaultTableModel tm2 = new DefaultTableModel(topCorData,topCorHead);
                if(!selectRecordsBool)
                {
                    try{crsPanel.remove(scrollCrsC);}catch(Exception scrollRmEx){}
                    try{topcrsPanel.remove(scroll2TC);}catch(Exception scrollRmEx){}
                    crsPanel.revalidate();crsPanel.repaint();
                    topcrsPanel.revalidate();topcrsPanel.repaint();
                    //initialize and populate the course table
                    crsTblC = new JTable(tm);
                    crsTblC.getTableHeader().setReorderingAllowed(false);
                    scrollCrsC = new JScrollPane(crsTblC,scrollCrsC.VERTICAL_SCROLLBAR_ALWAYS,scrollCrsC.HORIZONTAL_SCROLLBAR_ALWAYS);
                    crsTblC.setPreferredScrollableViewportSize(new Dimension(200,600));
                    //apply formats to the course table
                    scUtility.applyFormat(crsWidthsA,crsColorsA,crsNamesA,crsTblC);
                    //add the shared scrollbar to the list
                    crsScrollBarC = scrollCrsC.getVerticalScrollBar();
                    crsScrollBarC.addAdjustmentListener(scErrorScan.this);  // note implements AdjustmentListener
                    crsTblC.getTableHeader().setDefaultRenderer( new scUtility.Rend1());
                    //populate the colors and widths array at one time
                    int resSize = corData.size();
                    Color[] colors2 = new Color[resSize];
                    int[] widths2 = new int[resSize];
                    csCrsWidthsA = new int[resSize];
                    for(int i=0;i<resSize;i++)
                    {
                            colors2[i] = Color.white;
                            widths2[i] = 30;
                            csCrsWidthsA[i]=30;
                    }
                    if(schTblC2==null)
                    {
                        schTblC2 = new JTable(tm2);
                        schTblC2.getTableHeader().setReorderingAllowed(false);
                    }
                    else
                    {
                        schTblC2.setModel(tm2);
                    }
                    schTblC2.setRowSelectionAllowed(false);
                    schTblC2.setSelectionMode(0);//set selection mode
                    scroll2TC = new JScrollPane(schTblC2,scroll2TC.VERTICAL_SCROLLBAR_ALWAYS,scroll2TC.HORIZONTAL_SCROLLBAR_ALWAYS);
                    //add the shared scrollbar to the list
                    tcrsScrollBarC = scroll2TC.getVerticalScrollBar();
                    tcrsScrollBarC.addAdjustmentListener(scErrorScan.this);  // note implements AdjustmentListener
                    scUtility.applyFormat(widths2,colors2,toolTips,schTblC2,new scUtility.Renderer1(crsTblC,glbsidArrayV));
                    schTblC2.getTableHeader().setDefaultRenderer( new scUtility.Rend(6));
                    //give the course table header the size of the matrix table header
                    Dimension cDim = schTblC2.getTableHeader().getPreferredSize();
                    int x = cDim.width;
                    Dimension tDim = schTblC2.getTableHeader().getPreferredSize();
                    int y = tDim.height;
                    crsTblC.getTableHeader().setPreferredSize(new java.awt.Dimension(x,y));
                    int rh = schTblC2.getRowHeight();//gets row height
                    Dimension ntd = new Dimension(topCorHead.size()*30,topCorData.size()*rh);
                    schTblC2.setPreferredScrollableViewportSize(ntd);
                    schTblC2.setAutoResizeMode(schTblC2.AUTO_RESIZE_OFF);
                    crsTblC.addMouseListener(scErrorScan.this);
                    schTblC2.addMouseListener(scErrorScan.this);
                    //add the panes to the panels
                    crsPanel.add(scrollCrsC);
                    crsPanel.revalidate();
                    crsPanel.repaint();
                    topcrsPanel.add(scroll2TC);
                    topcrsPanel.revalidate();
                    topcrsPanel.repaint();
                }
                else
                {
                    //update the tables already shown
                    schTblC2.setModel(tm2);
                    crsTblC.setModel(tm);
                    scUtility.applyFormat(crsWidthsA,crsColorsA,crsNamesA,crsTblC);
                    //populate the colors and widths array at one time
                    int resSize = corData.size();
                    Color[] colors2 = new Color[resSize];
                    int[] widths2 = new int[resSize];
                    csCrsWidthsA = new int[resSize];
                    for(int i=0;i<resSize;i++)
                    {
                            colors2[i] = Color.white;
                            widths2[i] = 30;
                            csCrsWidthsA[i]=30;
                    }
                    scUtility.applyFormat(widths2,colors2,toolTips,schTblC2,new scUtility.Renderer1(crsTblC,glbsidArrayV));
                }
                //repaint code
                try{crsTblC.repaint();crsTblC.revalidate();}catch(Exception resetcrstbl){}
                try{schTblC2.repaint();schTblC2.revalidate();}catch(Exception resettoptbl){}
                try{conflictMatrixPanel.repaint();conflictMatrixPanel.revalidate();}catch(Exception buldconflictMatrixPanel){}
                try{tabS.repaint();tabS.revalidate();}catch(Exception reptabb){}
                //try to close the timing dialog from view
                try{confpThdDlg.dispose();confpThdDlg=null;}catch(Exception closeconfpThdDlg){}
            }
            catch(Exception initConflictPaneerr)
            {
                System.out.println("in method 'initConflictPane' of scErrorScan.java, exception 'initConflictPaneerr' is:  "+initConflictPaneerr.toString());
            }
            icpThread = null;
        }//END RUN METHOD FOR THREAD CLASS
    }
}
