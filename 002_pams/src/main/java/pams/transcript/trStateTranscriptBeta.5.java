package pams.transcript;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Builds state transcript values from district course tables and flags duplicate course rows held
 * in t.orderedDisplayVector, logging them to errorData.
 */
public class trStateTranscriptBeta implements Printable
{
    private String name = "Doe, John Richard";
    private String sidno = "";
    trTranscriptWorkstation t = null;

    private Vector errorData = null;
    private int errorCount = 0;

    private Statement swsStmt;

 
    /**
     * Get the Course Type Code based on the type of course it is.
     * the corType is how the states want the course listed.
     * @param courseName is the courseID or cocorlocal
     * @param myDistrict the three digit district number
     * @param mySchool the three digit school number
     * @return the course type from the courses and coursestate table. SE AP HR GT TA RG IB
     */

   
    public String get_CourseTypeCode(String courseName, String myDistrict,  String mySchool)
    {
        String sql = "";
        String corType= ""; //the course type
        String corCat=""; //the course cateogory
        String corCode=""; //the course code

        // merge coursestate and courses

        sql="select courses.cocomm, coursestate.cocat, courses.cocorcode"+
             " from courses, coursestate where courses.codistrict ='" + myDistrict.replace("\\", "\\\\").replace("'", "''") + "'";
        // For school "700" the school filter is left off, so any school in the district can match.
        if(!mySchool.equals("700")) sql=sql + " and courses.coschool ='" + mySchool.replace("\\", "\\\\").replace("'", "''") + "'";
        sql=sql+" and courses.cocorcode = coursestate.cocode and courses.cocorlocal ='" + courseName.replace("\\", "\\\\").replace("'", "''") +  "'";
        // With limit 1 at most one row comes back, and only that row decides the type.
        sql=sql+" or (courses.cocorcode = coursestate.cocode and courses.cocorlocal ='" + courseName.replace("\\", "\\\\").replace("'", "''") + "') limit 1";

        get_Connection();
        try
        {
            ResultSet rs=swsStmt.executeQuery(sql);
            // No matching row gives RG. An SQLException is only printed, so RG is also what comes
            // back after a query error.
            if(rs.first())
            {
                rs.beforeFirst();
                rs.first();

                corCat  = String.valueOf(rs.getString("cocat")).trim();
                // String.valueOf turns a null column into the text "null", which is mapped back to
                // an empty string here.
                if(corCat.equals("null")) corCat="";

                corCode = String.valueOf(rs.getString("cocorcode")).trim();
                if(corCode.equals("null") || corCode.equals("")) corCode="";
                // Only the first two characters are kept, so "5012" becomes "50". A one-character
                // code is left as it is.
                if(corCode.length()>1) corCode = corCode.substring(0,2); //first two digits only

                corType = String.valueOf(rs.getString("cocomm")).trim();
                // The && binds tighter than ||, so a course code starting "50" gives SE whatever
                // cocomm holds. Only the first matching branch applies.
                if (corType.equals("null") && corCat.equals("SPCE") || corCode.equals("50")) corType = "SE"; //special education
                else if (corType.equals("null") && corCat.equals("SPCE") || corCode.equals("60")) corType = "GT"; //gt gifted/talented program
                else if (corType.equals("null")) corType = "RG";

                else if (corType.indexOf("5") > -1) corType = "TA";  //tech prep articulated
                else if (corType.indexOf("3") > -1) corType = "GT"; //gifted/talented
                else if (corType.indexOf("V") > -1 || corType.indexOf("4") > -1) corType = "AP"; //ap
                else if (corType.indexOf("6") > -1) corType = "IB"; //ib international baccalaureate
                else if (corType.indexOf("1") > -1) corType = "SE"; //special education
                else if (corType.indexOf("H") > -1 || corType.indexOf("C") > -1) corType = "HR"; //honors/college credit/college prep
                else corType="RG"; //all others
            }
            else{ corType="RG"; }
        }
        catch(SQLException sqle){ System.out.println("get_CourseTypeCode " + sqle); }

        return corType;

    }

