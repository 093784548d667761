package pams.sped;
import java.awt.Color;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.DataLink;
import pams.misc.SwingWorker;
import pams.misc.VOV2MDObjectArray;

public class seFape extends JDialog {
  private String Version = "05.13.10.0958";
  private ResultSet rs;
  private Connection con;
  private DBConnection dbCon; 
  DataLink dlink = null;
  private Color green = new Color(102,153,153),
                white = new Color(255, 255, 255),
                lgtyellow = new Color(250, 251, 206),
                aqua = new Color(204, 255, 255),
                lgtgreen = new Color(204, 255, 204);
  private JFrame selectFrame;
  private String year,
                 districtS,
                 ASOFDATE = "",
                 optQuery;
  private String optSpedQuery = "",
                 optRaceF = "",
                 optRaceT = "",
                 optSex = "",
                 optGradeF = "",
                 optGradeT = "",
                 weekrptSchF = "",
                 weekrptSchT = "";
  private Vector optGradeV,
                 optRaceV,
                 optSexV,
                 optSchV;
  private String presentDatabaseS = "CURRENT";
  private Date asofdateD;
  private String allSchools = "";
  private String rptTitleS,
                 distTitleS;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private Calendar todayC = new GregorianCalendar();
  private String[][] race, race2;
  private HashMap schInit;
  private DefaultTableCellRenderer renderGreenColor,
                                   renderBlueColor,
                                   renderYellowColor;
  private seMfpCount[] mfp;
  private String mfpS[][] = new String[32][12];
  private int mfpcounter[][] = new int[32][12];
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private seMisc spedMisc;
  JFrame parent;
  private seGraphButton graph;
  private JTable chartTable;
  private Vector chartDataV;
  private String title="",
                 Xlable="",
                 Ylable="";
  private progressBarTest pbt;
  private int rowCount=0;
  private boolean serSystem = false;
  private HashMap CaddoSchool = new HashMap();
  
  public seFape(JFrame parent, String y, String district, String options, String rptTitle, String distTitle, String optSpedQuery,
                String optGradeF, String optGradeT, String optRaceF, String optRaceT,
                String optSex, String weekrptSchF,
                String weekrptSchT, String ASOFDATE,
                String presentDatabaseS, Date asofdateD, String query, String allSchools, String[] emp, boolean empsub, int numemps){
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    this.serSystem = false;
    this.year = y;
    this.districtS = district;
    this.parent = parent;
    this.optQuery = options;
    this.spedMisc = new seMisc(emp, empsub, numemps, this.districtS, this.year);
    this.optSpedQuery = optSpedQuery;
    this.optGradeF = optGradeF;
    this.optGradeT = optGradeT;
    this.optSex = optSex;
    this.optRaceF = optRaceF;
    this.optRaceT = optRaceT;
    this.weekrptSchF = weekrptSchF;
    this.weekrptSchT = weekrptSchT;
    this.ASOFDATE = ASOFDATE;
    this.presentDatabaseS = presentDatabaseS;
    this.asofdateD = asofdateD;
    this.allSchools = allSchools;
    this.rptTitleS = rptTitle;
    this.distTitleS = distTitle;
    this.todayC.setTime(this.asofdateD);//set the date
    translateCodes();
    mfpquery();
    startProcess();//bring on thread
  }
  
