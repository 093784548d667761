/*
 * Decides from a student's rows in the test table whether exit exams were passed, and gathers the
 * student's ACT scores. The constructor fixes the trimmed district, school and sidno that the
 * queries use, and every query runs through the DataLink built from the given Master.
 * gee_on_server checks whether tstesttype exists and is filled in, and exam_check uses that answer
 * to choose whether to limit rows to type '01'. get_actScores runs two queries in order: the first
 * finds the record with the highest composite, and the second reads that record's subject scores
 * into the act fields. exam_check and exam_check2 write their verdict into the shared value field
 * before returning it.
 */
package pams.transcript;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;

public class trExitExam {
    private String district;
    private String school;
    private String sidno;
    /**
     * Holds the last verdict of exam_check or exam_check2. When English and math pass but neither
     * science nor social studies does, it is returned unchanged.
     */
    boolean value = false;
    
    /**
     * Highest ACT scores found by get_actScores. Each starts at 0 and only rises, because a value
     * replaces it only when it is strictly greater.
     */
    int actEng = 0;
    int actMath = 0;
    int actRead = 0;
    int actReason = 0;
    int actComp = 0;
    
    private GetCurrYear getMyYear;
    private Connection myCoConnection;
    
    private String Year;
    
    private Master master;
    private DataLink dlink;
 
    public trExitExam(Master m, String District, String School, String Sidno){
        master = m;
        dlink = new DataLink(master);
        
        // String.valueOf turns a null argument into the text "null", so these fields are never
        // null and the later replace calls on sidno don't throw.
        district = String.valueOf(District).trim();
        school = String.valueOf(School).trim();
        sidno = String.valueOf(Sidno).trim();
       
        getMyYear = new GetCurrYear();
        Year = getMyYear.getDate().toString();
      
    }
    /**
     * Returns true only when the tstesttype column can be queried and at least one row has it set.
     * A failed first query, for example when the column is absent, or an empty table gives false,
     * and exam_check then reads rows without filtering by type.
     */
    public boolean gee_on_server(){
        //checks if the tstesttype field exists on the server and is in use...
        ResultSet rs;
       try {
           rs=dlink.executeQuery("select tstesttype from test limit 1", true);

           if(rs.first()==false)
               return false;
       } catch(SQLException sqle) {
            System.out.println("tstesttype not found "+sqle);
            return false;
       	}
  
      try {
           // The column exists at this point, but filtering on it only helps when some row
           // actually fills it.
           rs=dlink.executeQuery("select * from test where tstesttype is not null limit 1",true);

           if(rs.first())
               return true;
           return false;
       } catch(SQLException sqle) {
            System.out.println("tstesttype not found "+sqle);
            return false;
            
       }
      
    }
    /**
     * Fills actComp with the student's highest composite from rows of type '03' or with no type.
     * It then copies that record's English, math, reading and reasoning scores into the other act
     * fields. A field is only ever replaced by a greater value, so calling this again on the same
     * object never lowers a score.
     */
    public void get_actScores(){
        ResultSet rs2=null;
         String value="";
         int num=0;
         int record =0;
         // Doubling single quotes keeps an id that contains an apostrophe inside the SQL string
         // literal.
         String sql = "select recnum, tsactcomp from test where tssidno ='"+sidno.replace("'", "''")+"'";
                sql = sql+" and (tstesttype is null or tstesttype ='03') order by tsactcomp DESC,tstestyear DESC";
         try { 
            ResultSet rs = dlink.executeQuery(sql, false);
            
            while(rs.next()){
               value = String.valueOf(rs.getString("tsactcomp")).trim();
                // A SQL NULL arrives as the text "null" through String.valueOf and counts as a
                // score of 0. Any other non-numeric text makes parseInt throw
                // NumberFormatException, which this catch block does not handle.
                if(value.equals("null"))
                    value = "0";
                num =Integer.parseInt(value);
                
                // The strict comparison keeps the first row that reaches the top score, so the
                // query's ordering settles ties. For example, composites 24, 24 and 19 leave
                // actComp at 24 and record set to the recnum of the first 24 row.
                if(num>actComp){
                   actComp=num;
                   record =rs.getInt("recnum");
                }
            }
            rs.close();   
 	} catch(SQLException sqle) {
		  System.out.println("get_actScores "+sqle);
	}
        
       // If no row beat the starting actComp, record stays 0 and this query asks for recnum 0.
       sql = "select tsacteng, tsactmath, tsactread, tsactreason from test where recnum = "+record;
        try{ 
            rs2 = dlink.executeQuery(sql, false);

            // The lookup is by recnum, so this loop normally sees one row. Each subject uses the
            // same null-to-0 and keep-if-greater rule as the composite.
            while(rs2.next()){
                value = String.valueOf(rs2.getString("tsacteng")).trim();
                if(value.equals("null"))
                    value = "0";
                num =Integer.parseInt(value);

                if(num>actEng){
                  actEng = num;
                }

                value = String.valueOf(rs2.getString("tsactmath")).trim();
                if(value.equals("null"))
                    value = "0";
                num =Integer.parseInt(value);

              if(num>actMath){
                 actMath = num;
              }

              value = String.valueOf(rs2.getString("tsactread")).trim();
               if(value.equals("null"))
                    value = "0";
              num =Integer.parseInt(value);

              if(num>actRead){
                  actRead = num;
              }

              value = String.valueOf(rs2.getString("tsactreason")).trim();
               if(value.equals("null"))
                    value = "0";
               num =Integer.parseInt(value);

              if(num>actReason){
                  actReason = num;
              }
            }
            rs2.close();

         } catch(SQLException sqle){
             System.out.println("get_actScores2 "+sqle);
         }

    }
    
