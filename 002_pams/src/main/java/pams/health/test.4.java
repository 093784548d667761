package pams.health;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;

/**
 * Shows the health tables for the student whose id is in SidnoField. Each setup method builds one
 * Vector per record, puts a blank row first, and passes the rows to BuildTable with parallel lists
 * of headers, tooltips, widths and colors. The position of each value in a row must match the
 * position of its header.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
    private Color white = new Color(255,255,255);
    private Color lgtyellow = new Color(250,251,206);
    private Color lgtgreen = new Color(204,255,204);
    private Connection mycoconn = null;
    /**
     * All date cells are formatted as MM/dd/yyyy with this one shared instance. SimpleDateFormat
     * is not thread-safe, so use it from one thread at a time.
     */
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private Color red = Color.red;
    private Color brightgreen = Color.green;


    //Main Panels
    JPanel Immune2Panel = new JPanel(); 
    JPanel Vision2Panel = new JPanel();
    JPanel Hearing2Panel = new JPanel();
    JPanel FamilyPanel3Left = new JPanel();
    JLabel ImmuneDue = new JLabel();

 JTextField SidnoField = new JTextField();

     /**
      * Wraps a string so the table cell shows it through toString(). Rows use it for grade, sex,
      * vaccine and similar columns, and plain String for the rest.
      */
     class ComboString {
      String str; 

      ComboString(String str){
       this.str = str;       
      }

      public String toString() {
      return str;
      }
         
     }

     /**
      * Fills FamilyPanel3Left with the siblings of the current student, ordered by hesibdob
      * ascending, so the oldest sibling comes first. The table has 7 columns: D, NAME, DOB, SEX,
      * GEN HEALTH, S, RECNUM.
      */
     private void FamilySiblingSetup() {
        //Setup table model
  
       String stHeaders = "D, NAME, DOB, SEX, GEN HEALTH, S, RECNUM";

        String stTooltip = "DELETE RECORD, SIBLING NAME, DATE OF BIRTH, SEX, GENERAL HEALTH, SAVE RECORD, RECNUM";

        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        int w = getWidth();

        // Column widths are multiples of m. A frame wider than 800 uses 9 instead of 7, so the
        // NAME column is 18*7=126 or 18*9=162.
        int m = 7;

        if(w > 800) 
          m = 9;

        // The widths and colors arrays must each have one entry per header. There are 7 here, and
        // the first (red) and sixth (bright green) are the delete and save columns.
        int [] widths = {4*m,18*m,11*m,5*m,10*m,4*m,4*m};
        Color [] colors = {red,lgtyellow,white,white,lgtgreen,
                           brightgreen, white};

       Vector dataV = new Vector(1,1);

       ResultSet fsRs = null;

       try {

 	String fsQuery = null;

            String fssidno = SidnoField.getText().toString().trim();    

          
                fsQuery = "SELECT * FROM healthsibling " +
                           "where hesibsidno = ? ORDER BY hesibdob"; 
          
        // Opens the connection on first use only. Later calls reuse mycoconn.
        if(mycoconn == null)
          getConnection();

        PreparedStatement fsStmt = mycoconn.prepareStatement(fsQuery);
        fsStmt.setString(1, fssidno);
        fsRs = fsStmt.executeQuery();

          	 //*****Now run some data through the pipeline I made!******

               String deleteS = "";
               String nameS = "";
               String dobS = "";
               String sexS = "";
               String healthS = "";
               String saveS = "";
               String recnumS = "";


               // This blank leading row is always added, even when the query returns nothing. Its
               // recnum is empty, while loaded rows carry the recnum from the database.
               Vector rowV = new Vector(1,1);
            
               rowV.addElement(deleteS);
               rowV.addElement(nameS);
               rowV.addElement(dobS);
               rowV.addElement(new ComboString(sexS));
               rowV.addElement(new ComboString(healthS));
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);
      
               fsRs.beforeFirst();

       	// Every per-record variable is reassigned on each pass, so no value carries over from the
       	// previous record. deleteS and saveS are never assigned and stay "" in every row.
       	while(fsRs.next()){

               nameS = makeString(fsRs.getString("hesibname"));

               Date tempDate = fsRs.getDate("hesibdob");

               // A null date becomes an empty cell, not a formatting error.
               if(tempDate != null)
	               dobS = displayf.format(tempDate);
		else
		 dobS = "";

               dobS = makeString(dobS);

               sexS = makeString(fsRs.getString("hesibsex"));

               healthS = makeString(fsRs.getString("hesibhealth"));

               recnumS = makeString(fsRs.getString("recnum"));

               rowV = new Vector(1,1);     
	       rowV.addElement(deleteS);
               rowV.addElement(nameS);
               rowV.addElement(dobS);
               rowV.addElement(new ComboString(sexS));
               rowV.addElement(healthS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);

               dataV.addElement(rowV);
               }  //End Loop

	fsRs.close();

       }//End Try

       catch(Exception ex) {
         ex.printStackTrace();
         System.out.println("Error in FamilySiblingSetup()");
        
	  String message = "Exception in FamilySiblingSetup(): " + ex.getMessage();
          JOptionPane.showMessageDialog(null,
                         message, "Error", JOptionPane.ERROR_MESSAGE);

        }

         // Runs after a caught exception too. The table then shows the blank row plus any rows
         // read before the failure.
         BuildTable(dataV, headerV, tipsV, widths, colors, FamilyPanel3Left, "Family Sibling");
}//End Method

