package pams.health;
import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.sped.seMisc;
import pams.sped.uJackSlider;

public class heReports extends JFrame {

  public uJackSlider jackBar;
  public boolean proceedB;
  
  protected String DISTRICT;
  protected String YEAR;
 
  private Color white;
  private Color lgtyellow;
  private Color aqua;
  private Color lgtgreen;
  
  private Master master;
  private DataLink dLink;
  private seMisc spedMisc;
  private String[][] race;

  private int rowCount;
  private ResultSet rs;
  
  // table data
  private Vector headerV;
  private Vector tipsV;
  private int[] widths;
  private Color[] colors;
  private Vector dataV;
  
  // graphs
  private Vector itemsV;
  private Vector elementsV;
  private Vector codesV;
  private int maxValue;
  
  private String GRAPHS;
  
  private JLabel jlblNumRecs;
  
  private boolean DEBUG;
  private String prog;
  
  
  private void tableMedication()
  {
    String measured = "";
    String str = "";
    int counter = 0;
    
    String stHeaders = "STUDENT NAME, SIDNO, MEDICATION, DOCTOR, AMT RCVD, CURRENT, PRESCRIBED, END DATE, DISPENSE QTY, STATUS, COMMENTS, TOTAL";
    String stTooltip = "STUDENT NAME, SIDNO, MEDICATION/NEEDS, DOCTOR, AMOUNT RECEIVED, AMOUNT ON HAND, DATE PRESCRIBED, END DATE, DISPENSE QUANTITY, STATUS, COMMENTS, TOTAL";
    headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);
    tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    widths =    new int[]{150,70,140,120,60,60,90,90,115,60,600,45};
    colors =    new Color[]{lgtgreen,lgtgreen,lgtyellow,lgtyellow,white,white,lgtyellow,lgtyellow,white,lgtgreen,white,lgtyellow};
    dataV = new Vector(1,1);
    
    try
    {
      String nameS = "";
      String sidnoS = "";
      String medS = "";
      String doctorS = "";
      String rcvdamtS = "";
      String curramtS = "";
      String presS = "";
      String endS = "";
      String disS = "";
      String statusS = "";
      String commentsS = "";
      String totalS = "";

      String temp = "";
      
      jlblNumRecs.setText("");
      
      int processingI = 0;
      do
      {
        processingI++;
        if(processingI%10 ==0 || processingI == rowCount)
          { jackBar.setValue(processingI);jackBar.setStringPainted(true); }
        if(!proceedB)
          break;
        
        counter++;
        totalS = "" + counter;
        
        nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), rs.getString("helname"), rs.getString("hesuffix"), rs.getString("hefname"));
        sidnoS = rs.getString("hesidno");        
        if (sidnoS == null) { sidnoS = ""; } else { sidnoS = sidnoS.trim(); }
        medS = rs.getString("prname");        
        if (medS == null) { medS = ""; } else { medS = medS.trim(); }
        String drfname = rs.getString("prdrfname");
        String drlname = rs.getString("prdrlname");        
        if (drfname == null) { drfname = ""; } else { drfname = drfname.trim(); }
        if (drlname == null) { drlname = ""; } else { drlname = drlname.trim(); }        
        doctorS = drfname + " " + drlname;
        rcvdamtS = rs.getString("prqtyreceived");        
        if (rcvdamtS == null) { rcvdamtS = ""; } else { rcvdamtS = rcvdamtS.trim(); }        
        curramtS = getQtyRemaining(rs.getString("prprescriptionid"), sidnoS);
        presS = rs.getString("prdateprescribed");        
        if (presS == null) { presS = ""; } else { presS = presS.trim(); }        
        endS = rs.getString("prexpirationdate");        
        if (endS == null) { endS = ""; } else { endS = endS.trim(); }        
        disS = rs.getString("prdosage");
        if (disS == null) { disS = ""; } else { disS = disS.trim(); }        
        String unit = rs.getString("prdrugtype");
        if (unit == null) { unit = ""; } else { unit = unit.trim(); }
        
