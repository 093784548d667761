package pams.transcript;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;

public class trStateTranscript implements Printable {
	
	private int lMargin=45;
	private int rMargin=lMargin+525;

	private Font font1 = new Font("Courier",Font.BOLD, 8);
	private Font font2 = new Font("Courier",Font.BOLD, 7);
	private Font font3 = new Font("Courier",Font.BOLD, 6);
	
	//Number Format Booleans
	private boolean doRound=true;


	//Grading Scale Strings
	private  String grading1="A = 94.00 100.00";
	private  String grading2="B = 87.00  93.99";
	private  String grading3="C = 77.00  86.99";
	private  String grading4="D = 70.00  76.99";
	private  String grading5="F =  0.00  69.99";
	
	//GPA Strings
	private  String gpa1="A = 4";
	private  String gpa2="B = 3";
	private  String gpa3="C = 2";
	private  String gpa4="D = 1";
	private  String gpa5="F = 0";

	//Alternate Strings for the honors grading scale
	private  String altGrading1="";
	private  String altGrading2="";
	private  String altGrading3="";
	private  String altGrading4="";
	private  String altGrading5="";
	private  String altGpa1="";
	private  String altGpa2="";
	private  String altGpa3="";
	private  String altGpa4="";
	private  String altGpa5="";


	private String grade="12";
	private  String dateG="";
	
    private String sppcity = "";
	private String spstate = "";


	
	// STUDENT INFO
	private int rank=0;
	private int totstu=0;
	public boolean showRank=true;
	private float gpa=(float)0.0;
	private float gpaPoss=(float)0.0;
	private String tunits="";
	private String year9="1998";



	private Master master=null;
	private String district="";
	private String school="";
	private String year="";
	private  String dateString="                                                                  ";   // date that student graduated

	private boolean showStarCode=false;
	private boolean printSignature=true;
	private boolean showAttemptedGpa=false;
	
	private  String sidno="";

	private  String gradExams="NO";

	trTranscriptWorkstation t=null;
	private boolean printGraphics=true;

	private PAMSCheckBox districtSignature=new PAMSCheckBox("District",
	    "If selected, will print District Superintendent Signature Line.", true, defaultColor,
	    lightGreen, Color.black);
	SetupDialog dlg=null;
	int[] columnOffsets={70,120,280,310,380,425,rMargin};
	boolean[] print2={false,false,false,false,false,false,false,false,false,false};
	static int cutOff;
	private isInCodeStore inSpec;
	private DataLink dlink;

    public  void createSummaryBlock(Graphics g, int yOffset)
    {
    if (yOffset>=cutOff)
      {
      print2[9]=true;
      return;
      }
    int xpos=0;
    g.setFont(font2);

    if (printGraphics){
      g.drawRect(lMargin,yOffset,rMargin-lMargin,40);
      g.drawLine(lMargin,yOffset+20,lMargin+columnOffsets[5],yOffset+20);
      for (int j=0;j<7;j++)
        if (!(j==1 || j==3))
          g.drawLine(lMargin+columnOffsets[j],yOffset,lMargin+columnOffsets[j],yOffset+40);

      g.drawLine(lMargin+columnOffsets[1]+50,yOffset,lMargin+columnOffsets[1]+50,yOffset+40);
    }

    // YEAR 9 ENTERED # // CUMULATIVE GPA

    String str="Year Entered Grade 9";
    int length = str.length();
    xpos=getCenterX( length,  columnOffsets[0]-10,  columnOffsets[2]-20, 4)  ;
    g.drawString(str,xpos,yOffset+10);
    length=year9.length();
    xpos=getCenterX( length,  columnOffsets[0]-40,  columnOffsets[2]+20, 4)  ;
    g.drawString(year9,xpos,yOffset+35);


    if(showAttemptedGpa)
      str="Cumulative/Attempted GPA";
    else
      str="Cumulative GPA";
    length=str.length();

    xpos=getCenterX( length,  columnOffsets[2]-70,  columnOffsets[2]+42, 4)  ;
    g.drawString(str,xpos,yOffset+10);
    DecimalFormat df;
    if (doRound)
      df=new DecimalFormat("0.00000");
    else
      df=new DecimalFormat("0.0000");
    String sGpa=df.format(gpa);
    sGpa=sGpa.substring(0,6);
    String sGpaPoss=df.format(gpaPoss);
    sGpaPoss=sGpaPoss.substring(0,6);
    if(showAttemptedGpa)
      {
      sGpa=sGpa+" / "+sGpaPoss;
      }

    System.out.println("Non-rounded"+ sGpa);
    length=sGpa.length();
    xpos=getCenterX( length,  columnOffsets[2]-53,  columnOffsets[2]+20, 4)  ;
    g.drawString(sGpa,xpos,yOffset+35);
    // CLASS RANK
    str="Class Rank";
    length=str.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[2],  lMargin+columnOffsets[4], 4)  ;