/**
 * Sets the "Immunization Due" label, then fills Immune2Panel with 14 columns. The rows are ordered
 * by imdatedue.
 */
private void ImmunizationsSetup() {
        //Setup table model
  
       String stHeaders = "D, VACCINE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, S, RECNUM";
      
       String stTooltip = "DELETE RECORD, VACCINE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, SAVE RECORD, RECNUM";


        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        int w = getWidth();

        int m = 7;

        if(w > 800) 
          m = 9;

        int [] widths = {4*m,7*m,7*m,11*m,11*m,11*m,11*m,11*m,11*m,
                         11*m,7*m,15*m,4*m,4*m};
       
        Color [] colors = {red, lgtyellow, white, lgtgreen, lgtgreen,
                           lgtgreen, lgtgreen, lgtgreen, lgtgreen,
                           lgtyellow, white, lgtgreen, brightgreen, white};

       Vector dataV = new Vector(1,1);

       ResultSet imRs = null;

       try {

 	String imQuery = null;

            String imsidno = SidnoField.getText().toString().trim();    

          // The first row of this result is the earliest due date among records not marked
          // complete. In SQL, a row whose imcomplete is NULL does not satisfy != 'Y', so it is
          // left out as well.
          String imdueQuery = "SELECT imdatedue FROM immunizations " +
                              "where imsidno = ? " +
                              "and imcomplete != 'Y' ORDER BY imdatedue";

          
        if(mycoconn == null)
          getConnection();

        PreparedStatement imdueStmt = mycoconn.prepareStatement(imdueQuery);
        imdueStmt.setString(1, imsidno);
        imRs = imdueStmt.executeQuery();

        	 //*****Now run some data through the pipeline I made!******

       	String immuneDueS = "";
        // Cleared before the query, so a label from the previous student never stays when this one
        // has no pending record or the query fails.
        ImmuneDue.setText("");

                 if(imRs.first()) {
		 // The label uses the driver's text form of imdatedue, not displayf, so it can differ from
		 // the MM/dd/yyyy shown in the DUE DATE column.
		 immuneDueS   = imRs.getString("imdatedue");
           	 if(immuneDueS == null) {
	           immuneDueS = "";
                   ImmuneDue.setText("");
		 }
                 else {
		 immuneDueS = immuneDueS.trim();
                 ImmuneDue.setText("Immunization Due:  " + immuneDueS + "  ");
		 }
		} 

                // The second query reuses imRs for the full record list, ordered by due date.
                imQuery = "SELECT * FROM immunizations " +
                          "where imsidno = ? ORDER BY imdatedue";    
                

    	if(mycoconn == null)
          getConnection();

           PreparedStatement imStmt = mycoconn.prepareStatement(imQuery);
           imStmt.setString(1, imsidno);
           imRs = imStmt.executeQuery();


               String deleteS = "";
               String vaccineS = "";
               String exemptS = "";
               String date1S = "";
               String date2S = "";
               String date3S = "";
               String date4S = "";
               String date5S = "";
               String date6S = "";
               String duedateS = "";                                                                       
               String completeS = "";
               String commentsS = "";
               String saveS = "";
               String recnumS = "";


               Vector rowV = new Vector(1,1);
            
               rowV.addElement(deleteS);
               rowV.addElement(new ComboString(vaccineS));
               // In the blank row, EXEMPT and COMPLETE start as unchecked Boolean cells, matching
               // the type used for loaded rows.
               rowV.addElement(new Boolean(false));
               rowV.addElement(date1S);
               rowV.addElement(date2S);
               rowV.addElement(date3S);
               rowV.addElement(date4S);
               rowV.addElement(date5S);
               rowV.addElement(date6S);
               rowV.addElement(duedateS);
               rowV.addElement(new Boolean(false));
               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);
      
               imRs.beforeFirst();

       	while(imRs.next()) {

               vaccineS = makeString(imRs.getString("imvaccinetype"));

               exemptS = makeString(imRs.getString("imexempt"));

               Date tempDate = imRs.getDate("imdate1");

               if(tempDate != null)
	               date1S = displayf.format(tempDate);
		else
		 date1S = "";

               date1S = makeString(date1S);

               tempDate = imRs.getDate("imdate2");

               if(tempDate != null)
               date2S = displayf.format(tempDate);
  	       else
               date2S = "";

               date2S = makeString(date2S);

               tempDate = imRs.getDate("imdate3");

               if(tempDate != null)
               date3S = displayf.format(tempDate);
               else
               date3S = "";

	       date3S = makeString(date3S);

               tempDate = imRs.getDate("imdate4");

               if(tempDate != null)
               date4S = displayf.format(tempDate);
               else
               date4S = "";

               date4S = makeString(date4S);

               tempDate = imRs.getDate("imdate5");

               if(tempDate != null)
               date5S = displayf.format(tempDate);
               else
               date5S = "";

               date5S = makeString(date5S);

               tempDate = imRs.getDate("imdate6");

               if(tempDate != null)
               date6S = displayf.format(tempDate);
               else
               date6S = "";

               date6S = makeString(date6S);

               tempDate = imRs.getDate("imdatedue");

               if(tempDate != null)
               duedateS = displayf.format(tempDate);
               else
               duedateS = "";

               duedateS = makeString(duedateS);

               completeS = makeString(imRs.getString("imcomplete"));

               commentsS = makeString(imRs.getString("imcomments"));

         // Single quotes in comments are shown as backticks, so the table never holds an
         // apostrophe in this column.
         commentsS = commentsS.replace('\'','`');

               recnumS = makeString(imRs.getString("recnum"));

               rowV = new Vector(1,1);     
	       rowV.addElement(deleteS);
               rowV.addElement(new ComboString(vaccineS));
 
               // Only the exact string "Y" checks the box. Lowercase or any other value shows as
               // unchecked.
               if(exemptS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
		rowV.addElement(new Boolean(false));

               rowV.addElement(date1S);
               rowV.addElement(date2S);
               rowV.addElement(date3S);
               rowV.addElement(date4S);
               rowV.addElement(date5S);
               rowV.addElement(date6S);
               rowV.addElement(duedateS);

  	       if(completeS.equals("Y"))
               rowV.addElement(new Boolean(true));
	       else
               rowV.addElement(new Boolean(false));

               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);

               dataV.addElement(rowV);
               }  //End Loop

	imRs.close();

       }//End Try

       catch(Exception ex) {
         ex.printStackTrace();
         System.out.println("Error in ImmunizationsSetup()");
        
	  String message = "Exception in ImmunizationsSetup(): " + ex.getMessage();
          JOptionPane.showMessageDialog(null,
                         message, "Error", JOptionPane.ERROR_MESSAGE);

        }

         BuildTable(dataV, headerV, tipsV, widths, colors, Immune2Panel, "Immunizations");
}//End Method

