package pams.disc;
import java.awt.Choice;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class diCivilRightsRpt extends JFrame implements TableColumnModelListener,
  TableModelListener, MouseListener {

  showDialog myDialog;
  JDialog setupDial;

  //data for selecting
  String schoolYear = "0203";
  String scFROM = "";
  String scTO = "";
  String DistFROM = "";
  String DistTO = "";
  String dateTO;
  String dateFROM;
  Choice year;
  String gradeFROM;
  String gradeTO;


  String orderC = "diadact1" ;
  String orderC2 = "diadact2";
  String orderC3 = "diadact3";
  String orderC4 = "diadact4";
  Vector myTblHeadersV =  new Vector(1,1);

  boolean incFlag  = true;
  boolean actFlag = true;
  boolean teaFlag = false;
  boolean inFlag =  false;
  boolean sisFlag = false;
  boolean bactFlag = false;
  boolean bincFlag = false;
  boolean bsisFlag = false;

  private manualReader manualLoader = new manualReader();
  private DataLink dlink = null;

  boolean maleFlag,femaleFlag;
  public void showDate(JTextField datetxt, int ss){
    String curDateStr = datetxt.getText();
    if (curDateStr.length() == 6){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = year+"-"+month+"-"+day;
     }

      if (curDateStr.length() == 8){
         String month = curDateStr.substring(0,2);
         String day = curDateStr.substring(2,4);
         String year = curDateStr.substring(4,8);
         curDateStr = year+"-"+month+"-"+day;
     }


    if (curDateStr != null) curDateStr = curDateStr.trim();

    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;

    if (newDateStr == null) newDateStr = "";

    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;

    String finDateStr = MiscFunctions.makeDate(formDateStr,"-", 11,8,9);
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String day = datefix.nextToken();
    String dates = year+"-"+month+"-"+day;
    finDateStr = dates;

    datetxt.setText(finDateStr);
    if (ss == 1)
      dateTO = finDateStr;
    else if (ss == 2)
      dateFROM = finDateStr;

  }



  public void mouseClicked(MouseEvent me) {}
  public void mouseEntered(MouseEvent me) {}
  public void mouseExited(MouseEvent me) {}
  public void mousePressed(MouseEvent me) {}
  public void mouseReleased(MouseEvent me) {}

  public void columnAdded(TableColumnModelEvent e) {}
  public void columnMarginChanged(ChangeEvent e) {}
  public void columnMoved(TableColumnModelEvent e) {}
  public void columnRemoved(TableColumnModelEvent e) {}
  public void columnSelectionChanged(ListSelectionEvent e) {}
  public void tableChanged(TableModelEvent e) {}

  private  ResultSet getStus(String query){
      ResultSet myRS = null;

      try{
          String newQuery = query  ;
          try{
              myRS = dlink.executeQuery(newQuery, false);
              System.out.println("queryS is: " + newQuery);

          }catch (Exception rsEx){
              System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
              System.out.println("queryS is: " + newQuery);
              return null;
          }

          try{

              if (myRS.first()){
                  return myRS;
              }else{
                  return null;
              }
          }catch(Exception processRSEx){
              System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
              String msg = "ERROR - No records were found for:\n\n";
              myDialog = new showDialog(setupDial.getContentPane(), msg, true);
              return null;
          }

      }catch (Exception RSEx){
              System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
              myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: "+RSEx, true);
              return myRS;
      }
  }

  private void codeList(String enthnicS, int k) {
      String query = "";
      if(incFlag)
          query = "Select distinct(discipline.recnum)," +orderC +", stschool ";
      else
          query = "Select distinct( "+orderC + " ), stschool ";

      if(k==2)
          query = query + ", "+orderC2+", "+orderC3+", "+orderC4+" ";

      query = query + ", stspec0, stspec1, stspec2, stspec3, stspec4, stspec5";
      query = query + ", stspec6, stspec7, stspec8, stspec9, disidno, stdistrict ";
      query = query + " from stu0001, discipline where disidno = stsidno and dischool = stschool and styear = '"+schoolYear;
      query = query + "' and dirdate >='"+dateFROM+"' and dirdate <= '"+dateTO+"' and ";
      query = query + " stdistrict >= '"+DistFROM+"' and stdistrict <= '"+DistTO+"' and ";
      query = query + " stschool >= '"+scFROM+"' and stschool <= '"+scTO+"' ";
      query = query + " and (stldate >= dirdate or stldate is null) and (stedate <= ";
      query = query + "dirdate or stedate is null)";

      if(gradeFROM.equals("-1") && !gradeTO.equals("-1"))
          query = query + " and "+ " (stgrade = '"+gradeFROM+"' or (stgrade >='00' and stgrade <='"+gradeTO+"'))";
      else{
      query = query + " and (stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"') ";
      }

      if(!enthnicS.equals("")){
          query = query + " and stethnic = '"+enthnicS+"'";
      }

      if(maleFlag)
          query = query + " and stgender = 'M' ";
      else if (femaleFlag)
          query = query + " and stgender = 'F' ";

      if(!actFlag && !inFlag && !sisFlag && !teaFlag)
          query = query + " and dibus = 'Y'";
      else
          query = query + " and (dibus is null or dibus = '')";

      query = query + "and "+ orderC +" is not null and " + orderC + " != '' ";

      if(!incFlag)
          query = query + " order by stschool, disidno, " + orderC;
      else
          query = query + "order by stschool, "+orderC;

      ResultSet tmpRS = getStus(query);

      //create the code column titles
      Vector title = null;
      title = new Vector(1,1);

      if(actFlag){
          title = manualLoader.getVector("admin_actions");
          System.out.println("SIZE: " + title.size());
          for(int i = title.size(); i > 16; i--){
              title.removeElementAt(i-1);
          }
      }else if(inFlag){
          title = manualLoader.getVector("incident_code");
          for(int i = title.size(); i > 38; i--)
              title.removeElementAt(i-1);
      }else if(sisFlag){
          title = manualLoader.getVector("sis_incident");
          for(int i = title.size(); i > 22; i--)
              title.removeElementAt(i-1);
      }else if(teaFlag){
          title = manualLoader.getVector("teacher_actions");
          for(int i = title.size(); i > 8; i--)
              title.removeElementAt(i-1);
      }else if(bactFlag){
          title = manualLoader.getVector("bus_admin_actions");
          for(int i = title.size(); i > 16; i--)
              title.removeElementAt(i-1);
      }else if(bincFlag){
          title = manualLoader.getVector("bus_incident_code");
          for(int i = title.size(); i > 38; i--)
              title.removeElementAt(i-1);
      }else if(bsisFlag){
          title = manualLoader.getVector("bus_driver_actions");
          for(int i = title.size(); i > 14; i--)
              title.removeElementAt(i-1);
      }


      String [] headers = {"Dist", "School", "Other"};
      String [] headers2 = {"Dist","T", "School", "Other"};
      myTblHeadersV.removeAllElements();

      if(k==1){
          for(int i = 0; i < 2; i++)
              myTblHeadersV.addElement(headers[i]);
      }else{
          for(int i = 0; i < 3; i++)
              myTblHeadersV.addElement(headers2[i]);
      }


      for(int i = 1; i < title.size(); i++){
          String test = title.elementAt(i).toString();
          myTblHeadersV.addElement(test);
      }

      //add the Other column to headers
      for (int i = 2; i < headers.length; i++)
          myTblHeadersV.addElement(headers[i]);



    //determines which method to send the data to
        if(k==1){
          Vector fullList = specialList(tmpRS, title.size());
          if (fullList.isEmpty()) createBlankTable(0);
              createEditableTable(fullList, enthnicS, k);
        }
        else{
          Vector fullList = specialList2(tmpRS,title.size());
          if (fullList.isEmpty()) createBlankTable(0);
              createEditableTable(fullList, enthnicS, k);
        }
  }

  private void createBlankTable(int i){
      try{
          Vector colsV = new Vector (1, 1);
          Vector cols2V = new Vector (1, 1);
          Vector blankTableV = new Vector(1, 1);
          colsV = new Vector (1, 1);
          if (i == 0){
              for (int y = 0; y < myTblHeadersV.size(); y++){
                  colsV.addElement("");
                  cols2V.addElement("");
              }
          }
          blankTableV.addElement(colsV);
          blankTableV.addElement(cols2V);
         if (i == 0){
              createEditableTable(blankTableV,"",1);
          }


      }catch (Exception clearScnEx){
          System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
      }
  }



  private Vector createDistrictList(ResultSet stusRS){
      Vector returnV = new Vector (1, 1);
      try{
          if(stusRS == null) return returnV;
          try {
              stusRS.first();
          }catch (Exception convertFirstEx){
              System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
              return returnV;

          }

          if (stusRS.first()){
              do{
                  Vector colsV = new Vector(1, 1);
                  String dist = stusRS.getString("spdistrict");
                  if (dist == null)dist = ""; //check if its null
                  dist = dist.trim();
                  colsV = new Vector(1, 1);
                  colsV.addElement(dist);
                  returnV.addElement(colsV);

              }while (stusRS.next());
          }
          else{
              return returnV;
          }
      }catch (Exception convertRSEx){
          System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
          myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
          return returnV;
      }
      return returnV;
  }

}
