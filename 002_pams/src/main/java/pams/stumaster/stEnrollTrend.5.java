package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.disc.diGraphsPrint;
import pams.disc.diPrintLine;
import pams.disc.diPrintTables;
import pams.misc.PAMSButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;

public class stEnrollTrend extends JFrame implements 
	TableColumnModelListener,TableModelListener, MouseListener {
	
    private PCLDataLink	    dlink;
    Frame                   thisFrame;
    Container               thisPane;

    Vector                  myTblHeadersV;

    JDialog                 setupDial3;
    int                     screenWidth;
    String                  schoolNumberS,schoolDistrictS;
    PAMSButton              helpB,printB,setupB,quitB,termsB;
    Choice                  year;
    String                  title2;
    boolean                 typeFlag;
    Color                   yellowColor;
    String                  userId;
    JPanel			        myButtonPanel ;
    JTable			        myTable ;

    String 		    	schoolYear;
    String              title;
    boolean             install;   

    Vector  printV,printV2,eprintV,eprintV2,codeV,districtVectorV;
    Vector  siteVectorV;
    String       scFROM,scTO,dateTO,dateFROM;
    boolean  	spedFlag,nonFlag;
    JDialog              setupDial2;
    showDialog		    myDialog ;

    public String getSite(){
    ResultSet tmpRS = null;
    String siteName,query = "";
	    if (scFROM.equals(scTO)){
	query = "Select spname from sponsor where spschool = '"+scFROM+"' and spdistrict='"+schoolDistrictS+"'";
	    }else{
	query = "Select spname from sponsor where spschool = '700' or spschool = null or spschool =''";
	query+=" and spname is not null and spname != '' and spdistrict='"+schoolDistrictS+"'";
	    }
	    try{
	tmpRS = dlink.executeQuery(query,false);
	    }catch(Exception io){
		System.out.println(query);
		System.out.println("Error at : "+io);
	    }
	    try{
	if (tmpRS.first()){
	    siteName = tmpRS.getString("spname");
	    siteName = siteName.trim();
	}else{
	 siteName = scFROM;
	}
	    }catch(Exception ei){
		System.out.println("site name");
		siteName = scFROM;
	    }
	    if (siteName.equals("")){
		siteName = scFROM+" - "+scTO;
	    }
	    return siteName;
    }
    public void getStart(){
	String calquery = "Select date_part('month',clstart) || '/' || date_part('day',clstart) || '/' || date_part('year',clstart) as start,"+
	" date_part('month',clend) || '/' || date_part('day',clend) || '/' || date_part('year',clend) as end from calendar where cltype = '10' and clyear = '"+
	schoolYear+"' and ( clschool = '"+schoolNumberS+"' or clschool = '700' or clschool = '' or clschool is null) "+
	 "and clstart is not null and clend is not null order by clschool";
	ResultSet tmp = getResults(calquery);
	try{
	    if (tmp.first()){
		dateTO = getLDate();
		dateFROM = tmp.getString("start");
		dateFROM = dateFROM.trim(); //remove trailing spaces.
	    }else{
		dateTO = getLDate();
		dateFROM = getLDate();
	    }
	}catch(Exception io){
	    dateTO = getLDate();
	    dateFROM = getLDate();
	    System.out.println("PROBLEMS OCCUR IN GETTING YEAR START");
	}
    }

    public void District(){
	String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
	if (schoolDistrictS != null && !(schoolDistrictS.equals("900")) && !schoolDistrictS.equals(" ") && !schoolDistrictS.equals("")){
		System.out.println("district=*"+schoolDistrictS+"*");
		queryS = queryS + " and spdistrict = '"+schoolDistrictS+"'";
	}
	ResultSet tmpRS = getResults(queryS);
	districtVectorV = createDistrictList(tmpRS);
    }    
    public void Specialed(){
	String queryS = "select count(*) from specialed";
	try{
	    ResultSet tmp = dlink.executeQuery(queryS,false);
	    if (tmp.first()){
		String count = tmp.getString("count");
		if (Integer.parseInt(count)>0)
		    install = true;
		else
		    install = false;
	    }
	}catch (Exception e){
	    install = false;
	}
    }
    public void Site(String mydistrict){
	String queryS = "select distinct spschool from sponsor where spyear='"+schoolYear+"' and (spschool is not null and spschool<>'') and "+
	"spdistrict='"+mydistrict+"'";
	if (schoolNumberS!= null && !(schoolNumberS.equals("700")) && !(schoolNumberS.equals(""))){
		queryS = queryS+" and spschool='"+schoolNumberS+"' ";
	}
	queryS +=" order by spschool";
	ResultSet tmpRS = getResults(queryS);
	siteVectorV = createSiteList(tmpRS);
    }

    Vector createDistrictList(ResultSet stusRS) {
	Vector returnV = new Vector(1,1);
	Vector colsV;
	String dist;
	try{
	    if( stusRS == null) {
		return (returnV);
	    }else{
		try {
	    stusRS.first();
		} catch( Exception convertFirstEx ) {
	    System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
	    return(returnV);
		}
		if (stusRS.first()) {
	    do {
		colsV = new Vector(1,1);
		dist = stusRS.getString("spdistrict");
		if (dist == null) dist = "";
		dist = dist.trim();
		colsV = new Vector(1,1);
		colsV.addElement(dist);
		returnV.addElement(colsV);
	    } while (stusRS.next());
	    return (returnV);
		} else {
	    return (returnV);
		}
	    }
	}catch( Exception convertRSEx ) {
	    System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
	    myDialog = new showDialog(getContentPane(),
				      "Unable to convert districts numbers. 4Error: "+convertRSEx,true);
	    return(returnV);
	}
    }
    Vector createSiteList(ResultSet stusRS) {
	Vector returnV = new Vector(1,1);
	Vector colsV;
	String site;
	try{
	    if( stusRS == null) {
		return (returnV);
	    }else{
		try {
	    stusRS.first();
		} catch( Exception convertFirstEx ) {
	    System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
	    return(returnV);
		}
		if (stusRS.first()) {
	    do {
		colsV = new Vector(1,1);
		site = stusRS.getString("spschool");
		if (site == null) site = "";
		site = site.trim();
		colsV = new Vector(1,1);
		colsV.addElement(site);
		returnV.addElement(colsV);
	    } while (stusRS.next());
	    return (returnV);
		} else {
	    return (returnV);
		}
	    }
	}catch( Exception convertRSEx ) {
	    System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
	    myDialog = new showDialog(getContentPane(),
				      "Unable to convert school numbers. 6Error: "+convertRSEx,true);
	    return(returnV);
	}
    }
    public void setButtons(){
//		***************************************************************************
// 					BUTTON PANEL
//		***************************************************************************
	printB = new PAMSButton("           Print           ","Print the table") ;
	setupB = new PAMSButton("            Setup            ","Change setup options") ;
	quitB = new PAMSButton("            Quit            ","Quit this program") ;	
	helpB  = new PAMSButton("            Help            ","Get help for this program") ;
	termsB = new PAMSButton("            Terms            ","Display terms of use") ;
	myButtonPanel.add(printB);
	myButtonPanel.add(setupB);
	myButtonPanel.add(quitB);
	myButtonPanel.add(helpB);
	myButtonPanel.add(termsB);

	printB.addMouseListener(this);
	printB.addActionListener(new ActionListener(){
		public void actionPerformed (ActionEvent e){
		    Object[] options = {"Table","Charts","Table & Charts"};
		    final int responce = JOptionPane.showOptionDialog(null,"Which Reports will you like to print?",
					       "Printing Options",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,
					       null,options,options[2]);
		    if (responce ==0)
			new diPrintTables(myTable,myTblHeadersV,getSite(),title);
		    else if (responce == 1){
			if (!typeFlag){
			    new diGraphsPrint(printV,eprintV,codeV,title);
			    new diGraphsPrint(printV2,eprintV2,codeV,title2);
			}else{
			    new diPrintLine(printV,eprintV,codeV,title);
			    new diPrintLine(printV2,eprintV2,codeV,title2);
			}
		    }else if (responce ==2){
			if (!typeFlag){
			    new diPrintTables(myTable,myTblHeadersV,getSite(),title);
			    new diGraphsPrint(printV,eprintV,codeV,title);
			    new diGraphsPrint(printV2,eprintV2,codeV,title2);
			}else{
			    new diPrintTables(myTable,myTblHeadersV,getSite(),title);
			    new diPrintLine(printV,eprintV,codeV,title);
			    new diPrintLine(printV2,eprintV2,codeV,title2);
			}
		    }
		}
	    });
	setupB.addMouseListener(this);
	setupB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    createBlankTable(0);
		    try{
			setupDial2.dispose();
		    }catch(Exception io){}
		    try{
			setupDial3.dispose();
		    }catch(Exception io){}
		    try{
			setupDial2.dispose();
			setup();
		    }catch(Exception ioe){
			System.out.println("CreateBlankTable Error: "+ioe);
		    }
		}
	    });
	quitB.addMouseListener(this);
	quitB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    deleteMydatesDBase();
		    thisFrame.setVisible(false);
		    thisFrame.dispose();
		}
	    });
	helpB.addMouseListener(this) ;
	helpB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
		    try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
			new ApplicationHelpScreen("helpstEnrollTrend");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 
		    } catch( Exception helpEx ) {
			myDialog = new showDialog(thisPane,
						  "Unable to access the Help Manual.\n 24Error: "+helpEx,true);
			System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
			System.out.println("Unable to show the help program");
		    }
		}
	    });
	termsB.addMouseListener(this) ;
	termsB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
		    try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
			new miscDoTerms();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 
		    } catch( Exception termsEx ) {
			myDialog = new showDialog(thisPane,
						  "Unable to load term contract. \n 25Error: "+termsEx,true);
			System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
			System.out.println("Unable to run program 'miscDoTerms'");
		    }
		}
	    });
	myButtonPanel.setBackground(yellowColor);
	myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));

    }
    void codeList(String eth,Object[] attd){
	PopulateDates();
	if (install && (spedFlag || nonFlag)){
	  Vector list = specialList(eth, attd);
	  createEditableTable(list,eth,attd);
	}else{
	  Vector list = SummaryList(eth,attd);
	  createEditableTable(list, eth,attd);
	}
	try{
		instruction2();
	}catch(Exception io){
		System.out.println("NO INSTRUCTIONS "+io);
		createBar();
	}
    }

    // Rebuilds the per-user table of half-month date ranges from dateFROM to dateTO (at most 20 rows).
    void PopulateDates(){
	String query ="";
	String temp = "";
	try{
	    query = "Drop table myDates"+userId;
	    dlink.execute(query,false);
	}catch(Exception rsEx){}
	try{
	    query = "Create table myDates"+userId+" (startDate date, endDate date)";
	    dlink.execute(query,false);
	    System.out.println("queryS is: "+query);
	}catch(Exception rsEx){
	    System.out.println("Error 9: in 'execute', rsEx is: "+rsEx);
	    System.out.println("queryS is: "+query);
	}
	String dateStart = dateFROM;
	StringTokenizer str = new StringTokenizer(dateFROM,"/");
	try{
	    String month = str.nextToken();
	    String days = str.nextToken();
	    String year = str.nextToken();
	    dateFROM = year+"-"+month+"-"+days;
	    if (Integer.parseInt(days)>=15)
		dateStart = year+"-"+month+"-15";
	    else
		dateStart = year+"-"+month+"-01";
	}catch(Exception io){
	    System.out.println("ALREADY FORMATTED");
	}
	String dateEnd = dateTO;
	try{
	    StringTokenizer str2 = new StringTokenizer(dateTO,"/");
	    String month = str2.nextToken();
	    String days = str2.nextToken();
	    String year = str2.nextToken();
	    if (Integer.parseInt(days)>15){
		if (Integer.parseInt(month)<12){
		    month = String.valueOf(Integer.parseInt(month)+1);
		    if (Integer.parseInt(month)<10)
			month = "0"+month;
		}else{
		    year = String.valueOf(Integer.parseInt(year)+1);
		    month = "01";
		}
		dateEnd = year+"-"+month+"-01";
	    }else{
		dateEnd = year+"-"+month+"-15";
	    }
	}catch(Exception io){
	    System.out.println("DATE FORMAT CORRECTLY");
	}
	int k = 0;
	do{
	    StringTokenizer str3 = new StringTokenizer(dateStart,"-");
	    String year = str3.nextToken();
	    String month = str3.nextToken();
	    String days = str3.nextToken();
	    if (days.equals("01")){
		days = "15";
	    }else{
		if (Integer.parseInt(month)<12){
		    days = "01";
		    month = String.valueOf(Integer.parseInt(month)+1);
		    if (Integer.parseInt(month)<10)
			month = "0"+month;
		}else{
		    days = "01";
		    month = "01";
		    year = String.valueOf(Integer.parseInt(year)+1);
		}
	    }
	    temp = year+"-"+month+"-"+days;
	    if (k==0){
		try{
		   query = "Insert into myDates"+userId+" values ('"+dateFROM+"','"+temp+"')";
		   dlink.execute(query,false);
		   System.out.println("queryS is: "+query);
		}catch(Exception rsEx){
		    System.out.println("Error 9: in 'execute', rsEx is: "+rsEx);
		    System.out.println("queryS is: "+query);
		}
	    }else{
		try{
		   query = "Insert into myDates"+userId+" values ('"+dateStart+"','"+temp+"')";
		   dlink.execute(query,false);
		   System.out.println("queryS is: "+query);
		}catch(Exception rsEx){
		    System.out.println("Error 9: in 'execute', rsEx is: "+rsEx);
		    System.out.println("queryS is: "+query);
		}
	    }
	    dateStart = temp;
	    k = k+1;
	}while (!(dateStart.equals(dateEnd)) && k<20);
    }

}
