package pams.sis;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

public class siSISState extends JFrame implements Runnable {

    private boolean debug = false;
    private ResultSet rs110 = null;
    private String district = "Setup";
    private String year = "Setup";
    private String class_asOfDate = "";
    private JLabel recordsRunLBL = new JLabel("Enter Setup Information.");
    private boolean SET_UP_SEND_VOC = false;
    JCheckBox useOrigResoCB;
    private JLabel lbl = new JLabel("Gathering Student Data...");
    private String noStuCourseCodes = "";
    private DataLink dlink = null;

    private boolean create110ResultSet(){
	String currentYear = "20"+year.substring(0, 2).trim();
	System.out.println("----------\nBUILDING STUDENT CLASSES & VALID SECTIONS\n----------");
	getNoStudentsCourseCodes();
	String schoolsPart = "";
	schoolsPart = "and ( case when (reschool is not null and btrim(reschool) != '' and coschool is not null and btrim(coschool) != '') then (coschool IN (reschool, '700', '', null)) else true end ) ";

	lbl.setText("Setting up Class Data Table...");
	recordsRunLBL.setText("Setting up Class Data Table...");
	try {dlink.execute("drop table classrecords",false);}catch(Exception f){}
	try {dlink.execute("drop index classrecords_index",false);}catch(Exception f){}
	//validsections ( clsection char(12), clrepsec char(12), cldistrict char(4), clschool char(9), clvocdistrict char(4), clvocschool char(9), clgroup real );
	try {
	    dlink.execute("select count(*) from validsections where cldistrict='"+district+"'",false);
	    dlink.execute("delete from validsections where cldistrict='"+district+"'",false);
	    dlink.execute("alter table validsections add column clgroup real",false);
	}
	catch(SQLException E){
	    System.out.println(E+"Unable to verify table validsections...creating new one.");
	    try{
		try{dlink.execute("drop table validsections",false);System.out.println("Drop table validsections");}catch(Exception f){System.out.println("Couldn't drop table validsections.\n"+f);}
		try{dlink.execute("drop index validsections_index",false);System.out.println("Drop index validsections_index");}catch(Exception f){System.out.println("Couldn't drop index validsections_index.\n"+f);}
		dlink.execute("create table validsections ( clsection char(12), clrepsec char(12), cldistrict char(4), clschool char(9), clvocdistrict char(4), clvocschool char(9), clgroup real ); create index validsections_index on validsections ( clsection, clschool )",false);}
	    catch(SQLException F){System.out.println("Error creating validsections and/or validsections_index: "+F); return true;}
	}

	lbl.setText("Gathering Section Numbers...");
	recordsRunLBL.setText("Gathering Section Numbers...");

	try{
	    String qry = "insert into validsections (select distinct resection, rereportsec,trim(redistrict) as redistrict, trim(reschool) as reschool, case when revocdistrict is null or btrim(revocdistrict) = '' then ( case when position( ' ' IN btrim(redistrict) ) > 1 then btrim(redistrict) when redistrict is null or btrim(redistrict) = '' then text('"+district+"') else btrim(redistrict) end ) else btrim(revocdistrict) end as district, "+
		"case when revocschool is null or btrim(revocschool) = '' then ( case when position( ' ' IN btrim(reschool) ) > 1 then btrim(reschool) else btrim(reschool) end ) else btrim(revocschool) end as school,"+
		"cogroup as clgroup from ";
	    if(useOrigResoCB.isSelected() == true){
		qry = qry + " resource ";
	    }
	    else{
		qry = qry + " resourceoct ";
	    }

	    qry = qry + ", courses where redistrict ='"+district+"' and codistrict=redistrict and "+
		"reyear = '"+year+"' and recourse = cocorlocal "+schoolsPart+
		" and ( cocorcode is not null and cocorcode != '999999' and cocorcode != '999998') and (( cocomm is null or cocomm not like '%O%') "+
		"or (cocomm like '%O%' and  cocorcode in ("+noStuCourseCodes+   ")))"+
		"and ( case when to_number(regrade,'99')<9 then btrim(regrade) = lpad(cogdfrom::text, 2, '0' ) "+
		"else cogdfrom > 8 end ) and resection is not null and btrim(resection) != '' )";
	    if(debug) System.out.println("<VALID SECTIONS> "+qry);
	    dlink.execute(qry,false);
	}
	catch (SQLException Batman){
	    Batman.printStackTrace();
	    JOptionPane.showMessageDialog(null,"Insert into validsections query didn't work!\n"+Batman,"SQL ERROR",JOptionPane.ERROR_MESSAGE);
	    return false;
	}

	try{
	    dlink.execute("select semester from studentclasses where district = '"+district+"'",false);
	    dlink.execute("delete from studentclasses where district='"+district+"'",false);
	}
	catch(SQLException E){
	    System.out.println(E+"Unable to verify table studentclasses...creating new one.");
	    try{
		try{dlink.execute("drop table studentclasses",false);System.out.println("Drop table studentclasses");}catch(Exception f){System.out.println("Couldn't drop table studentclasses.\n"+f);}
		try{dlink.execute("drop index studentclasses_index",false);System.out.println("Drop index studentclasses_index");}catch(Exception f){System.out.println("Couldn't drop index studentclasses_index.\n"+f);}
		dlink.execute("create table studentclasses ( sidno char(9), section char(12), district char(6), school char(9), grade char(2), semester char(2), isactive boolean,startdate date,enddate date); create index studentclasses_index on studentclasses ( section, school )",false);}
	    catch(SQLException F){System.out.println("Error creating studentclasses and/or studentclasses_index: "+F);return true;}
	}
	try{
	    String sql = "ALTER table studentclasses add column isactive boolean";
	    dlink.executeUpdate(sql,false);
	    if(debug) System.out.println("ADDED field isactive");
	}catch(Exception exc){System.out.println("Field isactive already exists in table studentclasses");}
	try{
	    String sql = "ALTER table studentclasses add column startdate date";
	    dlink.executeUpdate(sql,false);
	    if(debug) System.out.println("ADDED field startdate");
	}catch(Exception exc){System.out.println("Field startdate already exists in table studentclasses");}
	try{
	    String sql = "ALTER table studentclasses add column enddate date";
	    dlink.executeUpdate(sql,false);
	    if(debug) System.out.println("ADDED field enddate");
	}catch(Exception exc){System.out.println("Field enddate already exists in table studentclasses");}

	//workingtable ( wtsidno char(9), wtdistrict char(6), wtschool char(9) );
	try{
	    dlink.execute("select count(*) from workingtable where wtdistrict='"+district+"'",false);
	    dlink.execute("delete from workingtable where wtdistrict='"+district+"'",false);
	}
	catch(SQLException E){
	    System.out.println(E+"Unable to verify table workingtable...creating new one.");
	    try{
		try{dlink.execute("drop table workingtable",false);}catch(Exception f){System.out.println("Couldn't drop table workingtable.\n"+f);}
		try{dlink.execute("drop index workingtable_index",false);}catch(Exception f){System.out.println("Couldn't drop index workingtable_index.\n"+f);}
		dlink.execute("create table workingtable ( wtsidno char(9), wtdistrict char(6), wtschool char(9) ); create index workingtable_index on workingtable ( wtschool, wtsidno )",false);}
	    catch(SQLException F){System.out.println("Error creating workingtable and/or workingtable_index: "+F);return true;}
	}

	try{
	    dlink.execute("create index schedulechange_yrdtscid_index on schedulechange ( scyear, scdistrict, scschool, scsidno ) ",false);
	    if(debug) System.out.println("create index schedulechange_yrdtscid_index on schedulechange");
	}catch(Exception exc){}

	String query1 = "insert into studentclasses ( select distinct scsidno, scsec, scdistrict, scschool, scgrade, btrim(scgrdprd), true, scchangestartdate, scchangedropdate from schedprd  "+
		"where scsec is not null and btrim(scsec) != '' and scyear = '"+year+"' and scdistrict = '"+district+"' "+
		" and scsidno is not null and btrim(scsidno) != '' and scgrdprd is not null and scgrdprd != '  ' "+
		" and scschool is not null and btrim(scschool) != '' "+
		" and (scchangestartdate is null or scchangestartdate <= '"+class_asOfDate+"' ";
	if(SET_UP_SEND_VOC == true){
	    query1 = query1 + " or sccor in (select distinct cocorlocal from courses where cogroup='8') ";
	}
	query1 = query1 + ") and (scsec IN (select DISTINCT resection ";
	if(useOrigResoCB.isSelected() == true){
	    query1 = query1 + "from resource ";
	}
	else {
	    query1 = query1 + "from resourceoct ";
	}

	query1 = query1 + " where reyear = '"+year+"' and redistrict = '"+district+"' and reschool = scschool and resection = scsec limit 1"+
		" ) ) "+")";
	String query2 = "insert into studentclasses ( select distinct scsidno, scsec, scdistrict, scschool, scgrade, btrim(scgrdprd), false, scchangestartdate, scchangedropdate from schedulechange "+
		"where scsec is not null and btrim(scsec) != '' and scyear = '"+year+"' and scdistrict = '"+district+"' "+
		"and scsidno is not null and btrim(scsidno) != '' and scgrdprd is not null and scgrdprd != '  ' "+
		"and scschool is not null and btrim(scschool) != '' and ( scchangestartdate is null or scchangestartdate <= '"+class_asOfDate+"' ) and ( scchangedropdate is null or scchangedropdate > '"+class_asOfDate+"' )"+
		" and scsec not in "+
		" (select distinct schedprd.scsec from schedprd where schedulechange.scyear = schedprd.scyear and schedulechange.scdistrict = schedprd.scdistrict and schedulechange.scschool = schedprd.scschool and schedulechange.scsec = schedprd.scsec and schedulechange.scsidno = schedprd.scsidno and schedulechange.scchangestartdate=schedprd.scchangestartdate and schedulechange.scchangedropdate=schedprd.scchangedropdate))";

	String setup3 = "insert into workingtable ( select c.stsidno, c.stdistrict, c.stschool from stu0001 as c where c.stdistrict='"+district+"' and c.styear = '"+year+"' and ( c.stedate is null or c.stedate <= '"+class_asOfDate+"' ) and ( c.stldate is null or c.stldate > '"+class_asOfDate+"' ) "+
		"except select sidno, district, school from studentclasses )";
	String query3 = "insert into studentclasses ( select distinct a.scsidno, a.scsec, a.scdistrict, "+
		"a.scschool, a.scgrade, btrim(a.scgrdprd), true, scchangestartdate, scchangedropdate from schedprd as a "+
		"inner join workingtable as b on ( a.scschool = b.wtschool and a.scsidno = b.wtsidno and a.scdistrict = b.wtdistrict  ) "+
		"where a.scyear = '"+year+"' and a.scdistrict='"+district+"' and scsec is not null and scsec not like ' %' "+
		"and scschool is not null and scschool not like ' %' and scdistrict is not null and scdistrict not like ' %' "+
		"and scgrdprd is not null and scgrdprd not like ' %' ) ";
	String setup4 = "insert into workingtable ( select c.stsidno, c.stdistrict, c.stschool from stu0001 as c where c.styear = '"+year+"' and c.stdistrict='"+district+"' and ( c.stedate is null or c.stedate <= '"+class_asOfDate+"' ) and ( c.stldate is null or c.stldate > '"+class_asOfDate+"' ) "+

		"except select sidno, district, school from studentclasses )";
	String query4 = "insert into studentclasses ( select distinct a.scsidno, a.scsec, a.scdistrict, "+
		"a.scschool, a.scgrade, btrim(a.scgrdprd), false, scchangestartdate, scchangedropdate from schedulechange as a "+
		"inner join workingtable as b on ( a.scschool = b.wtschool and a.scsidno = b.wtsidno and a.scdistrict = b.wtdistrict ) "+
		"where a.district='"+district+"' and a.scyear = '"+year+"' and scsec is not null and scsec not like ' %' "+
		"and scdistrict is not null and scdistrict not like ' %' and scschool is not null "+
		"and scschool not like ' %' and scgrdprd is not null and scgrdprd not like ' %' ) ";

	int taskSize = 0;

	try{
	    lbl.setText("Gathering 110 records (1 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (1 of 7)");
	    if(debug) System.out.println("<QUERY1> "+query1);
	    dlink.execute(query1,false);
	}
	catch (SQLException Penguin){
	    System.out.println("Failure loading student classes into studentclasses table(1 of 7): "+Penguin+"\n");
	}
	try{
	    lbl.setText("Gathering 110 records (2 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (2 of 7)");
	    if(debug) System.out.println("<QUERY2> "+query2);
	    dlink.execute(query2,false);
	}
	catch (Exception Eagle){
	    System.out.println("Failure loading student classes into studentclasses table(2 of 7): "+Eagle+"\n");
	    System.out.println("2 of 7) query2: "+query2);
	}
	try{
	    lbl.setText("Gathering 110 records (3 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (3 of 7)");
	    dlink.execute("truncate table workingtable",false);
	    dlink.execute(setup3,false);
	    if(debug) System.out.println("<QUERY3> "+query3);
	    dlink.execute(query3,false);
	}
	catch (Exception Kingfish){
	    System.out.print("Failure loading student classes into studentclasses table(3 of 7): "+Kingfish);
	    System.out.println("(3 of 7) query3: "+query3);
	    System.out.println("(3 of 7) setup3: "+setup3);
	}
	try{
	    lbl.setText("Gathering 110 records (4 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (4 of 7)");
	    dlink.execute("truncate table workingtable",false);
	    dlink.execute(setup4, false);
	    if(debug) System.out.println("<QUERY4> "+query4);
	    dlink.execute(query4, false);
	}
	catch(Exception Hawk){
	    System.out.print("Failure loading student classes into studentclasses table(4 of 7): "+Hawk);
	    System.out.println("(4 of 7) query4: "+query4);
	    System.out.println("(4 of 7) setup4: "+setup4);
	}
	String query7 = "insert into studentclasses ( select DISTINCT scsidno, scsec, scdistrict, scschool, scgrade, btrim(scgrdprd), true, scchangestartdate, scchangedropdate from schedprd where scsec IN "+
		"(select clsection from validsections except select DISTINCT section from studentclasses) "+
		"and scyear = '"+year+"' and scdistrict = '"+district+"')";
	try{
	    lbl.setText("Gathering 110 records (5 of 7)");
	    recordsRunLBL.setText("Gathering 110 records (5 of 7)");
	    if(debug) System.out.println("<QUERY7> "+query7);
	    dlink.execute(query7,false);
	}
	catch(SQLException Cheetah){
	    System.out.print("Failure loading student classes into studentclasses table(5 of 7): "+Cheetah);
	    System.out.println("(5 of 7) query7: "+query7);
	}
	cleanup110();
	try{
	    rs110 = dlink.executeQuery("select count(*) as count from studentclasses where district='"+district+"'",false);
	    if(rs110.next()){
		taskSize = rs110.getInt("count");
	    }
	}
	catch(SQLException Olga){
	    System.out.println("Failure setting taskSize in create110ResultSet(): "+Olga+"\n");
	}
	if(rs110 == null){
	    if(debug) System.out.println("rs110 Query is null.");
	    JOptionPane.showMessageDialog(null,"Failed to create 110 records!\nUncheck \"Match Courses Including School Numbers\" and run program again.","NO 110 RECORDS", JOptionPane.ERROR_MESSAGE);
	    return false;
	}
	String sql1 = "create index scsis1_idx on studentclasses (sidno)";
	String sql2 = "reindex table studentclasses";
	String sql3 = "reindex table workingtable";
	String sql4 = "reindex table validsections";
	String sql5 = "vacuum verbose analyze studentclasses";
	String sql6 = "vacuum verbose analyze workingtable";
	String sql7 = "vacuum verbose analyze validsections";
	lbl.setText("Optimizing 110 records (1/7)");
	try {
	    dlink.execute(sql1, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql1);
	}
	lbl.setText("Optimizing 110 records (2/7)");
	try {
	    dlink.execute(sql2, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql2);e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (3/7)");
	try {
	    dlink.execute(sql3, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql3);e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (4/7)");
	try {
	    dlink.execute(sql4, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql4);e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (5/7)");
	try {
	    dlink.execute(sql5, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql5); e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (6/7)");
	try {
	    dlink.execute(sql6, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql6);e.printStackTrace();
	}
	lbl.setText("Optimizing 110 records (7/7)");
	try {
	    dlink.execute(sql7, false);
	} catch (Exception e) {
	    System.out.println("<WARNING> Could not Execute :"+sql7);e.printStackTrace();
	}
	if(taskSize < 1){
	    if(debug) System.out.println("Warning, initial resultset for rs110 was < 1.");
	    JOptionPane.showMessageDialog(null,"Warning, no class 110 records were returned.\nCheck your SIS-to-DOE setup information and try again.","Class 110 ERROR", JOptionPane.ERROR_MESSAGE);
	    return false;
	}
	if(debug){
	    int k = 1;
	    try{
		while(k<11 && rs110.next()){
		    for(int i=1;i<rs110.getMetaData().getColumnCount();i++){
			System.out.print(rs110.getString(i)+ ", ");
		    }
		    System.out.println();
		}
	    }
	    catch(SQLException Marmoset){
		System.out.println("error here:"+Marmoset);
	    }
	}
	return true;
    }
    private void cleanup110(){
	ResultSet check_rs = null;
	try{
	    try{dlink.execute("drop table zzzz",false);}catch(Exception arg){}
	    lbl.setText("Removing Duplicates (6 of 7)");
	    recordsRunLBL.setText("Removing Duplicates (6 of 7)");
	    dlink.execute("select distinct * into temp zzzz from studentclasses where district='"+district+"'",false);
	    check_rs = dlink.executeQuery("select count(*) as count from zzzz",false);
	    if(check_rs.next()){
		int one = check_rs.getInt("count");
		check_rs = dlink.executeQuery("select count(*) as count from studentclasses where district='"+district+"'",false);
		if(check_rs.next()){
		    int two = check_rs.getInt("count");
		    if(one != two){
			dlink.execute("truncate table studentclasses",false);
			dlink.execute("insert into studentclasses ( select distinct sidno, section, district, school, grade, semester from zzzz where district='"+district+"')",false);
		    }
		}
	    }
	}
	catch(SQLException Wolf){
	    System.out.println("Failure removing duplicates from studentclasses table: "+Wolf);
	}
	finally {
	    try{
		check_rs.close();
	    }
	    catch (Exception E){
	    }
	}
    }
    public void loadCURFile(String path){
	String filePath = path;
	String line = "";
	int[] fieldWidths = {5, 4, 3, 6, 20, 6, 8, 8, 6, 2, 2, 2, 60, 6};
	Vector<Vector<String>> records = new Vector<Vector<String>>();
	int startIndex = 0;
	int loop = 0;
	try{
	    if(debug) System.out.println("FILE PATH IS : "+filePath);
	    FileReader fileReader = new FileReader(filePath);
	    BufferedReader bufferedReader = new BufferedReader(fileReader);
	    // only the first two lines of six or more characters are examined
	    while(loop < 2 && (line = bufferedReader.readLine()) != null){
		if(line.length() < 6){
		    continue;
		}
		if(line.substring(0, 5).equals("CUR10")){
		    Vector<String> fields = new Vector<String>();
		    for(int i=0;i<fieldWidths.length;i++){
			String tempS = line.substring(startIndex, startIndex+fieldWidths[i]);
			if(debug) System.out.println("TEMPS IS : "+tempS);
		    }
		    if(debug) System.out.println("************DONE WITH RECORD ****************");
		}
		loop++;
	    }
	    bufferedReader.close();
	}
	catch(Exception e){
	    e.printStackTrace();
	}
    }
}