    if(showRank) g.drawString(str,xpos,yOffset+10);
    String sRank=""+rank+"/"+totstu;
    length=sRank.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[2],  lMargin+columnOffsets[4], 4)  ;

    if(showRank) g.drawString(sRank,xpos,yOffset+35);


    // TOTAL UNITS
    str="Total";
    length=str.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[4],  lMargin+columnOffsets[5], 4)  ;

    g.drawString(str,xpos,yOffset+10);
    str="Units";
    length=str.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[4],  lMargin+columnOffsets[5], 4)  ;

    g.drawString(str,xpos,yOffset+15);
    length=tunits.length();
    xpos=getCenterX( length,  lMargin+columnOffsets[4],  lMargin+columnOffsets[5], 4)  ;

    g.drawString(tunits,xpos,yOffset+35);

    // GRAD EXAM

    String str1="The above named";
    String str2="student has passed";
    String str3="all required components";
    String str4="of the Graduation Test: ";
    g.drawString(str1,lMargin+columnOffsets[5]+3,yOffset+10);
    g.drawString(str2,lMargin+columnOffsets[5]+3,yOffset+15);
    g.drawString(str3,lMargin+columnOffsets[5]+3,yOffset+20);
    g.drawString(str4,lMargin+columnOffsets[5]+3,yOffset+25);

    g.setFont(font1);
    g.drawString(gradExams,lMargin+columnOffsets[5]+3,yOffset+35);
    g.setFont(font3);

    if (printSignature)
      {
      if (printGraphics) g.drawRect(lMargin,yOffset+40,rMargin-lMargin,30);
      g.drawString("I hereby certify that the above named student has successfully completed the requirements prescribed by the ",lMargin+5,yOffset+50);
      g.drawString("State Board of Elementary and Secondary Education for receipt of the above specified transcript from a State-Approved",lMargin+5,yOffset+55);
      g.drawString("High School. On file in the school office is this student's cumulative record and/or GED test results.",lMargin+5,yOffset+60);
      if (printGraphics) g.drawRect(lMargin,yOffset+70,rMargin-lMargin,20);
      dateString = find_grad_date();
      g.drawString("SUBSCRIBED TO THIS "+dateString+" AT "+sppcity+", "+spstate,lMargin+5,yOffset+85);
      if (showStarCode) {
        g.drawString("* - denotes accelerated course",58+(rMargin-lMargin)/2,yOffset+85);
        }
      if (printGraphics)
        {
        g.drawRect(lMargin,yOffset+90,rMargin-lMargin,40);
        g.drawLine(55+(rMargin-lMargin)/2,yOffset+90,55+(rMargin-lMargin)/2,yOffset+130);
        }
      if (districtSignature.isSelected())
        {
        if (printGraphics)
          {
          g.drawString("SIGNATURE OF DISTRICT SUPERINTENDENT",lMargin+5,yOffset+100);
          g.drawString("SIGNATURE OF SCHOOL PRINCIPAL",58+(rMargin-lMargin)/2,yOffset+100);
          }
        else
          {
          g.setFont(font2);
          g.drawString("SIGNATURE OF DISTRICT SUPERINTENDENT",lMargin+5,yOffset+100);
          g.drawString("SIGNATURE OF SCHOOL PRINCIPAL",58+(rMargin-lMargin)/2,yOffset+100);
          }
        }
      else
        {
        if (printGraphics)
          {
          g.drawString("OFFICIAL TRANSCRIPT RECEIVED: ASSISTANT SUPERINTENDENT",lMargin+5,yOffset+100);
          g.drawString("OFFICE OF STUDENT AND SCHOOL PERFORMANCE",lMargin+5,yOffset+105);
          g.drawString("SIGNATURE OF SCHOOL PRINCIPAL",58+(rMargin-lMargin)/2,yOffset+100);
          }
        else
          {
          g.setFont(font2);
          g.drawString("OFFICIAL TRANSCRIPT RECEIVED: ASSISTANT SUPERINTENDENT",lMargin+5,yOffset+100);
          g.drawString("OFFICE OF STUDENT AND SCHOOL PERFORMANCE",lMargin+5,yOffset+108);
          g.drawString("SIGNATURE OF SCHOOL PRINCIPAL",58+(rMargin-lMargin)/2,yOffset+100);
          }
        }
      }
    }
  private void setTotalUnits()
    {
    tunits=t.getCuETotal();
    }


  protected int convertYear(String year)
    {
    if (year.equals("")) return 3000;
    String sys=year;
    int iSys=0;
    int ival=0;
    try
      {
      sys=sys.substring(0,2);
      iSys=Integer.parseInt(sys);
      }
    catch (StringIndexOutOfBoundsException e)
      {
      return 3000;
      }
    catch (NumberFormatException e)
      {
      iSys=0;
      }
    if (iSys<50)
      ival=2000+iSys;
    else
      ival=1900+iSys;
    return ival;
    }
  /** Set the year entered grade 9
   *
   * Uses entryYear when it is given, otherwise derives it from the transcript records.
   * @param entryYear
   * */
  protected void set9thYear(String entryYear)
    {
    ResultSet rs=null;
// get year entered grade from params
    if ((!entryYear.equals(""))  && (!entryYear.equals("----")) ) {
      year9=entryYear;
      return;
    }

    if (grade.contains("9"))
      {
    // check for TRA spec code
      if (inSpec.isInCodeStore(sidno))
        {
        String specialcodes = inSpec.getCodes(sidno) ;
        if (specialcodes.contains("TRA"))
          {
          year9= "" + (convertYear(year) + 1);
          return;
          }
        }
      }

    String sql="select trschyear from transcpt where "+
                "trdistrict='"+district+"' and trsidno='"+sidno+"' and "+
                "((to_number(trgrade,'99') >='09' and to_number(trgrade,'99') <='12') or "+
                "(trgrade is null)) and "+
                "((trcomm !~ 'P' and trcomm !~ 'F') or trcomm is null )"+
                " order by trschyear";
    String val="";
    String lowestYear="4849";
    try
      {
       rs = dlink.executeQuery(sql,false);

       if (rs.first()) {
        do {
          val=rs.getString("trschyear").trim();
          if (convertYear(val)<convertYear(lowestYear)) lowestYear=val;
        } while (rs.next()) ;
      }

      rs.close();
      }
    catch (SQLException e)
      {
      System.out.println("#1 SQL error: " + e + "\n" + sql);
      e.printStackTrace();
      }
    catch (NullPointerException e)
      {
      System.out.println("NullPointer error: "+e+"No 9th grade course found.\n Using current year"+sql);
      val="";
      }

    year9=""+convertYear(lowestYear);
    if (inSpec != null)
      {
      boolean hasTRA = false;
      PamsData traPD = inSpec.getAllSpecCodesSingle(new PCLDataLink(Master.getConnection()), district, sidno);
      try
        {
        if (traPD.last())
          {
          traPD.beforeFirst();
          while (traPD.next())
            {
            String cscode = traPD.getString("cscode");
            if (cscode.contains("TRA"))
              {
              hasTRA = true;
              break;
              }
            }
          }
        }
      catch (Exception e)
        {
        // keep year9 as computed above
        }
      if (hasTRA)
        year9=""+(convertYear(lowestYear)+1);
      }
    if (( year9.equals("3000")) || (val.equals(""))) year9=""+convertYear(year);


    }

  private void setDate()
    {
    dateG=t.gradDate;
    }

  private String find_grad_date()
    {
    String[] stuInfo=getStuInfo(district,school,year,sidno);
    String studentSchool=stuInfo[12];

    int iGd=scUtility.parseInt(grade);
    if (iGd<12) return "";

    String gradDate2 = dlg.gradText.getText();
    gradDate2 = (gradDate2 != null) ? gradDate2 : "";
    if (gradDate2.length()<8)
      {
      SimpleDateFormat fmtYYYYMMDD=new SimpleDateFormat("MMddyyyy");
      gradDate2=String.valueOf(new Date());
      }


    is_early_grad(stuInfo[27],stuInfo[11]);

    String gradDate=(iGd==12) ? getGradDate(district,studentSchool,year,sidno, gradDate2, iGd,false) : "";
    gradDate = (gradDate != null) ? gradDate : "";
    String myFullDate ="";
    if (gradDate.length()>0)
      myFullDate= pePersonnelFunctions.getMonthString(gradDate).substring(0,3)+ " " +pePersonnelFunctions.getDayString(gradDate)+", "+pePersonnelFunctions.getYearString(gradDate);

    return myFullDate;
    }

    private void setSchoolInfo() {
    }



        private String getTwoDecimalFloat (float f)
    {
    String val="0.00";
        if ((int)f==f)
            val=f+".00";
        else val=""+f;
    return val;
    }

  private void setHonGradingScale()
    {
    ResultSet rs=null;
    String   sql="select swgsgdfrom, swgsgdthru, "+
        "swgsnumafrom, swgsnumathru,"+
        "swgsnumbfrom, swgsnumbthru, "+
        "swgsnumcfrom, swgsnumcthru,"+
        "swgsnumdfrom, swgsnumdthru, "+
        "swgsnumffrom, swgsnumfthru,"+
        "swgsalpafrom, swgsalpathru, "+
        "swgsalpbfrom, swgsalpbthru,"+
        "swgsalpcfrom, swgsalpcthru, "+
        "swgsalpdfrom, swgsalpdthru,"+
        "swgsalpffrom, swgsalpfthru "+
        "from switches where swdistrict='"+district+"'";
    if(!school.equals("700")) sql=sql+" and swschool='"+school+"'";
    sql=sql+" and swyear='"+year+"'"+
        " and swgsgdfrom <='"+grade+"'"+
        " and swgsgdthru >='"+grade+"'"+
        " and swrectype='01'"+
        " and swgsaltscale='Y'";
    try
      {
      rs = dlink.executeQuery(sql,false);

      if (rs.first())
        {
        float naf=rs.getFloat(3);
        float nat=rs.getFloat(4);
        float nbf=rs.getFloat(5);
        float nbt=rs.getFloat(6);
        float ncf=rs.getFloat(7);
        float nct=rs.getFloat(8);
        float ndf=rs.getFloat(9);
        float ndt=rs.getFloat(10);
        float nff=rs.getFloat(11);
        float nft=rs.getFloat(12);
        float aaf=rs.getFloat(13);
        float aat=rs.getFloat(14);
        float abf=rs.getFloat(15);
        float abt=rs.getFloat(16);
        float acf=rs.getFloat(17);
        float act=rs.getFloat(18);
        float adf=rs.getFloat(19);
        float adt=rs.getFloat(20);
        float aff=rs.getFloat(21);
        float aft=rs.getFloat(22);
        int SCALE_WIDTH=16;
        DecimalFormat df = new DecimalFormat("0.000");
        String spc=" ";
        while (altGrading1.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading1="A = "+df.format(naf)+spc+df.format(nat) ;
          }
        spc=" ";
        while (altGrading2.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading2="B = "+df.format(nbf)+spc+df.format(nbt) ;
          }
        spc=" ";
        while (altGrading3.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading3="C = "+df.format(ncf)+spc+df.format(nct) ;
          }
        spc=" ";
        while (altGrading4.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading4="D = "+df.format(ndf)+spc+df.format(ndt) ;
          }
        spc=" ";
        while (altGrading5.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGrading5="F = "+df.format(nff)+spc+df.format(nft) ;
          }
        spc=" ";
        while (altGpa1.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa1="A = "+df.format(aaf)+spc+df.format(aat) ;
          }
        spc=" ";
        while (altGpa2.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa2="B = "+df.format(abf)+spc+df.format(abt) ;
          }
        spc=" ";
        while (altGpa3.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa3="C = "+df.format(acf)+spc+df.format(act) ;
          }
        spc=" ";
        while (altGpa4.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa4="D = "+df.format(adf)+spc+df.format(adt) ;
          }
        spc=" ";
        while (altGpa5.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          altGpa5="F = "+df.format(aff)+spc+df.format(aft) ;
          }

        }
      rs.close();
      }
    catch (SQLException e)
      {
      System.out.println("#2 SQL error: " + sql + "  " +e);
      e.printStackTrace();
      }
    catch (NullPointerException e)
      {
      System.out.println("NullPointer error: " + sql  );
      }
    }
  private void setGradingScale()
    {
    ResultSet rs=null;
    String   sql="select swgsgdfrom, swgsgdthru, "+
        "swgsnumafrom, swgsnumathru,"+
        "swgsnumbfrom, swgsnumbthru, "+
        "swgsnumcfrom, swgsnumcthru,"+
        "swgsnumdfrom, swgsnumdthru, "+
        "swgsnumffrom, swgsnumfthru,"+
        "swgsalpafrom, swgsalpathru, "+
        "swgsalpbfrom, swgsalpbthru,"+
        "swgsalpcfrom, swgsalpcthru, "+
        "swgsalpdfrom, swgsalpdthru,"+
        "swgsalpffrom, swgsalpfthru "+
        "from switches where swdistrict='"+district+"'";
    if(!school.equals("700")) sql=sql+" and swschool='"+school+"'";
    sql=sql+" and swyear='"+year+"'"+
        " and swgsgdfrom <='"+grade+"'"+
        " and swgsgdthru >='"+grade+"'"+
        " and swrectype='01'"+
        " and swgsaltscale !='Y'";
    try
      {
      rs = dlink.executeQuery(sql,false);


      if (rs.first())
        {
        float naf=rs.getFloat(3);
        float nat=rs.getFloat(4);
        float nbf=rs.getFloat(5);
        float nbt=rs.getFloat(6);
        float ncf=rs.getFloat(7);
        float nct=rs.getFloat(8);
        float ndf=rs.getFloat(9);
        float ndt=rs.getFloat(10);
        float nff=rs.getFloat(11);
        float nft=rs.getFloat(12);
        float aaf=rs.getFloat(13);
        float aat=rs.getFloat(14);
        float abf=rs.getFloat(15);
        float abt=rs.getFloat(16);
        float acf=rs.getFloat(17);
        float act=rs.getFloat(18);
        float adf=rs.getFloat(19);
        float adt=rs.getFloat(20);
        float aff=rs.getFloat(21);
        float aft=rs.getFloat(22);
        int SCALE_WIDTH=27;

        DecimalFormat df = new DecimalFormat("0.000");

        String spc=" ";
        while (grading1.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading1="A = "+df.format(naf)+spc+df.format(nat) ;
          }
        spc=" ";
        while (grading2.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading2="B = "+df.format(nbf)+spc+df.format(nbt) ;
          }
        spc=" ";
        while (grading3.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading3="C = "+df.format(ncf)+spc+df.format(nct) ;
          }
        spc=" ";
        while (grading4.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading4="D = "+df.format(ndf)+spc+df.format(ndt) ;
          }
        spc=" ";
        while (grading5.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          grading5="F = "+df.format(nff)+spc+df.format(nft) ;
          }
        spc=" ";
        while (gpa1.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa1="A = "+df.format(aaf)+spc+df.format(aat) ;
          }
        spc=" ";
        while (gpa2.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa2="B = "+df.format(abf)+spc+df.format(abt) ;
          }
        spc=" ";
        while (gpa3.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa3="C = "+df.format(acf)+spc+df.format(act) ;
          }
        spc=" ";
        while (gpa4.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa4="D = "+df.format(adf)+spc+df.format(adt) ;
          }
        spc=" ";
        while (gpa5.length()<SCALE_WIDTH)
          {
          spc=spc+" ";
          gpa5="F = "+df.format(aff)+spc+df.format(aft) ;
          }


        }
      rs.close();
      }
    catch (SQLException e)
      {
      System.out.println("#3 SQL error: " + sql + "  " +e);
      }
    catch (NullPointerException e)
      {
      System.out.println("NullPointer error: " + sql  );
      }
    }

}
