package pams.stumaster;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sped.isSped;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;

public class stEnrollTrend extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener 
{
	Master master;
    String gradeTO,gradeFROM,userId,schoolYear;
    boolean jspedCode,femaleFlag,maleFlag,install;
    String scFROM,scTO,DistTO,DistFROM;
    boolean spedFlag,nonFlag;

    JLabel processLabel;
    JProgressBar pbar;
    JDialog processDialog;
    JPanel processPanel, processPanel2;
    
    isSped CheckSped ;
    
Vector specialList(String eth,Object[] attd)
	{// Start specialList()
	isInCodeStore inSpec=null;
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        Date start = new Date();
        String specList="'RA','RC','RE','RI','RS','HB','GT','SE'";
        String dateSTRING="";      
        System.out.println("*** specialList - install "+install);
        System.out.println("*** specialList - spedFlag "+spedFlag);
        System.out.println("*** specialList - nonFlag "+nonFlag);
	Vector returnV = new Vector(1,1);
	Vector exit = new Vector(1,1);

	showProcessingMsg();// **************************************************************************************
	int records=10;
	pbar.setMaximum(records);	
	int procCounter=1;
 // ************************* 1-st query TOTAL ENROLLMENT *************************************************
        String query10="";               
        String query="";
        query="Select count(distinct stsidno),startDate,stsidno  from stu0001,myDates"+userId+" where styear ='";
        query+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query10=query;// Save query before ethnic/gender filters added - for all enrolled students by date
        if(!eth.equals("")) query+=" and stethnic = '"+eth+"'";
        if(maleFlag) query+=" and stgender = 'M'";
        else if(femaleFlag) query+=" and stgender = 'F'";
        query+=" and (stldate is null or stldate > startDate) and (stedate is null ";
        query+=" or stedate <= startDate) group by startDate,stsidno";
        query10+=" and (stldate is null or stldate > startDate) and (stedate is null ";
        query10+=" or stedate <= startDate) group by startDate,stsidno";
// ************************* 3-rd query, all drops  between dates ********************************************
        String query30="",query3="";
        query3="Select count(distinct stsidno),startDate,stsidno from stu0001, myDates"+userId+" where styear ='";
        query3+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query3+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query3+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query3+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query30=query3;// Save query before ethnic/gender filters added for drop reasons (getting from date startDate to date endDate)
        if(!eth.equals("")) query3+=" and stethnic = '"+eth+"'";
        if(maleFlag) query3+=" and stgender = 'M'";
        else if(femaleFlag) query3+=" and stgender = 'F'";
        query3+=" and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
        query30+=" and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
         query3+=" and (stldate < endDate and stldate >= startDate)";
         query3+=" group by startDate,stsidno";
        query30+=" and (stldate < endDate and stldate >= startDate)";
        query30+=" group by startDate,stsidno";
// Add records with count 0 for dates without drops (for the same date ranges) 
        query3+=" union Select 0, startDate, ' ' from myDates"+userId+" where startDate not in ";
        query3+="(select startDate from myDates"+userId+", stu0001 where styear ='";
        query3+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query3+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query3+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query3+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else
        
        query30+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in ";
        query30+="(select startDate from myDates"+userId+", stu0001 where styear ='";
        query30+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query30+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query30+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query30+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else

        if(!eth.equals("")) query3+=" and stethnic = '"+eth+"'";
        if(maleFlag) query3+=" and stgender = 'M'";
        else if(femaleFlag) query3+=" and stgender = 'F'";
        query3+=" and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
        query30+=" and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
        query3+=" and (stldate < endDate and stldate >= startDate) )order by startDate";
        query30+=" and (stldate < endDate and stldate >= startDate)) order by startDate";// Those changes allow us add zero-drops 
 // If no records for specific week then a row with count 0 and sidno ' ' is returned instead
// ************************* 6-a query - attendance days ***********************************************************
        String query60="";
        String query6="";
        query6="Select count(distinct stsidno),startDate,stsidno from stu0001, attendance, myDates"+userId+" where styear ='";
        query6+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query6+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query6+=" and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query6+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query6+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query60=query6;
        if(!eth.equals("")) query6+=" and stethnic = '"+eth+"'";
        if(maleFlag) query6+=" and stgender = 'M'";
        else if(femaleFlag) query6+=" and stgender = 'F'";
        try{// selected attendance codes, to be used in query
     		if(!attd[0].toString().equals("0"))// Otherwise 'none' (0) is selected
                    {
                    String test=attd[0].toString();
                    StringTokenizer str=new StringTokenizer(test," ",false);
                    test=str.nextToken();
                    query6+=" and (atcocd = '"+test+"' ";
                    query60+=" and (atcocd = '"+test+"' ";
                    for(int k=1;k<attd.length;k++)// rest of the codes
                            {
                            if(!attd[k].toString().equals("0"))
                                    {
                                    String test2=attd[k].toString();
                                    StringTokenizer str2=new StringTokenizer(test2," ",false);
                                    test2=str2.nextToken();
                                    query6+="or atcocd= '"+test2+"'";
                                    query60+="or atcocd= '"+test2+"'";
                                    }// end If
                            }// end For loop
                    query6+=")";
                    query60+=")";
                    }// end if  
     	}catch(Exception io){System.out.println("No attd");}
        query6+=" and (stldate is null or stldate > endDate) and atrecdate >= ";
        query6+="startDate and atrecdate < endDate group by startDate,stsidno";
        query60+=" and (stldate is null or stldate > endDate) and atrecdate >= ";
        query60+="startDate and atrecdate < endDate group by startDate,stsidno";
// Add records with count 0 for dates without attendance records (for the same date ranges)
        query6+=" union select 0,startDate, ' '  from myDates"+userId+" where startdate not in";
        query6+=" (Select startDate from stu0001, attendance, myDates"+userId+" where styear ='";
        query6+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query6+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query6+=" and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query6+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query6+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else
        
        query60+=" union select 0,startDate, ' '  from myDates"+userId+" where startdate not in";
        query60+=" (Select startDate from stu0001, attendance, myDates"+userId+" where styear ='";
        query60+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query60+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query60+=" and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query60+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query60+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else
        if(!eth.equals("")) query6+=" and stethnic = '"+eth+"'";
        if(maleFlag) query6+=" and stgender = 'M'";
        else if(femaleFlag) query6+=" and stgender = 'F'";
        try{// selected attendance codes, to be used in query
     		if(!attd[0].toString().equals("0"))// Otherwise 'none' (0) is selected
                    {
                    String test=attd[0].toString();
                    StringTokenizer str=new StringTokenizer(test," ",false);
                    test=str.nextToken();
                    query6+=" and (atcocd = '"+test+"' ";
                    query60+=" and (atcocd = '"+test+"' ";
                    for(int k=1;k<attd.length;k++)// rest of the codes
                            {
                            if(!attd[k].toString().equals("0"))
                                    {
                                    String test2=attd[k].toString();
                                    StringTokenizer str2=new StringTokenizer(test2," ",false);
                                    test2=str2.nextToken();
                                    query6+="or atcocd= '"+test2+"'";
                                    query60+="or atcocd= '"+test2+"'";
                                    }// end If
                            }// end For loop
                    query6+=")";
                    query60+=")";
                    }// end if  
     	}catch(Exception io){System.out.println("No attd");}
        query6+=" and (stldate is null or stldate > endDate) and atrecdate >= ";
        query6+="startDate and atrecdate < endDate group by startDate,stsidno) order by startDate";
        query60+=" and (stldate is null or stldate > endDate) and atrecdate >= ";
        query60+="startDate and atrecdate < endDate group by startDate,stsidno) order by startDate";
        String query80="",query8="";

        query8="Select count(distinct stsidno), startDate,stsidno from stu0001, discipline, myDates"+userId+" where styear ='";
        query8+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query8+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query8+=" and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query8+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query8+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query80=query8;
        if(!eth.equals("")) query8+=" and stethnic = '"+eth+"'";
        if(maleFlag) query8+=" and stgender = 'M'";
        else if(femaleFlag) query8+=" and stgender = 'F'";

        query8+=" and (stldate is null or stldate > endDate) and dirdate >= ";
        query8+=" startDate and dirdate < endDate group by startDate,stsidno";
        query80+=" and (stldate is null or stldate > endDate) and dirdate >= ";
        query80+=" startDate and dirdate < endDate group by startDate,stsidno";
 // Add records with count 0 for dates without discipline records (for the same date ranges)
        query8+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in";
        query8+=" (Select  startDate from stu0001, discipline, myDates"+userId+" where styear ='";
        query8+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query8+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query8+=" and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query8+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query8+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        query80+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in";
        query80+=" (Select  startDate from stu0001, discipline, myDates"+userId+" where styear ='";
        query80+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        query80+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        query80+=" and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { query80+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else query80+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        if(!eth.equals("")) query8+=" and stethnic = '"+eth+"'";
        if(maleFlag) query8+=" and stgender = 'M'";
        else if(femaleFlag) query8+=" and stgender = 'F'";
        query8+=" and (stldate is null or stldate > endDate) and dirdate >= ";
        query8+=" startDate and dirdate < endDate) order by startDate";
        query80+=" and (stldate is null or stldate > endDate) and dirdate >= ";
        query80+=" startDate and dirdate < endDate) order by startDate";
 // ************************* Entered - leave separate column ALL students from range by date (not by code)
        String leaveTotal0="",leaveTotal="";
        leaveTotal="Select count(distinct stsidno),startDate,stsidno from stu0001, myDates"+userId+" where styear ='";
        leaveTotal+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        leaveTotal+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { leaveTotal+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else leaveTotal+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else           
        leaveTotal0=leaveTotal;
        if(!eth.equals("")) leaveTotal+=" and stethnic = '"+eth+"'";
        if(maleFlag) leaveTotal+=" and stgender = 'M'";
        else if(femaleFlag) leaveTotal+=" and stgender = 'F'";
        leaveTotal+=" and (stlcode is not null ) ";
        leaveTotal+=" and (stldate < endDate and stldate >= startDate)";
         leaveTotal+=" group by startDate,stsidno";
        leaveTotal0+=" and (stldate < endDate and stldate >= startDate)";// only if they left inside range (between dates)
        leaveTotal0+=" group by startDate,stsidno";
// Add records with count 0 for dates without leaves (for the same date ranges) 
        leaveTotal+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in ";
        leaveTotal+="(select startDate from myDates"+userId+", stu0001 where styear ='";
        leaveTotal+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        leaveTotal+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { leaveTotal+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else leaveTotal+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else
        leaveTotal0+=" union Select 0, startDate, ' '  from myDates"+userId+" where startDate not in ";
        leaveTotal0+="(select startDate from myDates"+userId+", stu0001 where styear ='";
        leaveTotal0+=schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
        leaveTotal0+=DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
        if(gradeFROM.equals("-1")&&!gradeTO.equals("-1"))// Special handling for grade -1
            { leaveTotal0+="and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
            } else leaveTotal0+="and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";// end If then else

        if(!eth.equals("")) leaveTotal+=" and stethnic = '"+eth+"'";
        if(maleFlag) leaveTotal+=" and stgender = 'M'";
        else if(femaleFlag) leaveTotal+=" and stgender = 'F'";
        leaveTotal+=" and (stlcode is not null ) ";
        leaveTotal+=" and (stldate < endDate and stldate >= startDate) ) order by startDate";
        leaveTotal0+=" and (stldate < endDate and stldate >= startDate)) order by startDate";
        
        int stuBody=0;
        int stuBody2=0;
        int totStuBody=0;
        int totStuBody2=0;
        int drop=0,drop2=0,totDrop=0,totDrop2=0;
        int attdS=0,attdS2=0,totAttdS=0,totAttdS2=0;
        int ref=0,ref2=0,rows=0,totRef=0,totRef2=0,lev=0,totlev=0;
        int lev2=0,totlev2=0;
        boolean temp3B=true,temp5B=true,temp8B=true,temp7B=true,temp10B=true,temp30B=true,temp50B=true,temp80B=true,tempLevB=true,tempLev0B=true;

        System.out.println("query");
        ResultSet temp=getResults(query);// only normal enrollment 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         	processPanel2.repaint();pbar.setValue(procCounter);        
        processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;
        
        System.out.println("query3");
        ResultSet temp3=getResults(query3);//3-rd query, all drops  between dates
        if(temp3==null) temp3B=false;// No such code 
         processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);        
         processPanel.paint(processPanel.getGraphics());
	 pbar.setStringPainted(true);procCounter++;
        
        System.out.println("leaveTotal");
        ResultSet tempLev=getResults(leaveTotal);// all leaves between dates
        if(tempLev==null) tempLevB=false;// No such code 
         processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;
        
        System.out.println("query6");
        ResultSet temp5=getResults(query6);// 5-th query, attendance days
        if(temp5==null) temp5B=false;// no such students         
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;

        System.out.println("query8");
        ResultSet temp8=getResults(query8);
        if(temp8==null) temp8B=false;// no such students 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	

        System.out.println("query10");
        ResultSet temp10=getResults(query10);// all enrolled students by range (only dates)
        if(temp10==null) temp10B=false;// No such groups/codes of students
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	

        System.out.println("query30");
        ResultSet temp30=getResults(query30);//3-rd query, all drops - without ethnic/gender filters
        if(temp30==null) temp30B=false;// No such code 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	

        System.out.println("leaveTotal10");
        ResultSet tempLev0=getResults(leaveTotal0);// all leaves between dates (not by codes)
        if(tempLev0==null) tempLev0B=false;// No such code 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	

        System.out.println("query60");
        ResultSet temp50=getResults(query60);// 5-th query, attendance days
        if(temp50==null) temp50B=false;// no such students         
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;

        System.out.println("query80");
        ResultSet temp80=getResults(query80);
        if(temp80==null) temp80B=false;// no such students 
        processLabel.setText(" Processing records "+procCounter+" of "+records);
         processPanel2.repaint();
         pbar.setValue(procCounter);         
         processPanel.paint(processPanel.getGraphics());
	pbar.setStringPainted(true);procCounter++;	
	try{
        if(temp!=null)// There are students ENROLLED in this Grade Group (otherwise no report)            
            {
            if(temp.first()) {temp.last();rows=temp.getRow();temp.first();}
            String startDate="";
            String prevStart="";
            if(temp.first())// start counting entries
                {// do while
                int cnt=0;
                do  {
                    stuBody=0;
                    stuBody2=0;
                    drop=0;
                    drop2=0;
                    attdS=0;
                    attdS2=0;
                    ref=0;
                    ref2=0;
                    lev=0;
                    lev2=0;
                    int te=0;
                    startDate=temp.getString("startDate");
                    dateSTRING=temp.getString("startDate");
                    dateSTRING=dateSTRING.substring(5)+"-"+dateSTRING.substring(2,4);
// if date changed prepare  SPEC. CODES (which is heavy on the system) only once for every date
                    if(!prevStart.equals(startDate))
                    {// Fill the table with records for only one date at the time
                         prevStart=startDate;                                                
                         try{
                            start=df2.parse(startDate);
                          }catch(ParseException eer){Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, eer);}
                        inSpec = new isInCodeStore( start,true, Master.getConnection(), DistFROM, "SPEC", "", specList );
                    }//endIf
// Summing for each date
                    stuBody=0;
                    while(prevStart.equals(startDate))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp.getString("stsidno");

                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    jspedCode=CheckSped.isSpedStudent(sidno);
                                        if(jspedCode && spedFlag || !jspedCode && nonFlag)
                                            {
                                            te=temp.getInt("count");
                                            stuBody+=te;                                    
                                            }//  End If st code                           
                                   }// End If                  
                         if(temp.next()) startDate=temp.getString("startDate");
                         else startDate="";// end while loop if one date
                        }// end While 
                        temp.previous();
//*****************************************************************************************************
// ************ total enrollment (ALL between dates)*****************
                        totStuBody=0;
                        if(temp10B && temp10.getRow()>0)
                            {
                         String startDate1=temp10.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                                {// Sum up enrolled, dropped and added for specific weekly date
                             String sidno=temp10.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    te=temp10.getInt("count");
                                    totStuBody+=te;
                                    }// End If                  
                         if(temp10.next()) startDate1=temp10.getString("startDate");
                         else startDate1="";// end while loop if one date
                          }// end While
                            temp10.previous();
                            } else {totStuBody=0;temp10B=false;}
// ************ total drops (ALL between dates)*****************
                        totDrop=0;
                        if(temp30B && temp30.getRow()>0)
                            {
                         String startDate1=temp30.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp30.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                            te=temp30.getInt("count");
                                            totDrop+=te;                                    
                                    }// End If                  
                         if(temp30.next())startDate1=temp30.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While
                         temp30.previous();
                        } else {totDrop=0;temp30B=false;}
// ************ Leave between dates*****************
                        drop=0;
                        if(temp3B && temp3.getRow()>0)
                            {
                         String startDate1=temp3.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp3.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    jspedCode=CheckSped.isSpedStudent(sidno);
                                    if(jspedCode && spedFlag || !jspedCode && nonFlag)
                                        {
                                        te=temp3.getInt("count");
                                        drop+=te;                                    
                                        if(tempLevB && tempLev.getRow()>0) lev+=te;
                                        }//  End If st code                           
                                    }// End If                  
                         if(temp3.next())startDate1=temp3.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While
                            temp3.previous();
                        } else {drop=0;temp3B=false;}

// ************ total Entered by date (all) *****************
                        totlev=0;
                        if(tempLev0B && tempLev0.getRow()>0)
                            {
                         String startDate1=tempLev0.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=tempLev0.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
 // No Sped condition for entered 
                                        {
                                        te=tempLev0.getInt("count");
                                        totlev+=te;                                    
                                        }//  End If st code                           
                                    }// End If                  
                         if(tempLev0.next())startDate1=tempLev0.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While  
                          tempLev0.previous();
                        } else {totlev=0;tempLev0B=false;}

                        if(tempLevB && tempLev.getRow()>0) {}
                        else {lev=0;tempLevB=false;}
