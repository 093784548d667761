package pams.disc;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import pams.Master;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

public class diDiscAtnGpa extends JFrame {
    private PCLDataLink dlink;
    private Passport passport;
    Master master;

    String userasfDateS;
    JComboBox year;
    Color greenColor;
    Color panelbg;
    String gradeTO, gradeFROM;
    JTextField jtfTeams;
    JTextField schoolTF;
    JTextField distTF;
    String schoolYear;
    boolean busFlag, activeOnlyFlag;
    TableSorter tableSorter;
    Vector districtVectorV, siteVectorV;
    String dateTO, dateFROM;
    JDialog setupDial;
  showDialog myDialog;
    JDialog setupDial1;
     private JPanel myDetailPanel;
    private JScrollPane myDetScroll;
    private JTable myDetail;
    private Vector myDetHeadersV;


    /**
     * Looks up the display name for the code in the school field. If nothing matches, or the
     * lookup fails, the scrubbed code itself is returned.
     */
    public String getSite() {

     String siteName = "";

            try {
     // Single quotes are stripped because the fields hold quoted CSV lists.
     String Year = StringUtil.scrub(year.getSelectedItem().toString());
     String sch = schoolTF.getText().replaceAll("'", "");
      String dist= distTF.getText().replaceAll("'","");
           PamsData codes =SetupValue.getSchools(new PCLDataLink(Master.getConnection()),this.master.getSA(),Year,dist);
                codes.beforeFirst();
                while(codes.next()){
                    String school=codes.getString("schools");
                    String name=codes.getString("name");

                    // When several codes are in the field, the whole text cannot equal one code,
                    // so this falls back to the code text.
                    if(school.equals(sch)){
                    siteName = name;
                 }
                }
                if(siteName.equals(""))
                        {
                    throw new Exception("Did not find the school");
                    }
            }
            catch(Exception e)
            {
                siteName = StringUtil.scrub(schoolTF.getText().replaceAll("'", ""));
            }//catch ends
            return siteName;
    }
    /**
     * Get the list of districts for the user.
     */
    public void District() {
        districtVectorV = new Vector();
        PamsData pd= new PamsData();
       pd= SetupValue.getDistricts(dlink,master.getSA());
        try
        {
        if(pd.first())
        {
            // first() only tests for rows. The cursor is reset so the loop also reads row one.
            pd.beforeFirst();
            while(pd.next()){
                districtVectorV.add(pd.getString("district"));
            }
        }
        }catch(Exception e){
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }

    }//end of District

     /**
     * Get the list of sites.
     */
    public void Site() {
    siteVectorV = new Vector();
        PamsData pd= new PamsData();
       pd= SetupValue.getSchools(dlink,master.getSA(),master.getSA().getCurrentYear(),master.getSA().getDistrict());
          try
        {
        if(pd.first())
        {
            pd.beforeFirst();
            while(pd.next()){
                siteVectorV.add(pd.getString("schools"));
            }
        }
        }catch(Exception e){
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }//end of Site
     /**
     * Create a list of all the district codes.
     */
    private Vector createDistrictList(ResultSet stusRS){
        Vector returnV = new Vector(1, 1); // the return object

        try {
            if (stusRS == null){
                return returnV;
            }

            // A result set that cannot move to first(), such as a forward-only one, returns an
            // empty list instead of failing later.
            try {
                stusRS.first();
            } catch(Exception convertFirstEx){
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()){
                do {
                    Vector colsV = new Vector(1, 1); // each tableLine

                    String dist = stusRS.getString("spdistrict");

                    if (dist == null){
                        dist = "";
                    }

                    dist = dist.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while (stusRS.next());

                return returnV;
            } else {
                return returnV;
            }
        } catch(Exception convertRSEx){
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog=new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: " +convertRSEx,true);
            return returnV;
        }
    }
    /**
     * Create List of grades 
     */
    private Vector createGradeList(ResultSet stusRS){
        Vector returnV = new Vector(1, 1); // the return object

        try {
            if (stusRS == null){
                return returnV;
            }

            try {
                stusRS.first();
            } catch(Exception convertFirstEx){
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()){
                do {
                    Vector colsV = new Vector(1, 1); // each tableLine

                    String type = trimdata(stusRS.getString("swtrrankon"));
                   
                    colsV = new Vector(1, 1);
                    colsV.addElement(type);
                    returnV.addElement(colsV);
                } while (stusRS.next());

                return returnV;
            } else {
                return returnV;
            }
        } catch(Exception convertRSEx){
            System.out.println("Error 87: in 'createGradeList', exception convertRSEx is:  " + convertRSEx);
            return returnV;
        }
    }
   
    /**
     * Create List of Sites
     */
    private Vector createSiteList(ResultSet stusRS){
        Vector returnV = new Vector(1, 1); // the return object

        try {
            if (stusRS == null){
                return returnV;
            }

            try {
                stusRS.first();
            } catch(Exception convertFirstEx){
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()){
                do {
                    Vector colsV = new Vector(1, 1); // each tableLine

                    String site = trimdata(stusRS.getString("spschool"));
                   
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next());

                return returnV;
            } else {
                return returnV;
            }
        } catch(Exception convertRSEx){
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog=new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: " +convertRSEx,true);
            return returnV;
        }
    }

 
 /**
  * Splits a comma-separated list of codes, strips one pair of surrounding single quotes from each
  * item, appends each item to params and returns the matching run of "?" marks. For example,
  * "'01', '02'" adds 01 and 02 to params and returns "?, ?". An empty string still yields one
  * empty item and a single "?".
  */
 private String addListParams(String csv, Vector params) {
        StringBuilder marks = new StringBuilder();
        String[] items = csv.split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            // The length check keeps a lone "'" from being cut to an empty or negative substring.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            if (marks.length() > 0) {
                marks.append(", ");
            }
            marks.append("?");
            params.add(item);
        }
        return marks.toString();
    }

