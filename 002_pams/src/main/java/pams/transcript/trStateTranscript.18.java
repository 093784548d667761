package pams.transcript;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JLabel;
import pams.misc.DataLink;

public class trStateTranscript implements Printable
{
  private static Vector spedCodes = new Vector();
  private String district = "";
	private String sidno = "";
	public static final Color panelbg = new Color( 102, 153, 153 );
	public static final Color yellowColor = new Color( 250, 251, 206 );
	public static final Color brightpanelbg = new Color( 0, 138, 138 );
	public static final Color brightBlueColor = new Color( 104, 255, 255 );
	public static final Color lightpanelbg = new Color( 204, 255, 204 );
	public static final Color lightBlueColor = new Color( 204, 255, 255 );
	public static final Color finalColor = new Color( 195, 180, 150 );
	public static final Color purpleColor = new Color( 254, 82, 212 );
  public static final Color lightGreen = new Color( 139, 229, 184 ); 
  public static final Color lightGreen2 = new Color( 230, 255, 232 );
	public static final Color ltBlue = new Color(204,255,255);
	public static final Color yellow = new Color(250,251,206);
	public static final Color ltGreen = new Color(204,255,204);
	public static final Color hiltBlue = new Color(0,155,255);
	public static final Color red = new Color (255,0,0);
 	static Color defaultColor = new JLabel().getForeground();
  static int cutOff = 640;  
	public static int MAX_ERROR_COUNT = 100;
  trTranscriptWorkstation t = null;
  private Vector repeatV = boxLoader.getVector("repeatable_courses");
  private DataLink dlink;

  // special education codes
  static {
    spedCodes.addElement("SE");
    spedCodes.addElement("AS");
    spedCodes.addElement("HB");
    spedCodes.addElement("HS");
    spedCodes.addElement("RA");
    spedCodes.addElement("RE");
    spedCodes.addElement("RI");
    spedCodes.addElement("RS");
    spedCodes.addElement("AD1");
    spedCodes.addElement("AD2");
  }
  
