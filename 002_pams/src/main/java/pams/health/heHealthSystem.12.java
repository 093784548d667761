package pams.health;

import PamsCoreLib.health.heStudent;
import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.MultiLineCellRenderer;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscAgeCalc;
import pams.ui.UIListPicker;

/**
 * The health system window. It builds the health record tables
 * (immunizations, vision, hearing, scoliosis, weight, dental, consultation,
 * medication and family) and saves the rows entered in them to the database.
 */
public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    public String progN = "heHealthSystem";
    public String defaultDXCode = "99999";
    public String defaultDXReason = "No Code (Consultation that has no diagnosis).";

    private String NURSE = "";
    // set this to globally show the DEBUG
    public boolean DEBUG20071231 = false;

    private Vector GLOBALLOCATORIMMUNIZATION =new Vector();

    private int tableClick=0; 
    
    private TableSorter sorter1;

    private String STAFFID="";

    public discUtil du;

    private DataLink dLink = null;   
    private JTextField CalDate8 = new JTextField();
    private JTextField CalDate9 = new JTextField();
    private JTextField CalDate10 = new JTextField();
    private JTextField CalDate11 = new JTextField();
    private JTextField CalDate12 = new JTextField();
    private JTextField CalDate13 = new JTextField();
    private JTextField CalDate14 = new JTextField();
    private JTextField CalDate15 = new JTextField();
    private JTextField CalDate16 = new JTextField();

    private JTextField CalDate20 = new JTextField();

    private JTextField CalDate21 = new JTextField();
    private JTextField CalDate22 = new JTextField();
    private JTextField CalDate23 = new JTextField();

    private String LAST = "";
    private String FIRST = "";
    private String MIDDLE = "";
    private String SUFFIX = "";
    private String SSN = "";
    private String SCHOOL = "";
    private String LUNCH = "";
    private ResultSet rs;

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    private Master master;

    /**
     * School and district from the setup, used for the records that are created
     */
    private String setupSchoolNum = "";
    private String setupDistrict = "";

    /**
     * This is used to hold the currently selected student from studentlist
     */
    private heStudent CurrentStudent;

    // date formats for the user and for the db
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The database resultset for the student
     */
    private ResultSet stuRs = null;

    private int alterV = 0;
    private int alterH = 0;
    private int alterS = 0;
    private int alterW = 0;
    private int colu2W = 5;
    private int alterC = 0;

    /**
     * These are for each table
     */
    private JTable tTableI = null;
    private JTable tTableV = null;
    private JTable tTableH = null;
    private JTable tTableC = null;
    private JTable tTableD = null;
    private JTable tTableS = null;
    private JTable tTableW = null;

    /**
     * The current USERNAME and IP address of the currently signed in user
     */
    private String userLogin = "NOLOGIN";
    private String userIP = "";

    /**
     * The panels for entry of health information
     */
    private JPanel Immune2Panel = new JPanel();
    private JPanel Vision2Panel = new JPanel();
    private JPanel Hearing2Panel = new JPanel();
    private JPanel Consultation2Panel = new JPanel();
    private JPanel Scoliosis2Panel = new JPanel();
    private JPanel Dental2Panel = new JPanel();
    private JPanel Weight2Panel = new JPanel();

    /**
     * A textfield used for ethnicity
     */
    private JTextField RaceField = new JTextField();

    /**
     * Birthdate field string used to calculate the age for an entry
     */
    private JTextField BirthDateField = new JTextField();

    /**
     * SIDNO Field
     */
    private JTextField SidnoField = new JTextField();

    /**
     * Table for the medication entries
     */
    private JTable mediTextTable = new JTable();

/**
 * Builds the table for the given health area, sets up its editors and mouse
 * handling (popups, save, delete) and adds it to tempPanel.
 */