 /**
  * Builds and runs the detail query for one student. Type 0 lists referrals with a '06' action
  * code or any administrative action filled in. Type 1 lists referrals with neither. Any other
  * type leaves only the shared filters, which then start with " and ".
  */
 private Vector detailData(int type, String sidno){
        Vector returnVector= new Vector();
        Vector params = new Vector();
        String query="";
      if(type ==0){
            query = query + " select disidno, dischool, direfno, difname, dilname, dirdate from discipline, stu0001 where disidno = ? "
                    + " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) "
                    + " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '')))";
            params.add(sidno);

        }
        else if(type==1){
            query = query + " select disidno, dischool, direfno, difname, dilname, dirdate from discipline, stu0001  where disidno = ? "
                    + " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)"
                    + " AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) )"
                    + " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') "
                    + "AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = ''))";
            params.add(sidno);

        }
        // Parameters are added in the same order their "?" marks are appended to the query,
        // because binding is purely positional. Any new filter must add its value at the point its
        // marks are added.
        query = query + " and styear = ? ";
        params.add(schoolYear);
        // The district list is always included. An empty district field still produces "in (?)",
        // bound to an empty string.
        query = query + " and didistrict in (" + addListParams(distTF.getText(), params) + ") and ";

        // The school filter is applied only when the school field is non-empty, so an empty field
        // matches every school in the chosen districts.
        if (!schoolTF.getText().equals("")) {
            query = query + " dischool in (" + addListParams(schoolTF.getText(), params) + ") and ";
        }

        // Grades are compared as numbers through to_number with a two-digit mask, so "09" and "10"
        // order correctly. gradeTO is the upper bound and gradeFROM the lower bound.
        query = query + " to_number(stgrade, '00') <= ? and ";
        params.add(gradeTO);
        query = query + " to_number(stgrade, '00') >= ?"
                + " and dischool = stschool and didistrict = stdistrict ";
        params.add(gradeFROM);

        query = query + " and disidno = stsidno and dirdate >= ? and dirdate<= ? ";
        params.add(dateFROM);
        params.add(dateTO);

        // Referrals flagged as bus incidents are left out unless busFlag is set.
        if (!busFlag) {
            query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
        }

        // The active-only filter needs a non-empty as-of date. A student counts when there is no
        // leave date or it falls after that date.
        if (activeOnlyFlag && !userasfDateS.equals("")) {
            query = query + " AND (stldate is null or stldate> ? ) ";
            params.add(userasfDateS);
        }
        query = query + " order by dirdate ";
    
      
        PreparedStatement ps = null;
        try {
        // A scrollable result set is requested because the loop below calls first() before
        // stepping with next().
        ps = Master.getConnection().prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < params.size(); i++) {
            // Every value is bound with Types.OTHER, which leaves the database to convert the text
            // to each column's type.
            ps.setObject(i + 1, params.get(i), Types.OTHER);
        }
        ResultSet tmpRS = ps.executeQuery();
        if(tmpRS!=null){
        if(tmpRS.first()){
            do{
             String dischool=trimdata(tmpRS.getString("dischool"));
             String direfno=trimdata(tmpRS.getString("direfno"));
             String difname=trimdata(tmpRS.getString("difname"));
             String dilname=trimdata(tmpRS.getString("dilname"));
             String dirdate=trimdata(tmpRS.getString("dirdate"));
             // The row order must follow the detail table headers: id, school, "last ,first" name,
             // referral number and date.
             Vector tmpV = new Vector();
             tmpV.add(sidno);
             tmpV.add(dischool);
             tmpV.add(dilname + " ,"+difname);
             tmpV.add(direfno);
             tmpV.add(dirdate);
            returnVector.add(tmpV);
        }while (tmpRS.next());
        }
        }
       
    }catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (Exception closeEx) {
                }
            }
        }
     return returnVector;
}//end of detailData;

 /**
  * Opens a modal dialog with the detail rows for one student. Its print button copies the visible
  * table into a Jasper report titled with the student name and id. The shared detail panel is
  * emptied and rebuilt each time.
  */
 private void detailTab(String title, int type, String sidno, String name) throws IOException {
          try {
        Vector detailV= new Vector();
        detailV=detailData(type,sidno);
        String subtitle="";
        setupDial1 = new JDialog(this, passport.getString("diDiscAtnGpa.Detail_Report"), true);
        setupDial1.setBackground(panelbg);
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial1.setBackground(panelbg);
        myDetailPanel.removeAll();
            createDetailTable(detailV);
            myDetailPanel.setBackground(panelbg);
            JPanel southPanel = new JPanel();

            tempCon.add(myDetailPanel, BorderLayout.CENTER);
               final UIButton okay = new UIButton(passport.getString("diDiscAtnGpa.detailClose"),
                    passport.getString("diDiscAtnGpa.detailClose_window"), greenColor, PamsColors.pink, panelbg);
            okay.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent io) {
                    setupDial1.dispose();
                }
            });
             final UIButton print = new UIButton(passport.getString("diDiscAtnGpa.detailPrint"),
                    passport.getString("diDiscAtnGpa.detailPrint_window"), greenColor, PamsColors.pink, panelbg);
            print.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent io) {
                    String ref = "Referral";
                    Vector newTableV = new Vector();
                    for (int i = 0; i < myDetail.getRowCount(); i++) {
                        Vector tmpV = new Vector();
                        for (int j = 0; j < myDetail.getColumnCount(); j++) {
                            tmpV.add(myDetail.getValueAt(i, j));
                        }
                        newTableV.add(tmpV);
                    }
                    JTable printTable = null;
                    printTable = new JTable(newTableV, myDetHeadersV);
                    // Splits a width of 800 evenly over the print table's columns, so five columns
                    // get 160 each.
                    int colWidth = 800 / printTable.getColumnCount();
                    for (int i = 0; i < printTable.getColumnCount(); i++) {
                        printTable.getColumnModel().getColumn(i).setWidth(colWidth);
                    }
                    String tmpDist=StringUtil.scrub(distTF.getText().replaceAll("'",""));
                    String tmpSch= StringUtil.scrub(schoolTF.getText().replaceAll("'",""));
                    new miscPrintJasperReport(printTable, 1, title, name+"("+sidno+")", passport.getString("diDiscAtnGpa.detailDistrict")+ tmpDist, passport.getString("diDiscAtnGpa.detailSchool") + tmpSch, "", "", "", "", "", "", 10, 10);
                    setupDial1.dispose();
                }
            });
            southPanel.add(okay);
            southPanel.add(print);
            tempCon.add(southPanel, BorderLayout.SOUTH);

            JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            setupDial1.setBounds(170, 20, 530, 300);
            // show() on a modal dialog blocks until the dialog is closed.
            setupDial1.show();
         } catch (Exception setupEx) {
            System.out.println("in 'detailCode', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the detail code screen. \n 23Error: " + setupEx, true);

        }
}
  /*start of detail Table*/
          private void createDetailTable(Vector tablesInfoV) {

        try {
            // On the first call myDetScroll and myDetail are still null, and the resulting
            // exception is ignored on purpose.
            try {
                myDetailPanel.remove(myDetScroll);
                myDetail.removeAll();
            } catch (Exception scrollRmEx) {
            }

            String[] headers2 = {passport.getString("diDiscAtnGpa.Sidno"),
                passport.getString("diDiscAtnGpa.School"), passport.getString("diDiscAtnGpa.Student_Name"),
                passport.getString("diDiscAtnGpa.Refno"), passport.getString("diDiscAtnGpa.Ref_Date")};
            myDetHeadersV = null;
            myDetHeadersV = new Vector(1, 1);

            for (int i = 0; i < headers2.length; i++) {
                myDetHeadersV.addElement(headers2[i]);
            }

            myDetailPanel.revalidate();
            myDetailPanel.repaint();

            DefaultTableModel myDetModel = new DefaultTableModel(tablesInfoV, myDetHeadersV);
            // The JTable is built on the sorter rather than on the model, so the row indexes it
            // reports follow the sorted view.
            tableSorter = new TableSorter(myDetModel);
            myDetail = new JTable(tableSorter);
           
            myDetail.getTableHeader().setReorderingAllowed(true);
            myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myDetail);

            setColumnSizes5();

            // disallows auto-adjust of tables column sizes
            myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // The single-selection mode set below replaces the single-interval mode set earlier.
            myDetail.setPreferredScrollableViewportSize(new Dimension(470, 200));
            // allow only one selected row
            myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            myDetailPanel.add(myDetScroll);
            myDetailPanel.revalidate();
            myDetailPanel.repaint();
        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
        }


    }//end of createDetail table

 /**
  * Opens the district picker and writes the selection into distTF as CSV. An empty result clears
  * the field.
  */
 public void districtPicker() {
        PamsData codes = SetupValue.getDistricts(new PCLDataLink(Master.getConnection()), this.master.getSA());
        UIListPicker lp = new UIListPicker(setupDial, "District Selection", codes,true, false);
        lp.addWindowStateListener(new DiDiscAtnGpaClosure41(this, lp));
        if (lp.getString().equals("")){
            distTF.setText("");
        }
        else if (lp.getString().startsWith(",")){
            distTF.setText(StringUtil.formatCSV(lp.getString().substring(2)));
        }
        else{
            distTF.setText(StringUtil.formatCSV(lp.getString()));
        }
   }//end of districtPicker

    /**
     * Process the user selection of school picker.
     */
    public void schoolPicker() {
        String Year = StringUtil.scrub(year.getSelectedItem().toString());
         String dist = distTF.getText().replaceAll("'","");
        PamsData codes = SetupValue.getSchools(new PCLDataLink(Master.getConnection()), this.master.getSA(),Year,dist);
        UIListPicker lp = new UIListPicker(setupDial, "School Selection", codes,false,true);
        lp.addWindowStateListener(new DiDiscAtnGpaClosure42(this, lp));
        if (lp.getString().equals("")){
            schoolTF.setText("");
        }
        else if (lp.getString().startsWith(",")) {
            schoolTF.setText(StringUtil.formatCSV(lp.getString().substring(2)));
        }
        else {
            schoolTF.setText(StringUtil.formatCSV(lp.getString()));
        }
        }
    /** Process the user selection of teamsPicker. */
    public void teamsPicker() {
        String Year = StringUtil.scrub(year.getSelectedItem().toString());
        String school= schoolTF.getText().replaceAll("'","");
        String dist= distTF.getText().replaceAll("'","");
        PamsData codes = SetupValue.getTeams(new PCLDataLink(Master.getConnection()), this.master.getSA(),Year,dist,school);
        UIListPicker lp = new UIListPicker(setupDial, "Teams Selection", codes,false,true);
        lp.addWindowStateListener(new DiDiscAtnGpaClosure43(this, lp));
        if (lp.getString().equals("")){
            jtfTeams.setText("");
        }
        else if (lp.getString().startsWith(",")) {
            jtfTeams.setText(StringUtil.formatCSV(lp.getString().substring(2), false));
        }
        else {
            jtfTeams.setText(StringUtil.formatCSV(lp.getString(), false));
        }
    }
    }