	public void assign_blockCodes(){	
		int tSize = t.orderedDisplayVector.size();
		int skipCode = 0;
		int repeatCode = 0;
		
		String rowA_Course = "",rowB_Course = "",rowA_Code = "",rowB_Code = "";
		String rowA_S1 = "",rowB_S1 = "",rowA_S2 = "",rowB_S2 = "",rowA_F1 = "",rowB_F1 = "",rowA_Year ="",rowB_Year = "";	
		String FAILING="F#F*F@I";
		
		for(int rowIndexA = 0; rowIndexA < tSize;rowIndexA++){
			// pick one row at a time
			Object[] rowA = (Object[])t.orderedDisplayVector.elementAt(rowIndexA);
			
			try{
				if(!rowA[20].toString().equals("")) skipCode = Integer.parseInt(rowA[20].toString());
			}catch(Exception e){
				System.out.println("error at assign_block parsing int " + e);
			}
			
			// skip block 0, they are exempt from duplication proccess
			for(int s = 1;s<repeatV.size();s++){
				if(!repeatV.elementAt(s).toString().equals("")) repeatCode = Integer.parseInt(repeatV.elementAt(s).toString());
				if(skipCode == repeatCode) break;
			}
			
			if (skipCode != repeatCode){
				rowA_Course = rowA[2].toString().trim();
				rowA_Code = rowA[20].toString().trim();
				rowA_S1 = rowA[6].toString().equalsIgnoreCase("false") ? rowA[4].toString().trim():"";
				rowA_S2 = rowA[10].toString().equalsIgnoreCase("false") ? rowA[8].toString().trim():"";
				rowA_F1 = rowA[14].toString().equalsIgnoreCase("false") ? rowA[12].toString().trim():"";
				
				if(!rowA_S1.equals("")) rowA_Year = rowA[5].toString().trim();
				else if(!rowA_S2.equals("")) rowA_Year = rowA[9].toString().trim();
				else rowA_Year = rowA[13].toString().trim();
				
				if(!rowA_S1.equals("") || !rowA_S2.equals("") || !rowA_F1.equals("")){
					for (int rowIndexB = rowIndexA + 1; rowIndexB < tSize; rowIndexB++){
						Object[] rowB = (Object[])t.orderedDisplayVector.elementAt(rowIndexB);
						rowB_Course = rowB[2].toString().trim();
						rowB_Code = rowB[20].toString().trim();
						
						rowB_S1 = rowB[6].toString().equalsIgnoreCase("false") ? rowB[4].toString().trim():"";
						rowB_S2 = rowB[10].toString().equalsIgnoreCase("false") ? rowB[8].toString().trim():"";
						rowB_F1 = rowB[14].toString().equalsIgnoreCase("false") ? rowB[12].toString().trim():"";
						
						if(!rowB_S1.equals("")) rowB_Year = rowB[5].toString().trim();
						else if(!rowB_S2.equals("")) rowB_Year = rowB[9].toString().trim();
						else rowB_Year = rowB[13].toString().trim();
						
						if(!rowB_S1.equals("") || !rowB_S2.equals("") || !rowB_F1.equals("")){
							if(rowB_Code.equals(rowA_Code)){
								if(rowB_Year.equals(rowA_Year)){
									if(!rowA_F1.equals("") && !rowA_S1.equals("") && !rowA_S2.equals("")){
										
										if(FAILING.indexOf(rowA_F1) >-1 && rowA[16].toString().equals("0.0")){
											rowA_S1 = rowA_F1;
											rowA[4] = rowA[12];
											rowA_F1="";
											rowA[12] = "";
											rowA_S2="";
											rowA[8]="";	
										}
										if (FAILING.indexOf(rowA_F1) == -1 && rowA[16].toString().equals(rowA[15].toString())){
											rowA_S1= rowA_F1;
											rowA[4] = rowA[12];
											rowA_F1="";
											rowA[12] = "";
											rowA_S2="";
											rowA[8]="";
										}
										
									}
									// this section will do a comparison to see if F1 matched with one of the S1,S2 or not, look up original recs
									if(!rowA_F1.equals("") && rowA_S1.equals("") && rowA_S2.equals("") ){
										// check the raw record before re-assigning
										Object[] rawRecA = (Object[])t.readFromRawRecs(rowA[25].toString());

										if(!(Boolean)rawRecA[67]){
											rowA[3] = rowA[11].toString();
											rowA[4] = rowA[12].toString();
											rowA[5] = rowA[13].toString();		
											
											rowA[7] = rowA[11].toString();
											rowA[8] = rowA[12].toString();
											rowA[9] = rowA[13].toString();										
											rowA[23] = rowA[25].toString();
											rowA[14] = Boolean.TRUE;
										}
									}

									if(!rowB_F1.equals("") && !rowB_S1.equals("") && !rowB_S2.equals("")){
										
										if(FAILING.indexOf(rowB_F1) >-1 && rowB[16].toString().equals("0.0")){
											rowB_S2 = rowB_F1;
											rowB[8] = rowB[12];
											rowB_F1="";
											rowB[12] = "";
											rowB_S1="";
											rowB[4] = "";	
										}
										if (FAILING.indexOf(rowB_F1) ==-1 && rowB[16].toString().equals(rowB[15].toString())){
											rowB_S2 = rowB_F1;
											rowB[8] = rowB[12];
											rowB_F1="";
											rowB[12] = "";
											rowB_S1="";
											rowB[4] = "";
										}
										
									}
									// this section will do a comparison to see if F1 matched with one of the S1,S2 or not, look up original recs
									if(!rowB_F1.equals("") && rowB_S1.equals("") && rowB_S2.equals("") ){
										Object[] rawRecB = (Object[])t.readFromRawRecs(rowB[25].toString());										
										
										if(!(Boolean)rawRecB[67]){
											rowB[3] = rowB[11].toString();
											rowB[4] = rowB[12].toString();
											rowB[5] = rowB[13].toString();	
											
											rowB[7] = rowB[11].toString();
											rowB[8] = rowB[12].toString();
											rowB[9] = rowB[13].toString();
											// equate the rawrec
											rowB[24] = rowB[25].toString();
											rowB[14] = Boolean.TRUE;
										}
									}
									t.orderedDisplayVector.setElementAt(rowA,rowIndexA);
									t.orderedDisplayVector.setElementAt(rowB,rowIndexB);
								}
							}							
						}
					}
				}
			}  // end not skip 			
		}
	}	