private void BuildTable(Vector dataV,Vector headerV,Vector tipsV,int[] width,Color[] colors,JPanel tempPanel,String tableName){

    miscTable2 table = new miscTable2();

    int[] widths = width;
    JTable masterTable;
    JScrollPane tScroll = null;
    TableSorter sorterC = null;

    Object obj[][] = VOV2MDObjectArray.fixVector(dataV,dataV.size(),headerV.size());

    //created for auto insertion of health record
    java.util.Date today = new java.util.Date();
    String healthCheck = "SELECT hesidno from health where hesidno = '"+CurrentStudent.get("stsidno")+"' and hedistrict = '"+CurrentStudent.get("stdistrict")+"'";
    ResultSet sidRs=null;
    try{
        if(dLink==null)dLink= new DataLink(master);
        sidRs = dLink.executeQuery(healthCheck,false);
        if(!sidRs.first()){
            String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, "+
                "hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, "+
                "hecreateip)  VALUES('"+CurrentStudent.get("stsidno")+"', '"+CurrentStudent.get("stsidno")+"', '"+
                CurrentStudent.get("stlname")+"', "+"'"+CurrentStudent.get("stfname")+"', '"+CurrentStudent.get("stmidname")+"', '"+CurrentStudent.get("stsuffix")+"', '"+
                CurrentStudent.get("stschool")+"', '"+CurrentStudent.get("stdistrict")+"', '"+
                CurrentStudent.get("stssn")+"', '"+today+"', '"+
                userLogin+"', '"+userIP+"')";
            if(dLink==null)dLink= new DataLink(master);
            dLink.executeUpdate(updateHealth,true);
            if(DEBUG20071231)System.out.println(progN+"-insert health record");
        }
    }
    catch(Exception err){
        err.printStackTrace();
        System.out.println(progN+"Error in TableListenUpdateWeight");
    }

        if(tableName.equals("Consultation")){
        healthTableModel model1 = new healthTableModel(obj,headerV);
            sorter1 = new TableSorter(model1);
            masterTable = new JTable(sorter1);
            sorter1.addMouseListenerToHeaderInTable(masterTable);
            tScroll = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            table.setColumns(masterTable,tipsV,widths,colors);

            int w = this.getWidth();
            int h = this.getHeight();
            tScroll.setPreferredSize(new Dimension(w-50,2*h/3-50));

            /*** make it so reason and action taken wrap ***/
	    MultiLineCellRenderer mlcr = new MultiLineCellRenderer();

            int colCount = masterTable.getColumnCount();
            for (int i = 0; i < colCount; i++)
            {
                 String cName = masterTable.getColumnName(i);
                 if(cName.equals("REASON")||cName.equals("ACTION TAKEN"))
                 {
                    masterTable.getColumnModel().getColumn(i).setCellRenderer(new MultiRenderer());
                 }
            }

            masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate21));
    
     masterTable.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
           //a right click on the code column sets the default diagnosis
           if (SwingUtilities.isRightMouseButton(me)) {
              int column = masterTable.getSelectedColumn();
              int row = masterTable.getSelectedRow();

              if (column==5) {
                  masterTable.getModel().setValueAt(defaultDXCode,row,column);
                  masterTable.getModel().setValueAt(defaultDXReason,row,6);
                  masterTable.validate();
              }
           }
         }

	public void mouseClicked(MouseEvent e) {

        if (SwingUtilities.isLeftMouseButton(e)) {

	getTheLocation(e);
	int column = masterTable.getSelectedColumn();
        int row = masterTable.getSelectedRow();
        int clicks = e.getClickCount();

        /**
         * delete code
         */
       if(column == 0 && row > 0) {
       
        String recnum = makeString(masterTable.getValueAt(row,10).toString());
                boolean transmitted = hasMedBeenTrans(recnum);
                if(transmitted){
                showInfoDlg("\nThis consultation record \nhas already been transmitted for Medicaid\nreimbursement and cannot be deleted!\n");
                }
                else{

                String deleteQuery="DELETE FROM consultation where recnum = "+recnum;

                try{
                    if(dLink==null)dLink= new DataLink(master);
                    dLink.executeUpdate(deleteQuery,true);
                    JOptionPane.showMessageDialog(heHealthSystem.this,"Consultation Record Deleted.","Consultation Delete",JOptionPane.INFORMATION_MESSAGE);

                    Consultation2Panel.remove(0);
                    Consultation2Panel.repaint();
                    ConsultationSetup();
                    }
                catch(SQLException ex){
                    System.out.println(progN+"Exception in deleting consult record");
                    JOptionPane.showMessageDialog(heHealthSystem.this,"Consult Record Deletion Error"+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
                    alterV=0;
                    }

                    String claimID = "";

                    String query = "SELECT mcclaimsubid from medicaidservice where mcservhealthrecnum = '"+recnum+"'";

                    if(dLink==null)dLink= new DataLink(master);
                        try{
                            rs = dLink.executeQuery(query,true);
                            if(rs.first()){
                            claimID = makeString(rs.getString("mcclaimsubid"));
                            }
                        }
                        catch (java.sql.SQLException sqlErr) {
                            System.out.println("Cannot delete medicaid service record ");
                            System.out.println(sqlErr);
                        }

                        if(!claimID.equals("")){

             		deleteQuery="DELETE FROM medicaidservice where mcclaimsubid = '"+claimID+"' and "+
                            "mcservhealthrecnum = "+recnum;

                        try{
                            if(dLink==null)dLink= new DataLink(master);
                            dLink.executeUpdate(deleteQuery,true);
                            }
                            catch(SQLException ex){
                            System.out.println(progN+"Exception in deleting medicaid service record");
                            JOptionPane.showMessageDialog(heHealthSystem.this,"Medicaid Service Record Deletion Error"+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
                            }

                        String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice "+
                        "WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+setupDistrict+"'";

                        if(dLink==null)dLink= new DataLink(master);
                        double quan = 0;
                        double amount = 0;

                        try{
                            ResultSet claimRs = dLink.executeQuery(claimQuery,true);
                            claimRs.beforeFirst();

                            while(claimRs.next()){

                                String temp=claimRs.getString(1);
                                temp = temp.substring(1);
                                double tempAmt = Double.parseDouble(temp);
                                temp=claimRs.getString(2);
                                quan = Double.parseDouble(temp);
                                amount+=tempAmt;
                            }
                            
                            claimRs.close();
                        }
                        catch(SQLException sqle){
                            System.out.println(sqle);
                        }

                        System.out.println("amount = "+amount);

                        String amountS = ""+amount;

                        if(dLink==null)dLink= new DataLink(master);
                        try
                            {
                            String UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
                            "mcservchangedate = '"+new java.util.Date()+"', mcservchangewho = '"+userLogin+"', "+
                            "mcservchangeip = '"+userIP+"' WHERE mcclaimsubid = '"+claimID+"'";

                            UpdateS += " and mcservdistrict = '"+setupDistrict+"'";
                            dLink.executeUpdate(UpdateS,true);
                            }
                        catch (java.sql.SQLException sq)
                            {
                            System.out.println(sq);
                            }

          }
     }
     }
                
    if (column == 2) {
        //make a popup for grades here
        buildPopup(masterTable,"GRA",row,column,"GRADE");
      }
     //date column, the time column next to it gets the current time
    else if (column == 3) {
        String curDate = masterTable.getValueAt(row,column).toString();
        String newDate = showDate(curDate);
        if (DEBUG20071231)System.out.println(progN+"-curDate = "+curDate);
        masterTable.setValueAt(newDate,row,column);
        if (DEBUG20071231)System.out.println(progN+"-newDate = "+newDate);

        SimpleDateFormat tmf = new SimpleDateFormat(
        "HH:mm");
        java.util.Date tempD = new java.util.Date();
        String time = tmf.format(tempD);
        masterTable.setValueAt(time,row,column+1);
    }

        //diagnosis code
        else if(column == 5){
        manReader mr = new manReader();
        PamsData pd = mr.getPamsData("medicaid_diagnosis_codes");
        UIListPicker lp = new UIListPicker(heHealthSystem.this,"Medicaid Diagnosis Code",pd,true,true,false);
        String code = lp.getString();
        String descrip = lp.getDescString();
        
        System.out.println(" code: "+code+" and description: "+descrip);

        masterTable.getModel().setValueAt(makeString(code),row,column);
        masterTable.getModel().setValueAt(descrip,row,6);
        masterTable.validate();
        }

        else if (column == 6) {

            String title = "Reason";

            //grab what was typed in the cell here
            String value = makeString(masterTable.getModel().getValueAt(row,column).toString());

            BuildConsultPopup(masterTable,value,row,column,title);
          }
          else if (column == 7) {
            String title = "Action Taken";

            //grab what was typed in the cell here
            String value = makeString(masterTable.getModel().getValueAt(row,column).toString());

            BuildConsultPopup(masterTable,value,row,column,title);
          }
          else if (column==9) {
        
        String dx =makeString(masterTable.getValueAt(row,5).toString());
        String date1 =makeString(masterTable.getValueAt(row,3).toString());
	    String grade =makeString(masterTable.getValueAt(row,2).toString());
        String time =makeString(masterTable.getValueAt(row,4).toString());
        String reason =makeString(masterTable.getValueAt(row,6).toString());
        String action =makeString(masterTable.getValueAt(row,7).toString());

        java.util.Date   today =   new   java.util.Date();

		String recnum = makeString(masterTable.getValueAt(row,10).toString());
		String sidno = makeString(masterTable.getValueAt(row,1).toString());

        if(reason.contains("'")){
        reason = reason.replace("'","`");
        }
        
        if(dx.contains(".")){
        dx = dx.replace(".","");
        }       
        
        if(action.contains("'")){
        action=action.replace("'","");
        }
        
        //an empty date is saved as null
        if (date1.equals("")) {
              date1 = null;
        } else {
              date1 ="'"+date1+"'";
        }

        if(row != 0){
        
            boolean transmitted = hasMedBeenTrans(recnum);
            if(transmitted){
            showInfoDlg("\nThis consultation record \nhas already been transmitted for Medicaid\nreimbursement and cannot be changed!\n");
            }
            else{
            String updateQuery = "UPDATE consultation set conurseid = '"+STAFFID+"', "+
            "codxcode = '"+dx+"', "+
            "coscreendate = "+date1+", "+
	        "cotime = '"+time+"', "+
	        "coreason = '"+reason+"', "+
	        "coaction = '"+action+"', "+
	        "conurse = '"+NURSE+"', "+
			"cochangedate = '"+new java.util.Date()+"', "+
		    "cochangewho = '"+userLogin+"', "+
			"cochangeip = '"+userIP+"' where "+
			"recnum = '"+recnum+"'";
		
	      try {
		if (dLink == null) {
		 dLink = new DataLink(master);
		}

		System.out.println(updateQuery);
		dLink.executeUpdate(updateQuery,true);
        JOptionPane.showMessageDialog(heHealthSystem.this,"Consultation Record Changed.","Consultation Changed",JOptionPane.INFORMATION_MESSAGE);
	      }catch(Exception ex) {
		System.out.println(progN+"exception in updating record");
		JOptionPane.showMessageDialog(heHealthSystem.this,"Consultation Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
		alterC = 0;
	      }

            String claimID = "";

                    String query = "SELECT mcclaimsubid from medicaidservice where mcservhealthrecnum = '"+recnum+"' and mcservdistrict = '"+setupDistrict+"'";

                    if(dLink==null)dLink= new DataLink(master);
                        try{
                            rs = dLink.executeQuery(query,true);
                            if(rs.first()){
                            claimID = makeString(rs.getString("mcclaimsubid"));
                            }
                        }
                        catch (java.sql.SQLException sqlErr) {
                            System.out.println("Cannot delete medicaid service record ");
                            System.out.println(sqlErr);
                        }

                    if(!claimID.equals("")){

             		String deleteQuery="DELETE FROM medicaidservice where mcclaimsubid = '"+claimID+"' and "+
                            "mcservhealthrecnum = '"+recnum+"' and mcservdistrict = '"+setupDistrict+"'";
                        try{
                            if(dLink==null)dLink= new DataLink(master);
                            dLink.executeUpdate(deleteQuery,true);
                            }
                            catch(SQLException ex){
                            System.out.println(progN+"Exception in deleting medicaid service record");
                            JOptionPane.showMessageDialog(heHealthSystem.this,"Medicaid Service Record Deletion Error"+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
                            }

                        String claimQuery = "SELECT mcservamount, mcservquantity FROM medicaidservice "+
                        "WHERE mcclaimsubid = '"+claimID+"' and mcservdistrict = '"+setupDistrict+"'";

                        if(dLink==null)dLink= new DataLink(master);
                        double quan = 0;
                        double amount = 0;

                        try{
                            ResultSet claimRs = dLink.executeQuery(claimQuery,true);
                            claimRs.beforeFirst();

                            while(claimRs.next()){

                                String temp=claimRs.getString(1);
                                temp = temp.substring(1);
                                double tempAmt = Double.parseDouble(temp);
                                temp=claimRs.getString(2);
                                quan = Double.parseDouble(temp);
                                amount+=tempAmt;
                            }
                            claimRs.close();
                        }
                        catch(SQLException sqle){
                            System.out.println(sqle);
                        }

                        System.out.println("amount = "+amount);

                        String amountS = ""+amount;

                        String UpdateS = "UPDATE medicaidservice set mcclaimtotalcharges = '"+amountS+"', "+
                        "mcservchangedate = '"+today+"', mcservchangewho = '"+userLogin+"', "+
                        "mcservchangeip = '"+userIP+"' WHERE mcclaimsubid = '"+claimID+"'";

                        UpdateS += " and mcservdistrict = '"+setupDistrict+"'";

                        if(dLink==null)dLink= new DataLink(master);
                        try
                            {
                            dLink.executeUpdate(UpdateS,true);
                            }
                        catch (java.sql.SQLException sq)
                            {
                            System.out.println(sq);
                            }

          }

    }
    }
    /**
     * first row: insert a new consultation
     */
    else if (row == 0) {
        SidnoField.getText().toString();
        String healthCheck = "SELECT hesidno from health where hesidno = '"+CurrentStudent.get("stsidno")+"' and hedistrict = '"+setupDistrict+"'";

            ResultSet sidRs=null;
            try{
                  if(dLink==null)dLink= new DataLink(master);
                  sidRs = dLink.executeQuery(healthCheck,true);
                  if(!sidRs.first()){

    		  String schoolS = stuRs.getString("stschool").trim();
    		  String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, "+
       	           "hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, "+
       	           "hecreateip)  VALUES('"+CurrentStudent.get("stsidno")+"', '"+CurrentStudent.get("stsidno")+"', '"+
                   LAST+"', "+"'"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+schoolS+"', '"+setupDistrict+"', '"+
                   SSN+"', '"+today+"', '"+userLogin+"', '"+userIP+"')";
                //create first table entry for student
                if(dLink==null)dLink= new DataLink(master);
                dLink.executeUpdate(updateHealth,true);
                }
            }
            catch(Exception err){
                  err.printStackTrace();
                  System.out.println(progN+"Error in TableListenUpdateConsultation");
            }

            String updateRecord = "INSERT INTO consultation (cosidno, colname, cofname,"+
            "comidname, cosuffix, cossn, coschool, codistrict, cograde, coscreendate, cotime, "+
            "coreason, coaction, conurse, cochangedate,codxcode,conurseid, cocreatedate, "+
            "cocreatewho, cocreateip) VALUES('"+CurrentStudent.get("stsidno")+"', '"+LAST+"', '"+
            FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+SSN+"', '"+SCHOOL+"', '"+setupDistrict+"', '"+
            grade+"', "+date1+", '"+time+"', '"+
            reason+"', '"+action+"', '"+NURSE+"', '"+
            today+"', '"+dx+"', '"+STAFFID+"', '"+
			today+"', '"+userLogin+"', '"+
			userIP+"')";

    try{
	      System.out.println(updateRecord);
	      if (dLink == null) {
		    dLink = new DataLink(master);
	      }

	      dLink.executeUpdate(updateRecord,true);
	      JOptionPane.showMessageDialog(heHealthSystem.this,"Consultation Record Saved.","Consultation Saved",JOptionPane.INFORMATION_MESSAGE);
        Consultation2Panel.remove(0);
        Consultation2Panel.repaint();
	    ConsultationSetup();

	    if (date1 != null && date1.length() == 12) {
              System.out.println(date1);
              date1 = date1.substring(1,11);
              System.out.println(date1);
	    }
    }
    catch(Exception ex) {
	      ex.printStackTrace();
	      System.out.println(progN+"exception in saving new record");
	      JOptionPane.showMessageDialog(heHealthSystem.this,"Consultation Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
	      alterC = 0;
    }
    }

    }
    }
   }
  });

          TableSorter sorter = new TableSorter(masterTable.getModel());
          tTableC = new JTable(sorter);
        } //endif consultation
        
        else{

	healthTableModel model1 = new healthTableModel(obj,headerV);
            sorter1 = new TableSorter(model1);
            if(DEBUG20071231)System.out.println(progN+"-just made sorter");

	    masterTable = new JTable(sorter1);

	    tScroll = new JScrollPane(masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
							JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            table.setColumns(masterTable,tipsV,widths,colors);
            int w = this.getWidth();
            int h = this.getHeight();
            masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            if (tableName.equals("Immunizations")) {

              tScroll.setPreferredSize(new Dimension(w-50,h/3));
              masterTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
              masterTable.getColumn("EXEMPT").setCellRenderer(new MultiRenderer());
              masterTable.getColumn("EXEMPT").setCellEditor(new MultiEditor("EXEMPT"));

              masterTable.getColumn("COMPLETE").setCellRenderer(new MultiRenderer());
              masterTable.getColumn("COMPLETE").setCellEditor(new MultiEditor("COMPLETE"));

              masterTable.getColumn("VACCINE").setCellRenderer(new MultiRenderer());
              masterTable.getColumn("VACCINE").setCellEditor(new MultiEditor("VACCINE"));
              masterTable.addMouseListener(new MouseAdapter(){

              public void mouseClicked(MouseEvent e){

              int column = masterTable.getSelectedColumn();
              
	      int row = masterTable.getSelectedRow();
              if(DEBUG20071231)System.out.println(progN+"-row = "+row+" column = "+column);
              
              Vector coordinateVector =new Vector();
              coordinateVector.add(String.valueOf(row));
              coordinateVector.add(String.valueOf(column));
              coordinateVector.add(makeString(masterTable.getValueAt(row,13).toString()));

	      int clicks = e.getClickCount();
              tableClick=clicks;
              if(column > 2 && column < 10){

       String test = masterTable.getValueAt(row,column).toString();
	if(test.equals("")) {
          masterTable.setValueAt("X",row,column);
          GLOBALLOCATORIMMUNIZATION.add(coordinateVector);
       }
       else if (test.equalsIgnoreCase("X")) { 
          masterTable.setValueAt("",row,column);
            if(GLOBALLOCATORIMMUNIZATION!=null && GLOBALLOCATORIMMUNIZATION.size()>0){
              for(int l = 0;l < GLOBALLOCATORIMMUNIZATION.size();l++){
                Vector tempVec =new Vector();
                tempVec =(Vector)GLOBALLOCATORIMMUNIZATION.elementAt(l);
                String rowText = tempVec.elementAt(0).toString();
                String colText = tempVec.elementAt(1).toString();
                String recnumText = tempVec.elementAt(2).toString();
                if(rowText.equals(String.valueOf(row))&&colText.equals(String.valueOf(column))){
                  GLOBALLOCATORIMMUNIZATION.removeElementAt(l);
                  }
               }

           }
       }
	/*** otherwise the cell should hold a date ***/
       else {
         if(test.length() >1){
    try{
       java.util.Date df = new java.util.Date(test);
       int choice = JOptionPane.showConfirmDialog(masterTable,"Change Date?","Date",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
       if(choice==JOptionPane.YES_OPTION){
       masterTable.setValueAt("",row,column);
       masterTable.setValueAt("X",row,column);
       GLOBALLOCATORIMMUNIZATION.add(coordinateVector);
       }
    }
    catch(Exception ex) {
      System.out.println(progN+"not a date");
    }

    }
        
       }
      }
      	else if(column ==0) {
                int choice = JOptionPane.showConfirmDialog(masterTable,"Delete vaccination record?","Delete",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
		if(choice != 0) {
		  return;
		}

		String recnum = "";
		recnum = makeString(masterTable.getValueAt(row,13).toString());
        String deleteQuery="DELETE FROM immunizations where recnum = '"+recnum+"' ";
	      if(DEBUG20071231)System.out.println(progN+"-deleteQuery = "+deleteQuery);
                try{
                    if(dLink==null)dLink= new DataLink(master);
        			 dLink.executeUpdate(deleteQuery,true);
				   Immune2Panel.remove(0);
				   Immune2Panel.repaint();
				ImmunizationsSetup();
                }
                catch(SQLException ex){
                    System.out.println(progN+"exception in deleting record");
                    System.out.println(progN+"ERROR: "+ex);
                }
             }
             	else if (column==12) {
        
	String sidno =makeString(SidnoField.getText().toString().trim());          
        String vaccine =makeString(tTableI.getValueAt(row,1).toString());
	    String exempt =makeString(tTableI.getValueAt(row,2).toString());
        String complete =makeString(tTableI.getValueAt(row,10).toString());
        String comments =makeString(tTableI.getValueAt(row,11).toString());
        if(comments.contains("'")){
        comments = comments.replace("'","");
        }
		//check for a recnum and a student selected
		String recnum = makeString(tTableI.getValueAt(row,13).toString());

		//check for a vaccine selected
        if (vaccine.equals("")) return;

	 if(!recnum.equals("")) {
	   String check = "";
	   check = makeColumnSaveStatement(recnum,vaccine,exempt,complete,comments);
	   if (check.equals("")) {
	     if (DEBUG20071231) {
	        System.out.println(progN+"-NOT UPDATING AS check is blank!");
	     }
	    } else {
		if (DEBUG20071231)System.out.println(progN+"-UPDATING and CHECK "+check);
		Update(check);
	     }

	  } else {
	      /**
               * no record number yet, so the row is inserted
               */
	      String insert = "";
		  insert = makeColumnSaveInsertStatement(sidno,FIRST,LAST,MIDDLE,SUFFIX,SSN,SCHOOL,vaccine,exempt,complete,comments);
	      if(DEBUG20071231)System.out.println(progN+"-Made it to insert: "+insert);
	      doInsert(insert);
            }
            /**
             * refresh the screen
            */

	            Immune2Panel.remove(0);
	            Immune2Panel.repaint();
	          ImmunizationsSetup();
	}
	else if (column==10 && row != 0){
               String recordNumber =makeString(tTableI.getValueAt(row,13).toString());
                
                if(!recordNumber.equals("")){
	          String complete =makeString(tTableI.getValueAt(row,10).toString());

	          String checkIt = "";
	          checkIt = makeColumnCompleteStatement(recordNumber,complete);
	          if (checkIt.equals("")) {
	              if(DEBUG20071231)System.out.println(progN+"-NOT UPDATING AS check is blank!");

	            } else {
		       if (DEBUG20071231)System.out.println(progN+"-UPDATING and CHECK "+checkIt);
		       Update(checkIt);
	             }

	          /**
	          * refresh the screen
	          */

	          Immune2Panel.remove(0);
	          Immune2Panel.repaint();
	          ImmunizationsSetup();
            }

	}

}
});
	TableListenUpdateImmunizations(masterTable);
            } else if (tableName.equals("Vision")) {

                tTableV = new JTable();
                tTableV = masterTable;

                masterTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate8));
                masterTable.getColumn("FOLLOW UP").setCellEditor(new DefaultCellEditor(CalDate9));
                masterTable.getColumn("FOLLOW UP 2").setCellEditor(new DefaultCellEditor(CalDate10));

               masterTable.addMouseListener(new MouseListener(){

        public void mousePressed(MouseEvent me){ getTheLocation(me); }
        public void mouseReleased(MouseEvent me){}
        public void mouseExited(MouseEvent me){}
        public void mouseEntered(MouseEvent me){}

	/**
	 * Popups for the cells, save (column 23) and delete (column 0) of a vision record
	 */
	public void mouseClicked(MouseEvent me) {
        getTheLocation(me);
	masterTable.setRowSelectionAllowed(true);
        int col = masterTable.getSelectedColumn();
        int row = masterTable.getSelectedRow();
	int clicks = me.getClickCount();
        String schoolS = setupSchoolNum;
        try{
            schoolS = stuRs.getString("stschool").trim();
        }catch(Exception ex){schoolS=setupSchoolNum;}

       masterTable.setEditingRow(row);
       int i = alterV;
       if(DEBUG20071231){
          System.out.println(progN+"-row, col= "+row+","+col);
       }

       du = new discUtil(master);

       if (col == 2 || col==21 || col==22) {
          String curDate = masterTable.getValueAt(row,col).toString();
          String newDate = showDate(curDate);
          masterTable.setValueAt(newDate,row,col);
        }

       if (col==1) {
        //make a popup for grades here
        buildPopup(masterTable, "GRA", row, col, "GRADE");
      }
       else if (col==3) {
	  buildPopup(masterTable,"MED",row,col, "-");
	    if(DEBUG20071231)System.out.println(progN+"-selected medicaid");
          }
       else if (col==4) {
        String origData = makeString(masterTable.getValueAt(row,4).toString());
        buildSuspectedCondition(origData, masterTable);
        }
	    //check pos column : acuity near right
	 else if (col == 10) {
            buildPopup(masterTable,"ACR",row,col,"Near Right:");
	    }
	    //check pos column : acuity near left
	    else if (col == 11) {
		buildPopup(masterTable,"ACR",row,col,"Near Left:");
	      }
	   //check pos column : acuity right
	   else if (col == 5) {
		buildPopup(masterTable,"ACR",row,col,"Acuity Right:");
               }
	      //check pos column : acuity left
	      else if (col == 6) {
		 buildPopup(masterTable,"ACR",row,col,"Acuity Left:");
	      }
            	 //check pos column : muscle fusion
	       else if (col == 7) {
               buildPopup(masterTable,"PF",row,col,"Muscle Fusion:");
	        }
	         //check pos column : muscle balance
		 else if (col == 8) {
               buildPopup(masterTable,"MB",row,col,"Muscle Balance:");
		    }
		     //check pos column : color vision - PF for pass fail
		    else if (col == 9) {
                buildPopup(masterTable,"PF",row,col,"Color Vision:");
		     }
		    	else if (col == 12) {
         buildPopup(masterTable,"YN",row,col,"Prescription:");
		    }
		    	else if (col == 13) {
                buildPopup(masterTable,"YN",row,col,"Glasses:");
		    }

		    	else if (col == 14) {
        buildPopup(masterTable,"TOOL",row,col,"Screening Tool:");
		    }
		    else if (col == 15) {
                buildPopup(masterTable,"PF",row,col,"Plus Lens:");
		    }
		    else if (col == 18) {
		      //grab what was typed in that column for this line if any
		      String com =makeString(masterTable.getValueAt(row,col).toString());
			getUserPopup(masterTable,row,col,com);
			}
		    else if (col == 20) {
                buildPopup(masterTable,"YN",row,col,"Referred:");
		}

		/* save column on an existing row: update the record */
		if (row != 0 && col == 23) {

		 if(DEBUG20071231) System.out.println(progN+"-not first row and save column");

	       if(CheckSuspectedCondition("Vision",masterTable)==false){return;}

		makeString(masterTable.getValueAt(row,1).toString());

		//an empty date is saved as null
		String date1 ="";
	        date1 = makeString(masterTable.getValueAt(row,2).toString());

		if (!date1.equals("")) {

              java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
              	  date1 = pgf.format(sdate).toString();
            } else {
              date1 = null;
            }

		String medicaid = makeString(masterTable.getValueAt(row,3).toString());
		        if(du.isStringEq(medicaid,"*",true)){
                                medicaid = "*";
                        }
                        else if(du.isStringEq(medicaid,"",true)){
                                medicaid = "";
                        }
                        else{
                                medicaid = "";
                        }

		String VSuspectedC = makeString(masterTable.getValueAt(row,4).toString());
	        String VSC="N";
	        String VSuspCond="";
	        String VSuspCondCare="";
	        String VSuspCondRef="";

		if(VSuspectedC.length() > 5){
		VSC=VSuspectedC.substring(0,1).trim();
	        VSuspCond=VSuspectedC.substring(2,6).trim();
	        VSuspCondCare=VSuspectedC.substring(7,8).trim();
		if(VSuspectedC.length() > 8){
			VSuspCondRef=VSuspectedC.substring(8,VSuspectedC.length()).trim();
		}
	        }

		//have to check for pass fail and translate it.
		String nearRight = makeString(masterTable.getValueAt(row,10).toString());

		if(du.isStringEq(nearRight,"Pass",true)){
                                nearRight = "P";
                        } else if(du.isStringEq(nearRight,"Fail",true)) {
                                nearRight = "F";
                        } else if(du.isStringEq(nearRight,"Fail - 25",true)) {
                                nearRight = "F0025";
                        } else if(du.isStringEq(nearRight,"Fail - 30",true)) {
                                nearRight = "F0030";
                        } else if(du.isStringEq(nearRight,"Fail - 40",true)) {
                                nearRight = "F0040";
                        } else if (du.isStringEq(nearRight,"Fail - 50",true)) {
                                nearRight = "F0050";
                        } else if (du.isStringEq(nearRight,"Fail - 60",true)) {
                                nearRight = "F0060";
                        } else if (du.isStringEq(nearRight,"Fail - 70",true)) {
                                nearRight = "F0070";
                        } else if (du.isStringEq(nearRight,"Fail - 80",true)) {
                                nearRight = "F0080";
                        } else if (du.isStringEq(nearRight,"Fail - 100",true)) {
                                nearRight = "F0100";
                        } else if (du.isStringEq(nearRight,"Fail - 200",true)) {
                                nearRight = "F2200";
                        } else if (du.isStringEq(nearRight,"Pass - 20",true)) {
                                nearRight = "P2020";
                        } else if (du.isStringEq(nearRight,"Pass - 25",true)) {
                                nearRight = "P2025";
                        } else if (du.isStringEq(nearRight,"Pass - 30",true)) {
                                nearRight = "P2030";
                        } else if (du.isStringEq(nearRight,"Attempted",true)) {
                                nearRight = "A";
                        }  else if (du.isStringEq(nearRight,"Not Tested",true)) {
                                nearRight = "N";
                        } else {
                                nearRight = "N";
                        }

		//have to check for pass fail and translate it.
		String NearLeft = makeString(masterTable.getValueAt(row,11).toString());
		if(du.isStringEq(NearLeft,"Pass",true)) {
				NearLeft = "P";
		} else if(du.isStringEq(NearLeft,"Fail",true)) {
				NearLeft = "F";
		} else if(du.isStringEq(NearLeft,"Fail - 25",true)) {
                		NearLeft = "F0025";
        	} else if(du.isStringEq(NearLeft,"Fail - 30",true)) {
                		NearLeft = "F0030";
        	} else if(du.isStringEq(NearLeft,"Fail - 40",true)) {
                		NearLeft = "F0040";
        	} else if(du.isStringEq(NearLeft,"Fail - 50",true)) {
                		NearLeft = "F0050";
        	} else if(du.isStringEq(NearLeft,"Fail - 60",true)) {
                		NearLeft = "F0060";
        	} else if(du.isStringEq(NearLeft,"Fail - 70",true)) {
                		NearLeft = "F0070";
        	} else if(du.isStringEq(NearLeft,"Fail - 80",true)) {
                		NearLeft = "F0080";
        	} else if(du.isStringEq(NearLeft,"Fail - 100",true)) {
                		NearLeft = "F0100";
        	} else if(du.isStringEq(NearLeft,"Fail - 200",true)) {
                		NearLeft = "F2200";
        	} else if(du.isStringEq(NearLeft,"Pass - 20",true)) {
                		NearLeft = "P2020";
        	} else if(du.isStringEq(NearLeft,"Pass - 25",true)) {
                		NearLeft = "P2025";
        	} else if(du.isStringEq(NearLeft,"Pass - 30",true)) {
                		NearLeft = "P2030";
        	} else if(du.isStringEq(NearLeft,"Attempted",true)) {
                		NearLeft = "A";
        	}  else if(du.isStringEq(NearLeft,"Not Tested",true)) {
                		NearLeft = "N";
        	} else {
                		NearLeft = "N";
        	}

		//have to check for pass fail and translate it.
         	String acr =makeString(masterTable.getValueAt(row,5).toString());
		if(du.isStringEq(acr,"Pass",true)) {
				acr = "P";
		} else if(du.isStringEq(acr,"Fail",true)) {
				acr = "F";
     	}	else if(du.isStringEq(acr,"Fail - 25",true)) {
                		acr = "F0025";
        } else if(du.isStringEq(acr,"Fail - 30",true)) {
                		acr = "F0030";
        } else if(du.isStringEq(acr,"Fail - 40",true)) {
                		acr = "F0040";
        } else if(du.isStringEq(acr,"Fail - 50",true)) {
                		acr = "F0050";
        } else if(du.isStringEq(acr,"Fail - 60",true)) {
                		acr = "F0060";
        } else if(du.isStringEq(acr,"Fail - 70",true)) {
                		acr = "F0070";
        } else if(du.isStringEq(acr,"Fail - 80",true)) {
                		acr = "F0080";
        } else if(du.isStringEq(acr,"Fail - 100",true)) {
                		acr = "F0100";
        } else if(du.isStringEq(acr,"Fail - 200",true)) {
                		acr = "F2200";
        } else if(du.isStringEq(acr,"Pass - 20",true)) {
                		acr = "P2020";
        } else if(du.isStringEq(acr,"Pass - 25",true)) {
                		acr = "P2025";
        } else if(du.isStringEq(acr,"Pass - 30",true)) {
                		acr = "P2030";
         	} else if(du.isStringEq(acr,"Attempted",true)) {
                		acr = "A";
         	} else if(du.isStringEq(acr,"Not Tested",true)) {
                		acr = "N";
        } else {
                		acr = "N";
        }

			//have to check for pass fail and translate it.
			String acl =makeString(masterTable.getValueAt(row,6).toString());
			if(du.isStringEq(acl,"Pass",true)) {
				acl = "P";
			} else if(du.isStringEq(acl,"Fail",true)) {
				acl = "F";
        		}      else if(du.isStringEq(acl,"Fail - 25",true)) {
                		acl = "F0025";
	        } else if(du.isStringEq(acl,"Fail - 30",true)) {
                		acl = "F0030";
	        } else if(du.isStringEq(acl,"Fail - 40",true)) {
                		acl = "F0040";
	        } else if(du.isStringEq(acl,"Fail - 50",true)) {
                		acl = "F0050";
	        } else if(du.isStringEq(acl,"Fail - 60",true)) {
                		acl = "F0060";
	        } else if(du.isStringEq(acl,"Fail - 70",true)) {
                		acl = "F0070";
	        } else if(du.isStringEq(acl,"Fail - 80",true)) {
                		acl = "F0080";
	        } else if(du.isStringEq(acl,"Fail - 100",true)) {
                		acl = "F0100";
	        } else if(du.isStringEq(acl,"Fail - 200",true)) {
                		acl = "F2200";
	        } else if(du.isStringEq(acl,"Pass - 20",true)) {
                		acl = "P2020";
	        } else if(du.isStringEq(acl,"Pass - 25",true)) {
                		acl = "P2025";
	        } else if(du.isStringEq(acl,"Pass - 30",true)) {
                		acl = "P2030";
	        } else if(du.isStringEq(acl,"Attempted",true)) {
                		acl = "A";
	        } else if(du.isStringEq(acl,"Not Tested",true)) {
                		acl = "N";
	        } else {
                		acl = "N";
	        }

			//have to check for pass fail and translate it.
			String mf =makeString(masterTable.getValueAt(row,7).toString());
			if(du.isStringEq(mf,"Pass",true)) {
				mf= "P";
			} else if(du.isStringEq(mf,"Fail",true)) {
				mf = "F";
        		} else if(du.isStringEq(mf,"Attempted",true)) {
                		mf = "A";
        		} else if(du.isStringEq(mf,"Not Tested",true)) {
                		mf = "N";
        		} else {
                		mf = "N";
        		}

			//have to check for pass fail and translate it.
			String mb =makeString(masterTable.getValueAt(row,8).toString());
			if(du.isStringEq(mb,"Not Tested",true)) {
				mb = "N";
			} else if(du.isStringEq(mb,"Pass",true)) {
				mb = "1";
        		} else if(du.isStringEq(mb,"Fail",true)) {
                		mb = "2";
        		} else if(du.isStringEq(mb,"Attempted",true)) {
                		mb = "A";
        		} else if(du.isStringEq(mb,"Near Pass / Far Fail",true)) {
                		mb = "3";
        		} else if(du.isStringEq(mb,"Far Pass / Near Fail",true)) {
                		mb = "4";
                        } else {
                             mb = "N";
                        }

			//have to check for pass fail and translate it.
			String cv = makeString(masterTable.getValueAt(row,9).toString());
			if(du.isStringEq(cv,"Pass",true)) {
				cv = "P";
			} else if(du.isStringEq(cv,"Fail",true)) {
				cv = "F";
        		} else if(du.isStringEq(cv,"Attempted",true)) {
                		cv = "A";
		} else if(du.isStringEq(cv,"Not Tested",true)) {
                cv = "N";
        	} else {
			        cv = "N";
		  }

			String pn =makeString(masterTable.getValueAt(row,12).toString());

			if(du.isStringEq(pn,"Yes",true)) {
				pn = "Y";
        		} else if(du.isStringEq(pn,"No",true)) {
                		pn = "N";
		} else if(du.isStringEq(pn,"Not Tested",true)) {
			pn = "*";
        	} else {
			        pn = "N";
		  }

		String gl =makeString(masterTable.getValueAt(row,13).toString());

		if(du.isStringEq(gl,"Yes",true)) {
			gl = "Y";
		} else if(du.isStringEq(gl,"No",true)) {
			gl = "N";
		} else if(du.isStringEq(gl,"Not Tested",true)) {
			gl = "*";
		} else {
            gl = "N";
        }

		String tool =makeString(masterTable.getValueAt(row,14).toString());

		//entries look like "XX description"; the description is turned back into its code
		manualReader mr = new manualReader();
		Vector vTemp = mr.getVector("vision_screen_tools");

		for(int j = 0;j < vTemp.size();j++){
                    String sTemp1 = vTemp.elementAt(j).toString();
                    String sTemp2 = "";
                    String sTemp3 = "";
                    if(sTemp1.length() > 3){
                        sTemp2 = du.getSubstring(sTemp1,0,2);
                        sTemp3 = sTemp1.substring(3);
                    }
                    if(!du.isBlank(sTemp2)){
                        if(du.isStringEq(tool,sTemp3,true)){
                            tool = sTemp2+"";
                        }
                    }
                }
                if(tool.equals("")) tool = "NT";

        String pl =makeString(masterTable.getValueAt(row,15).toString());

		if(du.isStringEq(pl,"Pass",true)) {
				pl = "P";
		} else if(du.isStringEq(pl,"Fail",true)) {
				pl = "F";
	    } else if(du.isStringEq(pl,"Not Tested",true)) {
				pl = "N";
        } else if(du.isStringEq(pl,"Attempted",true)) {
                pl = "A";
		} else {
                pl = "N";
        }

		String comments =makeString(masterTable.getValueAt(row,18).toString());

                String referred=makeString(masterTable.getValueAt(row,20).toString());

                if(du.isStringEq(referred,"Yes",true)) {
                                referred = "Y";
                        } else if(du.isStringEq(referred,"No",true)) {
                                referred = "N";
                        }
                        else{
                                referred = "";
                        }

		comments = replaceAll(comments,"'","`");

		String fup ="";
	        fup = makeString(masterTable.getValueAt(row,21).toString());

		if (!fup.equals("")) {

                  java.util.Date sdate = new java.util.Date(checkDateStr2(fup));
                   	 fup = pgf.format(sdate).toString();
            } else {
                fup = null;
            }

		String fup2 ="";
		fup2 = makeString(masterTable.getValueAt(row,22).toString());

		if (!fup2.equals("")) {

                  java.util.Date sdate = new java.util.Date(checkDateStr2(fup2));
                    	 fup2 = pgf.format(sdate).toString();
            } else {
                fup2 = null;
            }

            java.util.Date   today =   new   java.util.Date();

	    String recnumS = makeString(masterTable.getValueAt(row,24).toString());
	    if (recnumS.equals("")) {
	      //do nothing and return
	      return;
	    }

	      try {
		if (dLink == null) {
		 dLink = new DataLink(master);
		}

              String update = "UPDATE vision set viscreendate = '"+date1+"', "+
				 "vikm = '"+medicaid+"', "+
				 "visc = '"+VSC+"', "+
				 "visuspcond = '"+VSuspCond+"', "+
				 "visuspcondcare = '"+VSuspCondCare+"', "+
				 "virefreason = '"+VSuspCondRef+"', "+
				 "vinearright = '"+nearRight+"', "+
				 "vinearleft = '"+NearLeft+"', "+
				 "viacr = '"+acr+"', "+
				 "viacl = '"+acl+"', "+
				 "vimf = '"+mf+"', "+
				 "vimb = '"+mb+"', "+
				 "vicv = '"+cv+"', "+
				 "viprescrip = '"+pn+"', "+
				 "viglasses = '"+gl+"', "+
				 "viscntool = '"+tool+"', "+
				 "vipl = '"+pl+"', "+
				 "vicomments = '"+comments+"', "+
				 "vinurse = '"+NURSE+"', "+
				 "virf = '"+referred+"', ";

              if (fup != null){
              update += "vifollowdate1 = '"+fup+"', ";
              }
              if (fup2 != null){
              update += "vifollowdate2 = '"+fup2+"', ";
              }

              update += "vichangedate= '"+today+"', "+
			"vichangewho = '"+userLogin+"', "+
			"vichangeip = '"+userIP+"' "+
			"where recnum = '"+recnumS+"'";
		    System.out.println(update);
	      dLink.executeUpdate(update,true);
	           if (DEBUG20071231) {
		       System.out.println(progN+"-update vision record");
	  	      }
	         JOptionPane.showMessageDialog(heHealthSystem.this,"Vision Record Saved.","Vision Saved",JOptionPane.INFORMATION_MESSAGE);
           
	      Vision2Panel.remove(0);
	      Vision2Panel.repaint();
	      VisionSetup();

	    }catch(Exception err) {
		      err.printStackTrace();
		      if(DEBUG20071231)System.out.println(progN+"-Error in BuildTable mouse listener on vision table");
	    }
	    }

	    /* save column on the first row: insert a new record */
	    else if (row == 0 && col == 23) {

	      if(CheckSuspectedCondition("Vision",masterTable)==false){return;}

	      String grade ="";
	     	 grade = makeString(masterTable.getValueAt(row,1).toString());

	      String date1 ="";
	        date1 = makeString(masterTable.getValueAt(row,2).toString());
	     if (!date1.equals("")) {

                  java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                  	 date1 = pgf.format(sdate).toString();
            } else {
                date1 = null;
            }

	      String medicaid = makeString(masterTable.getValueAt(row,3).toString());

	      String VSuspectedC = makeString(masterTable.getValueAt(row,4).toString());
		String VSC="N";
	        String VSuspCond="";
	        String VSuspCondCare="";
	        String VSuspCondRef="";

		if(VSuspectedC.length() > 5){
			VSC=VSuspectedC.substring(0,1).trim();
	        	VSuspCond=VSuspectedC.substring(2,6).trim();
	        	VSuspCondCare=VSuspectedC.substring(7,8).trim();
			if(VSuspectedC.length() > 8){
				VSuspCondRef=VSuspectedC.substring(8,VSuspectedC.length()).trim();
			}
		}

		//have to check for pass fail and translate it.
		String nearRight = makeString(masterTable.getValueAt(row,10).toString());

		if(du.isStringEq(nearRight,"Pass",true)) {
                                nearRight = "P";
                        } else if(du.isStringEq(nearRight,"Fail",true)) {
                                nearRight = "F";
                        } else if(du.isStringEq(nearRight,"Fail - 25",true)) {
                                nearRight = "F0025";
                        } else if(du.isStringEq(nearRight,"Fail - 30",true)) {
                                nearRight = "F0030";
                        } else if(du.isStringEq(nearRight,"Fail - 40",true)) {
                                nearRight = "F0040";
                        } else if(du.isStringEq(nearRight,"Fail - 50",true)) {
                                nearRight = "F0050";
                        } else if(du.isStringEq(nearRight,"Fail - 60",true)) {
                                nearRight = "F0060";
                        } else if(du.isStringEq(nearRight,"Fail - 70",true)) {
                                nearRight = "F0070";
                        } else if(du.isStringEq(nearRight,"Fail - 80",true)) {
                                nearRight = "F0080";
                        } else if(du.isStringEq(nearRight,"Fail - 100",true)) {
                                nearRight = "F0100";
                        } else if(du.isStringEq(nearRight,"Fail - 200",true)) {
                                nearRight = "F2200";
                        } else if(du.isStringEq(nearRight,"Pass - 20",true)) {
                                nearRight = "P2020";
                        } else if(du.isStringEq(nearRight,"Pass - 25",true)) {
                                nearRight = "P2025";
                        } else if(du.isStringEq(nearRight,"Pass - 30",true)) {
                                nearRight = "P2030";
                        } else if(du.isStringEq(nearRight,"Attempted",true)) {
                                nearRight = "A";
                        }  else if(du.isStringEq(nearRight,"Not Tested",true)) {
                                nearRight = "N";
                        } else {
                                nearRight = "N";
            }

		//have to check for pass fail and translate it.
		String NearLeft = makeString(masterTable.getValueAt(row,11).toString());
		if(du.isStringEq(NearLeft,"Pass",true)) {
				NearLeft = "P";
		} else if(du.isStringEq(NearLeft,"Fail",true)) {
				NearLeft = "F";
            } else if(du.isStringEq(NearLeft,"Fail - 25",true)) {
                				NearLeft = "F0025";
            } else if(du.isStringEq(NearLeft,"Fail - 30",true)) {
                				NearLeft = "F0030";
            } else if(du.isStringEq(NearLeft,"Fail - 40",true)) {
                				NearLeft = "F0040";
            } else if(du.isStringEq(NearLeft,"Fail - 50",true)) {
                				NearLeft = "F0050";
            } else if(du.isStringEq(NearLeft,"Fail - 60",true)) {
                				NearLeft = "F0060";
            } else if(du.isStringEq(NearLeft,"Fail - 70",true)) {
                				NearLeft = "F0070";
            } else if(du.isStringEq(NearLeft,"Fail - 80",true)) {
                				NearLeft = "F0080";
            } else if(du.isStringEq(NearLeft,"Fail - 100",true)) {
                				NearLeft = "F0100";
            } else if(du.isStringEq(NearLeft,"Fail - 200",true)) {
                				NearLeft = "F2200";
            } else if(du.isStringEq(NearLeft,"Pass - 20",true)) {
                				NearLeft = "P2020";
            } else if(du.isStringEq(NearLeft,"Pass - 25",true)) {
                				NearLeft = "P2025";
            } else if(du.isStringEq(NearLeft,"Pass - 30",true)) {
                				NearLeft = "P2030";
            } else if(du.isStringEq(NearLeft,"Attempted",true)) {
                				NearLeft = "A";
            }  else if(du.isStringEq(NearLeft,"Not Tested",true)) {
                				NearLeft = "N";
            } else {
                				NearLeft = "N";
            }

            			//have to check for pass fail and translate it.
         	String acr =makeString(masterTable.getValueAt(row,5).toString());
		if(du.isStringEq(acr,"Pass",true)) {
				acr = "P";
		} else if(du.isStringEq(acr,"Fail",true)) {
				acr = "F";
                }      else if(du.isStringEq(acr,"Fail - 25",true)) {
                                acr = "F0025";
                } else if(du.isStringEq(acr,"Fail - 30",true)) {
                                acr = "F0030";
                } else if(du.isStringEq(acr,"Fail - 40",true)) {
                                acr = "F0040";
                } else if(du.isStringEq(acr,"Fail - 50",true)) {
                                acr = "F0050";
                } else if(du.isStringEq(acr,"Fail - 60",true)) {
                                acr = "F0060";
                } else if(du.isStringEq(acr,"Fail - 70",true)) {
                                acr = "F0070";
                } else if(du.isStringEq(acr,"Fail - 80",true)) {
                                acr = "F0080";
                } else if(du.isStringEq(acr,"Fail - 100",true)) {
                                acr = "F0100";
                } else if(du.isStringEq(acr,"Fail - 200",true)) {
                                acr = "F2200";
                } else if(du.isStringEq(acr,"Pass - 20",true)) {
                                acr = "P2020";
                } else if(du.isStringEq(acr,"Pass - 25",true)) {
                                acr = "P2025";
                } else if(du.isStringEq(acr,"Pass - 30",true)) {
                                acr = "P2030";
                } else if(du.isStringEq(acr,"Attempted",true)) {
                               acr = "A";
                } else if(du.isStringEq(acr,"Not Tested",true)) {
                                acr = "N";
		} else {
                		acr = "N";
		}

			//have to check for pass fail and translate it.
			String acl =makeString(masterTable.getValueAt(row,6).toString());
			if(du.isStringEq(acl,"Pass",true)) {
				acl = "P";
			} else if(du.isStringEq(acl,"Fail",true)) {
				acl = "F";
				}      else if(du.isStringEq(acl,"Fail - 25",true)) {
                				acl = "F0025";
	        		} else if(du.isStringEq(acl,"Fail - 30",true)) {
                				acl = "F0030";
	        		} else if(du.isStringEq(acl,"Fail - 40",true)) {
                				acl = "F0040";
	        		} else if(du.isStringEq(acl,"Fail - 50",true)) {
                				acl = "F0050";
	        		} else if(du.isStringEq(acl,"Fail - 60",true)) {
                				acl = "F0060";
	        		} else if(du.isStringEq(acl,"Fail - 70",true)) {
                			acl = "F0070";
	        		} else if(du.isStringEq(acl,"Fail - 80",true)) {
                			acl = "F0080";
	        		} else if(du.isStringEq(acl,"Fail - 100",true)) {
                				acl = "F0100";
	        		} else if(du.isStringEq(acl,"Fail - 200",true)) {
                				acl = "F2200";
	        		} else if(du.isStringEq(acl,"Pass - 20",true)) {
                				acl = "P2020";
	        		} else if(du.isStringEq(acl,"Pass - 25",true)) {
                				acl = "P2025";
	        		} else if(du.isStringEq(acl,"Pass - 30",true)) {
                				acl = "P2030";
	        		} else if(du.isStringEq(acl,"Attempted",true)) {
                				acl = "A";
	        		} else if(du.isStringEq(acl,"Not Tested",true)) {
                				acl = "N";
	        		} else {
                				acl = "N";
			}

			//have to check for pass fail and translate it.
			String mf =makeString(masterTable.getValueAt(row,7).toString());
			if(du.isStringEq(mf,"Pass",true)) {
				mf = "P";
			} else if(du.isStringEq(mf,"Fail",true)) {
				mf = "F";
			} else if(du.isStringEq(mf,"Not Tested",true)) {
				mf = "N";
        	} else if(du.isStringEq(mf,"Attempted",true)) {
                mf = "A";
			} else {
                mf = "N";
			}

			//have to check for pass fail and translate it.
			String mb =makeString(masterTable.getValueAt(row,8).toString());
			if(du.isStringEq(mb,"Not Tested",true)) {
				mb = "N";
			} else if(du.isStringEq(mb,"Pass",true)) {
				mb = "1";
		          } else if(du.isStringEq(mb,"Fail",true)) {
                		mb = "2";
		          } else if(du.isStringEq(mb,"Near Pass / Far Fail",true)) {
                		mb = "3";
		          } else if(du.isStringEq(mb,"Far Pass / Near Fail",true)) {
                		mb = "4";
		          } else if(du.isStringEq(mb,"Attempted",true)) {
                		mb = "A";
		          } else {
                		mb = "N";
		}

			//have to check for pass fail and translate it.
			String cv = makeString(masterTable.getValueAt(row,9).toString());
			if(du.isStringEq(cv,"Pass",true)) {
				cv = "P";
			} else if(du.isStringEq(cv,"Fail",true)) {
				cv = "F";
			} else if(du.isStringEq(cv,"Not Tested",true)) {
				cv = "N";
        } else if(du.isStringEq(cv,"Attempted",true)) {
                cv = "A";
		  	} else {
		        cv = "N";
		}

			String pn = makeString(masterTable.getValueAt(row,12).toString());

					if(du.isStringEq(pn,"Yes",true)) {
                        pn = "Y";
                } else if(du.isStringEq(pn,"No",true)) {
                        pn = "N";
                } else if(du.isStringEq(pn,"Not Tested",true)) {
                        pn = "*";
                } else {
                        pn = "*";
                }

		String gl = makeString(masterTable.getValueAt(row,13).toString());

		if(du.isStringEq(gl,"Yes",true)) {
			gl = "Y";
		} else if(du.isStringEq(gl,"No",true)) {
			gl = "N";
		} else if(du.isStringEq(gl,"Not Tested",true)) {
			gl = "*";
		} else {
			gl = "*";
		}

		String tool =makeString(masterTable.getValueAt(row,14).toString());

                //entries look like "XX description"; the description is turned back into its code
                manualReader mr = new manualReader();
                Vector vTemp = mr.getVector("vision_screen_tools");

                for(int j = 0;j < vTemp.size();j++){
                    String sTemp1 = vTemp.elementAt(j).toString();
                    String sTemp2 = "";
                    String sTemp3 = "";
                    if(sTemp1.length() > 3){
                        sTemp2 = du.getSubstring(sTemp1,0,2);
                        sTemp3 = sTemp1.substring(3);
                    }
                    if(!du.isBlank(sTemp2)){
                        if(du.isStringEq(tool,sTemp3,true)){
                            tool = sTemp2+"";
                        }
                    }
                }
                if(tool.equals("")) tool = "NT";

		String pl = makeString(masterTable.getValueAt(row,15).toString());

		if(du.isStringEq(pl,"Pass",true)) {
				pl = "P";
		} else if(du.isStringEq(pl,"Fail",true)) {
				pl = "F";
	    } else if(du.isStringEq(pl,"Not Tested",true)) {
				pl = "N";
        } else if(du.isStringEq(pl,"Attempted",true)) {
                pl = "A";
		} else {
                pl = "N";
        }

		String comments = makeString(masterTable.getValueAt(row,18).toString());

        String referred=makeString(masterTable.getValueAt(row,20).toString());

            if(du.isStringEq(referred,"Yes",true)) {
                            referred = "Y";
                    } else if(du.isStringEq(referred,"No",true)) {
                            referred = "N";
                    }
                    else{
                            referred = "";
                    }

		comments = replaceAll(comments,"'","`");
		if (comments.contains("'")) {
		  comments = comments.replace("'","");
		}

		String fup ="";
	        fup = makeString(masterTable.getValueAt(row,21).toString());

		if (!fup.equals("")) {

        java.util.Date sdate = new java.util.Date(checkDateStr2(fup));
        fup = pgf.format(sdate).toString();
            } else {
                fup = null;
            }

		String fup2 ="";
		fup2 = makeString(masterTable.getValueAt(row,22).toString());

		if (!fup2.equals("")) {

                  java.util.Date sdate = new java.util.Date(checkDateStr2(fup2));
                    	 fup2 = pgf.format(sdate).toString();
            } else {
                fup2 = null;
            }

            java.util.Date   today =   new   java.util.Date();
		String recnumS = makeString(masterTable.getValueAt(row,24).toString());

 			String sidno = SidnoField.getText().toString();

			String healthCheck = "SELECT hesidno from health where hesidno = '"+CurrentStudent.get("stsidno")+"' and hedistrict = '"+CurrentStudent.get("stdistrict")+"'";
            ResultSet sidRs=null;
            try{
                  if(dLink==null)dLink= new DataLink(master);
                  sidRs = dLink.executeQuery(healthCheck,true);
                  if(!sidRs.first()){
    			  String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, "+
       	            "hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, "+
       	            "hecreateip)  VALUES('"+CurrentStudent.get("stsidno")+"', '"+CurrentStudent.get("stsidno")+"', '"+
    		    CurrentStudent.get("stlname")+"', "+"'"+CurrentStudent.get("stfname")+"', '"+CurrentStudent.get("stmidname")+"', '"+CurrentStudent.get("stsuffix")+"', '"+
    		    schoolS+"', '"+CurrentStudent.get("stdistrict")+"', '"+
    		    CurrentStudent.get("stssn")+"', '"+today+"', '"+
                    userLogin+"', '"+userIP+"')";
                  //create first table entry for student
                  if(dLink==null)dLink= new DataLink(master);
                  dLink.executeUpdate(updateHealth,true);
                  if(DEBUG20071231)System.out.println(progN+"-insert health record");
                  }
            }
           catch(Exception err)
            {
                  err.printStackTrace();
                  System.out.println(progN+"Error in BuiildTable");
            }

            if (date1 == null || date1.equals("")) {
              date1 = null;
            } else {
              date1 ="'"+date1+"'";
            }

	      String updateRecord = "INSERT INTO vision (visidno, vilname, vifname, "+
                  "vimidname, visuffix, vissn, vischool, vidistrict, "+
                  "vigrade, viscreendate, vikm, vinearright, vinearleft, viacr, viacl, vimf, vimb, vicv, viprescrip, viglasses, "+
                  "viscntool, vicomments, "+
                  "vinurse, virf, visc, visuspcond, visuspcondcare, virefreason, vifollowdate1, vifollowdate2, vipl, "+
                  "vicreatedate, vicreatewho, vicreateip) VALUES('"+CurrentStudent.get("stsidno")+"', '"+CurrentStudent.get("stlname")+"', '"+
                  CurrentStudent.get("stfname")+"', '"+CurrentStudent.get("stmidname")+"', '"+CurrentStudent.get("stsuffix")+"', '"+
                  SSN+"', '"+SCHOOL+"', '"+setupDistrict+"', '"+
                  grade+"', "+date1+", '"+medicaid+"', '"+
                  nearRight+"', '"+NearLeft+"', '"+acr+"', '"+
                  acl+"', '"+mf+"', '"+mb+"', '"+
                  cv+"', '"+pn+"', '"+
                  gl+"', '"+tool+"', '"+
                  comments+"', '"+
                  NURSE+"', '"+referred+"', '"+
                  VSC+"', '"+VSuspCond+"', '"+
                  VSuspCondCare+"', '"+VSuspCondRef+"', ";

	    if(fup != null){
	    updateRecord +=" '"+fup+"', ";
	    }else{
	    updateRecord +="null, ";
	    }
	    if(fup2 != null){
	    updateRecord +=" '"+fup2+"', ";
	    }else{
	    updateRecord +="null, ";
	    }
	    updateRecord +=" '"+pl+"', ";

	     updateRecord += " '"+today+"', '"+
               userLogin+"', '"+
               userIP+"')";

              try{
		System.out.println(updateRecord);
		if (dLink == null) {
	         dLink = new DataLink(master);
	        }

	        dLink.executeUpdate(updateRecord,true);
	        JOptionPane.showMessageDialog(heHealthSystem.this,"Vision Record Saved.","Vision Saved",JOptionPane.INFORMATION_MESSAGE);
            
	        Vision2Panel.remove(0);
	        Vision2Panel.repaint();
	        VisionSetup();
            }
            catch(SQLException ex) {
	      System.out.println(progN+"exception in saving new vision record");
	      JOptionPane.showMessageDialog(heHealthSystem.this,"Vision Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
	      alterV = 0;
         }

    }
    	//the 0 (base) column is the delete column
    	else if (col == 0) {
	if (row != 0) {
            int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this vision record?", "Vision Information", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
	    if (response == JOptionPane.YES_OPTION) {
	      col++;
	      String recnum = masterTable.getValueAt(row,24).toString();

                String deleteQuery="DELETE FROM vision where recnum = "+recnum;

                try{
                    if(dLink==null)dLink= new DataLink(master);
                     dLink.executeUpdate(deleteQuery,true);
	             JOptionPane.showMessageDialog(heHealthSystem.this,"Vision Record Deleted.","Vision Delete",JOptionPane.INFORMATION_MESSAGE);
                     
	             Vision2Panel.remove(0);
	             Vision2Panel.repaint();
	             VisionSetup();
                     }
                catch(SQLException ex){
                    System.out.println(progN+"exception in saving new visionrecord");
                    JOptionPane.showMessageDialog(heHealthSystem.this,"Vision Record was not found. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
                    alterV = 0;
                }
			}
        }
      }
      }

    });
   } else if (tableName.equals("Hearing")) {
                tTableH = new JTable();
                tTableH = masterTable;
	        masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate11));
                masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate12));
                masterTable.getColumn("F-UP 2").setCellEditor(new DefaultCellEditor(CalDate13));

                masterTable.addMouseListener(new MouseAdapter(){

        public void mousePressed(MouseEvent me){ getTheLocation(me); }
        public void mouseReleased(MouseEvent me){}
        public void mouseExited(MouseEvent me){}
        public void mouseEntered(MouseEvent me){}

	/**
	 * Popups for the cells, save (column 22) and delete (column 0) of a hearing record
	 */
	public void mouseClicked(MouseEvent me) {

        getTheLocation(me);
        int col = masterTable.getSelectedColumn();
        int row = masterTable.getSelectedRow();
	int clicks = me.getClickCount();
        String schoolS = setupSchoolNum;
        try{
            schoolS = stuRs.getString("stschool").trim();
        }catch(Exception ex){schoolS=setupSchoolNum;}

       	    if (col==1) {
        //make a popup for grades here
        buildPopup(masterTable, "GRA", row, col, "GRADE");

	    } else if (col==2 || col==20 || col==21) {
          	String curDate = masterTable.getValueAt(row,col).toString();
          	String newDate = showDate(curDate);
          	masterTable.setValueAt(newDate,row,col);
             }

       else if (col==3) {
	         buildPopup(masterTable, "MED", row, col, "-");
		    }
		    else if (col==4) {
		   String origData = makeString(masterTable.getValueAt(row,4).toString());
                   buildSuspectedCondition(origData, masterTable);
	        }
		    else if (col == 5) {
                       buildPopup(masterTable,"HR",row,col,"HR 0.5khz");
	           }
		else if (col == 6) {
                     buildPopup(masterTable,"HR",row,col,"HR 1khz");
		    }
		    else if (col == 7) {
                     buildPopup(masterTable,"HR",row,col,"HR 2khz");
		    	}
		    else if (col == 8) {
                     buildPopup(masterTable,"HR",row,col,"HR 4khz");
			}
		else if (col == 9) {
                    buildPopup(masterTable,"HR",row,col,"HL 0.5khz");
		}
		else if (col == 10) {
                     buildPopup(masterTable,"HR",row,col,"HL 1khz");
		}
		else if (col == 11) {
                buildPopup(masterTable,"HR",row,col,"HL 2khz");
		}

        else if (col == 12) {
                buildPopup(masterTable,"HR",row,col,"HL 4khz");
		}
		else if (col == 13) {
                  buildPopup(masterTable,"PF",row,col,"Right");
		 }
		else if (col == 14) {
		  buildPopup(masterTable,"PF",row,col,"Left");
		}
		else if (col == 15) {
		  buildPopup(masterTable,"PF",row,col,"Right Impedence");
		}

		else if (col == 16) {
		buildPopup(masterTable,"PF",row,col,"Left Impedence");
		}

		else if (col == 17) {
                buildPopup(masterTable,"YN",row,col,"Referred");
		}

		else if (col == 18) {
		      //grab what was typed in that column for this line if any
		      String com =makeString(masterTable.getValueAt(row,col).toString());
			getUserPopup(masterTable,row,col,com);
			}

	      if(col == 0 && row != 0){
      
                int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this hearing record?", "Hearing Information", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
	        if (response == JOptionPane.YES_OPTION) {
		         col++;
	      		String recnum = masterTable.getValueAt(row,23).toString();
                
                    String deleteQuery="DELETE FROM hearing where recnum = "+recnum;
             
                    try{
                        if(dLink==null)dLink= new DataLink(master);
                        dLink.executeUpdate(deleteQuery,true);
                        JOptionPane.showMessageDialog(heHealthSystem.this,"Hearing Record Deleted.","Hearing Delete",JOptionPane.INFORMATION_MESSAGE);
                  
	                Hearing2Panel.remove(0);
	                Hearing2Panel.repaint();
                	HearingSetup();
                    }
                    catch(SQLException ex){
                        System.out.println(progN + " exception in saving new hearing record " + col);
				        JOptionPane.showMessageDialog(heHealthSystem.this,"Hearing record was not found. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
				        alterV = 0;
                    }
                }
         }

		/* save column on the first row: insert a new record */
		if (col == 22 && row == 0) {

	      if(CheckSuspectedCondition("Hearing",masterTable)==false){return;}

				String grade ="";
		grade = makeString(masterTable.getValueAt(row,1).toString());

				String date1 ="";
			        date1 = makeString(masterTable.getValueAt(row,2).toString());
			     if (!date1.equals("")) {
                                  java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                                  	 date1 = pgf.format(sdate).toString();
                                  } else {
                                date1 = null;
                         }
		String HSuspectedC = makeString(masterTable.getValueAt(row,4).toString());
		String HSC="N";
 	        String HSuspCond="";
        	String HSuspCondCare="";
        	String HSuspCondRef="";

	        if(HSuspectedC.length() > 5){
		        HSC=HSuspectedC.substring(0,1).trim();
        		HSuspCond=HSuspectedC.substring(2,6).trim();
		        HSuspCondCare=HSuspectedC.substring(7,8).trim();
			if(HSuspectedC.length() > 8){
				HSuspCondRef=HSuspectedC.substring(8,HSuspectedC.length()).trim();
        		}
		        }

        String temp = makeString(masterTable.getValueAt(row,6).toString());
		String hr1 = retranslateHearing(temp);
        temp = makeString(masterTable.getValueAt(row,7).toString());
		String hr2 = retranslateHearing(temp);
        temp = makeString(masterTable.getValueAt(row,8).toString());
        String hr4 = retranslateHearing(temp);
        temp = makeString(masterTable.getValueAt(row,5).toString());
        String hr500 = retranslateHearing(temp);
        temp = makeString(masterTable.getValueAt(row,10).toString());
        String hl1 = retranslateHearing(temp);
        temp = makeString(masterTable.getValueAt(row,11).toString());
        String hl2 = retranslateHearing(temp);
        temp = makeString(masterTable.getValueAt(row,12).toString());
        String hl4 = retranslateHearing(temp);
        temp = makeString(masterTable.getValueAt(row,9).toString());
        String hl500 = retranslateHearing(temp);

		String hrright = makeString(masterTable.getValueAt(row,13).toString());

		if(hrright.equalsIgnoreCase("pass")) {
			hrright = "P";
		} else if (hrright.equalsIgnoreCase("fail")) {
			hrright= "F";
		} else if (hrright.equalsIgnoreCase("not tested")) {
			hrright= "N";
		} else if (hrright.equalsIgnoreCase("f")) {
			hrright= "F";
		} else if (hrright.equalsIgnoreCase("p")) {
			hrright= "P";
		} else if (hrright.equalsIgnoreCase("failed")) {
			hrright= "F";
		} else if (hrright.equalsIgnoreCase("passed")) {
			hrright= "P";
		} else if (hrright.equalsIgnoreCase("A")) {
            hrright = "A";
        } else if (hrright.equalsIgnoreCase("Attempted")) {
            hrright = "A";
        }
			else {
			hrright= "N";
		}

		String hrleft = makeString(masterTable.getValueAt(row,14).toString());

		if(hrleft.equalsIgnoreCase("pass")) {
			hrleft = "P";
		} else if (hrleft.equalsIgnoreCase("fail")) {
			hrleft= "F";
		} else if (hrleft.equalsIgnoreCase("not tested")) {
			hrleft= "N";
		} else if (hrleft.equalsIgnoreCase("f")) {
			hrleft= "F";
		} else if (hrleft.equalsIgnoreCase("p")) {
			hrleft= "P";
		} else if (hrleft.equalsIgnoreCase("failed")) {
			hrleft= "F";
		} else if (hrleft.equalsIgnoreCase("passed")) {
			hrleft= "P";
        } else if (hrleft.equalsIgnoreCase("A")) {
                hrleft = "A";
        } else if (hrleft.equalsIgnoreCase("Attempted")) {
                hrleft = "A";
        }
			else {
			hrleft= "N";
		}

		String hrrightimped = makeString(masterTable.getValueAt(row,15).toString());

		if(hrrightimped.equalsIgnoreCase("pass")) {
			hrrightimped = "P";
		} else if (hrrightimped.equalsIgnoreCase("fail")) {
			hrrightimped= "F";
		} else if (hrrightimped.equalsIgnoreCase("not tested")) {
			hrrightimped= "N";
		} else if (hrrightimped.equalsIgnoreCase("f")) {
			hrrightimped= "F";
		} else if (hrrightimped.equalsIgnoreCase("p")) {
			hrrightimped= "P";
		} else if (hrrightimped.equalsIgnoreCase("failed")) {
			hrrightimped= "F";
		} else if (hrrightimped.equalsIgnoreCase("passed")) {
			hrrightimped= "P";
        } else if (hrrightimped.equalsIgnoreCase("A")) {
            hrrightimped = "A";
        } else if (hrrightimped.equalsIgnoreCase("Attempted")) {
            hrrightimped = "A";
        }
			else {
			hrrightimped= "N";
		}

		String hrleftimped = makeString(masterTable.getValueAt(row,16).toString());

		if(hrleftimped.equalsIgnoreCase("pass")) {
			hrleftimped = "P";
		} else if (hrleftimped.equalsIgnoreCase("fail")) {
			hrleftimped= "F";
		} else if (hrleftimped.equalsIgnoreCase("not tested")) {
			hrleftimped= "N";
		} else if (hrleftimped.equalsIgnoreCase("f")) {
			hrleftimped= "F";
		} else if (hrleftimped.equalsIgnoreCase("p")) {
			hrleftimped= "P";
		} else if (hrleftimped.equalsIgnoreCase("failed")) {
			hrleftimped= "F";
		} else if (hrleftimped.equalsIgnoreCase("passed")) {
			hrleftimped= "P";
        } else if (hrleftimped.equalsIgnoreCase("A")) {
            hrleftimped = "A";
        } else if (hrleftimped.equalsIgnoreCase("Attempted")) {
            hrleftimped = "A";
        }
			else {
			hrleftimped= "N";
		}

		String referred = makeString(masterTable.getValueAt(row,17).toString());

		if(referred.equalsIgnoreCase("yes")) {
			referred = "Y";
		} else if (referred.equalsIgnoreCase("no")) {
			referred= "N";
		} else if (referred.equalsIgnoreCase("")) {
			referred= "N";
		}
			else {
			referred= "N";
		}

               String medicaid = makeString(masterTable.getValueAt(row,3).toString());

                if(du.isStringEq(medicaid,"*",true)){
                        medicaid = "*";
                }
                else if(du.isStringEq(medicaid,"",true)){
                        medicaid = "";
                }
                else if(du.isStringEq(medicaid,"N",true)){
                        medicaid = "";
                }
                else{
                        medicaid = "";
                }

		String comments = makeString(masterTable.getValueAt(row,18).toString());
		comments = replaceAll(comments,"'","`");
		if (comments.contains("'")) {
		  comments = comments.replace("'","");
		}
		String fup ="";
	        fup = makeString(masterTable.getValueAt(row,20).toString());

		if (!fup.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(fup));
                    	 fup = pgf.format(sdate).toString();
                  } else {
                fup = null;
                }
                
		String fup2 ="";
		fup2 = makeString(masterTable.getValueAt(row,21).toString());

		if (!fup2.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(fup2));
                    	 fup2 = pgf.format(sdate).toString();
                  } else {
	        fup2 = null;
            }

		String imsidno = SidnoField.getText().toString();
            java.util.Date   today =   new   java.util.Date();

		       //check for existence of record in health table for this student
			 String healthCheck ="SELECT hesidno from health where hesidno = '"+CurrentStudent.get("stsidno")+"' and hedistrict = '"+setupDistrict+"'";
            ResultSet sidRs=null;
            try{
                  if(dLink==null)dLink= new DataLink(master);
                  
		  sidRs = dLink.executeQuery(healthCheck,true);

                  if(!sidRs.first()){
                //create first table entry for student
    	          String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, "+
       	           "hemidname, hesuffix, heschool, hedistrict, hessn, hecreatedate, hecreatewho, "+
       	           "hecreateip)  VALUES('"+CurrentStudent.get("stsidno")+"', '"+imsidno+"', '"+ LAST+
                   "', "+"'"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+schoolS+"', '"+
                   setupDistrict+"', '"+ SSN+"', '"+ today+"', '"+ userLogin+"', '"+ userIP+"')";

                  if(dLink==null)dLink= new DataLink(master);
                  dLink.executeUpdate(updateHealth,true);

                  if(DEBUG20071231)System.out.println(progN+"--insert health record");
                  }
            }
		catch(Exception err)
		            {
		                  err.printStackTrace();
		                  System.out.println(progN+"Error in BuildTable hearing section");
            }

                String updateRecord = "INSERT INTO hearing (hrsidno, hrlname, hrfname,"+
                "hrmidname, hrsuffix, hrssn, hrschool, hrdistrict, hrgrade, hrscreendate, hrsc, hrsuspcond, "+
                "hrsuspcondcare, hrrefreason, hrr1, hrr2, hrr4, hrr500, hrl1, hrl2, hrl4, hrl500, hrright,"+
                " hrleft, hrimpedr, hrimpedl, hrimpedrf, hrimpedkm, hrfollowdate1, hrfollowdate2,"+
                " hrcomments, hrnurse, hrcreatedate, hrcreatewho, hrcreateip)"+
                " VALUES('"+
		 CurrentStudent.get("stsidno")+"', '"+
		 LAST+"', '"+
		 FIRST+"', '"+
		 MIDDLE+"', '"+
		 SUFFIX+"', '"+
		 SSN+"', '"+
		 SCHOOL+"', '"+
		 setupDistrict+"', '"+
		 grade+"', '"+
		 date1+"', '"+
		 HSC+"', '"+
                 HSuspCond+"', '"+
                 HSuspCondCare+"', '"+
                 HSuspCondRef+"', '"+
                 hr1+"', '"+
		 hr2+"', '"+
		 hr4+"', '"+
		 hr500+"', '"+
		 hl1+"', '"+
		 hl2+"', '"+
		 hl4+"', '"+
		 hl500+"', '"+
		 hrright+"', '"+
		 hrleft+"', '"+
		 hrrightimped+"', '"+
		 hrleftimped+"', '"+
		 referred+"', '"+
		 medicaid+"', ";

          if(fup != null){
          updateRecord +="'"+fup+"', ";
            }else{
                  updateRecord +="null, ";
          }
          if(fup2 != null){
          updateRecord +="'"+fup2+"', ";
            }else{
		  updateRecord +="null, ";
	    }
	    updateRecord += "'"+comments+"', '"+
	     NURSE+"', '"+
	     today+"', '"+
	     userLogin+"', '"+
	     userIP+"')";
	    try{
		System.out.println(updateRecord);
    		if (dLink == null) {
            	    dLink = new DataLink(master);
      		}
      		dLink.executeUpdate(updateRecord,true);
                JOptionPane.showMessageDialog(heHealthSystem.this,"Hearing record Saved.","Hearing Saved",JOptionPane.INFORMATION_MESSAGE);
                
                Hearing2Panel.remove(0);
                Hearing2Panel.repaint();
                HearingSetup();
            } catch(SQLException ex) {
		System.out.println(progN+" exception in saving new hearing record");
                System.out.println(ex);
		JOptionPane.showMessageDialog(heHealthSystem.this,"Hearing record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
		alterH = 0;
            }
        }

    /* save column on an existing row: update the record */
    if (col == 22 && row != 0) {

                 if(CheckSuspectedCondition("Hearing",masterTable)==false){return;}

		makeString(masterTable.getValueAt(row,1).toString());

				String date1 ="";
			        date1 = makeString(masterTable.getValueAt(row,2).toString());
			     if (!date1.equals("")) {
                                  java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                                  	 date1 = pgf.format(sdate).toString();
                                  } else {
                                date1 = null;
                         }
			String HSuspectedC = makeString(masterTable.getValueAt(row,4).toString());
			String HSC="N";
	 	        String HSuspCond="";
	        	String HSuspCondCare="";
		        String HSuspCondRef="";

		    	if(HSuspectedC.length() > 5)
		    	{
			HSC=HSuspectedC.substring(0,1).trim();
	        		HSuspCond=HSuspectedC.substring(2,6).trim();
		        HSuspCondCare=HSuspectedC.substring(7,8).trim();
			if(HSuspectedC.length() > 8)
			{
				HSuspCondRef=HSuspectedC.substring(8,HSuspectedC.length()).trim();
	        	}
		        }

		String temp = makeString(masterTable.getValueAt(row,6).toString());
		String hr1 = retranslateHearing(temp);
		temp = makeString(masterTable.getValueAt(row,7).toString());
		String hr2 = retranslateHearing(temp);
		temp = makeString(masterTable.getValueAt(row,8).toString());
		String hr4 = retranslateHearing(temp);
		temp = makeString(masterTable.getValueAt(row,5).toString());
		String hr500 = retranslateHearing(temp);
		temp = makeString(masterTable.getValueAt(row,10).toString());
		String hl1 = retranslateHearing(temp);
		temp = makeString(masterTable.getValueAt(row,11).toString());
        String hl2 = retranslateHearing(temp);
		temp = makeString(masterTable.getValueAt(row,12).toString());
		String hl4 = retranslateHearing(temp);
		temp = makeString(masterTable.getValueAt(row,9).toString());
		String hl500 = retranslateHearing(temp);

		String hrright = makeString(masterTable.getValueAt(row,13).toString());

		if(hrright.equalsIgnoreCase("pass")) {
			hrright = "P";
		} else if (hrright.equalsIgnoreCase("fail")) {
			hrright= "F";
		} else if (hrright.equalsIgnoreCase("not tested")) {
			hrright= "N";
		} else if (hrright.equalsIgnoreCase("f")) {
			hrright= "F";
		} else if (hrright.equalsIgnoreCase("p")) {
			hrright= "P";
		} else if (hrright.equalsIgnoreCase("failed")) {
			hrright= "F";
		} else if (hrright.equalsIgnoreCase("passed")) {
			hrright= "P";
        } else if (hrright.equalsIgnoreCase("A")) {
                hrright = "A";
        } else if (hrright.equalsIgnoreCase("Attempted")) {
                hrright = "A";
        } else {
			hrright= "N";
		}

		String hrleft = makeString(masterTable.getValueAt(row,14).toString());

		if(hrleft.equalsIgnoreCase("pass")) {
			hrleft = "P";
		} else if (hrleft.equalsIgnoreCase("fail")) {
			hrleft= "F";
		} else if (hrleft.equalsIgnoreCase("not tested")) {
			hrleft= "N";
		} else if (hrleft.equalsIgnoreCase("f")) {
			hrleft= "F";
		} else if (hrleft.equalsIgnoreCase("p")) {
			hrleft= "P";
		} else if (hrleft.equalsIgnoreCase("failed")) {
			hrleft= "F";
		} else if (hrleft.equalsIgnoreCase("passed")) {
			hrleft= "P";
        } else if (hrleft.equalsIgnoreCase("A")) {
                hrleft = "A";
        } else if (hrleft.equalsIgnoreCase("Attempted")) {
                hrleft = "A";
        }
			else {
			hrleft= "N";
		}

		String hrrightimped = makeString(masterTable.getValueAt(row,15).toString());

		if(hrrightimped.equalsIgnoreCase("pass")) {
			hrrightimped = "P";
		} else if (hrrightimped.equalsIgnoreCase("fail")) {
			hrrightimped= "F";
		} else if (hrrightimped.equalsIgnoreCase("not tested")) {
			hrrightimped= "N";
		} else if (hrrightimped.equalsIgnoreCase("f")) {
			hrrightimped= "F";
		} else if (hrrightimped.equalsIgnoreCase("p")) {
			hrrightimped= "P";
		} else if (hrrightimped.equalsIgnoreCase("failed")) {
			hrrightimped= "F";
		} else if (hrrightimped.equalsIgnoreCase("passed")) {
			hrrightimped= "P";
        } else if (hrrightimped.equalsIgnoreCase("A")) {
                hrrightimped = "A";
        } else if (hrrightimped.equalsIgnoreCase("Attempted")) {
                hrrightimped = "A";
        }
			else {
			hrrightimped= "N";
		}

		String hrleftimped = makeString(masterTable.getValueAt(row,16).toString());

		if(hrleftimped.equalsIgnoreCase("pass")) {
			hrleftimped = "P";
		} else if (hrleftimped.equalsIgnoreCase("fail")) {
			hrleftimped= "F";
		} else if (hrleftimped.equalsIgnoreCase("not tested")) {
			hrleftimped= "N";
		} else if (hrleftimped.equalsIgnoreCase("f")) {
			hrleftimped= "F";
		} else if (hrleftimped.equalsIgnoreCase("p")) {
			hrleftimped= "P";
		} else if (hrleftimped.equalsIgnoreCase("failed")) {
			hrleftimped= "F";
		} else if (hrleftimped.equalsIgnoreCase("passed")) {
			hrleftimped= "P";
        } else if (hrleftimped.equalsIgnoreCase("A")) {
                hrleftimped = "A";
        } else if (hrleftimped.equalsIgnoreCase("Attempted")) {
                hrleftimped = "A";
        }
			else {
			hrleftimped= "N";
		}

		String referred = makeString(masterTable.getValueAt(row,17).toString());

		if(referred.equalsIgnoreCase("yes")) {
			referred = "Y";
		} else if (referred.equalsIgnoreCase("no")) {
			referred= "N";
		} else if (referred.equalsIgnoreCase("")) {
			referred= "N";
		}
			else {
			referred= "N";
		}

                String medicaid = makeString(masterTable.getValueAt(row,3).toString());

                if(du.isStringEq(medicaid,"*",true)){
                        medicaid = "*";
                }
                else if(du.isStringEq(medicaid,"",true)){
                        medicaid = "";
                }
                else if(du.isStringEq(medicaid,"N",true)){
                        medicaid = "";
                }
                else{
                        medicaid = "";
                }

		String comments = makeString(masterTable.getValueAt(row,18).toString());
		comments = replaceAll(comments,"'","`");
        if (comments.contains("'")) {
            comments = comments.replace("'","");
        }

		makeString(masterTable.getValueAt(row,19).toString());

		String fup ="";
	        fup = makeString(masterTable.getValueAt(row,20).toString());

		if (!fup.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(fup));
                    	 fup = pgf.format(sdate).toString();
                  } else {
                fup = null;
                }

		String fup2 ="";
		fup2 = makeString(masterTable.getValueAt(row,21).toString());

		if (!fup2.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(fup2));
                    	 fup2 = pgf.format(sdate).toString();
                  } else {
                fup2 = null;
                }

	    String recnumS = makeString(masterTable.getValueAt(row,23).toString());
            java.util.Date   today =   new   java.util.Date();
	    if (recnumS.equals("")) {
	      //do nothing and return
	      return;
	    }

	      try {
		if (dLink == null) {
		 dLink = new DataLink(master);
		}

	  String updateHearing = "UPDATE hearing set hrscreendate = '"+date1+"', "+
			"hrimpedkm = '"+medicaid+"', "+
			"hrsc = '"+HSC+"', "+
			"hrsuspcond = '"+HSuspCond+"', "+
			"hrsuspcondcare = '"+HSuspCondCare+"', "+
			"hrrefreason = '"+HSuspCondRef+"', "+
     			"hrr1 = '"+hr1+"', "+
			"hrr2 = '"+hr2+"', "+
			"hrr4 = '"+hr4+"', "+
			"hrr500 = '"+hr500+"', "+
			"hrl1 = '"+hl1+"', "+
			"hrl2 = '"+hl2+"', "+
			"hrl4 = '"+hl4+"', "+
			"hrl500 = '"+hl500+"', "+
			"hrright = '"+hrright+"', "+
			"hrleft = '"+hrleft+"', "+
			"hrimpedr = '"+hrrightimped+"', "+
			"hrimpedl = '"+hrleftimped+"', "+
			"hrimpedrf = '"+referred+"', "+
			"hrcomments = '"+comments+"', "+
			"hrnurse = '"+NURSE+"', ";

              if (fup != null){
              updateHearing += "hrfollowdate1 = '"+fup+"', ";
              }
              if (fup2 != null){
              updateHearing += "hrfollowdate2 = '"+fup2+"', ";
              }

               		updateHearing +=	"hrchangedate= '"+today+"', "+
			"hrchangewho = '"+userLogin+"', "+
			"hrchangeip = '"+userIP+"' "+
			"where recnum = '"+recnumS+"'";

                System.out.println(updateHearing);
		dLink.executeUpdate(updateHearing,true);
		if (DEBUG20071231) {
		System.out.println(progN+"--update hearing record");
	        }
                JOptionPane.showMessageDialog(heHealthSystem.this,"Hearing Record Saved.","Hearing Saved",JOptionPane.INFORMATION_MESSAGE);
                Hearing2Panel.remove(0);
                Hearing2Panel.repaint();
                HearingSetup();
	      }catch(Exception err) {
                JOptionPane.showMessageDialog(heHealthSystem.this,"Error trying to save the hearing record: " + err.getLocalizedMessage(),"Error saving the Hearing record.",JOptionPane.INFORMATION_MESSAGE);
		err.printStackTrace();
		System.out.println(progN+"Error in BuildTable mouse listener on hearing table");
	      }
	    }
}
});
            } else if (tableName.equals("Scoliosis")) {
	    checkHealthRecord();
	    masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate14));
            masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate15));

            masterTable.addMouseListener(new MouseAdapter() {
	    public void mouseClicked(MouseEvent e) {
                getTheLocation(e);
       		int column = masterTable.getSelectedColumn();
                int row = masterTable.getSelectedRow();
	        int clicks = e.getClickCount();
        	String schoolS = setupSchoolNum;
        	try{
            	schoolS = stuRs.getString("stschool").trim();
        	}catch(Exception ex){schoolS=setupSchoolNum;}

		java.util.Date   today =   new   java.util.Date();
	
            	if (column == 1) {
                	//make a popup for grades here
                	buildPopup(masterTable, "GRA", row, column, "GRADE");

	     } else if (column==2 || column==6) {
          	String curDate = masterTable.getValueAt(row,column).toString();
          	String newDate = showDate(curDate);
          	masterTable.setValueAt(newDate,row,column);
             } else if (column==3) {
                        buildPopup(masterTable,"PF",row,column,"Pass or Fail");

               } else if (column==4) {
                        buildPopup(masterTable,"YN",row,column,"Referred");
              		} else if (column==5) {
	       		 buildPopup(masterTable,"MED",row,column,"*");
		   } else if (column==7) {
		      //grab what was typed in that column for this line if any
	      		String com =makeString(masterTable.getValueAt(row,column).toString());
			getUserPopup(masterTable,row,column,com);
			}

		if(column == 0 && row != 0) {
	      int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this scoliosis record?", "Scoliosis Information", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
	      if (response == JOptionPane.YES_OPTION) {
	      	      String recnum = masterTable.getValueAt(row,10).toString();
		      String deleteQuery="DELETE FROM scoliosis where recnum = "+recnum;
		      try{
		        if(dLink==null)dLink= new DataLink(master);
		        dLink.executeUpdate(deleteQuery,true);
			JOptionPane.showMessageDialog(heHealthSystem.this,"Scoliosis Record Deleted.","Scoliosis Delete",JOptionPane.INFORMATION_MESSAGE);
                        Scoliosis2Panel.remove(0);
			Scoliosis2Panel.repaint();
			ScoliosisSetup();
                        }
                catch(SQLException ex){
			JOptionPane.showMessageDialog(heHealthSystem.this,"Scoliosis record was not found. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
			alterV = 0;
			}
	      }
            }
	    else if(column == 9 && row != 0){
		System.out.println("doing update");
		masterTable.getValueAt(row,1).toString();

		String date1 = masterTable.getValueAt(row,2).toString();
		if (!date1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                  date1 = pgf.format(sdate).toString();
		}
		String pass = masterTable.getValueAt(row,3).toString();

		String rf = masterTable.getValueAt(row,4).toString();
		String km = masterTable.getValueAt(row,5).toString();

		if (pass.equals("Pass")) {
			pass= "P";
		} else if (pass.equals("Fail")) {
			pass= "F";
		} else if (pass.equals("Attempted")) {
			pass= "A";
		} else if (pass.equals("Not Tested")) {
			pass= "*";
		} else {
			pass= "";
		}

		if (rf.equals("Yes")) {
			rf= "Y";
		} else if (rf.equals("No")) {
			rf= "N";
		} else {
			rf= "";
		}

		if (km.equals("*")) {
			km= "*";
		} else if (km.equals(" ")) {
			km= "";
		} else {
			km= "";
		}

		String fdate1 = masterTable.getValueAt(row,6).toString();

		if (!fdate1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(fdate1));
                  fdate1 = pgf.format(sdate).toString();
                } else {
                  fdate1 = null;
                }

		String comments = masterTable.getValueAt(row,7).toString();
		comments = replaceAll(comments,"'","`");
		if (comments.contains("'")) {
		  comments = comments.replace("'","");
		}
		String recnumS = masterTable.getValueAt(row,10).toString();

		makeString(SidnoField.getText());

        String updateRecord = "UPDATE scoliosis SET  slscreendate = '"+
                               date1+"', "+
	                           "slpass = '"+
                               pass+"', "+
	                           "slrf = '"+
                               rf+"', "+
	                           "slkm = '"+
                               km+"', ";
                if(fdate1 != null){
                    updateRecord +="slfollowdate = '"+
                               fdate1+"', ";
                  }
                         updateRecord +="slcomments = '"+
                               comments+"', "+
                              "slchangedate = '"+
	                      today+"', "+
			      "slchangewho = '"+
			      userLogin+"', "+
			      "slchangeip = '"+
			      userIP+"', "+
			      "slnurse = '"+
			      NURSE+"' where "+
			      "recnum = '"+
			      recnumS+"'";

	      try {
                System.out.println(updateRecord);
		if (dLink == null) {
		 dLink = new DataLink(master);
		}

		dLink.executeUpdate(updateRecord,true);
		JOptionPane.showMessageDialog(heHealthSystem.this,"Scoliosis Record Saved.","Scoliosis Saved",JOptionPane.INFORMATION_MESSAGE);
                Scoliosis2Panel.remove(0);
                Scoliosis2Panel.repaint();
		ScoliosisSetup();
                    }
                    catch(SQLException ex) {
			System.out.println(progN+ " exception in updating new record");
			JOptionPane.showMessageDialog(heHealthSystem.this,"Scoliosis Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
			alterS = 0;
		}
            }
	    else if(column == 9 && row == 0){
		System.out.println("doing insert");
                String grade =masterTable.getValueAt(row,1).toString();

		String date1 =masterTable.getValueAt(row,2).toString();
		if (!date1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                  date1 = pgf.format(sdate).toString();
		}
		System.out.println("date1 = "+date1);
		String pass =masterTable.getValueAt(row,3).toString();

		String rf =masterTable.getValueAt(row,4).toString();
		String km =masterTable.getValueAt(row,5).toString();

		if (pass.equals("Pass")) {
			pass= "P";
		} else if (pass.equals("Fail")) {
			pass= "F";
		} else if (pass.equals("Attempted")) {
			pass= "A";
		} else if (pass.equals("Not Tested")) {
			pass= "*";
		} else {
			pass= "";
		}

		if (rf.equals("Yes")) {
		        rf= "Y";
		} else if (rf.equals("No")) {
		        rf= "N";
		} else {
	       	        rf= "";
		}

		if (km.equals("*")) {
			km= "*";
		} else if (km.equals(" ")) {
			km= "";
		} else {
			km= "";
		}

		String fdate1 = masterTable.getValueAt(row,6).toString();

		if (!fdate1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(fdate1));
                  fdate1 = pgf.format(sdate).toString();
                }

		String comments =masterTable.getValueAt(row,7).toString();
		comments = replaceAll(comments,"'","`");
		if (comments.contains("'")) {
		  	comments = comments.replace("'","");
		}

            makeString(SidnoField.getText());

            String updateRecord = "INSERT INTO scoliosis (slsidno, sllname, slfname, slmidname, slsuffix, slssn, slschool, sldistrict, slgrade, slscreendate, slpass, slrf, slkm, slfollowdate, slcomments, slnurse, slcreatedate, slcreatewho, slcreateip) VALUES('"+
                     CurrentStudent.get("stsidno")+"', '"+
                     LAST+"', '"+
                     FIRST+"', '"+
                     MIDDLE+"', '"+
                     SUFFIX+"', '"+
                     SSN+"', '"+
                     SCHOOL+"', '"+
                     setupDistrict+"', '"+
                     grade+"', '"+
                     date1+"', '"+
                     pass+"', '"+
                     rf+"', '"+
                     km+"', ";
              if (!fdate1.equals("")) {
                updateRecord +="'"+
                         fdate1+"', ";
	             }else{
                    updateRecord +="null, ";
              }
             updateRecord +="'"+
        	         comments+"', "+
	                 "'"+
	                 NURSE+"', "+
	                 "'"+
	                 today+"', "+
	                 "'"+
	                 userLogin+"', "+
	                 "'"+
	                 userIP+"')";

	      try {
		System.out.println(updateRecord);
  	        if (dLink == null) {
		      dLink = new DataLink(master);
	        }

      	        dLink.executeUpdate(updateRecord,true);
	        JOptionPane.showMessageDialog(heHealthSystem.this,"Scoliosis Record Saved.","Scoliosis Saved",JOptionPane.INFORMATION_MESSAGE);
                Scoliosis2Panel.remove(0);
                Scoliosis2Panel.repaint();
                ScoliosisSetup();
            }
            catch(SQLException ex) {
                System.out.println(progN+ " exception in saving new record");
			    JOptionPane.showMessageDialog(heHealthSystem.this,"Scoliosis Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
			    alterS = 0;
          }
		}
      }
	    });
	    tTableS = masterTable;
      	} else if (tableName.equals("Weight")) {
	    masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate16));

        masterTable.addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent e) {
                int col = masterTable.getSelectedColumn();
                int row = masterTable.getSelectedRow();
	        int clicks = e.getClickCount();
        	String schoolS = setupSchoolNum;
        	try{
            	schoolS = stuRs.getString("stschool").trim();
        	}catch(Exception ex){schoolS=setupSchoolNum;}

	if (col == 1) {
        //make a popup for grades here
        buildPopup(masterTable, "GRA", row, col, "GRADE");
        }  else if (col == 2) {
          	String curDate = masterTable.getValueAt(row,col).toString();
          	String newDate = showDate(curDate);
          	masterTable.setValueAt(newDate,row,col);
         } else if (col == 3) {
           	buildPopup(masterTable,"NUM",row,col,"Age");
                }

        /**
         * Add a new height / weight for a student
         */
	   if (row == 0 && col == 9)
	   {
            String grade = masterTable.getValueAt(row,1).toString();

            String date1 = masterTable.getValueAt(row,2).toString();
            if (!date1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                   date1 = pgf.format(sdate).toString();
                }

            String height = masterTable.getValueAt(row,4).toString().trim();
            height = replaceAll(height,"'","`");
            try{
                if(!height.equals("")){
                    Double.parseDouble(height);
                }
            }
            catch(NumberFormatException nfe){
                showErrorDlg("Please enter height in inches!");
                System.out.println(nfe);
                masterTable.setValueAt("",row,col);
                return;
            }
            
            if(!height.equals("")){
                double testHeight = Double.parseDouble(height);
                if(testHeight < 11){
                    showErrorDlg("Please enter height in inches!");
                    masterTable.setValueAt("",row,col);
                    return;
                }
            }

            String weight = masterTable.getValueAt(row,5).toString().trim();
            weight = replaceAll(weight,"'","`");

            try{
                if(!weight.equals("")){
                    Double.parseDouble(weight);
                }
            }
            catch(NumberFormatException nfe){
                showErrorDlg("<html>Please put weight in proper format!<br> IE, 145 or 145.5</html>");
                System.out.println(nfe);
                masterTable.setValueAt("",row,col);
                return;
            }

            //BMI from pounds and inches
            String bmi = masterTable.getValueAt(row,6).toString();
            if(bmi.equals("") && !height.equals("") && !weight.equals("")){
                double heightI = Double.parseDouble(height);
                float weightI = Float.parseFloat(weight);
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMaximumFractionDigits(2);
                double bmiI = 703*(weightI/(heightI*heightI));
                nf.format(bmiI);
                bmiI+=.005;
                bmi = String.valueOf(bmiI);
                if(bmi.length() > 5){
                    bmi = bmi.substring(0,5);
                }
            }

            String percent = masterTable.getValueAt(row,7).toString();
            String comments = masterTable.getValueAt(row,8).toString();
            comments = replaceAll(comments,"'","`");
            if(comments.contains("'")){
                comments = comments.replace("'","");
            }

            masterTable.getValueAt(row,10).toString();

            SidnoField.getText().toString().trim();
            java.util.Date   today =   new   java.util.Date();

              //without an age the age is calculated from the birth date
              String age = masterTable.getValueAt(row,3).toString();
              System.out.println(BirthDateField.getText()+" "+date1);
            if (age.equals("")) {
                miscAgeCalc ager = null;
                  try{
                    ager = new miscAgeCalc(displayf.parse(BirthDateField.getText()),pgf.parse(date1));
                  }
                  catch(ParseException pe){
                    System.out.println(pe);
                  }
                  int theage = ager.getAge();
                  age = String.valueOf(theage);
            }
            if (date1.equals("")) {
              date1 = null;
            } else {
              date1 ="'"+date1+"'";
            }

            bmi = bmi.trim();
            if(bmi.length() > 5){
                bmi = bmi.substring(0,5);
            }
            if(bmi.equals("")){
                bmi = "0";
            }

         String updateRecord = "INSERT INTO weight (wesidno, welname, wefname, wemidname, wesuffix, wessn, weschool, wedistrict, wegrade, wescreendate, weage, weheight, weweight, wepercentile, wecomments, webmi, "+
                "wecreatedate, wecreatewho, wecreateip)VALUES('"+
                CurrentStudent.get("stsidno")+"', '"+
                CurrentStudent.get("stlname")+"', '"+
                CurrentStudent.get("stfname")+"', '"+
                CurrentStudent.get("stmidname")+"', '"+
                CurrentStudent.get("stsuffix")+"', '"+
                CurrentStudent.get("stssn")+"', '"+
                CurrentStudent.get("stschool")+"', '"+
                CurrentStudent.get("stdistrict")+"', '"+
                grade+"', "+
                date1+", '"+
                age+"', '"+
                height+"', '"+
                weight+"', '"+
                percent+"', '"+
                comments+"', '"+
                bmi+"', "+
                "'"+
                today+"', "+
                "'"+
                userLogin+"', "+
                "'"+
                userIP+"')";

	      try {
		System.out.println(updateRecord);
		if (dLink == null) {
		 dLink = new DataLink(master);
		}

		dLink.executeUpdate(updateRecord,true);
		JOptionPane.showMessageDialog(heHealthSystem.this,"Height/Weight Record Saved.","Height/Weight Saved",JOptionPane.INFORMATION_MESSAGE);
                Weight2Panel.remove(0);
                Weight2Panel.repaint();
		WeightSetup();
	      }catch(SQLException ex) {
                System.out.println(progN+"exception in saving new record");
                ex.printStackTrace();
		JOptionPane.showMessageDialog(heHealthSystem.this,"Height/Weight Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
		alterW = 0;
	      }
	    }
	    /**
	      * Update a height/weight entry for a student
	      */
	     else if(row != 0 && col == 9){
	     masterTable.getValueAt(row,1).toString();

	      String date1 = masterTable.getValueAt(row,2).toString();
	      if (!date1.equals("")) {
                 java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                   date1 = pgf.format(sdate).toString();
                  }
            String height = masterTable.getValueAt(row,4).toString();
            height = replaceAll(height,"'","`");
            try{
                if(!height.equals("")){
                    Double.parseDouble(height);
                }
            }
            catch(NumberFormatException nfe){
                showErrorDlg("Please enter height in inches!");
                System.out.println(nfe);
                masterTable.setValueAt("",row,col);
                return;
            }
            if(!height.equals("")){
                double testHeight = Double.parseDouble(height);
                if(testHeight < 11){
                    showErrorDlg("Please enter height in inches!");
                    masterTable.setValueAt("",row,col);
                    return;
                }
            }

            String weight = masterTable.getValueAt(row,5).toString();
            weight = replaceAll(weight,"'","`");

            try{
                if(!weight.equals("")){
                    Double.parseDouble(weight);
                }
            }
            catch(NumberFormatException nfe){
                showErrorDlg("<html>Please put weight in proper format!<br> IE, 145 or 145.5</html>");
                System.out.println(nfe);
                masterTable.setValueAt("",row,col);
                return;
            }

            //BMI from pounds and inches
            String bmi = masterTable.getValueAt(row,6).toString();
            if(!height.equals("") && !weight.equals("")){
                double heightI = Double.parseDouble(height);
                float weightI = Float.parseFloat(weight);
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMaximumFractionDigits(2);
            
                double bmiI = 703*(weightI/(heightI*heightI));
                nf.format(bmiI);
                bmiI+=.005;
                bmi = String.valueOf(bmiI);
                if(bmi.length() > 5){
                    bmi = bmi.substring(0,5);
                }
            }

            String percent = masterTable.getValueAt(row,7).toString();
            String comments = masterTable.getValueAt(row,8).toString();
            comments = replaceAll(comments,"'","`");
            if (comments.contains("'")) {
              comments = comments.replace("'","");
            }
            String recnumS = masterTable.getValueAt(row,10).toString();
            SidnoField.getText().toString();
            String age = masterTable.getValueAt(row,3).toString();
                System.out.println(BirthDateField.getText()+" "+date1);
                if (age.equals("")) {
                  miscAgeCalc ager = null;
                  try{
                    ager = new miscAgeCalc(displayf.parse(BirthDateField.getText()),pgf.parse(date1));
                  }
                  catch(ParseException pe){
                    System.out.println(pe);
                  }
                  int theage = ager.getAge();
                age = String.valueOf(theage);
            }
            String updateRecord = "UPDATE weight SET  wescreendate = '"+
                                date1+"',  "+
                              "weweight = '"+
                              weight+"', "+
                              "webmi = '"+
                              bmi.trim()+"', "+
                              "weage = '"+
                              age+"', "+
                              "weheight = '"+
                              height+"', "+
                              "wepercentile = '"+
                              percent+"', "+
                              "wecomments = '"+
                              comments+"', "+
                              "wechangedate = '"+
                              today+"', "+
                              "wechangewho = '"+
                              userLogin+"', "+
                              "wechangeip = '"+
                              userIP+"', "+
                              "wenurse = '"+
                              NURSE+"' where "+
                              "recnum = '"+
                              recnumS+"'";

	      try {
		System.out.println(updateRecord);
		if (dLink == null) {
		 dLink = new DataLink(master);
		}

		dLink.executeUpdate(updateRecord,true);
		JOptionPane.showMessageDialog(heHealthSystem.this,"Weight Record Saved.","Weight Saved",JOptionPane.INFORMATION_MESSAGE);
                Weight2Panel.remove(0);
                Weight2Panel.repaint();
	        WeightSetup();
            }
                    catch(SQLException ex) {
                            System.out.println("  problem in function: master table mouse clicked event");
			    System.out.println(progN+  " exception in updating new weight record");
			    JOptionPane.showMessageDialog(heHealthSystem.this,"Weight Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
			    alterW = 0;
			    ex.printStackTrace();
            }
          }
	      else if (col == 0 && row != 0){
      
                int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this height/weight record?", "Height/Weight Information", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
	        if (response == JOptionPane.YES_OPTION) {
		         col++;
	      		String recnum = masterTable.getValueAt(row,10).toString();
                
                    String deleteQuery="DELETE FROM weight where recnum = "+recnum;
                    System.out.println(deleteQuery);
                    try{
                        if(dLink==null)dLink= new DataLink(master);
        		 dLink.executeUpdate(deleteQuery,true);
        		 
        		 JOptionPane.showMessageDialog(heHealthSystem.this,"Height/Weight Record Deleted.","Height/Weight Delete",JOptionPane.INFORMATION_MESSAGE);
        		 Weight2Panel.remove(0);
        		 Weight2Panel.repaint();
        		 WeightSetup();
                    }
                    catch(SQLException ex){
                        System.out.println(progN+"exception in deleting weight record");
        		JOptionPane.showMessageDialog(heHealthSystem.this,"Height/Weight Record was not found. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
        		alterW = 0;
           	    }
                }
            }
	    else if (row >= 0 && col >= 0) {
	      masterTable.setValueAt(masterTable.getValueAt(row,col),row,col);
	      alterW = row;
	      colu2W = col;
      }
		}
	});
	    tTableW = masterTable;
    }

        else if (tableName.equals("Medication")) {
            tScroll.setPreferredSize(new Dimension(w-50,h/3));

            JTextField NonEditableTextField = new JTextField();
            NonEditableTextField.setEditable(false);

            masterTable.getColumn("MEDICATION").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            masterTable.getColumn("DOCTOR").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            masterTable.getColumn("AMT").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            masterTable.getColumn("DATE PRESCRIBED").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            masterTable.getColumn("PRESCRIPTION END").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            masterTable.getColumn("DISPENSE QTY").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            masterTable.getColumn("COMMENTS").setCellEditor(new DefaultCellEditor(NonEditableTextField));

            mediTextTable = new JTable(sorter1);
            mediTextTable.getColumn("MEDICATION").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            mediTextTable.getColumn("DOCTOR").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            mediTextTable.getColumn("AMT").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            mediTextTable.getColumn("DATE PRESCRIBED").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            mediTextTable.getColumn("PRESCRIPTION END").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            mediTextTable.getColumn("DISPENSE QTY").setCellEditor(new DefaultCellEditor(NonEditableTextField));
            mediTextTable.getColumn("COMMENTS").setCellEditor(new DefaultCellEditor(NonEditableTextField));
        } else if (tableName.equals("Family Sibling")) {
	    	masterTable.getColumn("SEX").setCellRenderer(new MultiRenderer());
	        masterTable.getColumn("SEX").setCellEditor(new MultiEditor("SEX"));
	    int width1 = this.getWidth();
            width1 = width1 - 100;
            int height = this.getHeight() - 100;
            height = 2*height/3;
            height = height/3;
	    System.out.println(height);
            tScroll.setPreferredSize(new Dimension(width1/2,height-40));

            masterTable.getColumn("DOB").setCellEditor(new DefaultCellEditor(CalDate20));
            masterTable.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent e) {

	              int column = masterTable.getSelectedColumn();
                      int row = masterTable.getSelectedRow();
		      int clicks = e.getClickCount();
			if (column == 2 && clicks > 1) {
          			String curDate = masterTable.getValueAt(row,column).toString();
          			String newDate = showDate(curDate);
          			masterTable.setValueAt(newDate,row,column);
             		}
                 }
               });
               TableListenUpdateFamilySibling(masterTable);
	        } else if (tableName.equals("Dental")) {
                tTableD = new JTable();
                tTableD = masterTable;
	        masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate22));
		masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate23));
	   	masterTable.addMouseListener(new MouseAdapter() {

		 public void mouseClicked(MouseEvent e) {
                    getTheLocation(e);
		    int column = masterTable.getSelectedColumn();
                    int row = masterTable.getSelectedRow();
	  	    int clicks = e.getClickCount();
		    String schoolS = setupSchoolNum;
        	    try{
            		schoolS = stuRs.getString("stschool").trim();
        	    }catch(Exception ex){schoolS=setupSchoolNum;}

		    java.util.Date   today =   new   java.util.Date();

        if (column == 3 || column == 13) {
          	String curDate = masterTable.getValueAt(row,column).toString();
          	String newDate = showDate(curDate);
          	masterTable.setValueAt(newDate,row,column);
             } else if (column == 2) {
           	buildPopup(masterTable,"NUM",row,column,"Age");
	     } else if (column == 4) {
                buildPopup(masterTable,"YN",row,column,"Untreated Cavities");
                    } else if (column == 5) {
                buildPopup(masterTable,"YN",row,column,"Caries Eperience");
                    }   else if (column == 6) {
                buildPopup(masterTable,"YN",row,column,"Sealants");
                    } else if (column == 7) {
		        buildPopup(masterTable,"NUM",row,column,"Number of Sealants");
                    } else if (column == 8) {
		        buildPopup(masterTable,"TREAT",row,column,"Treatment Urgency");
                    } else if (column == 11) {
			buildPopup(masterTable,"YN",row,column,"Referred");
		    } else if (column == 12) {
			buildPopup(masterTable,"MED",row,column,"-");
		   } else if (column == 14) {
			//grab what was typed in that column for this line if any
	      	String com =makeString(masterTable.getValueAt(row,column).toString());
			getUserPopup(masterTable,row,column,com);
			}

		if(column == 0 && row != 0) {
	      int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this dental record?", "Dental Information", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
	      if (response == JOptionPane.YES_OPTION) {
	      String recnum = masterTable.getValueAt(row,17).toString();
		      String deleteQuery="DELETE FROM dental where recnum = "+recnum;
		      try{
		        if(dLink==null)dLink= new DataLink(master);
		        dLink.executeUpdate(deleteQuery,true);
			JOptionPane.showMessageDialog(heHealthSystem.this,"Dental Record Deleted.","Dental Delete",JOptionPane.INFORMATION_MESSAGE);
                        Dental2Panel.remove(0);
			Dental2Panel.repaint();
			DentalSetup();
          	 }
                catch(SQLException ex){
			JOptionPane.showMessageDialog(heHealthSystem.this,"Dental record was not found. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
			alterV = 0;
			}
	      }
            }
	    /**
	     * UPDATE for a dental
	     */
            else if(column == 16 && row != 0){
		String grade =masterTable.getValueAt(row,1).toString();
	        String date1 =masterTable.getValueAt(row,3).toString();
	        if (!date1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                  date1 = pgf.format(sdate).toString();
		}

		String untreatedCavities = masterTable.getValueAt(row,4).toString();
		if (untreatedCavities.equalsIgnoreCase("Yes")) {
                      untreatedCavities = "Y";
		} else if (untreatedCavities.equalsIgnoreCase("No")) {
                      untreatedCavities = "N";
		} else if (untreatedCavities.equalsIgnoreCase("Not Tested")) {
			untreatedCavities = "*";
		} else {
			untreatedCavities = "";
		}

		String caries = masterTable.getValueAt(row,5).toString();
		if (caries.equalsIgnoreCase("Yes")) {
                      caries = "Y";
		} else if (caries.equalsIgnoreCase("No")) {
                      caries = "N";
		} else if (caries.equalsIgnoreCase("Not Tested")) {
			caries = "*";
		} else {
			caries = "";
		}

		String sealants = masterTable.getValueAt(row,6).toString();
		if (sealants.equalsIgnoreCase("Yes")) {
                      sealants = "Y";
		} else if (sealants.equalsIgnoreCase("No")) {
                      sealants = "N";
		} else if (sealants.equalsIgnoreCase("Not Tested")) {
			sealants = "*";
		} else {
			sealants = "";
		}

		String numberOfSealants = masterTable.getValueAt(row,7).toString();
                if(numberOfSealants.equals("")){
                    numberOfSealants="0";
                }

		String treatmentNeeded = masterTable.getValueAt(row,8).toString();
		if (treatmentNeeded.equalsIgnoreCase("No Obvious Problem")) {
                      treatmentNeeded = "0";
		} else if (treatmentNeeded.equalsIgnoreCase("Early Dental Care")) {
                      treatmentNeeded = "1";
		} else if (treatmentNeeded.equalsIgnoreCase("Urgent Care")) {
			treatmentNeeded = "2";
		} else {
			treatmentNeeded = "";
		}

		String rf =masterTable.getValueAt(row,11).toString();
		String km =masterTable.getValueAt(row,12).toString();

		if (rf.equals("Yes")) {
			rf= "Y";
		} else if (rf.equals("No")) {
			rf= "N";
		} else {
			rf= "";
		}

		if (km.equals("*")) {
			km= "*";
		} else if (km.equals(" ")) {
			km= "";
		} else {
			km= "";
		}

		String fdate1 = masterTable.getValueAt(row,13).toString();

		if (!fdate1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(fdate1));
                  fdate1 = pgf.format(sdate).toString();
                } else {
                  fdate1 = null;
                }

		String comments = masterTable.getValueAt(row,14).toString();
		comments = replaceAll(comments,"'","`");
		if (comments.contains("'")) {
		  comments = comments.replace("'","");
		}
	        String recnumS = masterTable.getValueAt(row,17).toString();

                makeString(SidnoField.getText());
                String race = makeString(RaceField.getText());
                String theage = masterTable.getValueAt(row,2).toString();
                int age = 0;
                if (theage.equals("")) {
                  miscAgeCalc ager = null;
                  try{
                    ager = new miscAgeCalc(displayf.parse(BirthDateField.getText()),pgf.parse(date1));
                  }
                  catch(ParseException pe){
                    System.out.println(pe);
                  }
                  age = ager.getAge();
                } else {
                  age = Integer.parseInt(theage);
                }

            String updateRecord = "UPDATE dental SET desidno = '"+
                                  CurrentStudent.get("stsidno")+"', "+
				     "delname = '"+
                                  LAST+"', defname = '"+
                                  FIRST+"', demidname = '"+
                                  MIDDLE+"', "+
				     "desuffix = '"+
                                  SUFFIX+"', dessn = '"+
                                  SSN+"', deschool = '"+
                                  SCHOOL+"', dedistrict = '"+
                                  setupDistrict+"', "+
				     "degrade = '"+
	                                  grade+"', descreendate = '"+
	                                  date1+"', "+
				     "deuntreatedcav = '"+
                                  untreatedCavities+"', "+
				     "deethnicity = '"+
                                  race+"', deage = '"+
                                  age+"', "+
				     "decaries = '"+
                                  caries+"', desealants = '"+
                                  sealants+"', "+
	                             "desealantamount = '"+
                                  numberOfSealants+"', detreatmentneeded = '"+
                                  treatmentNeeded+"', "+
				     "derf = '"+
	                                  rf+"', dekm = '"+
                                  km+"', ";
                                    if(fdate1 != null){
				updateRecord +="defollowup = '"+
                                  fdate1+"', ";
                                    }
                      updateRecord +="delunch = '"+
                                  LUNCH+"', decomments = '"+
                                  comments+"', "+
				     "dechangedate = '"+
                                  getToday()+"', dechangewho = '"+
                                  userLogin+"', dechangeip = '"+
                                  userIP+"', denurse = '"+
                                  NURSE+"' where "+
                                  "recnum = '"+
	                                  recnumS+"'";

	      try {
		System.out.println(updateRecord);
		if (dLink == null) {
		 dLink = new DataLink(master);
		}

		dLink.executeUpdate(updateRecord,true);
		       JOptionPane.showMessageDialog(heHealthSystem.this,"Dental Record Saved."
			,"Dental Record Saved"
			,JOptionPane.INFORMATION_MESSAGE);
      Dental2Panel.remove(0);
      Dental2Panel.repaint();
      DentalSetup();
	    } catch(SQLException ex) {
	      System.out.println(progN+" exception in updating new record");
	      JOptionPane.showMessageDialog(heHealthSystem.this,"Dental Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
	      alterS = 0;
      }

	}
	  /**
	    * INSERT for a dental
	    */
           else if(column == 16 && row == 0){
	     checkHealthRecord();
                  String grade =masterTable.getValueAt(row,1).toString();

                  String date1 =masterTable.getValueAt(row,3).toString();
                  if (!date1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(date1));
                  date1 = pgf.format(sdate).toString();
		  }

		String untreatedCavities = masterTable.getValueAt(row,4).toString();
		if (untreatedCavities.equalsIgnoreCase("Yes")) {
                      untreatedCavities = "Y";
		} else if (untreatedCavities.equalsIgnoreCase("No")) {
                      untreatedCavities = "N";
		} else if (untreatedCavities.equalsIgnoreCase("Not Tested")) {
			untreatedCavities = "*";
		} else {
			untreatedCavities = "";
		}

		String caries = masterTable.getValueAt(row,5).toString();
		if (caries.equalsIgnoreCase("Yes")) {
                      caries = "Y";
		} else if (caries.equalsIgnoreCase("No")) {
                      caries = "N";
		} else if (caries.equalsIgnoreCase("Not Tested")) {
			caries = "*";
		} else {
			caries = "";
		}

		String sealants = masterTable.getValueAt(row,6).toString();
		if (sealants.equalsIgnoreCase("Yes")) {
                      sealants = "Y";
		} else if (sealants.equalsIgnoreCase("No")) {
                      sealants = "N";
		} else if (sealants.equalsIgnoreCase("Not Tested")) {
			sealants = "*";
		} else {
			sealants = "";
		}

		String numberOfSealants = masterTable.getValueAt(row,7).toString();
                if(numberOfSealants.equals("")){
                    numberOfSealants="0";
                }

		String treatmentNeeded = masterTable.getValueAt(row,8).toString();
		if (treatmentNeeded.equalsIgnoreCase("No Obvious Problem")) {
                      treatmentNeeded = "0";
		} else if (treatmentNeeded.equalsIgnoreCase("Early Dental Care")) {
                      treatmentNeeded = "1";
		} else if (treatmentNeeded.equalsIgnoreCase("Urgent Care")) {
			treatmentNeeded = "2";
		} else {
			treatmentNeeded = "";
		}

		String rf =masterTable.getValueAt(row,11).toString();
		String km =masterTable.getValueAt(row,12).toString();

		if (rf.equals("Yes")) {
			rf= "Y";
		} else if (rf.equals("No")) {
			rf= "N";
		} else {
			rf= "";
		}

                if (km.equals("*")) {
                        km= "*";
                } else if (km.equals(" ")) {
                        km= "";
                } else {
			km= "";
                }

		String fdate1 = masterTable.getValueAt(row,13).toString();

		if (!fdate1.equals("")) {
                  java.util.Date sdate = new java.util.Date(checkDateStr2(fdate1));
                  fdate1 = pgf.format(sdate).toString();
                } else {
                  fdate1 = null;
                }

		String comments = masterTable.getValueAt(row,14).toString();
		comments = replaceAll(comments,"'","`");
		if (comments.contains("'")) {
		  comments = comments.replace("'","");
		}
          String race = makeString(RaceField.getText());
                String theage = masterTable.getValueAt(row,2).toString();
                int age = 0;
                if (theage.equals("")) {
                  miscAgeCalc ager = null;
                  try{
                    ager = new miscAgeCalc(displayf.parse(BirthDateField.getText()),pgf.parse(date1));
                  }
                  catch(ParseException pe){
                    System.out.println(pe);
                  }
                  age = ager.getAge();
                } else {
                  age = Integer.parseInt(theage);
                }

            makeString(SidnoField.getText());

            String updateRecord = "INSERT INTO dental (desidno, delname, defname, demidname, desuffix, dessn, deschool, dedistrict, degrade, descreendate, deuntreatedcav, decaries, delunch, desealants, desealantamount, detreatmentneeded, derf, dekm, defollowup, decomments, denurse, deethnicity, deage, decreatedate, decreatewho, decreateip) VALUES('"+
                                  CurrentStudent.get("stsidno")+"', '"+
				     LAST+"', '"+
                                  FIRST+"', '"+
                                  MIDDLE+"', '"+
				     SUFFIX+"', '"+
                                  SSN+"', '"+
                                  SCHOOL+"', '"+
                                  setupDistrict+"', '"+
				     grade+"', '"+
	                                 date1+"', '"+
				     untreatedCavities+"', '"+
                                  caries+"', '"+
                                  LUNCH+"', '"+
				     sealants+"', '"+
                                  numberOfSealants+"', '"+
                                  treatmentNeeded+"', '"+
				     rf+"', '"+
                                  km+"', ";
                                  if(fdate1 != null){
				updateRecord +="'"+
                                  fdate1+"', ";
                                }else{
                                updateRecord +="null, ";
			        }

                      updateRecord +="'"+
                                  comments+"', '"+
				     NURSE+"', '"+
				     race+"', '"+
				     age+"', "+
	                             "'"+
	                                  today+"', "+
	                             "'"+
                                  userLogin+"', "+
	                             "'"+
                                  userIP+"')";
	      try {
		System.out.println(updateRecord);
		if (dLink == null) {
		 dLink = new DataLink(master);
		}

		dLink.executeUpdate(updateRecord,true);
		       JOptionPane.showMessageDialog(heHealthSystem.this,"Dental Record Saved."
			,"Dental Saved"
			,JOptionPane.INFORMATION_MESSAGE);
            Dental2Panel.remove(0);
            Dental2Panel.repaint();
            DentalSetup();
	      } catch(SQLException ex) {
		      System.out.println(progN+" exception in saving new record");
		      JOptionPane.showMessageDialog(heHealthSystem.this,"Dental Record was not Saved. "+ex,"Alter",JOptionPane.INFORMATION_MESSAGE);
		      alterS = 0;
      }
      }
		}
            });
        } // end if else on table type
        }

        tempPanel.add(tScroll);
        }

    private String showDate(String dateString){

            String newDateStr = "";
            String curDateStr = dateString;
            if (curDateStr != null) {
              curDateStr = curDateStr.trim();
            }

            try {
              GetADate newDate = new GetADate(curDateStr);
              newDateStr = newDate.UsersInputDate;
            } catch (Exception e) {
              String message = "Could not find class GetADate";
              JOptionPane.showMessageDialog(null,
              message,
              "Error",
              JOptionPane.ERROR_MESSAGE);
            }

            if (newDateStr == null) {
              newDateStr = "";
            }
            String formDateStr = "";

            try {
              FormatDate fd = new FormatDate(newDateStr);
              formDateStr = fd.returnFormattedDate;
            } catch (Exception e) {
              String message = "Could not find class FormatDate";
              JOptionPane.showMessageDialog(null,
              message,
              "Error",
              JOptionPane.ERROR_MESSAGE);
            }
            String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

        return finDateStr;
    }

	private void TableListenUpdateImmunizations(JTable masterTable) {
        	try{
			tTableI = new JTable();
            tTableI = masterTable;

            tTableI.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tTableI.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tTableI.setCellSelectionEnabled(true);
            int column = tTableI.getSelectedColumn();
            int row = tTableI.getSelectedRow();
	    	}catch(Exception allEx){
            	System.out.println(progN+"in \'TableListenUpdateImmunizations\', exception allEx is: "+allEx);
            }
	}

} // end the major class
