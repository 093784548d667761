package pams.finance;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;

public class DistrictSalesSchedule extends JFrame implements Runnable{
    private DataLink dlink=null;
    Vector printColsV=new Vector(1,1);
    private String invoicenumber="";
    private JTable DistrictSalesHeader = new JTable(model2);
    private PAMSComboBox yearC=null;
    JTextField invoiceDateT=new JTextField();
    JTextField dueDateT=new JTextField();	

    private Vector loadInvoiceTable(int column,int row,String district,String invoicetype)
    {
        Vector tabledata=new Vector();
        district=district.replaceAll("Supp","");
        String year=yearC.getSelectedItem().toString();
        String dissql="select * from dsalesdistrict where dddistrict in ("+district+") order by dddistrict";
        String project=""; 
        String disfullname="";
        String disname="";
        String disaddress1="";
        String disaddress2="";
        String discity="";
        String disstate="";
        String diszip="";
        String discitystatezip="";
        Date ddate=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat jul=new SimpleDateFormat("yyDDDHHmmss");
        sdf.format(ddate);
        String invnum=jul.format(ddate);
        invoicenumber=invnum;
        String fromsql="select * from dsalesdistrict where dddistrict = '999'";
        String fromphone="";
        String fromemail="";
        String fromname="";
        String fromaddress1="";
        String fromaddress2="";
        String fromcity="", fromstate="", fromzip="", fromcitystatezip="";
        try{
            ResultSet rs=dlink.executeQuery(fromsql,false);
            if(rs.first()){
                fromname=format(rs.getString("dddistrictfullname"));
                fromaddress1=format(rs.getString("ddaddress1"));
                fromaddress2=format(rs.getString("ddaddress2"));
                fromcity=format(rs.getString("ddcity"));
                fromstate=format(rs.getString("ddstate"));
                fromzip=format(rs.getString("ddzip")); 
                fromemail=format(rs.getString("ddemail"));                 
                fromphone=format(rs.getString("ddphone"));     
                fromcitystatezip=(fromcity+", "+fromstate+" "+fromzip);                               
            }
        }catch(Exception e){
            e.printStackTrace();
        }        
        try{
            ResultSet districtRS=dlink.executeQuery(dissql,false);
            while(districtRS.next()){
                disfullname=format(districtRS.getString("dddistrictfullname"));
                disname=format(districtRS.getString("ddtoname"));
                disaddress1=format(districtRS.getString("ddaddress1"));
                disaddress2=format(districtRS.getString("ddaddress2"));
                discity=format(districtRS.getString("ddcity"));
                disstate=format(districtRS.getString("ddstate"));
                diszip=format(districtRS.getString("ddzip")); 
                district=format(districtRS.getString("dddistrict"));          
                discitystatezip=(discity +", "+disstate+" "+diszip);
            
                float totalamt=0;
                float totalpaid=0;                                    
                for(int a=2;a<DistrictSalesHeader.getColumnCount();a++){
                    // only the columns selected for printing
                    boolean proceed=false;
                    for(int b=0;b<printColsV.size();b++){
                        if(a==((Integer)printColsV.elementAt(b)).intValue())proceed=true;                                
                    }
                    if(proceed){
                        float projtotalamt=0;
                        float projamount=0;
                        float projsupp=0;
                        float projpay=0;

                        project=DistrictSalesHeader.getColumnName(a);
                        project=project.trim();
                        try{

                            String sql="select distinct on (dsassociated,dsproject,dsnewcost) * from dsales where dsassociated like '"+district+"%' "+
                                       "and dsyear='"+year+"' "+
                                       "and dsproject = '"+project+"' "+
                                       "order by dsassociated";
                            ResultSet rs=dlink.executeQuery(sql,false);

                            String recnum="";
                            String type="";
                            String units="";
                            String amount="";
                            String payamount="";
                            String projdesc="";
                            String students=getStudents(year,district);
                            String teachers=getTeachers(year,district);
                            String sites=getSites(year,district);
                            float payamounti=0;
                            while(rs.next()){
                                projdesc=getProjectDescription(project);
                                recnum=rs.getString("recnum");
                                updateInvoice(invnum,recnum,"CUSTOM");
                                type=rs.getString("dsassociated");
                                rs.getString("dsproject");
                                units=rs.getString("dsnewamt");
                                if(units==null)units="";
                                units=units.trim();
                                if(units.equals("")||units.equals("0"))units="1";                                    
                                amount=rs.getString("dsnewcost");
                                if(amount==null)amount="";
                                amount=amount.trim();
                                payamount=rs.getString("dsnewpayamount");
                                if(payamount==null)payamount="";
                                payamount=payamount.trim();
                                if(!payamount.equals(""))payamounti+=Float.parseFloat(payamount);
                                
                                if(!payamount.equals(""))totalpaid+=Float.parseFloat(payamount);
                                if(type.contains("Support")){
                                    if(amount!=null&&(!amount.trim().equals("0"))&&(!amount.equals(""))){
                                        projsupp=Float.parseFloat(amount);
                                        totalamt+=projsupp;                                            
                                        if(!payamount.equals(""))totalamt-=payamounti;
                                    }else{
                                        projsupp=0;
                                    }
                                }else{		
                                    if(amount!=null&&(!amount.trim().equals("0"))&&(!amount.equals(""))){
                                        projamount=Float.parseFloat(amount);
                                        totalamt+=projamount; 
                                        if(!payamount.equals(""))totalamt-=payamounti;
                                    }
                                }
                            }                                
                            float totalprojamt=projamount+projsupp;
                            if(totalprojamt>0){
                                Vector rowV=new Vector();
                                String totalamts=Float.toString(totalamt);
                                totalamts=formatCurrency(totalamts);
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
                                String dueDate="Due upon receipt";                                    
                                if(invoicetype.contains("PROPOSAL"))dueDate="";
                                else if(!dueDateT.getText().trim().equals("")){
                                    dueDate="Due on: "+dueDateT.getText();
                                }
                                rowV.addElement(dueDate);
                                rowV.addElement("Year "+year);
                                    
                                if(!sites.equals(""))rowV.addElement("Sites: "+sites);
                                else rowV.addElement("");
                                if(!teachers.equals(""))rowV.addElement("Teacher Population: "+teachers);
                                else rowV.addElement("");
                                if(!students.equals(""))rowV.addElement("Student Population: "+students);
                                else rowV.addElement("");                                    
                                rowV.addElement(formatAmount(Float.toString(totalpaid)));                                    
                                rowV.addElement(fromemail);
                                tabledata.addElement(rowV);                                    
                            }                                    
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }                
        }catch(Exception e){
            e.printStackTrace();
        }
        return tabledata;
    }
    
    private Vector loadStatementTable(int column,int row,String district,String invoicetype)
    {
        
        Vector tabledata=new Vector();
        district=district.replaceAll("Supp","");
        String year=yearC.getSelectedItem().toString();
        String dissql="select * from dsalesdistrict where dddistrict in ('"+district+"') order by dddistrict";
        String project=""; 
        String disfullname="";
        String disname="";
        String disaddress1="";
        String disaddress2="";
        String discity="";
        String disstate="";
        String diszip="";
        String discitystatezip="";
        String fromsql="select * from dsalesdistrict where dddistrict = '999'";
        String fromphone="";
        String fromemail="";
        String fromname="";
        String fromaddress1="";
        String fromaddress2="";
        String fromcity="", fromstate="", fromzip="", fromcitystatezip="";
        try{
            ResultSet rs=dlink.executeQuery(fromsql,false);
            if(rs.first()){
                fromname=format(rs.getString("dddistrictfullname"));
                fromaddress1=format(rs.getString("ddaddress1"));
                fromaddress2=format(rs.getString("ddaddress2"));
                fromcity=format(rs.getString("ddcity"));
                fromstate=format(rs.getString("ddstate"));
                fromzip=format(rs.getString("ddzip")); 
                fromemail=format(rs.getString("ddemail"));                 
                fromphone=format(rs.getString("ddphone"));     
                fromcitystatezip=(fromcity+", "+fromstate+" "+fromzip);                               
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            ResultSet districtRS=dlink.executeQuery(dissql,false);
            int count=0;
            while(districtRS.next()){
                count++;
                Date ddate=new Date();
                SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat jul=new SimpleDateFormat("yyDDDHHmmss");
                sdf.format(ddate);
                String invnum=jul.format(ddate)+count;
                disfullname=format(districtRS.getString("dddistrictfullname"));
                disname=format(districtRS.getString("ddtoname"));
                disaddress1=format(districtRS.getString("ddaddress1"));
                disaddress2=format(districtRS.getString("ddaddress2"));
                discity=format(districtRS.getString("ddcity"));
                disstate=format(districtRS.getString("ddstate"));
                diszip=format(districtRS.getString("ddzip")); 
                district=format(districtRS.getString("dddistrict"));   
                discitystatezip=(discity +", "+disstate+" "+diszip);
        
                float totalamt=0;
                float totalpaid=0;
                for(int a=2;a<DistrictSalesHeader.getColumnCount();a++){
                    float projtotalamt=0;
                    float projamount=0;
                    float projsupp=0;
                    float projpay=0;

                    project=DistrictSalesHeader.getColumnName(a);
                    project=project.trim();
                    if(project.equals("JCOMM"))System.out.println("JCOMM STARTS HERE");
                    try{

                        String sql="select distinct on (dsassociated,dsproject,dsnewcost) * from dsales where dsassociated like '"+district+"%' "+
                                   "and dsyear='"+year+"' "+
                                   "and dsproject = '"+project+"' "+
                                   "order by dsassociated";
                        ResultSet rs=dlink.executeQuery(sql,false);

                        String type="";
                        String units="";
                        String amount="";
                        String payamount="";
                        String projdesc="";
                        String students=getStudents(year,district);
                        String teachers=getTeachers(year,district);
                        String sites=getSites(year,district);
                        float tpayamounti=0;
                        float payamounti=0;
                        while(rs.next()){
                            projdesc=getProjectDescription(project);
                            type=rs.getString("dsassociated");
                            rs.getString("dsproject");
                            units=rs.getString("dsnewamt");
                            if(units==null)units="";
                            units=units.trim();
                            if(units.equals("")||units.equals("0"))units="1";                                    
                            amount=rs.getString("dsnewcost");
                            if(amount==null)amount="";
                            amount=amount.trim();
                            payamount=rs.getString("dsnewpayamount");
                            if(payamount==null)payamount="";
                            payamount=payamount.trim();
                            if(!payamount.equals("")){
                                    tpayamounti+=Float.parseFloat(payamount);
                                    payamounti=Float.parseFloat(payamount);
                            }
                            if(!payamount.equals(""))totalpaid+=Float.parseFloat(payamount);
                            if(type.contains("Support")){
                                    if(amount!=null&&(!amount.trim().equals("0"))&&(!amount.equals(""))){
                                        projsupp=Float.parseFloat(amount);
                                        totalamt+=projsupp;     
                                        if(!payamount.equals(""))totalamt-=payamounti;
                                    }
                                    else projsupp=0;
                            }else{		
                                    if(amount!=null&&(!amount.trim().equals("0"))&&(!amount.equals(""))){
                                        projamount=Float.parseFloat(amount);
                                        totalamt+=projamount; 
                                        if(!payamount.equals(""))totalamt-=payamounti;
                                    }
                            }
                        }                                
                        float totalprojamt=projamount+projsupp;
                        if(totalprojamt>0){
                            Vector rowV=new Vector();
                            String totalamts=Float.toString(totalamt);
                            totalamts=formatCurrency(totalamts);
                            String tpayamountis=Float.toString(tpayamounti);
                            rowV.addElement(invoiceDateT.getText());
                            rowV.addElement("");
                            rowV.addElement(disname);
                            rowV.addElement(disfullname);
                            rowV.addElement(disaddress1);
                            rowV.addElement(disaddress2);
                            rowV.addElement(discitystatezip);
                            rowV.addElement(projdesc);
                            rowV.addElement(formatInt(units));
                            rowV.addElement(formatAmount(Float.toString(projamount)));
                            rowV.addElement(formatAmount(Float.toString(projsupp)));
                            rowV.addElement(formatAmount(Float.toString(projamount+projsupp-tpayamounti)));
                            rowV.addElement(tpayamountis);
                            rowV.addElement(totalamts);
                            rowV.addElement(invoicetype);
                            rowV.addElement(fromname);
                            rowV.addElement(fromaddress1);
                            rowV.addElement(fromaddress2);
                            rowV.addElement(fromcitystatezip);
                            rowV.addElement(fromphone);
                            
                            String dueDate="Due upon receipt";                                    
                            if(invoicetype.contains("PROPOSAL"))dueDate="";
                            else if(!dueDateT.getText().trim().equals("")){
                                dueDate="Due on: "+dueDateT.getText();
                            }
                            rowV.addElement(dueDate);
                            rowV.addElement("Year "+year);
                                    
                            if(!sites.equals(""))rowV.addElement("Sites: "+sites);
                            else rowV.addElement("");
                            if(!teachers.equals(""))rowV.addElement("Teacher Population: "+teachers);
                            else rowV.addElement("");
                            if(!students.equals(""))rowV.addElement("Student Population: "+students);
                            else rowV.addElement("");                                    
                            rowV.addElement(formatAmount(Float.toString(totalpaid)));
                            rowV.addElement(fromemail);
                            tabledata.addElement(rowV);                           
                        }                                    
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }                
        }catch(Exception e){
            e.printStackTrace();
        }        
        return tabledata;
    }    
    
}