	public String replace_invalid_corcode(Object[] record){
		String newCode = "";
		String[] EngGroup = {"120399","120400","120401","120402"};
		String[] MathGroup = {"160399","160397","160396","160395"};
		String[] SocGroup = {"220099","220095","220096","220097"};
		String[] PhyGroup = {"190199","190197","190196","190195"};
		String[] ForGroup = {"124001","124002","124003","124004"};
		String[] GenGroup = {"400099","400100","400101","400102","400103","400104","400105","400106"};
		String[] TargetGroup = GenGroup;
		String RecGroup = String.valueOf(record[1]).trim();
		
		if(RecGroup.equals("null") || RecGroup.equals("")) RecGroup = "0";
		
		if(RecGroup.equals("1")) TargetGroup = EngGroup;
		if(RecGroup.equals("3")) TargetGroup = MathGroup;
		if(RecGroup.equals("4")) TargetGroup = SocGroup;
		if(RecGroup.equals("6")) TargetGroup = PhyGroup;
		if(RecGroup.equals("7")) TargetGroup = ForGroup;
		
		for (int i = 0; i<TargetGroup.length; i++ ){
			boolean corMatch = false;
			for(int j = 0; j<t.orderedDisplayVector.size();j++){
				Object[] row = (Object[])t.orderedDisplayVector.elementAt(j);
				String code = row[20].toString();
				if(code.equals(TargetGroup[i].toString())){
					corMatch = true;
					break;
				}					
			}
			if(corMatch==false) return TargetGroup[i].toString();
		}
		
		return newCode;
	}

  private HashMap foundInCoursesMap = new HashMap();
  
  /**
   * Used to compare course numbers to find if the checked record already exists in courses.
   * @param  record an Object array of record data.
   * @return true if the course exists.
   */
  public boolean found_in_courses(Object[] record){
    
    boolean inCourses = false;
    String sql;
    String course = String.valueOf(record[2]).trim();
    if (course.equals("null")) {
      course = "";
    }
    String tmpCourse = StringUtil.scrub((String) foundInCoursesMap.get(district + "|" + course));
    if (!tmpCourse.isEmpty())
      inCourses = true;
    else {
    
			sql = "select * from courses where " +
			"(cocorlocal ='" + course + "'" +
			" and (codistrict='" + district + "' or codistrict is null or codistrict='')" +
			" and cogdfrom >='9') or " +
			"(cocorlocal ='" + course  + "'" +
			" and cogdfrom >='8' and (cocomm like '%F%' or cocomm like '%P%'))" + 
			" limit 1";     
			
			try {
				ResultSet rs = dlink.executeQuery(sql, false);
				if (rs.first()) {
					inCourses = true;
					foundInCoursesMap.put(district + "|" + course, course);
				}
			} 
			catch (SQLException sqle) {
				System.out.println(sql);
				sqle.printStackTrace();
			}
    }
    return inCourses;
  } 
  
  // s i t e   i n f o   (((((((((((((((((((
  private String[] siteInfo(String[] stu, String district, String school, String year, String sidno, String recnum)
  {
    String[] tmp = {"", "", ""};
    
    String sql = "select trdistrict,trschool,trsitecode,trstate,trstate2letter,trremark from transcpt " +
                 "where recnum ='" + recnum + "' and trsidno = '" + sidno + "'";
    try {
      ResultSet rs = dlink.executeQuery(sql,  false);
      if (rs.first()) {
        tmp[0] = rs.getString("trstate2letter") != null ? rs.getString("trstate2letter").trim() : "";
        tmp[1] = rs.getString("trsitecode") != null ? rs.getString("trsitecode").trim() : "";
        tmp[2] = rs.getString("trremark") != null ? rs.getString("trremark").trim() : "";

        String origDistrict = rs.getString("trdistrict") != null ? rs.getString("trdistrict").trim() : "";
        String origSchool = rs.getString("trschool") != null ? rs.getString("trschool").trim() : "";
        
        if (!origSchool.equals(school) && tmp[0].isEmpty() && tmp[1].isEmpty() && tmp[2].isEmpty()) {
          tmp[1] = stu[37].isEmpty() ? origDistrict + origSchool : origDistrict + stu[37];
        }
      } 
      else {
        // no transcript record, fall back to the raw record's site
        Object[] rawRec = t.readFromRawRecs(recnum);
        tmp[1] = StringUtil.scrub((String) rawRec[65]);
      } 
    } 
    catch (SQLException sqle) {
      System.out.println(sql);
      sqle.printStackTrace();
    }
    
    return tmp;
  }

