package pams.sis;
import PamsCoreLib.misc.isInCodeStore;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import pams.Master;
import pams.atnd.atFourWeek;
import pams.misc.DataLink;
import pams.misc.TableSorter;

public class siSISState extends JFrame implements Runnable{

  //<editor-fold defaultstate="collapsed" desc=" Variable Declarations ">
  private boolean debug  = false;
  private Master m       = null;
  private ResultSet rs010 = null;
  private ResultSet rs040 = null;

  // Setup menu variables
  private JTextField schoolTXT = new JTextField("700");
  private JTextField gradeTXT = new JTextField("");
  private String district     = "Setup";
  private String year         = "Setup";
  private String asOfDate        = "Setup";
  private JLabel recordsRunLBL = new JLabel("Enter Setup Information.");
  private StringBuffer schoolBuffer;
  private JCheckBox useSisSchool;
  private String[][] lvCodesArray;
  private String[][] entryCodesArray;
  private int leaveDropLength;
  private int entryCodesLength;
  private int lengthTask = 0;
  private Hashtable sidnoErrorsHashTable;

  private JLabel lbl = new JLabel("Gathering Student Data...");
  private Vector truantStuV = new Vector(1,1);
  private DataLink dlink = null;

  //</editor-fold>
//<editor-fold defaultstate="collapsed" desc=" Data Table Creation Methods ">


private boolean createTruancy( String sidnos, Vector schools, atFourWeek myAtFourWeek, PamsData pd, isInCodeStore specCodes) {
    boolean answer = true;
    try {
      if( debug )
        System.out.println("Called createTruancy with sidnos: " + sidnos);

      lbl.setText("Gathering Truant Students...");
      Vector truancy_vtr = new Vector();
      truantStuV = null;
      truantStuV = new Vector();//wipe it before building it

      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
      if( debug )
        System.out.println("Starting Truancy Run " + sdf.format( new java.util.Date()));

      truancy_vtr = myAtFourWeek.sisTruancySem( schools, sidnos, pd, specCodes );

      if( debug )
        System.out.println("Finished Truancy Run " + sdf.format( new java.util.Date()));

      if( debug )
        System.out.println("truancy_vtr: "+truancy_vtr.size());

      Vector header = new Vector(1,1);
      header.add(""); header.add("Sidno"); header.add("Name");
      header.add("Dist"); header.add("Sch"); header.add("Entry Dt");
      header.add("Leave Dt"); header.add("Grade");
      DefaultTableModel model = new DefaultTableModel(truancy_vtr,header);
      TableSorter sorter = new TableSorter(model);
      sorter.sortByColumn(1);
      JTable myTable  = new JTable(sorter);

      // copy the rows in sorted order
      for( int j = 0; j < myTable.getRowCount(); j++){
        Vector rowVec          = new Vector();
        String selected        = myTable.getValueAt(j, 0).toString();
        String sentSidno       = myTable.getValueAt(j, 1).toString();
        String sentName        = myTable.getValueAt(j, 2).toString();
        String sentDistrict    = myTable.getValueAt(j, 3).toString();
        String sentSchool      = myTable.getValueAt(j, 4).toString();
        String sentEDate       = myTable.getValueAt(j, 5).toString();
        String sentLDate       = myTable.getValueAt(j, 6).toString();
        String sentGrade       = myTable.getValueAt(j, 7).toString();

        rowVec.addElement(selected);
        rowVec.addElement(sentSidno);
        rowVec.addElement(sentName);
        rowVec.addElement(sentDistrict);
        rowVec.addElement(sentSchool);
        rowVec.addElement(sentEDate);
        rowVec.addElement(sentLDate);
        rowVec.addElement(sentGrade);

        if( debug )
          System.out.println("<TRUANT> ["+j+"] "+rowVec.toString());
        truantStuV.add(rowVec);
      }

      truancy_vtr = null;

      if( debug )System.out.println("truantStuV: "+truantStuV.size());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return answer;
  }

  private boolean create010ResultSet(){
    lbl.setText("Gathering Demographic Data...");
    recordsRunLBL.setText("Gathering Demographic Data...");
    String specialForClaiborne = "";
    String specialForCaldwell  = "";

    if(district.equals("014"))
      specialForClaiborne = " when substr(stschool,1,3) like '005%' then '004' ";
    if(district.equals("011"))
      specialForCaldwell = " when substr(stschool,1,3) like '007%' then '001' ";

    if(debug)System.out.println("asOfDate:"+asOfDate+":");
    String query = "";
    leaveDropLength = lvCodesArray.length;
    entryCodesLength = entryCodesArray.length;
    if(m.getJDBCVersion().equals("7.0")){
      query = " set datestyle to sql; "
              + "select distinct case when stsidno is null then ' ' else btrim(stsidno) end as \"Local ID\", "
              + "case when stssn is null then ' ' else stssn end as \"State ID\","
              + "case when char_length(btrim(stoldssn))<9 then ' ' when stoldssn is null then ' ' else stoldssn end as \"Reassigned ID\", "
              + "case when stlname is null then ' ' else translate(substr(btrim(stlname),1,20),'`','''') end as last, "
              + "case when stsuffix is null then ' ' else translate(substr(btrim(stsuffix),1,3),'`','''') end as suffix, "
              + "case when stfname is null then ' ' else translate(substr(btrim(stfname),1,20),'`','''') end as first, "
              + "case when stmidname is null or btrim(stmidname) = 'OLD' then ' ' else translate(substr(btrim(stmidname),1,20),'`','''') end as middle, "
              + "case when stbirthdate is null then ' ' else translate(substr(text(stbirthdate),1,10),'/','') end as birthdate, "
              + "case when stgender is null then ' ' else substr(stgender,1,1) end as gender, "
              + "case when stethnic is null then ' ' else substr(stethnic,1,1) end as ethnic,stsethnic, case "
              + specialForClaiborne
              + specialForCaldwell
      + " when stschool is null then ' ' when btrim(stschool) = '000' and btrim(stdistrict) = '009' then '700' ";

      if( useSisSchool.isSelected())
        query = query + " when (stsisschool is not null and btrim(stsisschool)!='') then btrim(stsisschool) else btrim(stschool) end as stschool, ";
      else
        query = query + " else btrim(stschool) end as stschool, ";

          if( district.equals("055"))
      query = query + "case when stbirthcountry is null or btrim(stbirthcountry) = '' then 'US' else stbirthcountry end as birth, "
              + "case when stusentrydate is null then ' ' else translate(substr(text(stusentrydate),1,10),'/','') end as usentrydate, "
              + "case when stecode is null then ' ' else stecode end as ecode, case when stldate is null then ' ' else translate(substr(text(stldate),1,10),'/','') end as stldate,  "
              + "btrim(staddress1911) as staddress1911,btrim(staddress2911),btrim(stcity911) as stcity911, btrim(ststate911) as ststate911 ,btrim(stzip911) as stzip911,"
              + "case when stzip4911 is null then '' else btrim(stzip4911) end as stzip4911,"
              + "btrim(stresdistrict) as stresdistrict ,stfaddress1,stmaddress1,stgaddress1,stflivesonfedprop,stmlivesonfedprop,stglivesonfedprop "
              + ",stdistrict,styear,ststateid from stu0001 where stdistrict like '"+district+"%' and styear = '"+year+"' and ";

          else
                query = query + "case when stcitzncountry is null or btrim(stcitzncountry) = '' or btrim(stcitzncountry) ='US' then 'US' "
                    + "else (case when stbirthcountry is null or btrim(stbirthcountry) = '' then stcitzncountry else stbirthcountry end) end as birth, "
                    + "case when stusentrydate is null then ' ' else translate(substr(text(stusentrydate),1,10),'/','') end as usentrydate, "
                    + "case when stecode is null then ' ' else stecode end as ecode, "
                    + "case when stldate is null then ' ' else translate(substr(text(stldate),1,10),'/','') end as stldate,  "
                    + "btrim(staddress1911) as staddress1911,btrim(staddress2911),btrim(stcity911) as stcity911, "
                    + "btrim(ststate911) as ststate911 ,btrim(stzip911) as stzip911,"
                    + "case when stzip4911 is null then '' else btrim(stzip4911) end as stzip4911,"
                    + "btrim(stresdistrict) as stresdistrict ,stfaddress1,stmaddress1,stgaddress1,stflivesonfedprop,stmlivesonfedprop,stglivesonfedprop "
                    + ",stdistrict,styear,ststateid "
                    + "from stu0001 where stdistrict like '"+district+"%' and styear = '"+year+"' and ";

                    if(!gradeTXT.getText().equals("")) {
                      query = query +
                      " stgrade in ("+
                        com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(gradeTXT.getText()) +
                        ") and ";
                    }
                    if(schoolTXT.getText().equals("700"))
                   query = query +
                      " ( stedate <= '"+asOfDate+"' or stedate is null) and stschool in ("+
                     schoolBuffer.toString().trim()+") "+" order by \"Local ID\", stldate";
                    else
                   query = query +
                      " ( stedate <= '"+asOfDate+"' or stedate is null) and " +
                        "stschool = ? and (stlcode != 'L2' or stlcode is null)"+// skip L2 leavers when a single school is entered
                      " order by \"Local ID\", stldate";
    }
    else{
      query = " select distinct case when stsidno is null then ' ' else btrim(stsidno) end as \"Local ID\", "
              + "case when stssn is null then ' ' else stssn end as \"State ID\","
              + "case when char_length(btrim(stoldssn))<9 then ' ' when stoldssn is null then ' ' else stoldssn end as \"Reassigned ID\", "
              + "case when stlname is null then ' ' else translate(substr(btrim(stlname),1,20),'`','''') end as last, "
              + "case when stsuffix is null then ' ' else translate(substr(btrim(stsuffix),1,3),'`','''') end as suffix, "
              + "case when stfname is null then ' ' else translate(substr(btrim(stfname),1,20),'`','''') end as first, "
              + "case when stmidname is null or btrim(stmidname) = 'OLD' then ' ' else translate(substr(btrim(stmidname),1,20),'`','''') end as middle, "
              + "case when stbirthdate is null then ' ' else to_char(stbirthdate,'mmddyyyy') end as birthdate, "
              + "case when stgender is null then ' ' else substr(stgender,1,1) end as gender, "
              + "case when stethnic is null then ' ' else substr(stethnic,1,1) end as ethnic, "
              + " stsethnic,"
              + "case "
              + specialForClaiborne
              + specialForCaldwell
      + " when stschool is null then ' ' when btrim(stschool) = '000' and btrim(stdistrict) = '009' then '700' ";

      if( useSisSchool.isSelected())
        query = query + " when (stsisschool is not null and btrim(stsisschool)!='') then btrim(stsisschool) else btrim(stschool) end as stschool, ";
      else
        query = query + " else btrim(stschool) end as stschool, ";

          if( district.equals("055"))
      query = query + "case when stbirthcountry is null or btrim(stbirthcountry) = '' then 'US' else stbirthcountry end as birth, "
              + "case when stusentrydate is null then ' ' else to_char(stusentrydate,'mmddyyyy') end as usentrydate, "
              + "case when stecode is null then ' ' else stecode end as ecode, case when stldate is null then ' ' else to_char(stldate,'mmddyyyy') end as stldate,  "
              + "btrim(staddress1911) as staddress1911,btrim(staddress2911),btrim(stcity911) as stcity911, btrim(ststate911) as ststate911 ,btrim(stzip911) as stzip911,"
              + "case when stzip4911 is null then '' else btrim(stzip4911) end as stzip4911,"
              + "btrim(stresdistrict) as stresdistrict ,stfaddress1,stmaddress1,stgaddress1,stflivesonfedprop,stmlivesonfedprop,stglivesonfedprop, "
              + "stschool as realschool ,stdistrict,styear,ststateid,stbirthdate "
              + "from stu0001 where stdistrict like '"+district+"%' and styear = '"+year+"' and ";

          else
                query = query + "case when stcitzncountry is null or btrim(stcitzncountry) = '' or btrim(stcitzncountry) ='US' then 'US' "
                    + "else (case when stbirthcountry is null or btrim(stbirthcountry) = '' then stcitzncountry else stbirthcountry end) end as birth, "
                    + "case when stusentrydate is null then ' ' else to_char(stusentrydate,'mmddyyyy') end as usentrydate, "
                    + "case when stecode is null then ' ' else stecode end as ecode, "
                    + "case when stldate is null then ' ' else to_char(stldate,'mmddyyyy') end as stldate,  "
                    + "btrim(staddress1911) as staddress1911,btrim(staddress2911),btrim(stcity911) as stcity911, "
                    + "btrim(ststate911) as ststate911 ,btrim(stzip911) as stzip911,"
                    + "case when stzip4911 is null then '' else btrim(stzip4911) end as stzip4911,"
                    + "btrim(stresdistrict) as stresdistrict ,stfaddress1,stmaddress1,stgaddress1,stflivesonfedprop,stmlivesonfedprop,stglivesonfedprop, "
                    + "stschool as realschool "
                    + ",stdistrict,styear,ststateid,stbirthdate "
                    + "from stu0001 where stdistrict like '"+district+"%' and styear = '"+year+"' and ";

                    if(!gradeTXT.getText().equals("")) {
                      query = query +
                      "  stgrade in ("+
                      com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(gradeTXT.getText()) +
                      ") and ";
                    }
                    if(schoolTXT.getText().equals("700"))
                   query = query +
                               " ( stedate <= '"+asOfDate+"' or stedate is null) and stschool in ("+
                               schoolBuffer.toString().trim()+") "+" order by \"Local ID\", stldate";
                    else
                   query = query +
                      " ( stedate <= '"+asOfDate+"' or stedate is null) and "+
                        "stschool = ? and (stlcode != 'L2' or stlcode is null)"+// skip L2 leavers when a single school is entered
                        " order by \"Local ID\", stldate";
    }

    if(debug)System.out.println("rs010 "+query);

    try{
      PreparedStatement stmt010 = dlink.prepareStatement( query , false );
      if(!schoolTXT.getText().equals("700"))
        stmt010.setString(1, schoolTXT.getText());
      rs010 = stmt010.executeQuery();
    } catch(Exception ex){
      ex.printStackTrace();
      System.out.println("<QUERY> "+query);
      JOptionPane.showMessageDialog(null, "Failed to create 010 Resultset!\n"+ex,"SQL ERROR",javax.swing.JOptionPane.ERROR_MESSAGE);
      return false;
    }
    try {
      rs010.last();
      lengthTask = rs010.getRow();
      sidnoErrorsHashTable = new Hashtable(rs010.getRow(),(float)0.75);
      if(debug)System.out.println("010 rows: "+lengthTask);
      rs010.beforeFirst();
      return true;
    } catch (SQLException e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null,
        "<html>SQL Error in setTaskLength rs010 method!</html>",
        "SQL ERROR",javax.swing.JOptionPane.ERROR_MESSAGE);
    }
    return false;
  }

