package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.MessageDialog;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.ui.UIButton;

public class DistrictSalesSchedule extends JFrame implements Runnable {

    private DataLink dlink = null;
    private String invoicenumber = "";
    private JCheckBox includeCallK = new JCheckBox();
    private JCheckBox includeSpedK = new JCheckBox();
    private JCheckBox includeEMK = new JCheckBox();
    private JCheckBox includeOtherK = new JCheckBox();

    class DialogHandler2 extends WindowAdapter implements ActionListener {

        public void windowClosing(WindowEvent e) {
            PassDialog.show();
            dialog.hide();
        }

        public void actionPerformed(ActionEvent e) {
            PassDialog.show();
            dialog.hide();
        }
    }
    
    class DialogHandler extends WindowAdapter implements ActionListener {

        public void windowClosing(WindowEvent e) {
            PassDialog.dispose();
        }

        public void actionPerformed(ActionEvent e) {
            PassDialog.dispose();
        }
    }
    
    private JTable DistrictSalesHeader = new JTable(model2);
    private PAMSComboBox yearC = null;
    
    JTextField invoiceDateT = new JTextField();
    JTextField dueDateT = new JTextField();
   
    private Vector loadSupportTable(int column, int row, String district, String invoicetype){
    	
    	Vector tabledata = new Vector();
    	
    	district = district.replaceAll("Supp", "");
    	
    	String year = yearC.getSelectedItem().toString();
    	
    	ResultSet districtRS = null;
     	
    	String fromSql = "select * from dsalesdistrict where " +
    	"dddistrict = '999'";
   	
    	String fromname = ""; String fromaddress1 = ""; String fromaddress2 = "";
    	String fromcity="";String fromstate="";String fromzip="";String fromcitystatezip="";String fromemail = "";String fromphone="";

    	try{
    		
    		ResultSet rs = dlink.executeQuery(fromSql,false);
    	
    		if(rs.first()){
    		
    			fromname = format(rs.getString("dddistrictfullname"));
    			fromaddress1 = format(rs.getString("ddaddress1"));
    			fromaddress2 = format(rs.getString("ddaddress2"));
    			fromcity = format(rs.getString("ddcity"));
    			fromstate = format(rs.getString("ddstate"));
    			fromzip = format(rs.getString("ddzip"));
    			fromemail = format(rs.getString("ddemail"));
    			fromphone = format(rs.getString("ddphone"));
    			fromcitystatezip = fromcity+", "+fromstate+" "+fromzip;
    		
    		}
    	
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    		
    	String dissql = "select * from dsalesdistrict " +
    					"where dddistrict in ("+district+") order by dddistrict";
    	
    	String disfullname = "";
    	String disname = "";
    	String disaddress1 = "";
    	String disaddress2 = "";
    	String discity = "";
    	String disstate = "";
    	String diszip = "";
    	String discitystatezip = "";
    	
    	try{
    		
    		districtRS = dlink.executeQuery(dissql,false);
    		int count = 0;
    		
    		while(districtRS.next()){
    			
    			count++;
    		
    			disfullname = format(districtRS.getString("dddistrictfullname"));
    			disname = format(districtRS.getString("ddtoname"));
    			disaddress1 = format(districtRS.getString("ddaddress1"));
        		disaddress2 = format(districtRS.getString("ddaddress2"));
        		discity = format(districtRS.getString("ddcity"));
        		disstate = format(districtRS.getString("ddstate"));
        		diszip = format(districtRS.getString("ddzip"));
        		discitystatezip = discity+", "+disstate+" "+diszip;
        		district = format(districtRS.getString("dddistrict"));
                
                Date ddate = new Date();
                
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss");
                sdf.format(ddate);
                
                // invoice number: julian date and time plus the district's position in the list
                String invnum = jul.format(ddate)+count;
                
                invoicenumber = invnum;
                
                float totalamt = 0;
                float totalpaid = 0;
                
                for(int a=2;a<DistrictSalesHeader.getColumnCount();a++){
                	
                	float projtotalamt = 0; float projamount = 0; float projsupp = 0; float projpay = 0;
                	
                	String project = DistrictSalesHeader.getColumnName(a);
                	project = project.trim();
                	
                	try{
                		
                		String sql = "select distinct on (dsassociated,dsproject,dsnewcost) * from dsales where dsassociated = '"+district+" Support' "+
         						 "and dsyear='"+year+"' "+
         						 "and dsproject = '"+project+"' ";
                		
                		if(includeSpedK.isSelected()==false)sql+="and dsproject not like 'JC SPED%' ";
                		if(includeOtherK.isSelected()==false)sql+="and dsproject not like 'OTHER%' ";
                		
                		sql+="order by dsassociated";
                		
                		ResultSet rs = dlink.executeQuery(sql,false);
                		
                		String type = ""; String amount = "";
                		String payamount = "";
                		String projdesc = "";
                		String recnum = "";
                		
                		String units = "";
                		float payamounti = 0;
                		
                		String students = this.getStudents(year, district);
                		String teachers = this.getTeachers(year, district);
                		String sites = this.getSites(year, district);
                		
                		while(rs.next()){
                		  
                			recnum = rs.getString("recnum");
                			updateInvoice(invnum,recnum,invoicetype);
                		
                			projdesc = this.getProjectDescription(project);
                				    	        
                			type = rs.getString("dsassociated");
                			rs.getString("dsproject");
                			
                			units = rs.getString("dsnewamt");
                			
                			if(units == null)units="";
                		
                			units = units.trim();
                				
                			if(units.equals("") || units.equals("0"))units="1";
          			
                			amount = rs.getString("dsnewcost");
                		
                			if(amount==null)amount="";
                			amount = amount.trim();
                		
                			payamount = rs.getString("dsnewpayamount");
                		
                			if(payamount==null)payamount="";
                			payamount = payamount.trim();
                		
                			if(payamount.equals(""));
                			else payamounti+=Float.parseFloat(payamount);
                			
                			if(payamount.equals(""));
                			else totalpaid+=Float.parseFloat(payamount);
                		    
                			if(type.contains("Support")){
                		    	    	          		
                				if(amount!=null && amount.trim().equals("0")==false && amount.equals("")==false){
                					projsupp = Float.parseFloat(amount);
                					totalamt+=projsupp;
   								
                					if(payamount.equals("")==false)
                						totalamt-=payamounti;
                				}else projsupp = 0;
                		    
                			}else {
                		    	
                				if(amount!=null && amount.trim().equals("0")==false && amount.equals("")==false){
                					projamount = Float.parseFloat(amount);
                					totalamt+=projamount;
                					if(payamount.equals("")==false)
                						totalamt -= payamounti;
                				}
                			}
                		
                		}
                		
                		float totalprojamt = projamount+projsupp;
                		
                		if(totalprojamt>0){
                		
                			Vector rowV = new Vector();
                	
                			NumberFormat.getCurrencyInstance();	
                			String totalamts = Float.toString(totalamt);
                			totalamts = formatCurrency(totalamts);
                	
                			rowV.addElement(invoiceDateT.getText());
                			rowV.addElement(invnum);
                			rowV.addElement(disname);
                			rowV.addElement(disfullname);
                			rowV.addElement(disaddress1);
                			rowV.addElement(disaddress2);
                			rowV.addElement(discitystatezip);
                			rowV.addElement(projdesc);
                			rowV.addElement(formatInt(units));
                			rowV.addElement("");
                			rowV.addElement(formatAmount(Float.toString(projsupp)));
                			rowV.addElement(formatAmount(Float.toString(projamount+projsupp-payamounti)));
                			rowV.addElement(formatAmount(payamount));
                			rowV.addElement(totalamts);
                			rowV.addElement(invoicetype);
                			rowV.addElement(fromname);
                			rowV.addElement(fromaddress1);
   	                		rowV.addElement(fromaddress2);
   	                		rowV.addElement(fromcitystatezip);
   	                		
    	                	rowV.addElement(fromphone);
    	                	String dueDate = "Due upon receipt";
    	                	
    	                	if(invoicetype.contains("PROPOSAL"))
    	                		dueDate = "";
    	                	else if(dueDateT.getText().trim().equals("")==false)
    	                		dueDate = "Due on: "+dueDateT.getText();
    	                	
    	                	rowV.addElement(dueDate);
   	                		rowV.addElement("Year "+year);
    	                	
   	                		if(sites.equals("")==false)
   	                			rowV.addElement("Sites: "+sites);
                			else rowV.addElement("");
                		
                			if(teachers.equals("")==false)
                				rowV.addElement("Teacher Population:"+teachers);
                			else rowV.addElement("");
                		
                			if(students.equals("")==false)
                				rowV.addElement("Student Population:"+students);
                			else  rowV.addElement("");
                		
                			rowV.addElement(formatAmount(Float.toString(totalpaid)));
                			rowV.addElement(fromemail);
                				    	   	                		
                			tabledata.addElement(rowV);
                		}
                		
                	}
                	
                	catch(Exception e){
                		e.printStackTrace();
                	}
                	
                }
    			
            }
    	
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	return tabledata;
    	
    }
    
private Vector loadLicenseTable(int column, int row, String district, String invoicetype){
    	
    	Vector tabledata = new Vector();
    	
    	district = district.replaceAll("Supp", "");
    	
    	String year = yearC.getSelectedItem().toString();
 	
    	String dissql = "select * from dsalesdistrict " +
    					"where dddistrict in ("+district+") order by dddistrict";
    	
    	String disfullname = "";
    	String disname = "";
    	String disaddress1 = "";
    	String disaddress2 = "";
    	String discity = "";
    	String disstate = "";
    	String diszip = "";
    	String discitystatezip = "";
    	String fromSql = "select * from dsalesdistrict where " +
    	"dddistrict = '999'";
    	
    	String fromname = ""; String fromaddress1 = ""; String fromaddress2 = "";
    	String fromcity="";String fromstate="";String fromzip="";String fromcitystatezip="";
    	String fromemail = "";String fromphone="";
    	try{
    		
    		ResultSet rs = dlink.executeQuery(fromSql,false);
    	
    		if(rs.first()){
    		
    			fromname = format(rs.getString("dddistrictfullname"));
    			fromaddress1 = format(rs.getString("ddaddress1"));
    			fromaddress2 = format(rs.getString("ddaddress2"));
    			fromcity = format(rs.getString("ddcity"));
    			fromstate = format(rs.getString("ddstate"));
    			fromzip = format(rs.getString("ddzip"));
    			fromemail = format(rs.getString("ddemail"));
    			fromphone = format(rs.getString("ddphone"));
    			fromcitystatezip = fromcity+", "+fromstate+" "+fromzip;
    		
    		}
    	
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	try{
    		
    		ResultSet districtRS = dlink.executeQuery(dissql,false);
    		int count=0;
    		
    		while(districtRS.next()){
    			
    			count++;
    		
    			disfullname = format(districtRS.getString("dddistrictfullname"));
    			disname = format(districtRS.getString("ddtoname"));
    			disaddress1 = format(districtRS.getString("ddaddress1"));
        		disaddress2 = format(districtRS.getString("ddaddress2"));
        		discity = format(districtRS.getString("ddcity"));
        		disstate = format(districtRS.getString("ddstate"));
        		diszip = format(districtRS.getString("ddzip"));
        		district = format(districtRS.getString("dddistrict"));
        		discitystatezip = discity+", "+disstate+" "+diszip;
        		
        		Date ddate = new Date();
                
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss");
                sdf.format(ddate);
                
                String invnum = jul.format(ddate)+count;
                
                invoicenumber = invnum;
                
                float totalamt = 0;
                float totalpaid = 0;
                
                for(int a=2;a<DistrictSalesHeader.getColumnCount();a++){
                	
                	float projtotalamt = 0; float projamount = 0; float projsupp = 0; float projpay = 0;
                	
                	String project = DistrictSalesHeader.getColumnName(a);
                	project = project.trim();
                	
                	try{
                		
                		String sql = "select * from dsales where dsassociated = '"+district+"' "+
         						 "and dsyear='"+year+"' "+
         						 "and dsproject = '"+project+"' ";
                		
                		if(includeSpedK.isSelected()==false)sql+="and dsproject not like 'JC SPED%' ";                		
                		if(includeCallK.isSelected()==false)sql+="and dsproject not like 'JCALL%'";
                		if(includeEMK.isSelected()==false)sql+="and dsproject not like 'JEM%'";
                		if(includeOtherK.isSelected()==false)sql+="and dsproject not like 'OTHER%'";
                		
                		sql+=" order by dsassociated";
                		
                		ResultSet rs = dlink.executeQuery(sql,false);
                		
                		String type = ""; String amount = "";
                		String payamount = "";
                		String projdesc = "";
                		String recnum = "";
                		
                		String units = "1";
                		float payamounti = 0;
                		
                		String students = this.getStudents(year, district);
                		String teachers = this.getTeachers(year, district);
                		String sites = this.getSites(year, district);
                		
                		while(rs.next()){
                		    
                			recnum = rs.getString("recnum");
                			updateInvoice(invnum,recnum,invoicetype);
                		
                			projdesc = this.getProjectDescription(project);
                				    	        
                			type = rs.getString("dsassociated");
                			rs.getString("dsproject");				
                		
                			units = rs.getString("dsnewamt");
                			
                			if(units == null)units="";
                		
                			units = units.trim();
                				
                			if(units.equals(""))units="1";
               			
                			amount = rs.getString("dsnewcost");
                		
                			if(amount==null)amount="";
                			amount = amount.trim();
                		
                			payamount = rs.getString("dsnewpayamount");
                		
                			if(payamount==null)payamount="";
                			payamount = payamount.trim();
                		
                			if(payamount.equals(""));
                			else totalpaid+=Float.parseFloat(payamount);
                		
                			if(type.contains("Support")){
                		    	    	          		
                				if(amount!=null && amount.trim().equals("0")==false && amount.equals("")==false){
                					projsupp = Float.parseFloat(amount);
                					totalamt+=projsupp;
   							
                					if(payamount.equals("")==false){
                						payamounti = Float.parseFloat(payamount);
                						totalamt -= payamounti;
                					}
                				}else projsupp = 0;
                		    
                			}
                			else{
                		    	
                				if(amount!=null && amount.trim().equals("0")==false && amount.equals("")==false){
                					projamount = Float.parseFloat(amount);
                					totalamt+=projamount;
                					
                					if(payamount.equals("")==false){
                						payamounti = Float.parseFloat(payamount);
                						totalamt -= payamounti;
                					}
                				}
                			}
                		
                		}
                		float totalprojamt = projamount+projsupp;
                		if(totalprojamt>0){
                		
                			Vector rowV = new Vector();
                	
                			String totalamts = Float.toString(totalamt);
                			totalamts = formatCurrency(totalamts);
                	
                			rowV.addElement(invoiceDateT.getText());
                			rowV.addElement(invnum);
                			rowV.addElement(disname);
                			rowV.addElement(disfullname);
                			rowV.addElement(disaddress1);
                			rowV.addElement(disaddress2);
                			rowV.addElement(discitystatezip);
                			rowV.addElement(projdesc);
                			rowV.addElement(formatInt(units));
                			rowV.addElement(formatAmount(Float.toString(projamount)));
                			rowV.addElement(formatAmount(Float.toString(projsupp)));
                			rowV.addElement(formatAmount(Float.toString(projamount+projsupp-payamounti)));
                			rowV.addElement(formatAmount(payamount));
                			rowV.addElement(totalamts);
                			rowV.addElement(invoicetype);
                			rowV.addElement(fromname);
                			rowV.addElement(fromaddress1);
   	                		rowV.addElement(fromaddress2);
   	                		rowV.addElement(fromcitystatezip);
    	                	rowV.addElement(fromphone);
    	                	String dueDate = "Due upon receipt";
    	                	
    	                	if(invoicetype.contains("PROPOSAL"))
    	                		dueDate = "";
    	                	else if(dueDateT.getText().trim().equals("")==false)
    	                		dueDate = "Due on: "+dueDateT.getText();
    	                	
    	                	rowV.addElement(dueDate);
   	                		rowV.addElement("Year "+year);
    	                	
   	                		if(sites.equals("")==false)rowV.addElement("Sites: "+sites);
                			else rowV.addElement("");
                		
                			if(teachers.equals("")==false)rowV.addElement("Teacher Population:"+teachers);
                			else rowV.addElement("");
                		
                			if(students.equals("")==false)rowV.addElement("Student Population:"+students);
                			else  rowV.addElement("");
                		
                			rowV.addElement(formatAmount(Float.toString(totalpaid)));
                			rowV.addElement(fromemail);
                			
                			tabledata.addElement(rowV);
                		}
                		
                	}
                	
                	catch(Exception e){
                		e.printStackTrace();
                	}
                	
                }
    			
            }
    	
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	return tabledata;
    	
    }

	private String getProjectDescription(String data){
		
		System.out.println("Calling getProjectDescription: "+data);
		
		String descr = "";
		
		if(descrV.size()==0){
			
			manualReader mr = new manualReader();
			descrV = mr.getVector("jpamsproducts");
			
		}
		
		data = data.trim();
		
		// lines look like "PRODUCT - description"; the last line whose product matches wins
		for(int a=0;a<descrV.size();a++){
			
			String line = descrV.elementAt(a).toString();
			
			int pos = line.indexOf("-");
			
			if(pos>0){
				
				String product = line.substring(0,pos);
				product = product.trim();
				
				if(data.equals(product)){
					
					descr=line;
			
				}
			}
		}
		return descr;
		
}
	
	private boolean checkPay(String district, String project, String year){
		
		boolean pay=false;
		project = project.trim();
		
		String sql = "select dsnewpayamount from dsales where dsproject = '"+project+"' and dsyear = '"+year+"' ";
		
		if(district.contains("Supp")){
		
			district = district.replaceAll("Supp", "");
			district = district.trim();
			sql+=" and dsassociated = '"+district+" Support'";
			
		}
		else{ 
			district=district.trim();
			sql+=" and dsassociated = '"+district+"'";
		}
		
		try{
			ResultSet rs = dlink.executeQuery(sql,false);
			if(rs.first()){
				Double payamountd = rs.getDouble("dsnewpayamount");
				if(payamountd>0)
					pay=true;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}		
		
		return pay;
		
	}
	
private String checkAmount(String district, String project, String year){
		
		String amount="";
		project = project.trim();
		
		String sql = "select dsnewamt from dsales where dsproject = '"+project+"' and dsyear = '"+year+"' ";
		
		if(district.contains("Supp")){
		
			district = district.replaceAll("Supp", "");
			district = district.trim();
			sql+=" and dsassociated = '"+district+" Support'";
			
		}
		else{ 
			district=district.trim();
			sql+=" and dsassociated = '"+district+"'";
		}
		
		try{
			ResultSet rs = dlink.executeQuery(sql,false);
			if(rs.first()){
				amount = rs.getString("dsnewamt");
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}		
		
		return amount;
		
	}
    	
	private String[] getColumnNames(String year){
	
		String[] columns = new String[1];
		
		try{
			
			String sql = "select distinct dsproject from dsales where dsyear = '"+year+"'"; 
			ResultSet rs = dlink.executeQuery(sql,false);
			
			if(rs.last()){
				
				columns = new String[rs.getRow()];
				
				rs.beforeFirst();
				int count = 0;
				
				while(rs.next()){
					
					String colname = rs.getString("dsproject");
					columns[count] = colname;
					
					count++;
					
				}
			}
		}
		
		catch(Exception e){
			e.printStackTrace();
		}
			
		return columns;
	}     	  
    	
    private Vector descrV = new Vector(1,1);
    
    private JPanel jPanel1 = new JPanel();

    private Toolkit tk = Toolkit.getDefaultToolkit();
    private JTextField TrueField = new JTextField();
    private CellDialog CD = new CellDialog();
    public static String TrueValue = null;
    private int screenHeight;
    private int screenWidth;
    public static boolean passedBack = false;
    private boolean CostingPassed = false;

    private JDialog PassDialog = new JDialog(this);
    public static boolean goodPassword = false;
    
    private JDialog PrintingDialog = new JDialog(this);

    private JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    private UIButton OKPass = new UIButton("   OK   ");
    private UIButton CancelPass = new UIButton("Cancel");

    private JTextField PassT = new JTextField();
    private JTextField DistT = new JTextField();
    private JTextField SiteT = new JTextField();
    private static int pass = 0;
    private Thread thread;
    private boolean passwordOK = false;

    private DialogHandler dh;
    private DialogHandler2 dh2;
    private DialogHandler3 dh3;
    private MessageDialog dialog;

    private KeyWatcher kw;
    
    private Color panelbg = new Color(102,153,153);
    
    private BorderLayout borderLayout2 = new BorderLayout();
    private String TP = "";
    
    public static String[] columnNames = {" ","QTY","  JCAMPUS  ","  JC SPED  ","  SIS/LEADS  ",
    		"  JSCRIPT"," JPEP ", " JHR ","  JVOC "," JCOMM "," JCALL ",
    		"  JBACKUP  ", "  JENROLL ", " JDEWS  "," JCLAIM ", " JHEALTH ", "JIMAGEPRO", "JGRADEBOOK", "JTEST", "JPLAN", "JCURR",
    		"JFUND", "JC HOSTING", "JDA", "FLEX CARD", "DB ACCESS", "ANS", "SBLC/RTI", "SPC", "AVS", "DMS", "JC Classroom", "DAS", "ORS",
    		"OTHER", " TOTALS "};

}