  public seFape(JFrame parent, String y, String district, String options, String rptTitle, String distTitle, String optSpedQuery, 
                Vector optGradeV, Vector optRaceV, Vector optSexV, Vector optSchV, String ASOFDATE,
                String presentDatabaseS, Date asofdateD, String query, String allSchools, String[] emp, boolean empsub, int numemps, boolean serSystem, HashMap CaddoSch){
    System.out.println("asofdate = " + asofdateD);
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    this.serSystem = serSystem;
    this.year = y;
    this.districtS = district;
    this.parent = parent;
    this.optQuery = options;
    this.spedMisc = new seMisc(emp, empsub, numemps, this.districtS, this.year);
    this.optSpedQuery = optSpedQuery;
    this.optGradeV = optGradeV;
    this.optSexV = optSexV;
    this.optRaceV = optRaceV;
    this.optSchV = optSchV;
    this.ASOFDATE = ASOFDATE;
    this.presentDatabaseS = presentDatabaseS;
    this.asofdateD = asofdateD;
    this.allSchools = allSchools;
    this.rptTitleS = rptTitle;
    this.distTitleS = distTitle;
    this.CaddoSchool = CaddoSch;
    this.todayC.setTime(this.asofdateD);//set the date
    translateCodes();
    mfpquerySerHistory();
    startProcessSerHistory();//bring on thread
  }
  
  private void startProcess(){
    try{
      if(rs!=null && rs.next()){
        this.pbt = new progressBarTest();
        rs.last();
        rowCount = rs.getRow();
        rs.first();
        System.out.println("rowCount = " + rowCount);
        this.pbt.showProcessingMsg(rowCount);
        this.pbt.startTimer();
        startSwingWorker();
      }
    }catch(Exception e){
      System.out.println("Exception in startProcess().");
    }
  }
  
  private void startProcessSerHistory(){
    try{
      if(rs!=null && rs.next()){
        this.pbt = new progressBarTest();
        rs.last();
        rowCount = rs.getRow();
        rs.first();
        System.out.println("rowCount = " + rowCount);
        this.pbt.showProcessingMsg(rowCount);
        this.pbt.startTimer();
        startSwingWorkerSer();
      }
    }catch(Exception e){
      System.out.println("Exception in startProcess().");
    }
  }
  
  private void startSwingWorker(){
    try{
       SwingWorker worker = new SwingWorker(){
         public Object construct(){
           tableFAPERpt();
           return selectFrame;
         }
         public void finished(){
           System.out.println("DONE");
           pbt.timer.stop();
           pbt.processDialog.dispose();
           if(!pbt.proceedB){
             selectFrame.dispose();
             pbt.programStoppedMsg(parent);
           }
           rs = null;
           System.gc();
         }
       };
       worker.start();
    }catch(Exception e){
      System.out.println("Exception in startSwingWorker().");  
    }
  }
  
  private void startSwingWorkerSer(){
    try{
       SwingWorker worker = new SwingWorker(){
         public Object construct(){
           tableFAPERptSer();
           return selectFrame;
         }
         public void finished(){
           System.out.println("DONE");
           pbt.timer.stop();
           pbt.processDialog.dispose();
           if(!pbt.proceedB){
             selectFrame.dispose();
             pbt.programStoppedMsg(parent);
           }
           rs = null;
           System.gc();
         }
       };
       worker.start();
    }catch(Exception e){
      System.out.println("Exception in startSwingWorker().");  
    }
  }
  
  private String dateString(Calendar cal){
    String str = "";
    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    month++;//Calendar months are zero-based
    int day = cal.get(Calendar.DAY_OF_MONTH);
    String strMon = "";
    String strDay = "";
    if(month < 10){ 
      strMon = "0" + month;
    }else{ 
      strMon = "" + month;
    }
    if(day < 10){
      strDay = "0" + day;
    }else{
      strDay = "" + day;
    }
    str = "" + year + strMon + strDay; 
    return str;
  }