  // g e t   g r a d   d a t e   (((((((((((((((((((((((((((((((((
  private String getGradDate(String district, String school, String year, String sidno, String given, int iGd, boolean omitGrad)
  {
    SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
    boolean hasGraduated = false;
    boolean DEBUG_GRAD_DATE = false;
    
    try {
      Date lastDay = null;
      Date defaultDate = new Date();
      Date rec = null;
      Date givenDate = new Date(given);
      
      String sql = "SELECT clgraduation,clend from calendar where cldistrict ='" + district + "' and clschool ='" + school + "' " +
                   "and clyear ='" + year + "' and cltype = '10' and clgr12 = 'Y'";
                   
      try {
        ResultSet rs = dlink.executeQuery(sql, false);
        
        String[] info = getStuInfo(district, school, year, sidno);
        
        if (info[35] != null) {
          String fcode = "ABDEFHJNLTVWXYZ1";
          if (!info[35].isEmpty() && fcode.indexOf(info[35]) > -1) {
            System.out.println("fcode[ABDEFHJNLTVWXYZ1] & stuInfo[35] = " + info[35]);
            return ("");
          }
        }
        if (info[27] != null) {
          String lcode = "61,70";
          if (!info[27].isEmpty() && lcode.indexOf(info[27]) < 0) {
            System.out.println("lcode[61,70] & stuInfo[27] = " + info[27]);
            return "";
          }
        }

        StringTokenizer st = new StringTokenizer("");
        try {
          if (DEBUG_GRAD_DATE) System.out.println("info[11] = " + info[11]);
          st = new StringTokenizer(info[11], "-");
        } catch (NullPointerException e) {
          try {
            if (DEBUG_GRAD_DATE) System.out.println("grad date is null so look at leave date info[28] = " + info[28]);
            st = new StringTokenizer(info[28], "-");
          } catch (NullPointerException e1) {}
        }
        if (st.countTokens() == 0) {
          try {
            if (DEBUG_GRAD_DATE) System.out.println("token count is zero so look at leave date info[28] = " + info[28]);
            st = new StringTokenizer(info[28], "-");
          } catch (NullPointerException e) {}
        }

        int iYear = 0;
        int iMonth = 0;
        int iDay = 0;
        try {
          String temp = st.nextToken();
          iYear = parseInt(temp);
          temp = st.nextToken();
          iMonth = parseInt(temp);
          temp = st.nextToken();
          iDay = parseInt(temp);
        } 
        catch (Exception e) {}
        String sYear = ("" + iYear);
        String sMonth = (iMonth >= 10 ? ("" + iMonth) : ("0" + iMonth));
        String sDay = (iDay >= 10 ? ("" + iDay) : ("0" + iDay));

        if (iYear != 0) {
          if (DEBUG_GRAD_DATE) System.out.println("iYear != 0: returning: " + sMonth + sDay + sYear);
          return (sMonth + sDay + sYear);
        }
        if (omitGrad) {
          if (DEBUG_GRAD_DATE) System.out.println("omitGrad returning: ");
          return "";
        }

        Date tempDate1 = givenDate;
        s.format(tempDate1);
        Date tempDate2 = new Date();
        tempDate2.setYear((int) (tempDate1.getYear() + (12 - iGd)));
        tempDate2.setMonth(tempDate1.getMonth());
        tempDate2.setDate(tempDate1.getDate());
        rs.last();
        rs.getMetaData().getColumnCount();
        try {
          lastDay = rs.getDate("clend");
        } catch (Exception e) {}
        if (tempDate2.toString().equals(defaultDate.toString()) && lastDay != null) {
          tempDate2 = lastDay;
        }
        if (rs.first()) {
          try {
            rec = rs.getDate("clgraduation");
            if (rec == null) {
              if (DEBUG_GRAD_DATE) System.out.println("clgraduation is null: returning: " + s.format(tempDate2));
              return (s.format(tempDate2));
            }
          } 
          catch (NullPointerException e) {
            if (DEBUG_GRAD_DATE) System.out.println("clgraduation is null: returning: " + s.format(tempDate2));
            return (s.format(tempDate2));
          }
        }     
        rs.close();
      } 
      catch (SQLException e) {
        error("scUtility.getGradDate(): " + e.toString());
        e.printStackTrace();
      }
      
      if (rec == null) {
        if (DEBUG_GRAD_DATE) System.out.println("calling get_700_grad_date()");
        rec = get_700_grad_date(district, year);
      }
      
      return (rec == null ? "" : s.format(rec));
    } 
    catch (IllegalArgumentException e) {
      System.out.println("Invalid date, please ensure that any dates on the setup are of valid syntax.");
      return (s.format(new Date()));
    }
  }
  
