package pams.sched;
import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Swing frame for alternate student scheduling; implements Runnable so its work can run on a
 * separate thread held in myThread.
 */
public class scAlternateStuScheduler extends javax.swing.JFrame implements Runnable {                    
    private String VERSION;
    static PamsData cpPD = null;
    DataLink dl;
    ToolTipManager toolTipManager;
    JCheckBox schedsem1CB;
    JCheckBox schedsem2CB;
    JCheckBox schedsem3CB;
    JCheckBox schedsem4CB;
    JCheckBox activeCB;
    JCheckBox stuAltSchedTblCBox;
    JCheckBox stuAltSchedMschedCritTblCBox;
    Vector selectedCpsV;
    String Permit;
    String schoolNumberS;
    String schoolDistrictS;
    String lognameS;
    String userYearS;
    String origSchoolS;
    String userasofdateS;
    String userGradeS;
    String userToGradeS;
    String schoolNameS;
    String schoolYearS;
    String origDistrictS;
    Master master;
    showDialog myDialog;
    Thread myThread;
    boolean debugBool;
    boolean hasKP;
    secadd thisAdd;
    Color panelbg;
    Color yellowColor;
    Color greenColor;
    JComboBox yearC;
    JComboBox schoolC;
    JComboBox districtC;
    JComboBox gradeC;
    JComboBox gradeToC;
    String toplabelS;
    JLabel topinfoL;
    JLabel gradeLabel;
    JLabel gradeToLabel;
    JTextField asofsetupT;
    ResultSet coursesRS;
    JTable stusTbl;
    altStuSchedLoaderTblModel altSchedStuSelTblM;
    JPanel stuSelTablePanel;
    JPanel mainsetupPanel;
    JScrollPane stuTableSP;
    int screenWidth;
    int screenHeight;
    Vector mystustableheadersV;
    Vector selSidnosV;
    TableSorter stuAltSelTblSorter;
    JTable mschedCritTbl;
    Vector mymschedcrittableheadersV;
    altStuSchedLoaderMSchedCritTblModel altSchedMschedCritTblM;
    JPanel mschedCritTablePanel;
    JScrollPane mschedCritTableSP;
    TableSorter stuAltMschedCritTblSorter;
    JFrame critF;
    UIButton assignB;
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    JProgressBar pbar;

