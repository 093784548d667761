/*
 * Looks up one student's colour-vision result and enrolled name, then fills and displays a one-row
 * letter report. The constructor cleans its arguments, fixes today's date as an MM/dd/yyyy string
 * and calls BuildData. BuildData runs two independent queries on one DataLink, packs the results
 * into a single table row and passes it to PrintLetter. PrintLetter fills the compiled report from
 * that row and opens it in the viewer.
 */
package pams.health;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import pams.Master;
import pams.misc.DataLink;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class heColorVisionLetter {
    Master master;
    String PATH    = "";
    String Year    = "";
    String Dist    = "";
    String School  = "";
    String Sidno   = "";
    String recnum  = "";
    String currdateS  = "";

    /**
     * Constructing the object is enough to run the lookup and show the letter, since BuildData is
     * called at the end.
     */
    public heColorVisionLetter(Master m, String year,String district, String school,String sidno,String rec) {
        master = m;
        Year = StringUtil.scrub(year);
        Dist =  StringUtil.scrub(district);
        School = StringUtil.scrub(school);
        Sidno = StringUtil.scrub(sidno);
        recnum = StringUtil.scrub(rec);
        try {
            // The date string is used as both bounds of the enrollment check in BuildData; if
            // formatting fails, currdateS stays empty.
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            String currdate = dateform.format(realDate.getTime());
            currdateS = currdate;
        } catch (Exception getcurrdate) {
            getcurrdate.printStackTrace();
            System.out.println("exception getcurrdate is:  " + getcurrdate.toString());
        }
        BuildData();
    }

    /**
     * Each query has its own try block, so a failure in one still yields a letter built from the
     * other result and the defaults.
     */
    private void BuildData(){
        Vector data  = new Vector();
        Vector row   = new Vector();
        Vector header   = new Vector();
        DataLink dlink = new DataLink(Master.getConnection());
        try {
            String viQuery = "SELECT * FROM vision where visidno = ? " +
                    "and vidistrict = ? ORDER BY viscreendate";
            // If no vision row exists or the query fails, the letter shows the raw "N" rather than
            // "Not Tested".
            String cv   = "N";
            String name = "";
            try {
                PreparedStatement viStat = dlink.prepareStatement(viQuery, false);
                viStat.setString(1, Sidno);
                viStat.setString(2, Dist);
                ResultSet rsA = viStat.executeQuery();

                // Rows are sorted by screening date ascending, so the earliest screening is used;
                // codes other than P, F, A and N are shown as stored.
                if (rsA.first()) {
                    cv = StringUtil.scrub(rsA.getString("vicv"));
                    if (cv.equalsIgnoreCase("P")) {
                        cv = "Pass";
                    } else if (cv.equalsIgnoreCase("F")) {
                        cv = "Fail";
                    } else if (cv.equalsIgnoreCase("A")) {
                        cv = "Attempted";
                    } else if (cv.equalsIgnoreCase("N")) {
                        cv = "Not Tested";
                    }
                }
            } catch (Exception sQLEx) {
                sQLEx.printStackTrace();
            }
            try {
                String selS = "select distinct stlname,stfname,stgrade,stbirthdate from stu0001 where styear=? and stdistrict=? ";
                selS = selS + "and stschool=? and stsidno=? ";
                // A student counts as enrolled on the current date if they entered on or before it
                // and left after it, so a leave date equal to today excludes them.
                selS = selS + " and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";

                PreparedStatement PStat =  dlink.prepareStatement(selS,false);
                PStat.setString(1, Year);
                PStat.setString(2, Dist);
                PStat.setString(3, School);
                PStat.setString(4, Sidno);
                // the query converts these MM/DD/YYYY strings itself
                PStat.setString(5, currdateS);
                PStat.setString(6, currdateS);
                ResultSet rsB = PStat.executeQuery();
                if (rsB.first()) {
                    String first = StringUtil.scrub(rsB.getString("stfname"));
                    String last = StringUtil.scrub(rsB.getString("stlname"));
                    // The name is set only when both parts are non-empty; otherwise the letter
                    // gets a blank name.
                    if (!last.equals("") && !first.equals("")) {
                        name = last + ", " + first;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The single row must follow the header order: name first, then the colour-vision
            // text.
            row.addElement(name);
            row.addElement(cv);
            data.addElement(row);

            // JRTableModelDataSource exposes these column names as the field names the report
            // reads, so they must match the report's fields.
            header.addElement("studentName");
            header.addElement("ColorT");
            PrintLetter(data, header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void PrintLetter(Vector data,Vector header){
        try {
            // The parameter map is empty, so every value on the letter comes from the table row.
            HashMap hm = new HashMap();
            JTable prtTable = new JTable(data,header);
            ResourceManager rm = new ResourceManager();
            // If the resource is not found the stream is null, fillReport throws, the catch prints
            // it and no viewer opens.
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/ZacharyColorPerception.jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                    new JRTableModelDataSource(prtTable.getModel()));
            UIJasperViewer.viewReport(print,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
