package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class difreq extends JFrame {

    public static String sVersion = "07.19.2014 BES";
    private PCLDataLink dlink;
    private String DistFROM;
    private String DistTO;
    private String dateFROM;
    private String dateTO;
    private String gradeFROM;
    private String gradeTO;
    private String scFROM;
    private String scTO;
    private String schoolDistrictS;
    private String schoolNumberS;
    private String schoolYear;
    private boolean acFlag;
    private boolean dayFlag;
    private boolean dowFlag;
    private boolean inFlag;
    private boolean loFlag;
    private boolean moFlag;
    private boolean stFlag;
    private boolean tiFlag;
    private boolean showMajor;
    private boolean showMinor;
    private boolean busFlag;
    
    private Color blueColor;
    private Color greenColor;
    private Vector districtVectorV;
    private Vector siteVectorV;
    private discUtil du;
    private JDialog setupDial;
    private JTable myDetail;
    private Master master;
    private Object[] disc;
    private showDialog myDialog;
    
    isInCodeStore inSpec;

    //Setting columns to size to fit in fram view.
        private void setColumnSizes3()
          {
                try
                {
                    TableColumn column  = null;
                    int numCols   = myDetail.getModel().getColumnCount();
                    myDetail.sizeColumnsToFit(0);

                // loop through column collection and set widths.
                    for ( int ii = 0; ii < numCols; ii++ )
                      {
                        column = myDetail.getColumnModel().getColumn(ii);

                        if (column==null)
                            return;

                        DefaultTableCellRenderer[] render;
                        render = new DefaultTableCellRenderer[4];

                        Color[] color = {blueColor,blueColor,greenColor,greenColor};
                        String[] toolTip ={"Action","White Student","Black Students","Other Students"};
                        
                        if(acFlag){
                            toolTip[0]="Incident";
                        }
                        
                        for (int x = 0; x<4;x++){
                            render[x] = new DefaultTableCellRenderer();
                            render[x].setBackground(color[x]);
                            render[x].setToolTipText(toolTip[x]);
                        }

            int [] minArray = {10,10,10,20};
            int [] maxArray = {200,300,200,200};
            int [] preArray = {200,50,50,50};


                  for (int j = 0; j<4;j++)
                   {
                    column = myDetail.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                  }
                 }
             }
        catch (Exception e)
             {
                  System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
             }
         }
           private String getFDate() {
          String firstDay = "";
            GetCurrYear curryear = new GetCurrYear();
            String now = curryear.getDate();
            Date firstD = new Date();
            String query = "Select clstart from calendar where cltype like '10' " +
                    "and clyear like '" + now + "' " +
                    "and cldistrict = '" + schoolDistrictS + "' " +
                    "and ((clschool = '" + schoolNumberS + "') " +
                    "OR (clschool = '700') " +
                    "OR (clschool IS NULL) " +
                    "OR (clschool = '')) order by clschool";

            try {
                ResultSet calrs = dlink.executeQuery(query, false);
                if (calrs.first()) {
                   firstD = calrs.getDate("clstart");
                }
            } catch (Exception e) {
                String message =
                        "Could not open table 'calendar' to get school calendar.\n" +
                        "Quit application and notify database administrator.";
                System.out.println(message);
                JOptionPane.showMessageDialog(this, message,
                        "Error", JOptionPane.ERROR_MESSAGE);
            }
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            firstDay = dateform.format(firstD);
            return firstDay;
        }

        // Last date defaults to current current date.
        private String getLDate() {
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            return currdate;
        }

    private String getSite(){
        ResultSet tmpRS = null;
        String siteName;
        if(scFROM.equals(scTO)){
            String query = "Select spname from sponsor where spschool = '"+scFROM+"' and spdistrict = '"+DistFROM+"' and spyear='"+schoolYear+"'";

            try {
                tmpRS = dlink.executeQuery(query, false);
            } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
            }
            
            try{
            if(tmpRS.first()){
                siteName = discUtil.noNull(tmpRS.getString("spname"));
            }else{
                siteName = scFROM;
            }
                        
            } catch (Exception ei){
                System.out.println("site name");
                siteName = scFROM;
            }
        } else
            siteName = scFROM + " - " + scTO;
        return siteName;
    }

    // Runs the query; returns the result set positioned on its first row, or null if it is empty or fails.
    private ResultSet getStus(String query) {
        ResultSet myRS = null;

        try {

            String newQuery = query;

            try {
                myRS = dlink.executeQuery(newQuery, false);

                System.out.println("queryS is: " + newQuery);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }

            try {
                if (myRS.first()) {
                    return myRS;
                }
                return null;
            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception " +
                        "processRSEx is:  " + processRSEx);

                String msg = "ERROR - No records were found for:\n\n";



                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. " +
                    "\n 27Error: " + RSEx, true);
        }
        return myRS;
    }

    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    }

    private void District() {

        districtVectorV = new Vector();
        PamsData pd = new PamsData();
        pd = SetupValue.getDistricts(dlink, master.getSA());
        
        try {
            if (pd.first()){
                pd.beforeFirst();
                while (pd.next()) {
                    districtVectorV.add(pd.getString("district"));
                };
            }
        } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }

    private void Site(String dist) {
        siteVectorV = new Vector();
        PamsData pd = new PamsData();
        pd = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), dist);
        try {
            if (pd.first()){
                pd.beforeFirst();
                while (pd.next()) {
                    siteVectorV.add(pd.getString("schools"));
                };
            }
        } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }

    public static String Version() {
        return sVersion;
    }

    private void codeList() {
        String query = "Select dischool, disidno, stlname, dirdate as rdate, dirtime as rtime, discipline.recnum as direcnum, ";

        if (inFlag) {
            query += "  diicode1 ";
        } else if (loFlag) {
            query += " dilocate ";
        } else if (moFlag || dayFlag) {
            query += " dirdate ";
        } else if (dowFlag) {
            query = "SELECT DATE_PART('dow',dirdate) AS dirdate, disidno, discipline.recnum as direcnum, dirdate AS rdate, dirtime AS rtime ";
            
        } else if (tiFlag) {
            query += " dirtime ";
        } else if (stFlag){
            query += " direpbystaffid, direpbylname, direpbyfname ";
        }
        query += "FROM discipline, stu0001 ";
        query += "WHERE (didistrict >= '" + DistFROM + "' " +
                "AND didistrict <='" + DistTO + "') ";
        query += "AND (dischool >= '" + scFROM + "' " +
                "AND dischool <='" + scTO + "') ";
        query += "AND (dirdate >= '" + dateFROM + "' " +
                "AND dirdate <='" + dateTO + "') ";
        query += "AND (stldate >= dirdate OR stldate IS NULL) ";
        query += "AND (stedate <= dirdate OR stedate IS NULL) ";
        query += "AND styear = '" + schoolYear + "' ";
        query += "AND stsidno = disidno ";
        query += "AND stschool = dischool ";
        query += "AND stdistrict = didistrict ";
        if(busFlag)
            query += "AND dibus = 'Y' ";
        else
            query += "AND (dibus IS NULL OR dibus = 'N') ";
        if (showMajor) {
            query += " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) ";
            query += " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') " +
                "OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";

           
        } else if (showMinor) {
            query += " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)  AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
            query += " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";  
        }
        
        if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
            query += "AND (digrade = '" + gradeFROM + "' " +
            "OR digrade >='00' " +
            "AND digrade <='" + gradeTO + "') ";
        } else {
            query += "AND (digrade >='" + gradeFROM + "' " +
            "AND digrade <= '" + gradeTO + "') ";
        }

        if (inFlag) {
            query += " AND diicode1 IS NOT NULL ";
            query += "AND diicode1 != '' ";
            try {

                if (!disc[0].toString().equals("00")) {

                    String test = disc[0].toString();
                    if (test.equals("15a")) {
                        query += "AND ((diadact1 = '15' AND disisaction = '3') ";
                    } else if (test.equals("15b")) {
                        query += "AND ((diadact1 = '15' AND disisaction IN ('5', '7')) ";
                    } else {
                        query += " AND (diadact1 = '" + test + "' ";
                    }
                    for (int i = 1; i < disc.length; i++) {
                        if (!disc[i].toString().equals("")) {

                            String test2 = disc[i].toString();

                            if (test2.equals("15a")) {
                                query += "OR (diadact1 = '15' AND disisaction = '3') ";
                            } else if (test2.equals("15b")) {
                                query += "OR (diadact1 = '15' AND disisaction IN ('5', '7')) ";
                            } else {
                                query += "OR diadact1 = '" + test2 + "' ";
                            }

                        }
                    }
                    query += ") ";

                }
            } // end try.
            catch (Exception io) {
                System.out.println("No disc");
                du.printException("codeList", "Exception", io);
            }
            query += "  ORDER BY diicode1, disidno ";
        } else if (acFlag){
            query = "SELECT DISTINCT ON (discipline.recnum) diadact1, diadact2, diadact3, diadact4, disisaction, disidno, dirdate, dirtime, dirdate as rdate, dirtime as rtime, dibus ";
            query += "FROM discipline, stu0001 WHERE (didistrict >= '" + DistFROM + "' " +
                    "AND didistrict <='" + DistTO + "') ";
            query += "AND (dischool >= '" + scFROM + "' " +
                    "AND dischool <='" + scTO + "') ";
            query += "AND (dirdate >= '" + dateFROM + "' " +
                    "AND dirdate <='" + dateTO + "') ";
            query += "AND (stldate >= dirdate OR stldate IS NULL) ";
            query += "AND (stedate <= dirdate OR stedate IS NULL) ";
            query += "AND styear = '" + schoolYear + "' ";
            query += "AND stsidno = disidno ";
            query += "AND stschool = dischool ";
            query += "AND stdistrict = didistrict ";
        if(busFlag)
            query += "AND dibus = 'Y' ";
        else
            query += "AND (dibus IS NULL OR dibus = 'N') ";
                if (showMajor) {
            query += " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) ";
            query += " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') " +
                "OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";

           
        } else if (showMinor) {
            query += " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)  AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
            query += " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";  
        }

        if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
            query += "AND (digrade = '" + gradeFROM + "' " +
            "OR digrade >='00' " +
            "AND digrade <='" + gradeTO + "') ";
        } else {
            query += "AND (digrade >='" + gradeFROM + "' " +
            "AND digrade <= '" + gradeTO + "') ";
        }

            query += "ORDER BY discipline.recnum";
        } else if (loFlag) {
            query += " AND dilocate IS NOT NULL ";
            query += "AND dilocate != '' ";
            query += "ORDER BY dilocate, disidno ";

        } else if (stFlag){
            query += "ORDER BY direpbystaffid, disidno ";
        } else if (moFlag || dayFlag) {
            query += "AND dirdate IS NOT NULL ";
            query += "ORDER BY dirdate, disidno ";
        } else if (dowFlag) {
            query += "AND dirdate IS NOT NULL ";
            query += "GROUP BY dirdate, disidno, discipline.recnum, dirtime ";
            query += "ORDER BY dirdate, disidno ";
        } else if (tiFlag) {
            query += "AND dirtime IS NOT NULL ";
            query += "ORDER BY dirtime, disidno ";
        }
        System.out.println("[ difreq.codeList.Query ] " + query);
    
    String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
    Date asofD = null;
    ResultSet tmpRS=null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            asofD = sdf.parse(dateTO);
        } catch (Exception e) {
            asofD = new Date();
        }
    
    inSpec = new isInCodeStore(asofD, Master.getConnection(), DistFROM, "SPEC", specList); 
        
        tmpRS = du.doQuery(query);
            if(acFlag){
                 System.out.println("[ACFLAG]");  
                Vector list = specialList2(tmpRS);
                createEditableTable(list);
                createBar();
            } else {
                System.out.println("[NOT ACFLAG]");  
                Vector list = specialList(tmpRS);
                createEditableTable(list);
                createBar();
            }        
    }
    private boolean compareSpec(String data){
        boolean result = false;
        data = du.noNull(data);
        if(data.equals("SE") ||
                data.equals("GT") ||
                data.equals("HB") ||
                data.equals("RA") ||
                data.equals("RC") ||
                data.equals("RC") ||
                data.equals("RE") ||
                data.equals("RI") ||
                data.equals("RS")){
            result = true;
        }else {
            result = false;
        }
        return result;
    }
}
