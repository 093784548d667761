/*
 * Builds and shows a small window of discipline, attendance, GPA and contact figures for one
 * student over a date range. The constructor stores the student, school, district, grade and date
 * parameters, then jbInit lays out the frame, shows it and calls codeList, which gathers its data
 * through a DataLink. codeList finds the GPA setting and sums discipline points, then hands both
 * to totalReport. totalReport adds attendance from AtPopupGrayBox, the GPA, name, address, phone,
 * referral count and suspension days, all into a fixed-order Vector. updatePanel then reads that
 * Vector by position and rebuilds the labels, so the order in totalReport and the indexes in
 * updatePanel must stay matched.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.atnd.AtPopupGrayBox;

public class msStatsBox extends JFrame {
    /**
     * Background shared by the content pane and every panel; yellowColor and fontb below style
     * each detail label built in updatePanel.
     */
    private Color panelbg = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);
    private Container thisPane;
    private Font fontb = new Font("Fixedsys", Font.PLAIN, 12);
    private Frame thisFrame;
    /**
     * Holds the current detail labels; updatePanel removes the previous panel before adding a new
     * one, so repeated calls don't stack panels.
     */
    private JPanel detailsP;
    private JPanel myButtonPanel = new JPanel();
    private JPanel myPanel = new JPanel();
    private JPanel myTablePanel = new JPanel();
    private Master master;
    private PAMSButton quitB;
    private String Permit = "";
    private String dateFROM;
    private String dateTO;
    private String district;
    private String grade;
    /**
     * Starts empty and is overwritten by totalReport with "last, first middle" after the student
     * query, so the AtPopupGrayBox call made before that query receives whatever value this field
     * holds at that moment.
     */
    private String name = "";
    private String phonenumber = "";
    /**
     * Bounds used by getSite: equal values ask for one sponsor name, different values give a range
     * label.
     */
    private String scFROM = "";
    private String scTO = "";
    private String school;
    private String schoolDistrictS ="", schoolNumberS = "";
    private String sidno;
    private String year;       
    /**
     * screenWidth also sets the preferred width of the button panel in setButtons.
     */
    private int    screenHeight, screenWidth;    
    private int xpos;
    private int ypos;
    private showDialog myDialog;
  private DataLink dlink = null;
        
    /** Creates the statistics box for one student and shows it */
    public msStatsBox(Master m,String sidnop, String yearp, String schoolp, String districtp, String dateFROMp, String dateTOp, String gradep, int xpoint, int ypoint) {
      super();
      System.out.println("SI: "+sidnop+" y "+yearp+" n "+districtp+" d "+schoolp);
      dateTO= dateTOp;
      dateFROM = dateFROMp ;
      district = districtp ;
      school = schoolp ;
      grade = gradep;
      year = yearp;
      sidno = sidnop;
      xpos= xpoint;
      ypos = ypoint;
      System.out.println("SI: "+sidno+" y "+year+" n "+district+" d "+school);
      thisFrame = this;
      thisPane = getContentPane();
      master = m;
      // Every query in this class runs through this link, so it must exist before jbInit, which
      // triggers codeList and all the queries.
      dlink = new DataLink(m);
      
      // The school number and district read from secadd for this "Discipline" screen are copied
      // into fields below, while Permit is set to "RW" whatever secadd holds.
      secadd thisAdd = new secadd(m, "Discipline", "Student Statistic Reviews");
          Permit = "RW";
      
      schoolNumberS = thisAdd.schoolNumberS;      
      schoolDistrictS = thisAdd.schoolDistrictS;
      // Errors during layout or data loading are only printed, and the frame stays with whatever
      // was built by then.
      try {
        jbInit();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    
    /**
     * This method sets up the buttons for this Frame
     */
    public void setButtons() {
      // Close hides and disposes this frame; closing from the title bar does the same through the
      // listener added in jbInit.
      quitB = new PAMSButton("      Close        ", "Close this box");

      myButtonPanel.add(quitB);
    
      quitB.addActionListener(
        new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            thisFrame.setVisible(false);
            thisFrame.dispose();
          } // end actionPerformed
        }); // end Anon. Action Listener
    
      myButtonPanel.setBackground(panelbg);    
      myButtonPanel.setPreferredSize(new Dimension(screenWidth,35));      
    }
    /**
     * Method getSite
     *
     * @return   a  String
     *
     */
 public String getSite() {
      String query;
      ResultSet tmpRS = null;
      String siteName;
      
      if(scFROM.equals(scTO)) {      
        query = "Select spname from sponsor where spschool = '"+quoteText(scFROM)+"' ";
        try {
          tmpRS = dlink.executeQuery(query, false);
        } catch(Exception io) {
          System.out.println(query);
          System.out.println("Error at : "+io);
        }
        try {
          // If the query failed, tmpRS is still null, so first() throws here and the catch falls
          // back to scFROM.
          if(tmpRS.first() ) {
            siteName = tmpRS.getString("spname");
            siteName = siteName.trim();
          } else {
            siteName = scFROM;
          }
        } catch (Exception ei) {
          System.out.println("site name");
          siteName = scFROM;
        }
      } else {
        siteName = scFROM+" - "+scTO;
      }
      
      return siteName;
    } // end getSite

    
    /**
     * Shown in the window title by jbInit.
     */
    public static String Version() {
      return "04.19.08";
    } // End Version

    /** Doubles single quotes so a value can be placed inside a quoted SQL literal */
    private static String quoteText(String value) {
      // A null value passes through as null, which string concatenation then writes as the text
      // null inside the quotes.
      if (value == null) return null;
      return value.replace("'", "''");
    }
    
        /**
         * Runs a query and returns its ResultSet already positioned on the first row, or null when
         * the query fails, finds no rows or the cursor can't be moved; codeList treats null as the
         * signal to try its next, wider query.
         */
        private ResultSet getStus(String query) {

          ResultSet myRS = null;
          String newQuery;
          // Try to get the ResultSet From the Database.
          try {
          newQuery = query;

          try {
            myRS = dlink.executeQuery(newQuery, false);
            System.out.println("queryS is: " + newQuery);

          } catch (Exception rsEx)   {
            System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
            System.out.println("queryS is: " + newQuery);
            return null;
          }

          try {
            if (myRS.first())  {
              return myRS;
            }
            return null;
          } catch (Exception processRSEx)  {
            System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
            return null;
          }
          } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            // Reached only by an exception outside the inner handlers; myRS may then be null or a
            // set not yet positioned.
            return myRS;
            
          }
        }     
        
    /**
     * Loads all report data and fills the panel. The record type '04' GPA setting is searched from
     * narrowest to widest scope: school and district with the grade inside the swrcgdfrom to
     * swrcgdthru range, then school and district for any grade, then the district alone. The first
     * query that returns a row is used. Discipline points are summed separately over dateFROM to
     * dateTO.
     */
    private void codeList() {
         String query2 = "Select swrcgpatype, swrcfinalgpa from switches where swrectype = '04'";
         query2 +="and swschool = '"+quoteText(school)+"' and swdistrict = '"+quoteText(district)+"'  ";
         query2 +=" and to_number(swrcgdfrom, '00') <= '"+quoteText(grade)+"' and ";
         query2 +=" to_number(swrcgdthru, '00') >= '"+quoteText(grade)+"'";      
         query2 +=" and swrcgpatype is not null and swrcfinalgpa is not null";
         String query = "Select  sum(dipoints) from discipline where disidno = '";
         query += quoteText(sidno) +"' and dirdate >= '"+ quoteText(dateFROM)+"' and dirdate <= '"+quoteText(dateTO) +"'";        
         ResultSet  gradeR = getStus(query2);
         if(gradeR == null) {
            query2 = "Select swrcgpatype, swrcfinalgpa from switches where swrectype = '04'";
            query2 +="and swschool = '"+quoteText(school)+"' and swdistrict = '"+quoteText(district)+"'  ";
            query2 +=" and swrcgpatype is not null and swrcfinalgpa is not null";
            gradeR = getStus(query2);
         }
         if(gradeR == null) {
            query2 = "Select swrcgpatype, swrcfinalgpa from switches where swrectype = '04'";
            query2 +="and swdistrict = '"+quoteText(district)+"'  ";
            query2 +=" and swrcgpatype is not null and swrcfinalgpa is not null";      
            gradeR = getStus(query2);
         }
         // An empty grade list leaves totalReport on its default GPA column.
         Vector gradeV = createGradeList(gradeR);
         ResultSet tmpRS = null;
         // Stays "0" when the points query fails, returns no row or the sum is null because no
         // discipline rows fall in the range; a failed query leaves tmpRS null, and first() then
         // throws into the catch below.
         String pts = "0";
         try {
          try {
            tmpRS = dlink.executeQuery(query, false); 
          
          } catch(Exception io) {
            System.out.println(query);
            System.out.println("Error at : "+io);
          }
          if(tmpRS.first() ) {
            // The unaliased sum(dipoints) column is read by the label sum.
            pts = tmpRS.getString("sum");
            if(pts == null) pts ="0";
            pts = pts.trim();
          }
         } catch(Exception io) {
           
           System.out.println("NO POINTS");
         }
         
         // totalReport runs further queries and opens the attendance report; the Vector it returns
         // is what updatePanel reads by index.
         Vector totalSum = totalReport (gradeV, pts);
         System.out.println(totalSum);
         this.updatePanel(totalSum);
         
    }

  /**
   * This method converts a ResultSet into a vector of [gpa type, final gpa] vectors
   */
  private Vector createGradeList(ResultSet stusRS) {
    // Each row becomes a two-element Vector of trimmed strings, with null columns turned into
    // empty strings; a null set, a failed first() or an error partway through the loop returns
    // what was collected so far.
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null)
        return returnV;

      // Convert returned cursor to a Vector
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      // getStus already placed the set on its first row, so the do-while starts there and reads
      // every row once.
      if (stusRS.first()) {
        String gpa;
        String type;
        do {
          Vector colsV = new Vector(1,1);
          type = stusRS.getString("swrcgpatype"); // swrcgpatype
          if(type == null) type = "";
          type = type.trim();
          gpa = stusRS.getString("swrcfinalgpa");
          if(gpa == null) gpa = "";
          gpa = gpa.trim();
          
          colsV = new Vector(1,1);
        
          colsV.addElement(type) ; 
          colsV.addElement(gpa) ;
          returnV.addElement(colsV);
          
        } while (stusRS.next());
        return returnV;
      }
      {
        return returnV;
      }
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 87: in 'createGradeList', exception convertRSEx is:  " + convertRSEx);
      return returnV;
    }
  }
  
  
    /**
     * This method initializes this
     *
     * @return void
     */
    private void jbInit() throws Exception {

      // Fixed window size; screenWidth is read again in setButtons, which runs after this.
      screenHeight = 275;
      screenWidth = 320;

      this.setSize(screenWidth,screenHeight);
      this.setLocation(xpos,ypos);
      this.getContentPane().setBackground(panelbg);
      myPanel.setBackground(panelbg);    
      myPanel.add(myTablePanel, BorderLayout.WEST);
          
      this.getContentPane().add(myPanel,BorderLayout.CENTER);            
      this.getContentPane().add(myButtonPanel,BorderLayout.SOUTH);

      setButtons();     

      myTablePanel.setBackground(panelbg);    
      
      this.setTitle("Statistic Report   Ver: " +Version());      
      myTablePanel.setBackground(panelbg);
         
      // The frame is shown before codeList runs, so the window appears first and the labels are
      // added afterwards by updatePanel, which revalidates and repaints.
      this.setVisible(true);

        codeList();
        // Closing from the title bar disposes the frame, as the Close button does.
        this.addWindowListener(
          new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
              dispose();
            } // end windowClosing
        });    
      
    }

    /**
     * Builds the 14-entry report Vector, each entry a one-element Vector: 0 name, 1 SID, 2
     * referral count, 3 and 4 the two suspension-day sums, 5 GPA, 6 attendance total, 7 unexcused,
     * 8 op, 9 points, 10 and 11 address lines, 12 "city, state zip", 13 phone. If any step throws,
     * the entries added so far are returned and an error dialog is shown.
     */
    private Vector totalReport(Vector grades, String pts) {
      // Each entry of grades prints as "[type, gpa]", so the first comma token minus its leading
      // "[" is the type, and the first character of the trimmed second token is the GPA letter; an
      // empty grades list is read as an empty entry, which keeps the default column.
      String grad = (grades.size() > 0) ? grades.elementAt(0).toString() : "[, ]";
      StringTokenizer str2 = new StringTokenizer(grad,",");
      String addy = "", city="", add2="", state="", zip="";
      // Column of stugpa to read; the type and letter pick one of twelve names, and any type other
      // than AB, AL, NB or NL keeps this default.
      String record = "gpgpaalpcf";
      String type = str2.nextToken().substring(1).trim();
      String gpaS = str2.nextToken().trim().substring(0,1);
      System.out.println("TYPE: "+type+ "GPA: "+gpaS+"ddd "+grad);
      // For example, a first entry printing "[AL, S]" gives type "AL" and letter "S", so record
      // becomes gpgpaadjalpcs; any letter other than F or S falls to the name ending in d.
      if(type.equals("AB")){
          if (gpaS.equals("F"))
              record = "gpgpaalpcf";
          else
              if (gpaS.equals("S"))
                  record = "gpgpaalpcs";
              else
                  record = "gpgpaalpcd";
          }
      else
          if (type.equals("AL")) 
              if (gpaS.equals("F"))
                  record ="gpgpaadjalpcf";
              else
                  if(gpaS.equals("S"))
                      record = "gpgpaadjalpcs";
                  else
                      record = "gpgpaadjalpcd";
          else
              if (type.equals("NB"))
                  if (gpaS.equals("F"))
                      record = "gpgpanumcf";
                  else 
                      if (gpaS.equals("S"))
                          record = "gpgpanumcs";
                      else 
                          record = "gpgpanumcd";
              else 
                  if (type.equals("NL")){
                      if (gpaS.equals("F"))
                          record = "gpgpaadjnumcf";
                      else 
                          if (gpaS.equals("S"))
                              record = "gpgpaadjnumcs";
                          else 
                              record = "gpgpaadjnumcd";
                  }
      
      Vector returnV = new Vector(1,1);
	try {
	    Vector colsV = new Vector(1,1);
	    // attendance figures from the gray box report
	    System.out.println("GRAY "+name+" "+sidno+" "+grade+" "+year +" "+dateFROM+" "+dateTO+" "+district+" "+ school);
	    // The report rows are read from the static AtPopupGrayBox.atRptRowDataV after
	    // construction, so this call must come before that read.
	    new AtPopupGrayBox( name, sidno, grade, year, dateFROM, dateTO,null, false, true, master, district, school);
	    
	    // Parse String returned from other package and store in this one.
	    Vector hold = AtPopupGrayBox.atRptRowDataV;
	    
	    String passing;
	    String op = "0";
	    String total = "0";
	    String unexc = "0";
	    
	    if ( hold != null && hold.size() > 0 ) {
		   // Only the first row is used, split on commas by position: the third field goes into
		   // full, the next into half, one field is skipped, the next is unexcused, three are
		   // skipped, and the next is op.
		   String hold2 = hold.elementAt(0).toString();
                   StringTokenizer str = new StringTokenizer(hold2,",");
                   passing = str.nextToken();
                   passing = str.nextToken();
                   passing = str.nextToken().trim();
                   int full,half;
                   try {
                       	full = Integer.parseInt(passing);
                   }
                   catch(Exception ioo) {
                       // a comma inside the preceding field shifts the tokens by one
                       System.out.println("Teacher commas");
                       passing = str.nextToken().trim();
                       full = Integer.parseInt(passing);
                   }		     
                   passing = str.nextToken().trim();
                   half = Integer.parseInt(passing);
                   passing = str.nextToken().trim();
                   passing = str.nextToken().trim();
                   unexc = passing;
                   passing = str.nextToken().trim();
                   passing = str.nextToken().trim();
                   passing = str.nextToken().trim();
                   passing = str.nextToken().trim();
                   op = passing; 
		     // Each half counts as 0.5: an even half adds half/2, an odd half adds (half-1)/2 and
		     // appends ".5"; for example full 3 and half 5 give 3+2 and "5.5", while half 4 gives
		     // "5".
		     total = "0";
		     if(half == 0) total = String.valueOf(full);
		     else if((half %2 ) == 0) {
			    full += half/2;
                        total = String.valueOf(full);
		     }
		     else{
			    full += (half -1)/2;
                        total = String.valueOf(full)+".5";
		     }
           }
           String gpaT = "";
           // get GPA
           
           ResultSet tmpRS = null;
           // Reads only the column chosen above for this student and year; gpaT stays empty if the
           // query fails or finds no row, and becomes "0" when the column is null.
           String query = "SELECT "+record+" FROM stugpa WHERE gpyear = '"+quoteText(year)+"' " + 
                          "AND gpsidno = '"+quoteText(sidno)+"'";
           try {
                tmpRS = dlink.executeQuery(query, false);
                System.out.println(query);
           } catch(Exception io) {
                System.out.println(query);
                System.out.println("no gpa found");
           } 
           try {
             // After a failed query tmpRS is null, so first() throws and the catch leaves gpaT
             // empty.
             if(tmpRS.first()) {
               gpaT = tmpRS.getString(record);
               gpaT = (gpaT != null)? gpaT.trim():"0";
             }
           } catch(Exception OOphs) {
                System.out.println("errors: "+OOphs);
           }
           
           // get name, address and phone
          query = "Select stlname, stfname, stmidname, staddress1911, staddress2911, ";
          query +="stcity911, ststate911, stzip911, staddress1, staddress2, stcity, ";
          query +=" ststate, stzip, sthphone, "+
                  "sthphone1 from stu0001 where styear = '"+quoteText(year)+"' ";
          query += " and stsidno = '"+quoteText(sidno)+"'";
          try {
		    tmpRS = dlink.executeQuery(query, false); 
                System.out.println(query);
          } catch(Exception io) {
                System.out.println(query);
                System.out.println("no name found");
          }  
          // Not wrapped in its own try: an exception here, from a failed lookup or a column
          // missing from the set in tmpRS, skips to the outer catch and leaves the report partial.
          if(tmpRS.first()) {
              name = tmpRS.getString("stlname");
              name = (name != null)?name.trim():"";
              String first = tmpRS.getString("stfname");
              first = (first != null)?first.trim():"";
              String mid = tmpRS.getString("stmidname");
              mid = (mid != null)?mid.trim():"";
              addy = tmpRS.getString("staddress1911");
              addy = (addy != null)?addy.trim():"";
              // The 911 address set is used whenever its first line is non-empty; otherwise every
              // field comes from the regular address columns, so the two sets are never mixed.
              if(!addy.equals("")) {
                  add2= tmpRS.getString("staddress2911");
                  add2 = (add2 != null)?add2.trim():""; 
                  city = tmpRS.getString("stcity911");
                  city = (city != null)?city.trim():"";
                  state = tmpRS.getString("ststate911");
                  state = (state != null)?state.trim():"";
                  zip = tmpRS.getString("stzip911");
                  zip = (zip != null)?zip.trim():"";
              }
              else {
                  addy = tmpRS.getString("staddress1");
                  addy = (addy != null)?addy.trim():"";
                  add2= tmpRS.getString("staddress2");
                  add2 = (add2 != null)?add2.trim():"";
                  city = tmpRS.getString("stcity");
                  city = (city != null)?city.trim():"";
                  state = tmpRS.getString("ststate");
                  state = (state != null)?state.trim():"";
                  zip = tmpRS.getString("stzip");
                  zip = (zip != null)?zip.trim():"";
              }
              
              // Gives "last, first middle"; a missing middle name leaves a trailing space.
              name = name + ", "+first+" "+mid;             
              String tempAC = tmpRS.getString("sthphone");
              tempAC = (tempAC != null)?tempAC.trim():"";
              if (tempAC.length()>0) {
                  tempAC = "("+tempAC+") ";
              }
              String tempPN = tmpRS.getString("sthphone1");
              tempPN = (tempPN != null)?tempPN.trim():"";
              // Numbers of seven or more characters get a dash after the third, e.g. "1234567"
              // becomes "123-4567", and with area code "555" the result is "(555) 123-4567".
              if (tempPN.length()>=7) {
                  tempPN = tempPN.substring(0,3) + "-" + tempPN.substring(3);
              }
              phonenumber = tempAC+tempPN;
          }
          
           String ossT = "0", issT = "0", refno = "0";
           
           // referral count and suspension days
           tmpRS = null;
           query = "Select count(*) from discipline where dirdate >='"+quoteText(dateFROM)+"' ";
           query += " and dirdate <='"+quoteText(dateTO)+"' and disidno = '"+quoteText(sidno)+"'";
           
           // query2 sums didays over rows with ditodate set and fills issT; query3 uses diotodate
           // and fills ossT.
           String query2 = "Select sum(didays) from discipline where dirdate >='"+quoteText(dateFROM)+"' ";
           query2 += " and dirdate <='"+quoteText(dateTO)+"' and disidno = '"+quoteText(sidno)+"'"+
           " and ditodate is not null and ditodate is not null";
           
           String query3 = "Select sum(didays) from discipline where dirdate >='"+quoteText(dateFROM)+"' ";
           query3 += " and dirdate <='"+quoteText(dateTO)+"' and disidno = '"+quoteText(sidno)+"'"+
           " and diotodate is not null and diotodate is not null";
           
           try {
               tmpRS = dlink.executeQuery(query, false); 
               
           } catch(Exception io) {
               System.out.println(query);
               System.out.println("no count found");
           } 
           if(tmpRS.first()) {
               refno = tmpRS.getString("count");
               refno = (refno != null)?refno.trim():"";
           }
           
           try {
               tmpRS = dlink.executeQuery(query2, false); 
               
           } catch(Exception io) {
               System.out.println(query2);
               System.out.println("no ossdays found");
           } 
           if(tmpRS.first()) {
               issT = tmpRS.getString("sum");  
               issT = (issT != null)?issT.trim():"";
           }
           
           try {
               tmpRS = dlink.executeQuery(query3, false); 
               
           } catch(Exception io) {
               System.out.println(query3);
               System.out.println("no issdays found");
           } 
           if(tmpRS.first()) {
               ossT = tmpRS.getString("sum");
               ossT = (ossT != null)?ossT.trim():"";
           }
		   

	    // Entries are added in the fixed order updatePanel reads by index; inserting or moving one
	    // shifts every later index there.
	    colsV.add( name);
	    returnV.add(colsV);    
          
	    colsV = new Vector(1,1);      
	    colsV.add( sidno);
	    returnV.add(colsV);

	    colsV = new Vector(1,1);
          // Pads a single-digit count with a leading zero, e.g. "7" becomes "07"; a non-numeric
          // count, such as the empty string from a null, throws into the catch.
          if(Double.parseDouble(refno) < 10) refno = "0"+refno;
	    colsV.add( refno);
	    returnV.add(colsV);       

          colsV = new Vector(1,1);
	    colsV.add( issT);
	    returnV.add(colsV);

          colsV = new Vector(1,1);
	    colsV.add(ossT);
	    returnV.add(colsV);       

          colsV = new Vector(1,1);
	    colsV.add(gpaT);
	    returnV.add(colsV);
          
		colsV = new Vector(1,1);
          colsV.add( String.valueOf(total));
	    returnV.add(colsV);
          
		colsV = new Vector(1,1);
          colsV.add( String.valueOf(unexc));
	    returnV.add(colsV);
          
		colsV = new Vector(1,1);
          colsV.add( op);
	    returnV.add(colsV);
          
          colsV = new Vector(1,1);
          colsV.add( pts);
	    returnV.add(colsV);

		    colsV = new Vector(1,1);
          colsV.add( addy);
	    returnV.add(colsV);
          
          colsV = new Vector(1,1);
          colsV.add(add2);
	    returnV.add(colsV);
          
          colsV = new Vector(1,1);
          // With all three parts empty, this entry reads ", " rather than an empty string.
          colsV.add(city+", "+state+" "+zip);
          returnV.add(colsV);
          
          colsV = new Vector(1,1);
          colsV.add(phonenumber);
	    returnV.add(colsV);           
          
      }
	catch(Exception convertRSEx) {
    
      System.out.println("Error 39: in 'reportList', exception convertRSEx is:  " + convertRSEx);
      convertRSEx.printStackTrace();
      // The dialog reports the failure; the partial Vector is still returned, and updatePanel's
      // own catch handles its missing entries.
      myDialog = new showDialog(this.getContentPane(),
                          "Unable to convert list information. 34Error: " +convertRSEx, true );


    }
    return returnV;
        }
        
            /**
             * Replaces the detail panel with labels built from the totalReport Vector. Each entry
             * prints as its one-element Vector, e.g. "[07]", and substring(1, length-1) cuts the
             * brackets. Entry 8 is not shown. A Vector with fewer than 14 entries throws on
             * elementAt, and the catch prints the error, leaving the old panel removed and no new
             * one added.
             */
            private void updatePanel(Vector tablesInfoV) {
      try {
        try {
          // On the first call detailsP is still null; any exception from removing it is ignored.
          myTablePanel.remove(detailsP);
        }  catch (Exception scrollRmEx) {}

        myTablePanel.revalidate();
        myTablePanel.repaint();

          String named = tablesInfoV.elementAt(0).toString();
          String sidd = tablesInfoV.elementAt(1).toString();
          String refd = tablesInfoV.elementAt(2).toString();
          String issd = tablesInfoV.elementAt(3).toString();
          String ossd = tablesInfoV.elementAt(4).toString();
          String gpad = tablesInfoV.elementAt(5).toString();
          // The "# ABS" label shows entry 6, the total computed from the full and half counts.
          String excd = tablesInfoV.elementAt(6).toString();
          String uned = tablesInfoV.elementAt(7).toString();
          String points = tablesInfoV.elementAt(9).toString();
          String add = tablesInfoV.elementAt(10).toString();
          String add2 = tablesInfoV.elementAt(11).toString();
          String city = tablesInfoV.elementAt(12).toString();
          String pnum = tablesInfoV.elementAt(13).toString(); 
          
          // each entry is a one-element Vector; strip its surrounding brackets
                    JLabel namel = new JLabel("NAME   :   "+
                                                named.substring(1, named.length()-1));
                    JLabel addy = new JLabel("                  "+
                                                add.substring(1, add.length()-1));
                    JLabel addy2 = new JLabel("                  "+
                                                add2.substring(1, add2.length()-1));
                    JLabel cityL = new JLabel("                  "+
                                                city.substring(1, city.length()-1));
                    JLabel phoneL = new JLabel("PHONE# :   "+
                                                pnum.substring(1, pnum.length()-1));
                    JLabel sid = new JLabel("SID #  :   "+
                                                sidd.substring(1, sidd.length()-1));
                    JLabel ref = new JLabel("# REF  :   "+
                                                refd.substring(1, refd.length()-1));
                    JLabel iss = new JLabel("# ISS    :   "+
                                                issd.substring(1, issd.length()-1));
                    JLabel oss = new JLabel("# OSS  :   "+
                                                ossd.substring(1, ossd.length()-1));
                    JLabel gpa = new JLabel("C GPA  :   "+
                                                gpad.substring(1, gpad.length()-1));
                    JLabel exc = new JLabel("# ABS   :   "+
                                                excd.substring(1, excd.length()-1));  
                    JLabel une = new JLabel("# UNEX :   "+
                                                uned.substring(1, uned.length()-1)); 
                    JLabel pts = new JLabel("POINTS:    "+
                                                points.substring(1, points.length()-1)); 
                    namel.setFont(fontb);
                    sid.setFont(fontb);
                    ref.setFont(fontb);
                    iss.setFont(fontb);
                    oss.setFont(fontb);
                    gpa.setFont(fontb);
                    exc.setFont(fontb);
                    une.setFont(fontb);
                    pts.setFont(fontb);
                    addy.setFont(fontb);
                    addy2.setFont(fontb);
                    cityL.setFont(fontb);
                    phoneL.setFont(fontb);
                    namel.setForeground(yellowColor);
                    sid.setForeground(yellowColor);
                    ref.setForeground(yellowColor);
                    iss.setForeground(yellowColor);
                    oss.setForeground(yellowColor);
                    gpa.setForeground(yellowColor);
                    exc.setForeground(yellowColor);
                    une.setForeground(yellowColor);
                    pts.setForeground(yellowColor);
                    addy.setForeground(yellowColor);
                    addy2.setForeground(yellowColor);
                    cityL.setForeground(yellowColor);
                    phoneL.setForeground(yellowColor);                    
                    detailsP = new JPanel();
                    detailsP.setBackground(panelbg);
                    // An empty second address line prints as "[]"; it is then left out and the
                    // grid drops to 12 rows so no blank row is kept.
                    if(!add2.equals("[]")) {
                        detailsP.setLayout(new GridLayout(13,1));
                    } else {
                        detailsP.setLayout(new GridLayout(12,1));
                    }
                    detailsP.add(namel);
                    detailsP.add(addy);
                    if(!add2.equals("[]")) {
                        detailsP.add(addy2);
                    }
                    detailsP.add(cityL);
                    detailsP.add(phoneL);
                    detailsP.add(sid);
                    detailsP.add(ref);
                    detailsP.add(iss);
                    detailsP.add(oss);
                    detailsP.add(gpa);
                    detailsP.add(exc);
                    detailsP.add(une);
                    detailsP.add(pts);

                

          // Revalidate and repaint are needed because the frame is already visible when this runs.
          myTablePanel.add(detailsP);
          myTablePanel.revalidate();
          myTablePanel.repaint();
                  
      } catch (Exception allEx) {
        System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
      } 
        
    } // end updatePanel
        
        
} // end class def