        disS = disS + " " + unit;
        
        statusS = rs.getString("prstatus");        
        if (statusS == null) { statusS = ""; } else { statusS = statusS.trim(); }        
        commentsS = rs.getString("prspecialinstructions");        
        if (commentsS == null) { commentsS = ""; } else { commentsS = commentsS.trim(); }
        
        String desiredS = rs.getString("prdesiredeffect");        
        if (desiredS == null){desiredS = ""; }else{desiredS = desiredS.trim(); }      
        
        String adverseS = rs.getString("pradverseeffect");        
        if (adverseS == null){adverseS = ""; } else { adverseS = adverseS.trim(); }
        
        commentsS = commentsS + "     " + desiredS + "      " + adverseS;	
        
        Vector rowV = new Vector(1,1);
        rowV.addElement(nameS);
        rowV.addElement(sidnoS);
        rowV.addElement(medS);
        rowV.addElement(doctorS);
        rowV.addElement(rcvdamtS);
        rowV.addElement(curramtS);
        
        rowV.addElement(presS);
        rowV.addElement(endS);  
        rowV.addElement(disS);
        rowV.addElement(statusS);
        rowV.addElement(commentsS);
        rowV.addElement(totalS);
        
        dataV.addElement(rowV);
      }
      while(rs.next());
      
      rs.close();
      
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else    
        jlblNumRecs.setText(" 0 Records Found");
      
    }
    catch(SQLException se){
      String message = "SQL Exception Medication Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }
  
  
  public String getQtyRemaining(String prescriptionID) {
  	double startqty = 0;
  	double usedqty = 0;
    String setupDistrict = DISTRICT;
    String districtQuery = " and hedistrict = '" + setupDistrict + "'";
    String sql = " SELECT prqtyreceived " +
            		 " FROM prescription " +
            		 " WHERE prprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
                 " and prdistrict = '" + setupDistrict + "'";
       
    System.out.println(sql);
    try{ 
      dLink = new DataLink(master);
      ResultSet rs = dLink.executeQuery(sql,true);
      rs.beforeFirst();
      
      while(rs.next()){
        startqty = Double.parseDouble(rs.getString("prqtyreceived").trim());
      }//while...
    }//try...
    catch(SQLException sqle) {
      if(DEBUG){ System.out.println(prog+"error at getQtyRemaining("+prescriptionID+") "+sqle.toString()); }
    }
    
  	
  	sql = " SELECT sum(pldosage) " +
            " FROM prescriptionlog " +
            " WHERE plprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
            " and pldistrict = '" + setupDistrict + "'";
            
    if(DEBUG)
      System.out.println(prog+"  "+sql);
    try{ 
      dLink = new DataLink(master);
      ResultSet rs = dLink.executeQuery(sql,true);
      rs.beforeFirst();
      
      while(rs.next()){
      	usedqty = Double.parseDouble(rs.getString("pldosage").trim());
      }//while...
    }//try...
    catch(SQLException sqle){
      if(DEBUG){ System.out.println(prog+"error at getQtyRemaining("+prescriptionID+") "+sqle.toString()); }
    }
  	
  	return String.valueOf(startqty - usedqty);
  	
  }//getQtyRemaining
  
  
  public String getQtyRemaining(String prescriptionID, String Sidno) {
    boolean debug = false;
    double startqty = 0;
    double usedqty = 0;
    String setupDistrict = DISTRICT;
    // limit to the school year, July 1 to June 30
    GregorianCalendar dateToday = new GregorianCalendar();
    String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
    String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);// base 0
    if(dateMonth.length()<2)
      dateMonth = "0"+dateMonth;
    String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
    if(dateDay.length()<2)
      dateDay = "0"+dateDay;
    String currentDate = dateMonth + "/" + dateDay + "/" + dateYear;
    String firstYr = YEAR.substring(0,2);
    String secondYr = YEAR.substring(2);
    int r = currentDate.lastIndexOf("/");
    String start = currentDate.substring(r+1, r+3);
    String sql = " SELECT prqtyreceived " +
                " FROM prescription " +
                " WHERE prprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
                " AND prsidno = '" + escapeQuotes(Sidno) + "'" +
                " AND (prbegindate"+" >= '07-01-"+start+firstYr+"'"+
                       " AND prbegindate"+ " <= '06-30-"+start+secondYr+"')" +
                " and prdistrict = '" + setupDistrict + "'";
                
    if(debug)
      System.out.println(sql);
    try{
            
      if(dLink==null)
          dLink = new DataLink(master);
      ResultSet rs = dLink.executeQuery(sql,true);
      rs.beforeFirst();
      
      while(rs.next()){
        startqty = Double.parseDouble(rs.getString("prqtyreceived").trim());
      }//while...
    }//try...
    catch(SQLException sqle){
      System.out.println("error at getQtyRemaining(" + prescriptionID + ") " + sqle.toString());
    }
    
    sql = " SELECT sum(pldosage) as pldosage " +
          " FROM prescriptionlog " +
          " WHERE plprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
          " AND plsidno = '" + escapeQuotes(Sidno) + "'" +
          " AND (pladministered"+" >= '07-01-"+start+firstYr+"'"+
                " AND pladministered"+ " <= '06-30-"+start+secondYr+"')" +
          " and pldistrict = '" + setupDistrict + "'";
    
    if(debug)
      System.out.println(sql);
    try{
      
      if(dLink==null)
          dLink = new DataLink(master);
      ResultSet rs = dLink.executeQuery(sql,true);
      rs.beforeFirst();
      
      while(rs.next()){
        String line = rs.getString("pldosage");
        if(line == null || line.equals(""))
          line = "0";
        usedqty = Double.parseDouble(line);
      }//while...
      if(usedqty < 1){
         sql = " SELECT sum(pldosage) as pldosage " +
          " FROM prescriptionlog " +
          " WHERE plprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
          " AND plsidno = '" + escapeQuotes(Sidno) + "'" +
          " AND (pladministered"+" >= '07-01-"+start+firstYr+"'"+
                " AND pladministered"+ " <= '06-30-"+start+secondYr+"')" +
          " and pldistrict = '" + setupDistrict + "'";
    
    
          if(debug)
            System.out.println(sql);
        ResultSet rs2 = dLink.executeQuery(sql,true);
        rs2.beforeFirst();
      
        while(rs2.next()){
            String line = rs2.getString("pldosage");
            if(line == null || line.equals(""))
            line = "0";
            usedqty = Double.parseDouble(line);
        }//while...
      }
      
    }//try...
    catch(SQLException sqle) {
      System.out.println("error at getQtyRemaining(" + prescriptionID + ") " + sqle.toString());
    }
    return String.valueOf(startqty - usedqty);
  }//getQtyRemaining
  

  private static String escapeQuotes(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }


  private void tableScoliosis()
  {
    String measured = "";
    String str = "";
    int counter = 0;    
    
    String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, SDATE, PASS, RF, KM, FOLLOW UP DATE1, COMMENTS, TOTAL";
    String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, SCOLIOSIS SCREENING DATE, PASS, RF, KM, FOLLOW UP DATE1, COMMENTS, TOTAL";
    headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);
    tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    widths =    new int[]{150,70,50,40,90,50,30,30,110,280,35};
    colors =    new Color[]{lgtyellow,lgtyellow,white,white,lgtgreen,aqua,lgtyellow,white,lgtgreen,lgtyellow,white};
    dataV = new Vector(1,1);
    
    try
    {
      String nameS = "";
      String sidnoS = "";
      String schoolS = "";
      String gradeS = "";
      String date1S = "";
      String passS = "";
      String rfS = "";
      String kmS = "";
      String fdate1S = "";
      String commentsS = "";
      String totalS = "0";

      String temp = "";
      
      jlblNumRecs.setText("");
      
      int processingI = 0;
      do
      {
        processingI++;
        if(processingI%10 ==0 || processingI == rowCount)
          { jackBar.setValue(processingI);jackBar.setStringPainted(true); }
        if(!proceedB)
          break;
        
        counter++;
        totalS = "" + counter;
      
        nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), makeString(rs.getString("helname")) + ",", rs.getString("hesuffix"), rs.getString("hefname"));
        sidnoS = makeString(rs.getString("hesidno"));
        schoolS = makeString(rs.getString("stschool"));
        schoolS = makeString(spedMisc.schoolInits(schoolS));
        gradeS = makeString(rs.getString("slgrade"));
        date1S = makeString(rs.getString("slscreendate"));
        passS = makeString(rs.getString("slpass"));
        System.out.println("pass before = " + passS);
        if(passS.equals("P"))
          passS = "Pass";
        else if(passS.equals("F"))
          passS = "Fail";
        else if(passS.equals("*"))
          passS = "Not Tested";
        else if(passS.equals("N"))
          passS = "Fail";
        else if(passS.equals("Y"))
          passS = "Pass";
        
        System.out.println("pass afer = " + passS);

        rfS = makeString(rs.getString("slrf"));
        if(rfS.equals("Y"))
          rfS = "Yes";
        else if(rfS.equals("N"))
          rfS = "No";
        else
          rfS = "";
        
        kmS = makeString(rs.getString("slkm"));
        fdate1S = makeString(rs.getString("slfollowdate"));
        commentsS = makeString(rs.getString("slcomments"));
        
        Vector rowV = new Vector(1,1);
        rowV.addElement(nameS);
        rowV.addElement(sidnoS);
        rowV.addElement(schoolS);
        rowV.addElement(gradeS);
        rowV.addElement(date1S);
        rowV.addElement(passS);
        rowV.addElement(rfS);
        rowV.addElement(kmS);
        rowV.addElement(fdate1S);
        rowV.addElement(commentsS);
        rowV.addElement(totalS);
        
        dataV.addElement(rowV);
      }
      while(rs.next());
      
      rs.close();
      
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else    
        jlblNumRecs.setText(" 0 Records Found");
      
    }
    catch(SQLException se){
      String message = "SQL Exception Scoliosis Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  
  private void tableWeight()
  {
    String measured = "";
    String str = "";
    int counter = 0;
    
    String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, R, S, HWDATE, AGE, HEIGHT, WEIGHT, BMI, PERCENTILE, COMMENTS, TOTAL";
    String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, RACE, GENDER, HEIGHT/WEIGHT SCREENING DATE, AGE, HEIGHT, WEIGHT, BODY MASS INDEX, PERCENTILE, COMMENTS, TOTAL";
    headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);
    tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    widths =    new int[]{150,70,50,25,15,15,90,40,40,40,45,50,280,35};
    colors =    new Color[]{lgtyellow,lgtyellow,white,white,white,white,lgtgreen,lgtyellow,aqua,aqua,white,white,lgtgreen,white};
    dataV = new Vector(1,1);
    
    try
    {
      String nameS = "";
      String sidnoS = "";
      String schoolS = "";
      String gradeS = "";
      String date1S = "";
      String race = "";
      String gender = "";
      String ageS = "";
      String heightS = "";
      String weightS = "";
      String bmiS = "";
      String percentS = "";
      String commentsS = "";
      String totalS = "0";
      
      String temp = "";
      
      int processingI = 0;
      do
      {
        processingI++;
        if(processingI%10 ==0 || processingI == rowCount)
          { jackBar.setValue(processingI);jackBar.setStringPainted(true); }
        if(!proceedB)
          break;
        
        counter++;
        totalS = "" + counter;

        nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), makeString(rs.getString("helname")) + ",", rs.getString("hesuffix"), rs.getString("hefname"));
        sidnoS = makeString(rs.getString("hesidno"));
        race = makeString(rs.getString("stethnic"));
        gender = makeString(rs.getString("stgender"));
        schoolS = makeString(rs.getString("stschool"));
        schoolS = makeString(spedMisc.schoolInits(schoolS));
        gradeS = makeString(rs.getString("wegrade"));       
        date1S = makeString(rs.getString("wescreendate"));
        ageS = makeString(rs.getString("weage"));
        heightS = makeString(rs.getString("weheight"));
        weightS = makeString(rs.getString("weweight"));
        bmiS = makeString(rs.getString("webmi"));
        percentS = makeString(rs.getString("wepercentile"));
        commentsS = makeString(rs.getString("wecomments"));
        
        // compute BMI from height (in) and weight (lb) when it is missing
        if((bmiS.equals("")||bmiS.equals("0"))&&(!heightS.equals("")&&!weightS.equals(""))){
            double heightI = Double.parseDouble(heightS);
            double weightI = Double.parseDouble(weightS);
            double bmiI = (weightI/heightI)/heightI*703;
            bmiS = String.valueOf(bmiI);
        }//if...
        
        Vector rowV = new Vector(1,1);
        rowV.addElement(nameS);
        rowV.addElement(sidnoS);
        rowV.addElement(schoolS);
        rowV.addElement(gradeS);
        rowV.addElement(race);
        rowV.addElement(gender);
        rowV.addElement(date1S);
        rowV.addElement(ageS);
        rowV.addElement(heightS);
        rowV.addElement(weightS);
        rowV.addElement(bmiS);
        rowV.addElement(percentS);
        rowV.addElement(commentsS);
        rowV.addElement(totalS);        
        dataV.addElement(rowV);
      }
      while(rs.next());
      
      rs.close();
      
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else    
        jlblNumRecs.setText(" 0 Records Found");
    }
    catch(SQLException se){
      String message = "SQL Exception Weight Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }
  
  
  private void tableGraphs()
  {
    
    try
    {
      String nameS = "";
      String valueS = "";

      Color c1 = new Color(153,255,255);
      Color c2 = new Color(255,153,255);
      Color c3 = new Color(255,255,153);
      Color c4 = new Color(153,102,204);
      Color c5 = new Color(102,255,102);
      Color c6 = new Color(255,204,102);
      Color c7 = new Color(204,204,255);
      Color c8 = new Color(255,102,153);
      
      Color[] color = {c1,c2,c3,c4,c5,c6,c7,c8};

      String value2S = "";
      
      int processingI = 0;
      int colorPos = 0;
      
      itemsV = new Vector(1,1);
      maxValue = 0;
      int valueI = 0;
      
      elementsV = new Vector(1,1);
      codesV = new Vector(1,1);
      
      do
      {
        processingI++;
        if(processingI%10 ==0 || processingI == rowCount)
          { jackBar.setValue(processingI);jackBar.setStringPainted(true); }
        if(!proceedB)
          break;
        
        nameS = makeString(rs.getString(2));
        valueS = makeString(rs.getString(1));
        valueI = rs.getInt(1);
        if(valueI>maxValue)
          maxValue = valueI;
        
        Vector rowV = new Vector(1,1);
        rowV.addElement(nameS);
        if(GRAPHS.equals("Height and Weight")) {
           value2S = makeString(rs.getString(3));
           rowV.addElement(value2S);
        }

        rowV.addElement(valueS);
        rowV.addElement(color[colorPos]);
        
        itemsV.addElement(rowV);
        
        colorPos++;
        if(colorPos == 8)
          colorPos = 0;
         
        elementsV.addElement(nameS + " " + value2S);
        codesV.addElement(valueS);        
        
        
      }
      while(rs.next());
      
      rs.close();
      
      jlblNumRecs.setText("");
    }
    catch(SQLException se){
      String message = "SQL Exception Height Graph: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }


}