/**
 * Fills Vision2Panel with 18 columns, ordered by viscreendate. Headers, tooltips, widths, colors
 * and row elements must all stay at 18.
 */
private void VisionSetup() {

        //Setup table model
   	 String stHeaders = "D, GR, DATE, GL, RIGHT, LEFT, BOTH, PL, MB, CV, RF, KM, PI, " +
                          "F-UP 1, F-UP 2, COMMENTS, S, RECNUM";
 	 String stTooltip = "DELETE RECORD, GRADE, DATE, GLASSES, RIGHT, " +
			 "LEFT, BOTH, PLUS LENSES, MUSCLE BALANCE, COLOR VISION, " +
                         "REFFERRED TO PHYSICIAN, KID MED, PROJECT INSIGHT(WALMART), FOLLOW UP DATE 1, " +
                         "FOLLOW UP DATE 2, COMMENTS, SAVE RECORD, RECNUM";

        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        int w = getWidth();

        int m = 7;

        if(w > 800) 
          m = 9;

        int [] widths = {4*m,4*m,11*m,4*m,8*m,8*m,8*m,4*m,4*m,
                         4*m,4*m,4*m,4*m,11*m,11*m,
                         21*m,4*m,4*m};
       
        Color [] colors = {red, lgtyellow, white, white, lgtgreen, 
                           lgtgreen, lgtgreen, white, white, 
                           white, white, white, white, lgtgreen, lgtgreen, 
                           lgtyellow, brightgreen, white};

       Vector dataV = new Vector(1,1);

       ResultSet viRs = null;

       try {

 	String viQuery = null;

            String visidno = SidnoField.getText().toString().trim();    

          
                viQuery = "SELECT * FROM vision where visidno = ? " +
                          "ORDER BY viscreendate";    
                
System.out.println("viQuery = " + viQuery);

    	if(mycoconn == null)
          getConnection();

           PreparedStatement viStmt = mycoconn.prepareStatement(viQuery);
           viStmt.setString(1, visidno);
           viRs = viStmt.executeQuery();


 	//*****Now run some data through the pipeline I made!******

               String deleteS = "";
               String gradeS = "";
               String dateS = "";
               String glS = "";
               String bothS = "";
               String rightS = "";
               String leftS = "";
               String plS = "";
               String mbS = "";
               String cvS = "";
               String rfS = "";
               String kmS = "";
               String piS = "";
               String followUpDate1S = "";
               String followUpDate2S = "";
               String commentsS = "";
               String saveS = "";
               String recnumS = "";

               Vector rowV = new Vector(1,1);


               rowV.addElement(deleteS);
               rowV.addElement(new ComboString(gradeS));
               rowV.addElement(dateS);
               rowV.addElement(new Boolean(false));//gl
               // Acuity cells in the blank row start with the "20/" prefix, so a new entry only
               // needs the second number.
               rowV.addElement("20/");//right
               rowV.addElement("20/");//left
               rowV.addElement("20/");//both
               rowV.addElement(plS);
               rowV.addElement(mbS);
               rowV.addElement(cvS);
               rowV.addElement(new Boolean(false));//rf
               rowV.addElement(new Boolean(false));//km
               rowV.addElement(new Boolean(false));//pi
               rowV.addElement(followUpDate1S);
               rowV.addElement(followUpDate2S);
               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);

               viRs.beforeFirst();

       	while(viRs.next()) {

               gradeS = makeString(viRs.getString("vigrade"));

               Date tempDate = viRs.getDate("viscreendate");

               if(tempDate != null)
	               dateS = displayf.format(tempDate);
	       else
		 dateS = "";

               dateS = makeString(dateS);

               glS = makeString(viRs.getString("viglasses"));

               bothS = makeString(viRs.getString("viboth"));

         rightS = makeString(viRs.getString("viright"));

               leftS = makeString(viRs.getString("vileft"));

               plS = makeString(viRs.getString("vipl"));

               mbS = makeString(viRs.getString("vimb"));

               cvS = makeString(viRs.getString("vicv"));

               rfS = makeString(viRs.getString("virf"));

               kmS = makeString(viRs.getString("vikm"));

               piS = makeString(viRs.getString("vipi"));

               tempDate = viRs.getDate("vifollowdate1");

               if(tempDate != null)
               followUpDate1S = displayf.format(tempDate);
               else
		 followUpDate1S = "";

               followUpDate1S = makeString(followUpDate1S);

               tempDate = viRs.getDate("vifollowdate2");

               if(tempDate != null)
               followUpDate2S = displayf.format(tempDate);
               else
		 followUpDate2S = "";

               followUpDate2S = makeString(followUpDate2S);

               commentsS = makeString(viRs.getString("vicomments"));

	       recnumS = makeString(viRs.getString("recnum"));

               rowV = new Vector(1,1);     

	       rowV.addElement(deleteS);
               rowV.addElement(new ComboString(gradeS));
               rowV.addElement(dateS);

  	       if(glS.equals("Y"))
                rowV.addElement(new Boolean(true));
	       else
                rowV.addElement(new Boolean(false));
         
	       // Added as right, left, both to match the RIGHT, LEFT, BOTH header order, although the
	       // values were read in a different order.
	       rowV.addElement(rightS);

               rowV.addElement(leftS);

               rowV.addElement(bothS);

         // Y and P both display as P, and N and F both display as F. Any other value, including
         // empty, gives an empty cell. The same mapping is repeated for MB and CV.
         if(plS.equals("Y") || plS.equals("P")) {
             rowV.addElement("P");
          }
          else if(plS.equals("N") || plS.equals("F")) {
             rowV.addElement("F");
          }
          else
             rowV.addElement("");

          if(mbS.equals("Y") || mbS.equals("P")) {
             rowV.addElement("P");
          }
          else if(mbS.equals("N") || mbS.equals("F")) {
             rowV.addElement("F");
          }
          else
             rowV.addElement("");

          if(cvS.equals("Y") || cvS.equals("P")) {
             rowV.addElement("P");
          }
          else if(cvS.equals("N") || cvS.equals("F")) {
             rowV.addElement("F");
          }
          else
             rowV.addElement("");

               // RF, KM and PI become checkboxes that are checked only for exactly "Y".
               if(rfS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

               if(kmS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

	       if(piS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

	       rowV.addElement(followUpDate1S);

               rowV.addElement(followUpDate2S);

               rowV.addElement(commentsS);

               rowV.addElement(saveS);

               rowV.addElement(recnumS);

               dataV.addElement(rowV);
               }  //End Loop

           viRs.close();

       }//End Try 

       catch(Exception e) {
           e.printStackTrace();
           System.out.println("Error in VisionSetup");
  
           String message = "Exception in VisionSetup: " + e.getMessage();
           JOptionPane.showMessageDialog(null,
                   message, "Error", JOptionPane.ERROR_MESSAGE);
      
        }

        BuildTable(dataV, headerV, tipsV, widths, colors, Vision2Panel, "Vision");

}//End Method

/**
 * Fills Hearing2Panel with 14 columns, ordered by hrscreendate. COMMENTS is the widest at 39*m,
 * for example 273 at m=7.
 */
private void HearingSetup() {

        //Setup table model
  
     String stHeaders = "D, GR, DATE, RIGHT, LEFT, R, L, RF, KM, F-UP 1, F-UP 2, " +
                          "COMMENTS, S, RECNUM";

    String stTooltip = "DELETE RECORD, GRADE, SCREEN DATE, RIGHT, LEFT, R, L, " +
	             "REFFERRED TO PHYSICIAN, KID MED, FOLLOW UP DATE 1, " +
                     "FOLLOW UP DATE 2, COMMENTS, SAVE RECORD, RECNUM";

        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders,headerV);

        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip,tipsV);

        int w = getWidth();

        int m = 7;

        if(w > 800) 
          m = 9;

        int [] widths = {4*m,4*m,11*m,6*m,6*m,4*m,4*m,4*m,4*m,11*m,
                         11*m,39*m,4*m,4*m};

       
        Color [] colors = {red, lgtyellow, white, lgtgreen, lgtgreen, 
                           white, white, white, white, lgtyellow, 
                           lgtyellow, lgtgreen, brightgreen, white};

       Vector dataV = new Vector(1,1);

       ResultSet hrRs = null;

       try {

 	String hrQuery = null;

        String hrsidno = SidnoField.getText().toString().trim();    

          
                hrQuery = "SELECT * FROM hearing where hrsidno = ? " +
                          "ORDER BY hrscreendate";    
                

           System.out.println("hrQuery= " + hrQuery);

            if(mycoconn == null)
                getConnection();

                PreparedStatement hrStmt = mycoconn.prepareStatement(hrQuery);
                hrStmt.setString(1, hrsidno);
                hrRs = hrStmt.executeQuery();


 	//*****Now run some data through the pipeline I made!******

               String deleteS = "";
               String gradeS = "";
               String dateS = "";
               String rightS = "";
               String leftS = "";
               String rS = "";
               String lS = "";
               String rfS = "";
               String kmS = "";
               String followUpDate1S = "";
               String followUpDate2S = "";
               String commentsS = "";
               String saveS = "";
               String recnumS = "";
            
               Vector rowV = new Vector(1,1);
            
               rowV.addElement(deleteS);
               rowV.addElement(new ComboString(gradeS));
               rowV.addElement(dateS);
               rowV.addElement(rightS);
               rowV.addElement(leftS);
               rowV.addElement(rS);
               rowV.addElement(lS);
               rowV.addElement(new Boolean(false));
               rowV.addElement(new Boolean(false));
               rowV.addElement(followUpDate1S);
               rowV.addElement(followUpDate2S);
               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);
      
               hrRs.beforeFirst();

       	while(hrRs.next()) {

               gradeS = makeString(hrRs.getString("hrgrade"));

               Date tempDate = hrRs.getDate("hrscreendate");

               if(tempDate != null)
	               dateS = displayf.format(tempDate);
		else
		 dateS = "";

               dateS = makeString(dateS);

               rightS = makeString(hrRs.getString("hrright"));

               leftS = makeString(hrRs.getString("hrleft"));

               // hrimpedr and hrimpedl are shown as text in the R and L columns. hrimpedrf and
               // hrimpedkm become the RF and KM checkboxes below.
               rS = makeString(hrRs.getString("hrimpedr"));

               lS = makeString(hrRs.getString("hrimpedl"));

               rfS = makeString(hrRs.getString("hrimpedrf"));

               kmS = makeString(hrRs.getString("hrimpedkm"));

               tempDate = hrRs.getDate("hrfollowdate1");

               if(tempDate != null)
               followUpDate1S = displayf.format(tempDate);
               else
		 followUpDate1S = "";

               followUpDate1S = makeString(followUpDate1S);

               tempDate = hrRs.getDate("hrfollowdate2");

               if(tempDate != null)
               followUpDate2S = displayf.format(tempDate);
               else
	         followUpDate2S = "";

               followUpDate2S = makeString(followUpDate2S);

               commentsS = makeString(hrRs.getString("hrcomments"));

               recnumS = makeString(hrRs.getString("recnum"));

               rowV = new Vector(1,1);     
	       rowV.addElement(deleteS);
               rowV.addElement(new ComboString(gradeS));
               rowV.addElement(dateS);
               rowV.addElement(rightS);
               rowV.addElement(leftS);
               rowV.addElement(rS);
               rowV.addElement(lS);

	       if(rfS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

               if(kmS.equals("Y"))
                rowV.addElement(new Boolean(true));
               else
                rowV.addElement(new Boolean(false));

	       rowV.addElement(followUpDate1S);
               rowV.addElement(followUpDate2S);
               rowV.addElement(commentsS);
               rowV.addElement(saveS);
               rowV.addElement(recnumS);
               dataV.addElement(rowV);
               }  //End Loop

	hrRs.close();

       }//End Try

       catch(Exception se) {
         // Unlike the other setup methods, this one prints no stack trace. Only the message
         // reaches the console and the dialog.
         System.out.println("Error in HearingSetup()");
  
         String message = "Exception in HearingSetup(): " + se.getMessage();
         JOptionPane.showMessageDialog(null,
                   message, "Error", JOptionPane.ERROR_MESSAGE);
      
       }

         BuildTable(dataV, headerV, tipsV, widths, colors, Hearing2Panel, "Hearing"); 

}//End Method

}