    /**
     * Looks up a student by SIDNO in stusTbl and returns a three-element Vector of last, first and
     * middle name, each trimmed. Returns null when the table is null or empty, when no row
     * matches, or when reading a cell throws.
     */
    Vector getStuNameFromTable(String insidnoS){
        Vector returnV = new Vector(1,1);
        try{
            // An empty table falls through to the null return below, the same result as no match.
            if (stusTbl==null||stusTbl.getModel().getRowCount()<1){
                
            }
            else{
                for(int sI=0;sI<stusTbl.getModel().getRowCount();sI++){
                    // The column index is looked up by header name on every row, so moving or
                    // sorting columns does not break the lookup. The key is compared after
                    // trimming, but insidnoS is not trimmed, so the caller must pass it already
                    // trimmed.
                    String sidS=stusTbl.getModel().getValueAt(sI,gettablecolnumbyheadname("SIDNO",stusTbl)).toString();
                    if (sidS==null){sidS="";}
                    sidS=sidS.trim();
                    if (sidS.equals(insidnoS)){
                        String slnameS=stusTbl.getModel().getValueAt(sI,gettablecolnumbyheadname("LNAME",stusTbl)).toString();
                        if (slnameS==null){slnameS="";}
                        slnameS=slnameS.trim();
                        String sfnameS=stusTbl.getModel().getValueAt(sI,gettablecolnumbyheadname("FNAME",stusTbl)).toString();
                        if (sfnameS==null){sfnameS="";}
                        sfnameS=sfnameS.trim();
                        String smidnameS=stusTbl.getModel().getValueAt(sI,gettablecolnumbyheadname("MIDNAME",stusTbl)).toString();
                        if (smidnameS==null){smidnameS="";}
                        smidnameS=smidnameS.trim();
                        returnV.addElement(slnameS);
                        returnV.addElement(sfnameS);
                        returnV.addElement(smidnameS);
                        // Returns on the first matching row; later rows with the same SIDNO are
                        // never read.
                        return returnV;
                    }
                }
            }
        }
        catch (Exception gettblstunameerr) {
            gettblstunameerr.printStackTrace();
            System.out.println("exception gettblstunameerr is:  " + gettblstunameerr.toString());
            System.out.println("was trying to read student name from table stusTbl");
        }
            // Reached only when nothing was returned above, so callers see null for both "not
            // found" and "error".
            returnV=null;
        return returnV;
    }//END OF METHOD 'getStuNameFromTable'/////////////////////////////
    
    
    /**
     * Runs the course query for one district. Rows with no district are included as well. Rows
     * whose cocomm contains an O are left out. The result is ordered by cocorlocal then cogdfrom,
     * so getcourseinfo meets the lower grade of a course first.
     */
    ResultSet getcourses(String indistS){
        ResultSet returnRS = null;
        try {
            try {
                String crsS = "select cocorlocal,cogdfrom,cocomm,cocorcode,codistrict, costd from courses where (codistrict=? or codistrict is null or codistrict = '') and " +
                        "(cocomm not like '%O%' or cocomm is null or cocomm = '') order by cocorlocal, cogdfrom";
                PreparedStatement ps = dl.prepareStatement(crsS,false);
                ps.setString(1,indistS);
                if(debugBool){
                    System.out.println("query to fetch course records is:  " + ps.toString());
                }
                returnRS = ps.executeQuery();
            } catch (Exception readcourses) {
                readcourses.printStackTrace();
                System.out.println("in method 'getcourses()', exception readcourses is:  " + readcourses.toString());
                new showDialog(getContentPane(), "Problem reading course records.\n\nERROR:\n\n" + readcourses.toString(), true);
                returnRS = null;
            }
            // first() moves the cursor, so the query result must be scrollable for this check to
            // work. An empty result still returns the ResultSet, not null; only a dialog is shown.
            if(returnRS==null||!returnRS.first()){
                myDialog = new showDialog(getContentPane(), "No active course records were found.", true);
            }
        } catch (Exception readcrsesall) {
            readcrsesall.printStackTrace();
            System.out.println("in method 'getcourses()', exception readcrsesall is:  " + readcrsesall.toString());
            new showDialog(getContentPane(), "Problem reading in courses for the courses combobox.\n\nERROR:\n\n" + readcrsesall.toString(), true);
        }
        return returnRS;
    }//END OF METHOD 'GETCOURSES' /////////////////////////////
    
    
    
    
    /**
     * The district argument is normalised but never used in the match; only the name and grade are
     * compared.
     */
    String getcourseinfo(String myresocrsS,String myresogdS,String redistrictS){
        //this method takes in the course name and grade level and, from the
        //courses result set, returns the matching course code.
        //if no matches are found, it returns ""...
        if (myresocrsS==null){myresocrsS="";}
        myresocrsS=myresocrsS.trim();
        if (myresogdS==null){myresogdS="";}
        myresogdS=myresogdS.trim();
        if (redistrictS==null){redistrictS="";}
        redistrictS=redistrictS.trim();
        // A blank name or grade returns "" before the result set is touched.
        if (myresocrsS.equals("")||myresogdS.equals("")){return "";}
        try{
            int convgdI=-10;
            convgdI=Functions.atoi(myresogdS);
            // -10 marks a grade that did not convert. This assumes Functions.atoi leaves that
            // value to signal failure; a real grade of -10 would be treated the same way.
            if (convgdI==-10){return "";}
            //now loop through list of courses and
            //try to match a record
            if(coursesRS!=null&&coursesRS.first()==true){
                // notfoundB is never read; the loop ends through a return or when next() runs out.
                boolean notfoundB=false;
                do{
                    int cgdI=-10;
                    cgdI=coursesRS.getInt("cogdfrom");
                    String ccrsnameS=coursesRS.getString("cocorlocal");
                    if (ccrsnameS==null){ccrsnameS="";}
                    ccrsnameS=ccrsnameS.trim();
                    String mycdS=coursesRS.getString("cocorcode");
                    if (mycdS==null){mycdS="";}
                    mycdS=mycdS.trim();
                    //check course names....
                    if (myresocrsS.equals(ccrsnameS)==true){
                        //convgdI = grade entered
                        //cgdI = grade in record
                        if(convgdI<9&&cgdI==convgdI){return mycdS;}
                        else if (cgdI>8){return mycdS;}
                    }//end of if-string names are equal
                }
                while(coursesRS.next()==true);
            }
            return "";
        }
        catch(Exception getstdstatecodeex){
            getstdstatecodeex.printStackTrace();
            System.out.println("in method 'getcourseinfo', exception getstdstatecodeex is:  " + getstdstatecodeex.toString());
            return "";
        }
    }//end of method 'getcourseinfo'

