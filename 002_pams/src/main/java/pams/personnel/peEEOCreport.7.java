package pams.personnel;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;

public class peEEOCreport extends JFrame{
	private String subobjfunctS;
  private PCLDataLink dlink;
  private javax.swing.JTable myTable;
  private String Year;
  private String District;
  private String School;
	private String DateFrom;
	private String DateTo;
	private Vector PositionV;
  private Vector FuncV;
	private int empCounter;
	private boolean useCoConn;
	private Vector otherV;
  private int empCounter2;
  javax.swing.JCheckBox inclSubschkNo;
  javax.swing.JCheckBox exclSabbaticalYes;
  private javax.swing.JTextField txtPosition[];
	private Vector exceptionV;
  private Vector myHeaders4;
  private Vector myTableVector4;
	
	public void create_other_sub_vector(int row, int col){
    String gender2="";
    String ethnic="";
    Vector ethV=getGendEth(col);
    try{
      gender2=StringUtil.scrub(ethV.elementAt(0).toString());
      ethnic=StringUtil.scrub(ethV.elementAt(1).toString());
    }catch(Exception e){
      e.printStackTrace();
    }
		String year=format_year(Year);
		for(int i=0; i<otherV.size(); i++){
      String sql="select distinct on (pessn) pessn, pelastname, pefirstname, pemiddlename, site,";
      sql=sql+" perace1, perace2, perace3, perace4, perace5, pesex, pehiredate, obj, func, annualminutes from";
      sql=sql+" personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref and";
      sql=sql+" pedistrict ='"+District+"' and schoolyr ='"+year+"'";
      sql=sql+" and pessn ='"+(String)otherV.elementAt(i).toString()+"'";
      if(!School.equals("ALL")){sql=sql+" and site ='"+District+School+"' and siteflag ='Y'";
      }else{sql=sql+" and substr(site,1,"+District.length()+") = '"+District+"' ";
      }
      sql=sql+" and ((peleavedate is null) and (peleavereason is null";
      sql=sql+" or peleavereason ='')"+")";
			if(inclSubschkNo.isSelected()){
        sql=sql+" and (obj||func <> '"+subobjfunctS+"') ";
			}
			sql=sql+" and (obj || func !='"+"1112311"+"')";
			if(!gender2.equals("OTH")){
        //gender
        if(!gender2.equals("ALL")){
          sql=sql+" and pesex ='"+gender2+"'";
        }
        //ethnicity
        if(!ethnic.equals("ALL")){
          if(!ethnic.equals("MULTI")){
            sql=sql+" and (perace1 like '"+ethnic.substring(0,1)+"%'";
            sql=sql+" or perace2 like '"+ethnic.substring(0,1)+"%'";
            sql=sql+" or perace3 like '"+ethnic.substring(0,1)+"%'";
            sql=sql+" or perace4 like '"+ethnic.substring(0,1)+"%'";
            sql=sql+" or perace5 like '"+ethnic.substring(0,1)+"%')";
          }else{
            sql=sql+" and (length(perace1||perace2||perace3||perace4||perace5)>4) ";
          }
        }
      }else{
        sql=sql+" AND ((pesex not in ('M','F') or pesex is null)";
        sql=sql+" "+" OR ((substr(perace1,1,1) not in ('1','2','3','4','5') or perace1 is null) AND (substr(perace2,1,1) not in ('1','2','3','4','5') or perace2 is null) AND (substr(perace3,1,1) not in ('1','2','3','4','5') or perace3 is null)";
        sql=sql+" AND (substr(perace4,1,1) not in ('1','2','3','4','5') or perace4 is null) AND (substr(perace5,1,1) not in ('1','2','3','4','5') or perace5 is null))) ";
      }
			if(exclSabbaticalYes.isSelected()){
        sql=sql+" and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> '' and schoolyr ='"+year+"') ";
			}
      sql=sql+" order by pessn, pesex, perace1, perace2, perace3, perace4, perace5,";
      sql=sql+" pelastname, pefirstname, pemiddlename, annualminutes desc, obj asc, func asc";
      ResultSet rs=null;
      try{
        if(useCoConn){
          rs=dlink.executeQuery(sql,true);
        }else{
          rs=dlink.executeQuery(sql,false);
        }
        if(rs.first()){
					empCounter=0;
					empCounter++;
          String sidno=StringUtil.scrub(rs.getString("pessn"));
          String lname=StringUtil.scrub(rs.getString("pelastname"));
          String fname=StringUtil.scrub(rs.getString("pefirstname"));
          String mid=StringUtil.scrub(rs.getString("pemiddlename"));
          String school=StringUtil.scrub(rs.getString("site"));
          try{school=school.substring(District.length());}catch(Exception getsch){getsch.printStackTrace();}
          String race1=StringUtil.scrub(rs.getString("perace1"));
          String race2=StringUtil.scrub(rs.getString("perace2"));
          String race3=StringUtil.scrub(rs.getString("perace3"));
          String race4=StringUtil.scrub(rs.getString("perace4"));
          String race5=StringUtil.scrub(rs.getString("perace5"));
          String gender=StringUtil.scrub(rs.getString("pesex"));
          String hiredate=StringUtil.scrub(rs.getString("pehiredate"));
          String obj=StringUtil.scrub(rs.getString("obj"));
          String func=StringUtil.scrub(rs.getString("func"));
          String race="";
          try{
                if(!race1.equals("")){race=race1;}
                if(!race2.equals("")){if(!race.equals("")){race=race+",";}
                race=race+race2;}
                if(!race3.equals("")){if(!race.equals("")){race=race+",";}
                race=race+race3;}
                if(!race4.equals("")){if(!race.equals("")){race=race+",";}
                race=race+race4;}
                if(!race5.equals("")){if(!race.equals("")){race=race+",";}
                race=race+race5;}
          }catch(Exception e){e.printStackTrace();}
					
          Vector rowV=new Vector();
	        rowV.addElement(sidno);
	        rowV.addElement(lname);
	        rowV.addElement(fname);
	        rowV.addElement(mid);
	        rowV.addElement(school);
					rowV.addElement(txtPosition[19].getText());
	        rowV.addElement(obj+func);
	        rowV.addElement(race);
	        rowV.addElement(gender);
	        rowV.addElement(hiredate);
					myTableVector4.addElement( (Vector) rowV.clone());
					rowV=null;
        }
        rs.close();
      }catch(SQLException sqle){
        System.out.println("error at create_other_sub_vector "+sqle);
      }
    }
  }
  public void create_sub_vector(int row, int col){
    String gender2="";
    String ethnic="";
    Vector ethV=getGendEth(col);
    try{
      gender2=StringUtil.scrub(ethV.elementAt(0).toString());
      ethnic=StringUtil.scrub(ethV.elementAt(1).toString());
    }catch(Exception e){
      e.printStackTrace();
    }
		String activity=StringUtil.scrub(myTable.getModel().getValueAt(row,0).toString());
		int position=0;
		for(int i=0; i< 28; i++){
				String value=StringUtil.scrub(PositionV.elementAt(i).toString());
				if(value.equals(activity)){
						position=i;
						break;
				}
		}
		Vector objfunc=new Vector(1,1);
		try{objfunc=(Vector)FuncV.get(position);
		}catch(Exception e){e.printStackTrace();}
		if(position==20){
			create_other_sub_vector(row,col);
		}else{
			//profinst
			String profinstS="";
			if(position==21){
        create_other_sub_vector(row,col);
				profinstS=StringUtil.scrub(PositionV.elementAt(19).toString());
			}
			if(!objfunc.isEmpty()){
			  String obj="";String func="";
			  String year=format_year(Year);
        String sql="select distinct on (pessn) pesitpos.recnum, pessn, pelastname, pefirstname, pemiddlename, site, perace1, perace2, perace3, perace4, perace5, pesex, pehiredate,obj, func, annualminutes from";
        sql=sql+" personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref and";
        sql=sql+" pedistrict ='"+District+"' and schoolyr ='"+year+"'";
        sql=sql+" and peemployeestatuscode ='01'";
        if(!School.equals("ALL")){sql=sql+" and site ='"+District+School+"' and siteflag ='Y'";
        }else{sql=sql+" and substr(site,1,"+District.length()+") = '"+District+"' ";
        }
				if(inclSubschkNo.isSelected()){
				  sql=sql+" and (obj||func <> '"+subobjfunctS+"') ";
				}
        sql=sql+" and ((peleavedate is null) and (peleavereason is null";
        sql=sql+" or peleavereason =''))";
        //gender
        if(!gender2.equals("OTH")){
	        if(!gender2.equals("ALL")){
	          sql=sql+" and pesex ='"+gender2+"'";
	        }
	        //ethnicity
	        if(!ethnic.equals("ALL")){
	          if(!ethnic.equals("MULTI")){
	            sql=sql+" and (perace1 like '"+ethnic.substring(0,1)+"%'";
	            sql=sql+" or perace2 like '"+ethnic.substring(0,1)+"%'";
	            sql=sql+" or perace3 like '"+ethnic.substring(0,1)+"%'";
	            sql=sql+" or perace4 like '"+ethnic.substring(0,1)+"%'";
	            sql=sql+" or perace5 like '"+ethnic.substring(0,1)+"%')";
	          }else{
	            sql=sql+" and (length(perace1||perace2||perace3||perace4||perace5)>4) ";
	          }
	        }
				}else{
	        sql=sql+" AND ((pesex not in ('M','F') or pesex is null)";
	        sql=sql+" "+" OR ((substr(perace1,1,1) not in ('1','2','3','4','5') or perace1 is null) AND (substr(perace2,1,1) not in ('1','2','3','4','5') or perace2 is null) AND (substr(perace3,1,1) not in ('1','2','3','4','5') or perace3 is null)";
	        sql=sql+" AND (substr(perace4,1,1) not in ('1','2','3','4','5') or perace4 is null) AND (substr(perace5,1,1) not in ('1','2','3','4','5') or perace5 is null))) ";
				}
        //hire date
        if(position>=22 && position<=27){
          sql=sql+" and pehiredate>=to_date('"+DateFrom+"','yyyy-MM-dd')";
          sql=sql+" and pehiredate<=to_date('"+DateTo+"','yyyy-MM-dd') ";
        }
				obj=objfunc.elementAt(0).toString();
				if(obj==null){obj="";}
				obj=obj.trim();
				if(obj.length()==7){
					obj=obj.substring(0,3);
					func=objfunc.elementAt(0).toString().trim();
					func=func.substring(3,7);
				}else{
					obj="";
					func="";
				}
				sql=sql+" and ((obj ='"+obj+"' and func ='"+func+"')";
				if(objfunc.size()>1){
					for(int i=0; i<objfunc.size()-1; i++){
						obj=objfunc.elementAt(i).toString().trim();
						if(obj.length()==7){
							obj=obj.substring(0,3);
							func=objfunc.elementAt(i).toString().trim();
							func=func.substring(3,7);
						}else{obj="";func="";}
						sql=sql+" or (obj ='"+obj+"' and func ='"+func+"')";		
					}
					obj=objfunc.elementAt(objfunc.size()-1).toString().trim();
					if(obj.length()==7){
						obj=obj.substring(0,3);
						func=objfunc.elementAt(objfunc.size()-1).toString().trim();
						func=func.substring(3,7);						
					}else{obj="";func="";}
					sql=sql+" or (obj ='"+obj+"' and func ='"+func+"'))";
				}else{
					sql=sql+")";
				}
				if(exclSabbaticalYes.isSelected())  {
				  sql=sql+" and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> ''and schoolyr ='"+year+"') ";
				}
        sql=sql+" order by pessn, pesex, perace1, perace2, perace3, perace4, perace5,";
        sql=sql+" pelastname, pefirstname, pemiddlename, annualminutes desc, obj asc, func asc";
        System.out.println("sql "+sql);
        ResultSet rs=null;
        try{
          if(useCoConn){
            rs=dlink.executeQuery(sql,true);
          }else{
            rs=dlink.executeQuery(sql,false);
          }
          if(rs.first()){
						empCounter2=0;
            rs.beforeFirst();
	          while(rs.next()){
	            String sidno=StringUtil.scrub(rs.getString("pessn"));
	            String lname=StringUtil.scrub(rs.getString("pelastname"));
	            String fname=StringUtil.scrub(rs.getString("pefirstname"));
	            String mid=StringUtil.scrub(rs.getString("pemiddlename"));
	            String school=StringUtil.scrub(rs.getString("site"));
	            try{school=school.substring(District.length());}catch(Exception getsch){getsch.printStackTrace();}
	            String race1=StringUtil.scrub(rs.getString("perace1"));
	            String race2=StringUtil.scrub(rs.getString("perace2"));
	            String race3=StringUtil.scrub(rs.getString("perace3"));
	            String race4=StringUtil.scrub(rs.getString("perace4"));
	            String race5=StringUtil.scrub(rs.getString("perace5"));
	            String gender=StringUtil.scrub(rs.getString("pesex"));
	            String hiredate=StringUtil.scrub(rs.getString("pehiredate"));
	            StringUtil.scrub(rs.getString(1));
	            String object=StringUtil.scrub(rs.getString("obj"));
	            String function=StringUtil.scrub(rs.getString("func"));
	            String race="";
	            try{
	              if(!race1.equals("")){race=race1;}
	              if(!race2.equals("")){if(!race.equals("")){race=race+",";}
	              race=race+race2;}
	              if(!race3.equals("")){if(!race.equals("")){race=race+",";}
	              race=race+race3;}
	              if(!race4.equals("")){if(!race.equals("")){race=race+",";}
	              race=race+race4;}
	              if(!race5.equals("")){if(!race.equals("")){race=race+",";}
	              race=race+race5;}
	            }catch(Exception e){e.printStackTrace();}
	            //check the employee against exceptionV
							boolean dupObj=false;
  						if(!exceptionV.isEmpty()){
								for(int c=0; c<exceptionV.size(); c++){
									Vector rows=(Vector)exceptionV.get(c);
									//skip when the employee is listed there with a different obj or func
									if((rows.elementAt(0).toString().equals(sidno)) && ( (!rows.elementAt(1).toString().equals(object)) || (!rows.elementAt(2).toString().equals(function)) ) ){
										dupObj=true;
									}
								}
							}
							if(dupObj){
								continue;
							}
							empCounter2++;
	            Vector rowV=new Vector();
		        rowV.addElement(sidno);
		        rowV.addElement(lname);
		        rowV.addElement(fname);
		        rowV.addElement(mid);
		        rowV.addElement(school);
	    			//profinst
	    			String objfuncS=object+function;
	    			String oactivityS=activity;
	    			if(position==21){
	    				oactivityS=profinstS;					
	    			}else if(position==18 || position==27){
	    				//find the actual position of this obj/func in FuncV
							try{				
								Vector tmpV=new Vector(1,1);        		
								int startposI=0;
								int endposI=17;
								if(position==27){
									startposI=22;
									endposI=26;
								}
								try{
									for (int p=startposI; p<=endposI; p++){
										tmpV=(Vector)FuncV.get(p);
										if(tmpV.contains(objfuncS)){
											oactivityS=StringUtil.scrub(PositionV.elementAt(p).toString());
		                  break;
	                	}
              		}
              	}catch(Exception e2){e2.printStackTrace();}
			        }catch(Exception e){e.printStackTrace();}
						}
	          rowV.addElement(oactivityS);
		        rowV.addElement(objfuncS);
		        rowV.addElement(race);
		        rowV.addElement(gender);
		        rowV.addElement(hiredate);
						myTableVector4.addElement( (Vector) rowV.clone());
						rowV=null;
	          }
          }
          rs.close();
        }catch(SQLException sqle){
          System.out.println("error at create_sub_vector "+sqle);
        }
      }
		}
    try{
      if(myTableVector4.size()>1){
				int lnameposI=-1;
				int fnameposI=-1;
				try{
	        lnameposI=myHeaders4.indexOf("Last Name");
				}catch(Exception e){e.printStackTrace();}
				try{
	        fnameposI=myHeaders4.indexOf("First Name");
	      }catch(Exception e){e.printStackTrace();}
        if(lnameposI>-1&& fnameposI>-1){
          myTableVector4=(Vector)sortvector(myTableVector4,fnameposI);//sort first name
          myTableVector4=(Vector)sortvector(myTableVector4,lnameposI);//sort last name
        }
      }
    }catch(Exception sortv){sortv.printStackTrace();}
  }
}