    /**
     * Maps resource.redistlearn for the course and year to a two-character distance-learning code.
     * "Y" and "3" both give "03", and an unknown value or a missing row gives two spaces so the
     * width stays two characters.
     */
    public String get_DistanceCorType(String courseName, String myDistrict,  String mySchool, String myYear)
    {
        // Distance learning

        String dlType= ""; //the distance learning type
        // write the sql statement
        String sql="";
        sql="select redistlearn from resource where redistrict ='" + myDistrict.replace("\\", "\\\\").replace("'", "''") + "'";
        if(!mySchool.equals("700")) sql=sql + " and reschool ='" + mySchool.replace("\\", "\\\\").replace("'", "''") + "'";
        sql=sql + " and reyear ='" + myYear.replace("\\", "\\\\").replace("'", "''") +"' and recourse ='" + courseName.replace("\\", "\\\\").replace("'", "''") + "'";
        get_Connection();

        try
        {
            ResultSet rs2=swsStmt.executeQuery(sql);
            if(rs2.first())
            {
                rs2.beforeFirst();
                rs2.first();
                dlType = String.valueOf(rs2.getString("redistlearn")).trim();
                if(dlType.equals("Y")) dlType = "03";
                else if (dlType.equals("1")) dlType = "01";
                else if (dlType.equals("2")) dlType = "02";
                else if (dlType.equals("3")) dlType = "03";
                else dlType="  ";

                rs2.close();
                // The statement is closed on both paths, and get_Connection runs before every
                // query so the next call gets a usable statement.
                swsStmt.close();
            }
            else
            {
               dlType=  "  "; // not found
               rs2.close();
               swsStmt.close();
            }
        }
        catch(SQLException sqle){System.out.println("get_DistanceCorType 2 " + sqle);}
        return dlType;
    }
   
    /**
     * Returns true only when more than one S1 or S2 grade for state code sCode is neither failing,
     * empty nor flagged. Before counting, it rewrites every row's grades in columns 4, 8 and 12
     * that are "I" or contain #, * or @ to "F", in place, for all rows and not just the matching
     * ones.
     */
    public boolean pePartNumberRequired(String sidno, String sCode, boolean checkGrades)
    {
        boolean hass1 = false;
        boolean hass2 = false;
        String semester = "";
        int count = 0;
        for (int j = 0; j < t.orderedDisplayVector.size(); j++) {
            Object[] testrec = (Object[]) t.orderedDisplayVector.elementAt(j);
            if (testrec[4].toString().equalsIgnoreCase("I")) {
                testrec[4] = "F";
            }
            if (testrec[8].toString().equalsIgnoreCase("I")) {
                testrec[8] = "F";
            }
            if (testrec[12].toString().equalsIgnoreCase("I")) {
                testrec[12] = "F";
            }

            if (testrec[4].toString().indexOf("#") > -1) {
                testrec[4] = "F";
            }
            if (testrec[8].toString().indexOf("#") > -1) {
                testrec[8] = "F";
            }
            if (testrec[12].toString().indexOf("#") > -1) {
                testrec[12] = "F";
            }

            if (testrec[4].toString().indexOf("*") > -1) {
                testrec[4] = "F";
            }
            if (testrec[8].toString().indexOf("*") > -1) {
                testrec[8] = "F";
            }
            if (testrec[12].toString().indexOf("*") > -1) {
                testrec[12] = "F";
            }

            if (testrec[4].toString().indexOf("@") > -1) {
                testrec[4] = "F";
            }
            if (testrec[8].toString().indexOf("@") > -1) {
                testrec[8] = "F";
            }
            if (testrec[12].toString().indexOf("@") > -1) {
                testrec[12] = "F";
            }
            if (testrec[20].toString().trim().equalsIgnoreCase(sCode.trim())) {
                // The single & evaluates every operand. Column 6 is the S1 exclusion flag and
                // column 10 is the S2 flag, and a "true" flag keeps that grade from counting.
                if (!(testrec[4].toString().equalsIgnoreCase("f")) & !(testrec[4].equals(""))  & !(testrec[4].toString().equalsIgnoreCase("I")) & !(testrec[6].toString().equalsIgnoreCase("true")))
                    count++;
                if (!(testrec[8].toString().equalsIgnoreCase("f")) & !(testrec[8].equals(""))  & !(testrec[8].toString().equalsIgnoreCase("I"))  & !(testrec[10].toString().equalsIgnoreCase("true")))
                    count++;
            }
        }
         return (count > 1);
    }