    /**
     * Table model over a Vector of row Vectors. Every column reports Boolean. The row and column
     * counts are fixed when the model is built and do not follow the data, so they must agree with
     * dataSource and headers.
     */
    class stAltSchedClspdSelModel extends AbstractTableModel {

         public stAltSchedClspdSelModel(Vector dataSource, Vector headers,int numTableRows, int numTableCols ) {
             obj = dataSource;
             h = headers;
             numRowsI=numTableRows;
             numColsI=numTableCols;
         }

         public boolean isCellEditable( int row, int col ) {
              return false;
         }

         public int getRowCount() {
            return numRowsI;
         }

         public int getColumnCount() {
            return numColsI;
         }

         public Object getValueAt( int row, int col ) {
            return ((Vector)obj.elementAt( row )).elementAt( col );
         }

         /**
          * Turns any input into a Boolean: only the trimmed text "true" gives true, and everything
          * else, including null, gives false. The row Vector is changed in place, so setting it
          * back into obj has no further effect.
          */
         public void setValueAt( Object tblObj, int myRowI, int myColI ) {
            try{
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS="";
                if (tmpObj!=null){tmpS=tmpObj.toString();}
                else{tmpS="";}
                if (tmpS==null){tmpS="";}
                tmpS=tmpS.trim();
                if(!tmpS.equals("true")){tmpS="false";}
                if(tmpS.equals("false")){tmpObj=new Boolean(false);}
                else{tmpObj=new Boolean(true);}
                Vector tmpV=new Vector(1,1);
                tmpV=(Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj,myColI);
                obj.setElementAt(tmpV,myRowI);
                
                try{
                    fireTableCellUpdated(myRowI,myColI);
                }
                catch(Exception e){
                    e.printStackTrace();
                    System.out.println("ERROR in the 'setValueAt' CLASS PERIOD TABLE MODEL during table cell update, exception e is:  " + e.toString());
                    e.printStackTrace();
                }
            }
            catch(Exception setValueEx){
                setValueEx.printStackTrace();
                System.out.println("ERROR in the 'setValueAt' CLASS PERIOD TABLE MODEL, exception setValueEx is:  " + setValueEx.toString());
                setValueEx.printStackTrace();
            }
         }

        /**
         * Every column is reported as Boolean, so JTable draws checkboxes; a non-Boolean cell
         * value would not render correctly.
         */
        public Class getColumnClass( int col ) {
            //always return a boolean cause we know all the values in this column
            //are going to be booleans
            Class returnClass=String.class;
            returnClass=Boolean.class;
            return returnClass;
        }

         public String getColumnName( int col ) {
            return h.elementAt( col ).toString();
         }

         Vector obj = new Vector(1,1);
         Vector h = new Vector(1,1);
         int numRowsI;
         int numColsI;
       }//end of inner class 'stAltSchedClspdSelModel'
    
    
    /**
     * Builds the class-period list from reMastEditorLogic. The instance it creates is thrown away,
     * so the static getClass99Periods call is presumably relying on a static connection set by
     * that constructor. It also stores the result in the static cpPD, which is shared across
     * instances. On error it returns whatever was collected so far, possibly an empty Vector.
     */
    Vector buildClassPeriods(){
        Vector cpV=new Vector(1,1);
        try{
            new reMastEditorLogic(Master.getConnection());
            cpPD = reMastEditorLogic.getClass99Periods();
            Vector cV = cpPD.get_ROWS();
            if (cV==null){cV=new Vector(1,1);}
            for (int cI=0;cI<cV.size();cI++){
                // Reads from cpPD.get_ROWS() again rather than cV. If that returns null, cV is
                // empty, so the loop does not run.
                cpV.addElement(cpPD.get_ROWS().elementAt(cI).toString());
            }
        }
        catch (Exception buildcps){buildcps.printStackTrace();}
        return cpV;
    }//END OF METHOD 'buildclassperiods()
    
    String getVersion(){return VERSION;}