  private PreparedStatement create040Stmt() throws Exception{
    String query = "";
    String specialForClaiborne = "";
    String specialForCaldwell  = "";

    if(district.equals("014"))
      specialForClaiborne = " when substr(stschool,1,3) like '005%' then '004' ";
    else if(district.equals("011"))
      specialForCaldwell = " when substr(stschool,1,3) like '007%' then '001' ";

    if(m.getJDBCVersion().equals("7.0")){
      query = query+" set datestyle to sql;";
    }
    query = query+" select distinct case when stsidno is null then ' ' else btrim(stsidno) end as stsidno, "
            +"case when stssn is null then ' ' else stssn end as stssn, "
            +"case when stlname is null then ' ' else translate(substr(btrim(stlname),1,20),'`','''' ) end as stlname, "
            +"case when stsuffix is null then ' ' else translate(substr(btrim(stsuffix),1,3),'`','''') end, "
            +"case when stfname is null then ' ' else translate(substr(btrim(stfname),1,20),'`','''') end as stfname, "
            +"case when stmidname is null or btrim(stmidname) = 'OLD' then ' ' else translate(substr(btrim(stmidname),1,20),'`','''') end, "
            +"case when stbirthdate is null then ' ' else to_char(stbirthdate,'mmddyyyy') end, "
            +"case when stgender is null then ' ' else substr(stgender,1,1) end, "
            +"case when stethnic is null then ' ' else substr(stethnic,1,1) end as ethnic,"
            +"stsethnic, "
            +"case "
            +specialForClaiborne
            +specialForCaldwell
      + " when stschool is null then ' ' when btrim(stschool) = '000' and btrim(stdistrict) = '009' then '700' ";

    if( useSisSchool.isSelected())
      query = query + " when (stsisschool is not null and btrim(stsisschool)!='') then btrim(stsisschool) else btrim(stschool) end as stschool, ";
    else
      query = query + " else btrim(stschool) end as stschool, ";

            query = query + "case when stedate is null then ' ' else to_char(stedate,'mmddyyyy') end as stedate, "
            +"case when stecode is null then ' ' else stecode end as stecode, "
            + "case when stgrade is null then ' ' else stgrade end as grade, "
            +"case when stspec0 is null then '' else btrim(stspec0) end ||'~'|| "
            +"case when stspec1 is null then '' else btrim(stspec1) end ||'~'|| "
            +"case when stspec2 is null then '' else btrim(stspec2) end ||'~'|| "
            +"case when stspec3 is null then '' else btrim(stspec3) end ||'~'|| "
            +"case when stspec4 is null then '' else btrim(stspec4) end ||'~'|| "
            +"case when stspec5 is null then '' else btrim(stspec5) end ||'~'|| "
            +"case when stspec6 is null then '' else btrim(stspec6) end ||'~'|| "
            +"case when stspec7 is null then '' else btrim(stspec7) end ||'~'|| "
            +"case when stspec8 is null then '' else btrim(stspec8) end ||'~'|| "
            +"case when stspec9 is null then '' else btrim(stspec9) end as speccodes, ";
            // aytd as a four character field, decimal point removed
            query = query + "case when staytd is null then '0000' "
            +"when staytd = '0' then '0000' "
            +"when position('.' IN to_char(staytd,'000000')) > 0 then lpad(translate(to_char(staytd,'000000'), '.',''),4,'0') "
            +"else lpad(staytd || '0',4,'0')"
            +" end, case when stlunch is null then ' ' else stlunch end, "
            // leave data after the as-of date is blanked out
            +"case when stldate is null then ' ' when stldate > '"+asOfDate+"' then ' ' else "
            +"to_char(stldate,'mmddyyyy') end as stldate, "
            +"case when stlcode is null then ' ' when stldate > '"+asOfDate+"' then ' ' else stlcode end as stlcode, "
            +"case when stlanguagecode is null or btrim(stlanguagecode) = '' then '034' else stlanguagecode end, "
            +"case when stenglishprof is null then '01' when stenglishprof like ' %' then '01' else stenglishprof end as engProf, "
            +"case when stlepsource is null or btrim(stlepsource)='' then ' ' else lpad(btrim(stlepsource),2,'0') end as stlepsource, "
            +"case when staytddate is null then ' ' else "
            +"to_char(staytddate,'mmddyyyy') end as staytddate, "
            +"case when stfcode is null or btrim(stfcode) = '' then 'P' else stfcode end as stfcode, sttransfrom,"
            +"styear, stdistrict,stgrade,stschool as realschool "
            +",ststateid "
            +"from stu0001 where stdistrict = '"+district+"' and styear = '"+year+"'"
            +" and stsidno = ? "
            +"and ( stedate <= '"+asOfDate+"' or stedate is null ) and stschool in ("+schoolBuffer.toString().trim()+") ";

query = query + "order by stedate asc";

    if(debug)System.out.println("<STMT> 40 "+query);
    PreparedStatement stmt40 = dlink.prepareStatement( query , false );
    return stmt40;
  }

  private boolean create040ResultSet(String sidno040, PreparedStatement stmt40){
    lbl.setText("Gathering Enroll/Exit Data...");
    recordsRunLBL.setText("Gathering Enroll/Exit Data...");
    try{
      stmt40.setString(1, sidno040);
      if(debug)System.out.println("<rs040>["+sidno040+"] "+stmt40.toString());
      rs040 = stmt40.executeQuery();
      rs040.first();
      return true;
    } catch(Exception ex){
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null,
              "Failed to create 040 Resultset!\n"+ex,
              "SQL ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
    }
    return false;
  }
//</editor-fold>
}