  private Date get_700_grad_date(String district, String year)
  {
    Date rec = null;
    String sql = "SELECT clgraduation,clend from calendar where cldistrict ='" + district + "' and clschool ='700' and clyear ='" + year + "' and cltype = '10' and clgr12 = 'Y'";
    try {
      ResultSet rs = dlink.executeQuery(sql, false);
      if (rs.first()) rec = rs.getDate("clgraduation");
    } 
    catch (SQLException sqle) {
      sqle.printStackTrace();
    }
    return rec;
  }

  // g e t   s t u   i n f o   (((((((((((((((((((((((((((((((((((((
  private String[] getStuInfo(String DISTRICT, String SCHOOL, String YEAR, String SIDNO)
  {
    int NUM_ELEMENTS = 50;
    String[] temp = new String[NUM_ELEMENTS];
    temp[0] = "NA";

    String sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, " +
                 "stspec6, stspec7, stspec8, stspec9, staddress1, ststate, stcity, stzip, stlcode, stldate, stadvisor, " +
                 "stcounselor, stmidname, stgrade, stedate, stethnic, stsethnic, stgender, stsuffix, stgender, stbirthdate, " +
                 "stschool, sthomeroom, stecode,stfcode,stsisschool, ststateid, stentryyear FROM stu0001 " +
                 "WHERE stdistrict ='" + DISTRICT + "' and styear ='" + YEAR + "'";
    if (!SCHOOL.equals("700")) {
      sql += " and (stschool ='" + SCHOOL + "' OR stsisschool ='" + SCHOOL + "')";
    }
    
    sql += " and stsidno ='" + SIDNO + "' and ( stold <> 'Y' or stold is null )";

    // this sort order will attempt to return with the prioritized record
    sql += " ORDER BY STLDATE DESC, STEDATE DESC";

    try {
      ResultSet rs = dlink.executeQuery(sql,  false);
      if (rs.first()) {
        temp[0] = sidno;
        temp[1] = rs.getString("stlname");
        temp[2] = rs.getString("stfname");
        temp[3] = rs.getString("stmidname");
        temp[4] = rs.getString("stsuffix");
        temp[5] = rs.getString("stgrade");
        temp[6] = rs.getString("stethnic");
        temp[7] = rs.getString("stgender");
        temp[8] = rs.getString("stssn");
        java.util.Date tempD = rs.getDate("stbirthdate");
        SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");
        if (tempD != null) temp[9] = s.format(tempD);
        else temp[9] = "";
       
        temp[10] = rs.getString("stteam");
        temp[11] = rs.getString("stgraduationdate");
        temp[12] = rs.getString("stschool");
        temp[13] = rs.getString("stspec0");
        temp[14] = rs.getString("stspec1");
        temp[15] = rs.getString("stspec2");
        temp[16] = rs.getString("stspec3");
        temp[17] = rs.getString("stspec4");
        temp[18] = rs.getString("stspec5");
        temp[19] = rs.getString("stspec6");
        temp[20] = rs.getString("stspec7");
        temp[21] = rs.getString("stspec8");
        temp[22] = rs.getString("stspec9");
        temp[23] = rs.getString("staddress1");
        temp[24] = rs.getString("stcity");
        temp[25] = rs.getString("ststate");
        temp[26] = rs.getString("stzip");
        temp[27] = rs.getString("stlcode");
        temp[28] = rs.getString("stldate");
        temp[29] = rs.getString("sthomeroom");
        temp[30] = rs.getString("stecode");
        temp[31] = rs.getString("stedate");
        temp[32] = rs.getString("stteam");
        temp[33] = rs.getString("stadvisor");
        temp[34] = rs.getString("stcounselor");
        temp[35] = rs.getString("stfcode");
        temp[36] = rs.getString("stsethnic");
        temp[37] = rs.getString("stsisschool");
        temp[38] = rs.getString("ststateid");
        temp[39] = rs.getString("stentryyear");
        for (int i = 0; i < NUM_ELEMENTS; i++) {
          temp[i] = temp[i] != null ? temp[i].trim() : "";
        }
      }
      
      rs.close();
    }
    catch (SQLException sqle) {
      System.out.println("error at getStuInfo " + sqle);
      sqle.printStackTrace();
    }
    
    for (int i = 0; i < NUM_ELEMENTS; i++) {
      temp[i] = temp[i] != null ? temp[i].trim() : "";
    }
    return temp;
  }
}