    /**
     * Compares every pair of rows with the same course and state code and sets exclusion flags (6
     * for S1, 10 for S2, 14 for final) on the lower or failing grade. It can also move a grade
     * group between the S1 and S2 slots so the two passing grades stop colliding. errorData must
     * be non-null before this is called.
     */
    public void find_duplicateGrades()
    {
        /*
        This function modifies t.orderedDisplayVector in-place
        Check for duplicate state COURSE CODES
        IF pair found
          FIND LOWEST(NOT F) semester grade COMPARE include F and I
          set failing flag on lowest semester
        */
     
        int tSize = t.orderedDisplayVector.size();

        int skipCode = 0;

        String rowA_Course, rowB_Course;
        String rowA_Code, rowB_Code;
        String rowA_S1, rowB_S1;
        String rowA_S2, rowB_S2;
        String rowA_F1, rowB_F1;

        rowA_Course = "";
        rowB_Course = "";
        rowA_Code = "";
        rowB_Code = "";
        rowA_S1 = "";
        rowB_S1 = "";
        rowA_S2 = "";
        rowB_S2 = "";
        rowA_F1 = "";
        rowB_F1= "";

        // The grades are matched with indexOf against this string, so any substring such as "F",
        // "#", "I" or "F#" counts as failing. An empty string would also match, so empty grades
        // are checked with equals("") first.
        final String FAILING = "F#F*F@I";

        for (int rowIndexA = 0; rowIndexA < tSize; rowIndexA ++)
        {
            Object[] rowA = (Object[])t.orderedDisplayVector.elementAt( rowIndexA );

            try{
                skipCode= Integer.parseInt( rowA[20].toString() );
            }catch(Exception e){ System.out.println("error at find_duplicateGrades parsing int " + e); }

            // State codes 30302 through 30363 are never checked for duplicates.
            if (((skipCode > 30301)&(skipCode<30364)) == false)
            {
               rowA_Course = rowA[2].toString().trim();
               rowA_Code = rowA[20].toString().trim();
               // Layout: columns 3-6 are the S1 group with its flag at 6, columns 7-10 are the S2
               // group with its flag at 10, and column 12 is the final grade with its flag at 14.
               // A grade is read only while its flag is "false"; otherwise it is treated as empty.
               rowA_S1 = rowA[6].toString().equalsIgnoreCase("false") ? rowA[4].toString().trim(): "";
               rowA_S2 = rowA[10].toString().equalsIgnoreCase("false") ? rowA[8].toString().trim(): "";
               rowA_F1 = rowA[14].toString().equalsIgnoreCase("false") ? rowA[12].toString().trim(): "";

               // Each pair is visited once with A before B. A course appearing three times logs
               // three pair errors.
               for ( int rowIndexB = rowIndexA + 1; rowIndexB < tSize; rowIndexB ++)
               {

                   Object[] rowB = (Object[])t.orderedDisplayVector.elementAt( rowIndexB );

                   rowB_Course  = rowB[2].toString().trim();
                   rowB_Code = rowB[20].toString().trim();
                   rowB_S1 = rowB[6].toString().equalsIgnoreCase("false") ? rowB[4].toString().trim(): "";
                   rowB_S2 = rowB[10].toString().equalsIgnoreCase("false") ? rowB[8].toString().trim(): "";
                   rowB_F1 = rowB[14].toString().equalsIgnoreCase("false") ? rowB[12].toString().trim(): "";

                   //track all duplicates
                   if( (rowB_Course.equals(rowA_Course)) && (rowB_Code.equals(rowA_Code)) )
                   {
                       // One error row is logged per matching pair, before any grades are
                       // compared.
                       errorCount++;
                       Vector row = new Vector();
                       row.addElement(new Integer(this.errorCount));
                       row.addElement (this.name);
                       row.addElement(this.sidno);
                       row.addElement("Poss Dup Course & State Code: ");
                       row.addElement(rowA_Course);
                       this.errorData.addElement(row);

                       //does a potential duplicate grade exist for s1 ?
                       if( !rowA_S1.equals("") && !rowB_S1.equals("") )
                        {
                          if (FAILING.indexOf(rowA_S1)<0  &&  FAILING.indexOf(rowB_S1)<0)
                               {
                                   // neither s1 grade is failing: move one s1 grade onto s2

                                   if( (FAILING.indexOf(rowB_S2)>-1|rowB_S2.equals("")) && (rowA_S2.equals("")) ){

                                        if(rowB_S2.equals("")) rowB[10]=false;
                                        else rowB[10]=true;

                                        // Shifts A's whole S1 group (3-6) into the empty S2 slots
                                        // (7-10) and clears S1. Both final grades are then
                                        // flagged.
                                        rowA[7] = rowA[3];
                                        rowA[3] = "";
                                        rowA[8] = rowA[4];
                                        rowA[4] = "";
                                        rowA[9] = rowA[5];
                                        rowA[5] = "";
                                        rowA[10] = rowA[6] ;
                                        rowA[6] = false;

                                        if (rowA_F1.equals("")==false) rowA[14] = true;
                                        if (rowB_F1.equals("")==false) rowB[14] = true;

                                        }
                                   else
                                   if( (FAILING.indexOf(rowA_S2)>-1|rowA_S2.equals("")) && (rowB_S2.equals("")) ){


                                        if(rowA_S2.equals("")) rowA[10]=false;
                                        else rowA[10]=true;

                                        rowB[7] = rowB[3];
                                        rowB[3] = "";
                                        rowB[8] = rowB[4];
                                        rowB[4] = "";
                                        rowB[9] = rowB[5];
                                        rowB[5] = "";
                                        rowB[10] = rowB[6] ;
                                        rowB[6] = false;

                                        if (rowA_F1.equals("")==false) rowA[14]= true;
                                        if (rowB_F1.equals("")==false) rowB[14]= true;

                                        } //end if

                               }
                           else
                               {
                                    (rowB_S1.compareTo(rowA_S1) <= 0 ? rowA : rowB )[6] = true;//flag the lower s1 grade

                                    // Once S1 grades clash, any final grade on either row is
                                    // flagged too.
                                    if (rowA_F1.equals("")==false) rowA[14] = true;
                                    if (rowB_F1.equals("")==false) rowB[14] = true;
                               } // end else

                        } //s1

                       if( !rowA_S2.equals("") && !rowB_S2.equals("") ){

                       if (FAILING.indexOf(rowA_S2)<0  &&  FAILING.indexOf(rowB_S2)<0)
                           {
                                   // neither s2 grade is failing: move one s2 grade onto s1
                                   if( (FAILING.indexOf(rowB_S1)>-1|rowB_S1.equals("")) && (rowA_S1.equals("")) ){

                                        if(rowB_S1.equals("")) rowB[6]=false;
                                        else rowB[6]=true;

                                        // This is the mirror of the S1 shift: A's S2 group moves
                                        // into its empty S1 slots.
                                        rowA[3] = rowA[7];
                                        rowA[7] = "";
                                        rowA[4] = rowA[8];
                                        rowA[8] = "";
                                        rowA[5] = rowA[9];
                                        rowA[9] = "";
                                        rowA[6] = rowA[10] ;
                                        rowA[10] = false;

                                        if (rowA_F1.equals("")==false) rowA[14] = true;
                                        if (rowB_F1.equals("")==false) rowB[14] = true;
                                        }
                                   else
                                   if( (FAILING.indexOf(rowA_S1)>-1|rowA_S1.equals("")) && (rowB_S1.equals("")) ){


                                        if(rowA_S1.equals("")) rowA[6]=false;
                                        else rowA[6]=true;

                                        rowB[3] = rowB[7];
                                        rowB[7] = "";
                                        rowB[4] = rowB[8];
                                        rowB[8] = "";
                                        rowB[5] = rowB[9];
                                        rowB[9] = "";
                                        rowB[6] = rowB[10] ;
                                        rowB[10] = false;

                                        if (rowA_F1.equals("")==false) rowA[14]= true;
                                        if (rowB_F1.equals("")==false) rowB[14]= true;
                                        } //end if

                           }
                           else
                           {
                                    (rowB_S2.compareTo(rowA_S2) <= 0 ? rowA : rowB )[10] = true;//flag the lower s2 grade

                                    // The comparison is lexical, so between "A" and "B" the row
                                    // holding "B" gets the flag. On equal grades, row A is
                                    // flagged.
                                    if (rowA_F1.equals("")==false) rowA[14] = true;
                                    if (rowB_F1.equals("")==false) rowB[14] = true;
                           }//end else

                          }//s2

                       // When both rows have a final grade, the lexically greater one is flagged.
                       // For example, with "C" against "B", the "C" row is excluded.
                       if( !rowA_F1.equals("") && !rowB_F1.equals("") ){

                       (rowB_F1.compareTo(rowA_F1) <= 0 ? rowA : rowB )[14] = true; //lowest grade
                        }

                       //If no grade was set mark failing as current grade
                       if( !rowA_F1.equals("") && rowB_F1.equals("")
                               && FAILING.indexOf(rowA_F1)>-1) {
                            // When only one row has a final grade and it is failing, that grade is
                            // flagged.
                            rowA[14]=true;
                        }

                       if( rowA_F1.equals("")  && !rowB_F1.equals("")
                               && FAILING.indexOf(rowB_F1)>-1){
                            rowB[14]=true;
                        }

                        // The rows are Object arrays changed in place. Writing them back keeps the
                        // vector holding the same updated arrays.
                        t.orderedDisplayVector.setElementAt( rowA, rowIndexA);
                        t.orderedDisplayVector.setElementAt( rowB, rowIndexB);

                       }// if error

               } //for b

            }// if skip course
        }//for a


    }
}