  private void mfpquery(){
    String query = "", todayStr = "";
    Calendar todayC = new GregorianCalendar();
    todayC.setTime(asofdateD);
    todayStr = dateString(todayC);
    query = "SELECT selname, sefname, semidname, sesuffix, seprimexceptcode, sespecteachiepnum, " +
            "sesecexceptcode1, sesecexceptcode2, sesecexceptcode3, sesecexceptcode4, sesecexceptcode5, " +
            "sesecexceptcode6, sesidno, seschool, seservplandate, secomprptdisspvdate, " +
            "separsignplcdate, seservtermdate, seservstartdate, sesupservtermdate1, sesupservstartdate1, " +
            "sesupservtermdate2, sesupservstartdate2, sesupservtermdate3, sesupservstartdate3, " + 
            "sesupservtermdate4, sesupservstartdate4, sesupservtermdate5, sesupservstartdate5, " + 
            "sesupservtermdate6, sesupservstartdate6, separdeciepplccode, separsignplcdate, "+
            "seieptypecode, seplacesrvdetermcode, seservplanplace, seservtypecode "+
            "FROM specialed WHERE ( (seprogexitdate is null) OR (seprogexitdate is not null AND " +
            "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr + "'))) " +
            "AND ( (sejurisenddate is null) OR (sejurisenddate is not null " +
            "AND (to_char(sejurisenddate, 'YYYYMMDD') >= '" + todayStr + "'))) " +
            "AND (seextendedprimexcept not like '24%' AND seextendedprimexcept not like '99%' and " +
            "(seextendedprimexcept != '0' OR (seextendedprimexcept = '0' and seieptypecode = '1')) " +
            "AND (seextendedprimexcept != '' OR (seextendedprimexcept = '' and seieptypecode = '1')) " +
            "and (seextendedprimexcept is not null OR (seextendedprimexcept is null and seieptypecode = '1')) ) " +
            "AND sedistrict = '" + this.districtS + "' " +
            "AND sedatabase = '" + presentDatabaseS + "' " +
            this.optSpedQuery + " ORDER BY selname, sefname";
    System.out.println(query);
    execQuery(query);
  }

  private void mfpquerySerHistory(){
    String query = "", todayStr = "";
    Calendar todayC = new GregorianCalendar();
    todayC.setTime(asofdateD);
    todayStr = dateString(todayC);
    query = "SELECT selname, sefname, semidname, sesuffix, seextendedprimeexcept, sespecteachiepnum, " +
            "seextendedsecexcept, sesidno, seschool, seservplandate, secomprptdisspvdate, " +
            "separsignplcdate, seservtermdate, seservstartdate,  sesupservtermdate1, sesupservstartdate1, " +
            " sesupservtermdate2, sesupservstartdate2,  sesupservtermdate3, sesupservstartdate3, " + 
            " sesupservtermdate4, sesupservstartdate4,  sesupservtermdate5, sesupservstartdate5, " + 
            " sesupservtermdate6, sesupservstartdate6,  separdeciepplccode, separsignplcdate, "+
            "seieptypecode, seplacesrvdetermcode, seservplanplace, seservtypecode "+
            "FROM specialed WHERE ( (seprogexitdate is null) OR (seprogexitdate is not null AND " +
            "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr + "'))) " +
            "AND ( (sejurisenddate is null) OR (sejurisenddate is not null " +
            "AND (to_char(sejurisenddate, 'YYYYMMDD') >= '" + todayStr + "'))) " +
            "AND sedistrict = '" + this.districtS + "' " +
            "AND sedatabase = '" + presentDatabaseS + "' " +
            this.optSpedQuery + " ORDER BY seschool, selname, sefname";
    System.out.println(query);
    execQuery(query);
  }
  
  private void execQuery(String query){
    try{
      if (con==null){
         String message = "The connection to the database has been lost, " +
                          "restart application. Contact your " +
                          "system administrator if problem persists.";
         JOptionPane.showMessageDialog(null, message);
      }
      rs = dlink.executeQuery(query, false);
      if (rs==null){
        System.out.println("Table not found.");
      }
    }catch(SQLException e){
      for (SQLException ex = e; ex != null; ex = ex.getNextException()){
       String message = "SQL Exception: "+ex.getMessage();
       JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
     }
    }
  }
  
  private boolean isCurrentSped(Date start, Date term)
  {
    if (start == null)
      return false;
    //Make sure start date is before or on asofdateD
    if (!( start.before(asofdateD) || start.equals(asofdateD) ))
      return false;

    if (term == null)
      return true;

    return term.after(asofdateD);
  }
  
}