    /**
     * Returns true when English and math have each passed in some row and science or social
     * studies has passed as well. gee_on_server decides whether rows are limited to type '01' or
     * no type; without a usable tstesttype, every row for the student is read. SQL errors are
     * printed, and the verdict is drawn from whatever was read before the failure.
     */
    public boolean exam_check(){
        // check the various geecodes...
        //NOTE: not return the highest score - just uses any score
        boolean coExists = gee_on_server();
        
        ResultSet rs = null;
        String geeEla = "";
        String english = "";
        String geeMa = "";
        String math = "";
        String geeSc = "";
        String science = "";
        String geeSs = "";
        String socialStudies = "";
        
        String sql="";
        
        sql ="select tsgeemla, tsgeema, tsgeesc, tsgeess from test where";
        sql=sql+" tssidno ='"+sidno.replace("'", "''")+"'";
        if(coExists)
            sql = sql+" and (tstesttype is null or tstesttype ='01')";
            
        try {
            if(coExists)
                rs = dlink.executeQuery(sql, true);
            else
                rs = dlink.executeQuery(sql, false);
            
            while(rs.next()){
                geeEla = String.valueOf(rs.getString("tsgeemla")).trim();
                // Null, 'N', 'U' and empty count as not passed, and any other code is a pass. Once
                // a subject is Passed, a later failing row can't undo it, because Failed is
                // written only over an empty or already Failed result. For example, rows (N, Y)
                // and (Y, N) for English and math leave both subjects Passed.
                if(geeEla.equals("null")) 
                    geeEla = "N";
                if((geeEla.equals("N") || geeEla.equals("U") || geeEla.equals("") )){
                    if(english.equals("")||english.equals("Failed"))
                        english = "Failed";
                } else
                    english = "Passed";  // passed current record

                geeMa = String.valueOf(rs.getString("tsgeema")).trim();
                if(geeMa.equals("null")) 
                   geeMa = "N";
                if((geeMa.equals("N") || geeMa.equals("U") || geeMa.equals("") ) ){
                    if(math.equals("")||math.equals("Failed"))
                        math = "Failed";
                } else
                    math = "Passed"; // passed current record

                geeSc = String.valueOf(rs.getString("tsgeesc")).trim();
                if(geeSc.equals("null")) 
                    geeSc = "N";
                if((geeSc.equals("N") || geeSc.equals("U") || geeSc.equals("") ) ){
                    if(science.equals("")||science.equals("Failed"))
                        science = "Failed";
                } else
                    science = "Passed";// passed current record

                geeSs = String.valueOf(rs.getString("tsgeess")).trim();
                if(geeSs.equals("null")) 
                    geeSs = "N";
                if((geeSs.equals("N") || geeSs.equals("U") || geeSs.equals("") ) ){
                    if(socialStudies.equals("")||socialStudies.equals("Failed"))
                        socialStudies = "Failed";
                } else
                    socialStudies = "Passed";// passed current record
            } //end while
            
            rs.close();
      
        } catch(SQLException sqle) {
            System.out.println("get_geeScores "+sqle);
        }
        
         // Both core subjects must pass, and then science or social studies decides. If neither of
         // those passes, value keeps what it held before, which is false on a fresh object.
         if(english.equals("Passed")&& math.equals("Passed")){
               // use the other two for the decision...
               
               if(science.equals("Passed") || socialStudies.equals("Passed"))
                    value =true;
               
         } else
            value = false;
         
    return value;

    }
    /**
     * Uses the same pass rules as exam_check but reads every row for the student regardless of
     * tstesttype. The result also goes into the shared value field.
     */
    private boolean exam_check2(){
        // check the various geecodes without filtering by test type
        ResultSet rs = null;
        String geeEla = "";
        String english = "";
        String geeMa = "";
        String math = "";
        String geeSc = "";
        String science = "";
        String geeSs = "";
        String socialStudies = "";
        
        String sql="";
        
        sql ="select tsgeemla, tsgeema, tsgeesc, tsgeess from test where";
        sql=sql+" tssidno ='"+sidno.replace("'", "''")+"'";
            
        try {
            rs = dlink.executeQuery(sql, false);
            
            while(rs.next()){
                geeEla = String.valueOf(rs.getString("tsgeemla")).trim();
                if(geeEla.equals("null")) 
                    geeEla = "N";
                if((geeEla.equals("N") || geeEla.equals("U") || geeEla.equals("") )){
                     if(english.equals("")||english.equals("Failed"))
                        english = "Failed";
                } else
                    english = "Passed";  // passed current record

                geeMa = String.valueOf(rs.getString("tsgeema")).trim();
                if(geeMa.equals("null")) 
                   geeMa = "N";
                if((geeMa.equals("N") || geeMa.equals("U") || geeMa.equals("") ) ){
                   if(math.equals("")||math.equals("Failed"))
                        math = "Failed";
                } else
                    math = "Passed"; // passed current record

                geeSc = String.valueOf(rs.getString("tsgeesc")).trim();
                if(geeSc.equals("null")) 
                    geeSc = "N";
                if((geeSc.equals("N") || geeSc.equals("U") || geeSc.equals("") ) ){
                   if(science.equals("")||science.equals("Failed"))
                        science = "Failed";
				} else
                    science = "Passed";// passed current record

                geeSs = String.valueOf(rs.getString("tsgeess")).trim();
                if(geeSs.equals("null")) 
                    geeSs = "N";
                if((geeSs.equals("N") || geeSs.equals("U") || geeSs.equals("") ) ){
                   if(socialStudies.equals("")||socialStudies.equals("Failed"))
                        socialStudies = "Failed";
                } else
                    socialStudies = "Passed";// passed current record
            } //end while
            
            rs.close();
          } catch(SQLException sqle) {
		System.out.println("get_geeScores "+sqle);
	}
        
         if(english.equals("Passed")&& math.equals("Passed")){
               // use the other two for the decision...
               
               if(science.equals("Passed") || socialStudies.equals("Passed"))
                    value =true;
               
         } else
            value = false;
         
 		
         return value;

    }
}