    /**
     * Drops references to widgets and state. Any later use of these fields, such as refresh calls,
     * will hit nulls. dl, coursesRS and origDistrictS are not cleared.
     */
    void closeall(){
        try{
        schedsem1CB=null;
        schedsem2CB=null;
        schedsem3CB=null;
        schedsem4CB=null;
        selectedCpsV=null;
        mschedCritTbl=null;
        mymschedcrittableheadersV=null;
        debugBool=false;
        altSchedMschedCritTblM=null;
        mschedCritTablePanel=null;
        mschedCritTableSP=null;
        stuAltMschedCritTblSorter=null;
        stuAltSchedMschedCritTblCBox=null;
        critF=null;
        assignB=null;

        selSidnosV=null;
        Permit=null;
        schoolNumberS=null;
        schoolDistrictS=null;
        lognameS=null;
        userYearS=null;
        origSchoolS=null;
        userasofdateS=null;
        userGradeS=null;
        userToGradeS=null;
        schoolNameS=null;
        schoolYearS=null;
        master=null;
        myDialog=null;
        myThread=null;
        hasKP=false;
        thisAdd=null;
        panelbg=null;
        yellowColor=null;
        greenColor=null;
        yearC=null;
        schoolC=null;
        districtC=null;
        gradeC=null;
        gradeToC=null;
        toplabelS=null;
        topinfoL=null;
        gradeLabel=null;
        gradeToLabel=null;
        activeCB=null;
        asofsetupT=null;
        stusTbl=null;
        altSchedStuSelTblM=null;
        stuSelTablePanel=null;
        mainsetupPanel=null;
        stuTableSP=null;
        screenWidth=0;
        screenHeight=0;
        mystustableheadersV=null;
        stuAltSelTblSorter=null;
        stuAltSchedTblCBox=null;

        processDialog=null;
        processPanel=null;
        processPanel2=null;
        processLabel=null;
        pbar=null;
        toolTipManager=null;
        }
        catch (Exception closeallerr) {
            closeallerr.printStackTrace();
            System.out.println("in method 'closeall' of scAlternateStuScheduler.java," + "exception 'closeallerr' is:  " + closeallerr.toString());
        }
    }//END OF METHOD 'closeall()'//////////////////////////////////////////

    void refreshdistcombos(){
        //this method clears the district combo box,
        //and refills it with the current list of
        //districts returned by getDists()...
        try{
            Vector distsV=getDists();
            if (distsV==null){distsV=new Vector(1,1);}
            if(districtC!=null){
                try{districtC.removeAllItems();}
                catch(Exception clearoldboxlist){System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());}
            }
            for (int tI=0;tI<distsV.size();tI++){
                String distnoS = distsV.elementAt(tI).toString();
                if (distnoS==null){distnoS="";}
                distnoS=distnoS.trim();
                // districtC is null-checked only before the clear. A null box throws here and
                // lands in the outer catch, which leaves the list unfilled.
                districtC.addItem(distnoS);
            }//end of for loop
            try{
                // Prefers the original district. A null origDistrictS throws, is caught, and no
                // selection is made; it does not fall back to schoolDistrictS.
                if (origDistrictS.equals("")==false){
                    districtC.setSelectedItem(origDistrictS);
                }
                else{districtC.setSelectedItem(schoolDistrictS);}
            }
            catch(Exception seldefnew){System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());}
            districtC.repaint();
        }
        catch(Exception refredstbox){System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());}
    }//END OF METHOD 'refreshdistcombos()'


    void refreshschcombos(){
        //this method simply clears and refills the 
        //school combo box which tracks which schools
        //can be chosen based on year/district changes...
        try{
            Vector tschsV=new Vector(1,1);
            tschsV=getmyschools();
            if (tschsV==null){tschsV=new Vector(1,1);}
            // A single blank entry is added so the school box is never empty.
            if (tschsV.size()<1){tschsV.addElement("");}
            try{schoolC.removeAllItems();}
            catch(Exception clearoldboxlist){System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());}
            for (int tI=0;tI<tschsV.size();tI++){
                String schnoS = tschsV.elementAt(tI).toString();
                if (schnoS==null){schnoS="";}
                schnoS=schnoS.trim();
                schoolC.addItem(schnoS);
            }
            try{
                // Same rule as the district box: origSchoolS wins unless it is empty, and a null
                // value skips the selection.
                if (origSchoolS.equals("")==false){schoolC.setSelectedItem(origSchoolS);}
                else{schoolC.setSelectedItem(schoolNumberS);}
            }
            catch(Exception seldefnew){System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());}
            schoolC.repaint();
        }
        catch(Exception refreschbox){
            System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
        }
    }//END OF METHOD 'refreshschcombos()'
    
}//END OF CLASS