// ****************** Total attendance days
                        totAttdS=0;
                        if(temp50B && temp50.getRow()>0)
                            {
                         String startDate1=temp50.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp50.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    te=temp50.getInt("count");
                                    totAttdS+=te; 
                                    }// End If
                         if(temp50.next())startDate1=temp50.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While
                         temp50.previous();
                        } else {totAttdS=0;temp50B=false;}// no absences recors for any date between

                        attdS=0;
                         if(temp5B && temp5.getRow()>0)
                            {
                         String startDate1=temp5.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                                String sidno=temp5.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                        if( inSpec.isInCodeStore(sidno) )// return true or false
                                            {
                                            jspedCode=CheckSped.isSpedStudent(sidno);
                                                if(jspedCode && spedFlag || !jspedCode && nonFlag)
                                                    {
                                                    te=temp5.getInt("count");
                                                    attdS+=te;
                                                    }//  End If st code                           
                                            }// End If
                         if(temp5.next())startDate1=temp5.getString("startDate");
                         else startDate1="";// end while loop if one date
                            }// end While
                         temp5.previous();
                        } else {attdS=0;temp5B=false;}// no absences recors for any date between

// Total referrals between ALL dates**********************************************************************************
                        totRef=0;
                        if(temp80B && temp80.getRow()>0)
                            {
                         String startDate1=temp80.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp80.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
 // No condition for ref-s, no sped, total
                                        {
                                        te=temp80.getInt("count");
                                        totRef+=te;                                    
                                        }//  End If st code                           
                                    }// End If                  
                         if(temp80.next())startDate1=temp80.getString("startDate");
                         else startDate1="";// end while loop if one date
                        }// end While
                            temp80.previous();
                        } else {totRef=0;temp80B=false;}// no referral records for any date between

                        ref=0;
                         if(temp8B && temp8.getRow()>0)
                            {
                         String startDate1=temp8.getString("startDate");
                         while(prevStart.equals(startDate1))// loop over all rows of one date
                            {// Sum up enrolled, dropped and added for specific weekly date
                         String sidno=temp8.getString("stsidno"); 
                                inSpec.getCodes(sidno); // get codes for specific student, store locally for reference
                                boolean use=false;
                                if( inSpec.isInCodeStore(sidno) )// return true or false
                                    {
                                    jspedCode=CheckSped.isSpedStudent(sidno);
                                    if(jspedCode && spedFlag || !jspedCode && nonFlag)
                                        { 
                                        te=temp8.getInt("count");
                                        ref+=te; 
                                        }//  End If st code                           
                                    }// End If                  
                         if(temp8.next())startDate1=temp8.getString("startDate");
                         else startDate1="";// end while loop if one date
                        }// end While
                            temp8.previous();
                        } else {ref=0;temp8B=false;}// no referral records for any date between
                           
                        Vector colsV=new Vector(1,1);                 
                 cnt++;
                 colsV.add(String.valueOf(cnt));// ordering number 
                 colsV.add(dateSTRING);//1- week
                 colsV.add(String.valueOf(stuBody)+"/"+String.valueOf(totStuBody));

                 colsV.add(String.valueOf(drop)+"/"+String.valueOf(totDrop));
                 colsV.add(String.valueOf(attdS)+"/"+String.valueOf(totAttdS));
                 colsV.add(String.valueOf(ref)+"/"+String.valueOf(totRef));
                            colsV.add(String.valueOf(lev)+"/"+String.valueOf(totlev));
                        returnV.add(colsV);   
                        try{
                            if(!temp3.next()) temp3B=false;
                           }catch(Exception e){temp3B=false;}
                        try{
                            if(!temp30.next()) temp30B=false;
                           }catch(Exception e){temp30B=false;}
                        try{
                            if(!tempLev.next()) tempLevB=false;                        
                           }catch(Exception e){tempLevB=false;}
                        try{
                            if(!tempLev0.next()) tempLev0B=false;                        
                           }catch(Exception e){tempLev0B=false;}
                        try{
                            if(!temp5.next()) temp5B=false;
                           }catch(Exception e){temp5B=false;}
                        try{
                            if(!temp50.next()) temp50B=false;
                           }catch(Exception e){temp50B=false;}
                         try{
                            if(!temp8.next()) temp8B=false;
                           }catch(Exception e){temp8B=false;}
                        try{
                            if(!temp80.next()) temp80B=false;
                           }catch(Exception e){temp80B=false;}
                        try{
                            if(!temp10.next()) temp10B=false;
                           }catch(Exception e){temp10B=false;}                
         }while(temp.next());// not end of main table
         }// End If
    }// END IF
        processDialog.dispose();
    }catch(SQLException ex){processDialog.dispose();System.out.println("Error 41: in 'specialList', exception convertRSEx is:  "+ex );
	Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);}
	return returnV;
    }// end specialList()
    
    
}
