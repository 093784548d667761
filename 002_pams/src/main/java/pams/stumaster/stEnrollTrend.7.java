package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;

/*
 * Builds student lists for the enrollment trend report: drops, attendance and discipline records.
 * Members used here but declared elsewhere in the class:
 *   private void showProcessingMsg()
 *   ResultSet getResults(String query)
 */
public class stEnrollTrend extends javax.swing.JFrame
                            implements TableColumnModelListener,
                                          TableModelListener, MouseListener {

    
    Master master;
    String gradeTO;
    String gradeFROM;
    String schoolYear;
    boolean femaleFlag;
    boolean maleFlag;
    boolean install;
    String scFROM;
    String scTO;
    String DistTO;
    String DistFROM;
    boolean spedFlag;
    boolean nonFlag;
    JLabel processLabel;
    JProgressBar pbar;
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    
  
  /**
   * Returns one row per kept student who left in [startDate, endDate). Each row is a Vector of id,
   * name ("last first middle"), leave date and leave code, all trimmed and never null. On any
   * exception the list gathered so far is returned and the dialog is still closed.
   */
  Vector DropStudentList(String eth, String startDate, String endDate) {
  
  isInCodeStore inSpec = null;
  // If startDate does not parse, the failure is logged and start stays at the current time.
  SimpleDateFormat  df = new SimpleDateFormat("yyyy-MM-dd");  
  Date start =  new Date();
  // The codes are passed as a ready-quoted SQL list to isInCodeStore.
  String specList = "'RA','RC','RE','RI','RS','HB','GT','SE'"; 
     try { 
               
                start = df.parse(startDate);
            } catch (ParseException ex) {
                Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
            }
         Vector returnV = new Vector(1,1);
  try{                                   
              showProcessingMsg();
              Vector temp = new Vector(1,1);
              String query4 = "";
              Vector params3 = new Vector(1,1);
              Vector params4 = new Vector(1,1);
              String query3 = "Select distinct stsidno, stlname, stfname, stmidname, stldate,";
              query3 = query3 + " stlcode from stu0001 where styear = ?" +
                  " and (stdistrict >= ? and stdistrict <= ?" +
                  " ) and (stschool >= ? and stschool <= ?)";
              params3.add(schoolYear);
              params3.add(DistFROM);
              params3.add(DistTO);
              params3.add(scFROM);
              params3.add(scTO);
              // A "-1" lower grade with a real upper grade matches stgrade equal to gradeFROM or
              // '00' up to gradeTO. For example, FROM "-1" and TO "05" matches '-1' and
              // '00'..'05'. Grades compare as strings, so two-digit codes are assumed. Both
              // branches take gradeFROM then gradeTO, so the two adds below serve either one.
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
               query3 = query3 + 
              " and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
              else
              query3 = query3 + 
              " and stgrade >= ? and stgrade <= ? ";
              params3.add(gradeFROM);
              params3.add(gradeTO);
              if (!eth.equals("")) {
              query3 = query3 + " and stethnic = ?";
              params3.add(eth);
              }
              // Male wins if both gender flags are set. Neither flag means no gender filter.
              if (maleFlag){
                  query3 = query3 + " and stgender = 'M'";
              }else if (femaleFlag){
                  query3 = query3 + " and stgender = 'F'";
              }
               
              // Leave codes are compared as text. Only '01'..'19' and '28'..'35' count as drops.
              query3 = query3 + " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
              // With spedFlag alone no second query is built. With nonFlag, query4 copies query3
              // and its params before the date bounds are added, so both share the same leading
              // parameters.
              if (!install && spedFlag)
              {}
              else if (!install && nonFlag){
              query4 = query3;
              params4.addAll(params3);
              // This lower bound is strict (stldate > start), while the main query below uses >=.
              // A leave dated exactly on startDate is therefore found by query3 only.
              query4 = query4 + " and (stldate < ? and stldate > ?)";
              params4.add(endDate);
              params4.add(startDate);
              }
              
              // Placeholder order is endDate then startDate, and the two adds below must keep that
              // order.
              query3 = query3 + " and (stldate < ? and stldate >= ?)";
              params3.add(endDate);
              params3.add(startDate);
              Vector sidnoV = new Vector(1,1);
              int drop = 0;
              int drop2 = 0;
              // first() is false on an empty result, so the loop and progress bar setup are
              // skipped and an empty list is returned.
              ResultSet temp3 = runQuery(query3, params3);
              if (temp3 != null && temp3.first()){
                  temp3.last();
                  // The row count comes from the last row's position and is used only for the
                  // progress text and bar maximum.
                  int rows = temp3.getRow();
                  temp3.first();
                  int procCounter = 1;
                  String prevStart = "";
                  pbar.setMaximum(rows);
                  startDate = "";
                  do{
                  if (!install && (nonFlag || spedFlag))
                  {
                     try { 
               
                start = df.parse(startDate);
                        } catch (ParseException ex) {
                            Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
                        }
                     
                 // When special filtering applies, a fresh isInCodeStore is built for every row
                 // and a row is kept only if its id is in the store. Otherwise every row is kept.
                 inSpec = new isInCodeStore(start, true, master.getConnection(),
                 DistFROM, "SPEC", "",specList);
                  }  
                     boolean use = false;
                     String sid = temp3.getString("stsidno");
                     String specCode = "";
                  if (!install && (nonFlag || spedFlag))
                  {
                      specCode = inSpec.getCodes(sid);
                 
                      if (inSpec.isInCodeStore(sid))
                          use = true;
                  }
                  else
                      use = true;
                              
                  processLabel.setText(" Processing student " + procCounter + " of " + rows);
                  processPanel2.repaint();
                  pbar.setValue(procCounter);
                  // Painting directly draws the panel now. This work runs on the calling thread,
                  // so a queued repaint alone would not appear until the method returns.
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                  procCounter++;
                  
                  if (use){
                      System.out.println("about to get string");
                     sid = temp3.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();    
                     System.out.println("got the string");
                     String fname = temp3.getString("stfname");
                     if (fname == null)
                         fname = "";
                     fname = fname.trim(); 
                     String lname = temp3.getString("stlname");
                     if (lname == null)
                         lname = "";
                     lname = lname.trim();
                     String midname = temp3.getString("stmidname");
                     if (midname == null)
                         midname = "";
                     midname = midname.trim();
                     String ldate = temp3.getString("stldate");
                     if (ldate == null)
                         ldate = "";
                     ldate = ldate.trim();
                     String lcode = temp3.getString("stlcode");
                     if (lcode == null)
                         lcode = "";
                     lcode = lcode.trim();
                     Vector colsV = new Vector(1,1);
                     colsV.add(sid);
                     // Parts are joined with single spaces, so an empty middle name leaves a
                     // trailing space.
                     colsV.add(lname + " " + fname + " " + midname);
                     colsV.add(ldate);
                     colsV.add(lcode);
                     returnV.add(colsV); 
                     // sidnoV stays index-aligned with returnV, and the removal pass below relies
                     // on that to drop the same position from both.
                     sidnoV.add(sid);
                  }
              }while(temp3.next());
              }
              // Each id returned by the second query removes its first matching entry from both
              // lists, then the scan stops.
              if (!install && nonFlag){
                  ResultSet temp4 = runQuery(query4, params4);
                  if (temp4 != null && temp4.first())
                  do{
                     String sid = temp4.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();
                     for (int j = 0;j < sidnoV.size()-1; j++)
                     {
                         String psid = sidnoV.elementAt(j).toString();
                         if (sid.equals(psid))
                         {
                             returnV.removeElementAt(j);
                             sidnoV.removeElementAt(j);
                             break;
                         }
                     }
                  }while(temp4.next());  
              }
              // The dialog is disposed on both the normal and the exception path.
              processDialog.dispose();
          } catch(Exception convertRSEx) {
              processDialog.dispose();
              System.out.println("Error 41: in 'dropStudentList', exception convertRSEx is:  " + convertRSEx);
          }
   
  
  return returnV;   
  }
  
  /**
   * Same shape as DropStudentList. The date column is the attendance record date and the code
   * column is atcocd. Only students with no leave date, or one after endDate, are kept.
   */
  Vector AttendanceStudentList(String eth, Object [] attd, String startDate, String endDate) {
  
  isInCodeStore inSpec = null;
  SimpleDateFormat  df = new SimpleDateFormat("yyyy-MM-dd");  
  Date start =  new Date();
  String specList = "'RA','RC','RE','RI','RS','HB','GT','SE'"; 
     try { 
               
                start = df.parse(startDate);
            } catch (ParseException ex) {
                Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
            }
     Vector returnV = new Vector(1,1);
  try{                                   
              showProcessingMsg();
              String query5 = "";
              Vector params5 = new Vector(1,1);
              Vector params6 = new Vector(1,1);
              String query6 = "Select distinct stsidno, stlname, stfname, stmidname, atrecdate,";
              query6 = query6 + " atcocd from stu0001, attendance where styear = ?" +
                  " and (stdistrict >= ? and stdistrict <= ?" +
                  " ) and (stschool >= ? and stschool <= ?)";
              params6.add(schoolYear);
              params6.add(DistFROM);
              params6.add(DistTO);
              params6.add(scFROM);
              params6.add(scTO);
              // Attendance rows are joined to the student on district, school and id, so a student
              // appears once per distinct record date and code.
              query6 = query6 + " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
               query6 = query6 + 
              "and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
              else
              query6 = query6 + 
              "and stgrade >= ? and stgrade <= ? ";
              params6.add(gradeFROM);
              params6.add(gradeTO);
              if (!eth.equals("")) {
              query6 = query6 + " and stethnic = ?";
              params6.add(eth);
              }
              if (maleFlag){
                  query6 = query6 + " and stgender = 'M'";
              }else if (femaleFlag){
                  query6 = query6 + " and stgender = 'F'";
              }
              try{
              // Each attd entry's first space-separated token is an attendance code, and "0" marks
              // an unused slot. If attd[0] is "0" no code filter is added at all, even when later
              // slots are set. Any exception here, such as an empty array, also leaves the query
              // without a code filter.
              if (!attd[0].toString().equals("0"))
              {
                  String test = attd[0].toString();
                  StringTokenizer str = new StringTokenizer(test, " ");
                  test = str.nextToken();
                  query6 = query6 + " and (atcocd = ? ";
                  params6.add(test);
                  
                  for (int k = 1; k < attd.length; k++)
                  {
                      if (!attd[k].toString().equals("0"))
                      {
                        String test2 = attd[k].toString();
                        StringTokenizer str2 = new StringTokenizer (test2, " ");
                        test2 = str2.nextToken();
                        // Later codes are OR-ed into the group opened above and closed after the
                        // loop.
                        query6 = query6 + "or atcocd= ?";
                        params6.add(test2);
                      }
                  }
                    query6 = query6 + ")";
              }
              }catch(Exception io){System.out.println("No attd");}
              if (!install && spedFlag)
              {}
              else if (!install && nonFlag){
              query5 = query6;
              params5.addAll(params6);
              // Attendance dates form the half-open range [startDate, endDate). Parameters go
              // endDate, startDate, endDate to match the three placeholders.
              query5 = query5 + " and (stldate is null or stldate > ?) and atrecdate >= ? and atrecdate < ?";
              params5.add(endDate);
              params5.add(startDate);
              params5.add(endDate);
              }
              // The main query uses the same bounds and parameter order as query5.
              query6 = query6 + " and (stldate is null or stldate > ?) and atrecdate >= ? and atrecdate < ?";
              params6.add(endDate);
              params6.add(startDate);
              params6.add(endDate);
              Vector sidnoV = new Vector(1,1);
              int drop = 0;
              int drop2 = 0;
              ResultSet temp3 = runQuery(query6, params6);
              if (temp3 != null && temp3.first()){
                  temp3.last();
                  int rows = temp3.getRow();
                  temp3.first();
                  int procCounter = 1;
                  pbar.setMaximum(rows);
                  String prevStart = "";
                  startDate = "";
                  do{
                  if (!install && (nonFlag || spedFlag))
                  {
                     try { 
               
                start = df.parse(startDate);
                        } catch (ParseException ex) {
                            Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
                        }
                     
                 inSpec = new isInCodeStore(start, true, master.getConnection(),
                 DistFROM, "SPEC", "",specList);
                  }  
                     boolean use = false;
                     String sid = temp3.getString("stsidno");
                     String specCode = "";
                  if (!install && (nonFlag || spedFlag))
                  {
                      specCode = inSpec.getCodes(sid);
                 
                      if (inSpec.isInCodeStore(sid))
                          use = true;
                  }
                  else
                      use = true;
                  
                  
                  processLabel.setText(" Processing student " + procCounter + " of " + rows);
                  processPanel2.repaint();
                  pbar.setValue(procCounter);
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                  procCounter++;
                  if (use){
                     sid = temp3.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();    
                     String fname = temp3.getString("stfname");
                     if (fname == null)
                         fname = "";
                     fname = fname.trim(); 
                     String lname = temp3.getString("stlname");
                     if (lname == null)
                         lname = "";
                     lname = lname.trim();
                     String midname = temp3.getString("stmidname");
                     if (midname == null)
                         midname = "";
                     midname = midname.trim();
                     String ldate = temp3.getString("atrecdate");
                     if (ldate == null)
                         ldate = "";
                     ldate = ldate.trim();
                     String lcode = temp3.getString("atcocd");
                     if (lcode == null)
                         lcode = "";
                     lcode = lcode.trim();
                     Vector colsV = new Vector(1,1);
                     colsV.add(sid);
                     colsV.add(lname + " " + fname + " " + midname);
                     colsV.add(ldate);
                     colsV.add(lcode);
                     returnV.add(colsV); 
                     sidnoV.add(sid);
                  }
              }while(temp3.next());
              }
              if (!install && nonFlag){
                  ResultSet temp4 = runQuery(query5, params5);
                  if (temp4 != null && temp4.first())
                  do{
                     String sid = temp4.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();
                     for (int j = 0;j < sidnoV.size()-1; j++)
                     {
                         String psid = sidnoV.elementAt(j).toString();
                         if (sid.equals(psid))
                         {
                             returnV.removeElementAt(j);
                             sidnoV.removeElementAt(j);
                             break;
                         }
                     }
                  }while(temp4.next());  
              }
              processDialog.dispose();
          } catch(Exception convertRSEx) {
              processDialog.dispose();
              System.out.println("Error 41: in 'attendanceStudentList', exception convertRSEx is:  " + convertRSEx);
          }
   
  
  return returnV;   
  }
  
  /**
   * Same shape as AttendanceStudentList, using discipline records. The date column is dirdate and
   * the code column is diicode1.
   */
  Vector DisciplineStudentList(String eth, String startDate, String endDate) {
  
  isInCodeStore inSpec = null;
  SimpleDateFormat  df = new SimpleDateFormat("yyyy-MM-dd");  
  Date start =  new Date();
  String specList = "'RA','RC','RE','RI','RS','HB','GT','SE'"; 
     try { 
               
                start = df.parse(startDate);
            } catch (ParseException ex) {
                Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
            }
     Vector returnV = new Vector(1,1);
  try{                                   
              showProcessingMsg();
              Vector temp = new Vector(1,1);
              String query7 = "";
              Vector params7 = new Vector(1,1);
              Vector params8 = new Vector(1,1);
              String query8 = "Select distinct stsidno, stlname, stfname, stmidname, dirdate,";
              query8 = query8 + " diicode1 from stu0001, discipline where styear = ?" +
                  " and (stdistrict >= ? and stdistrict <= ?" +
                  " ) and (stschool >= ? and stschool <= ?)";
              params8.add(schoolYear);
              params8.add(DistFROM);
              params8.add(DistTO);
              params8.add(scFROM);
              params8.add(scTO);
              // Discipline rows are joined to the student on district, school and id.
              query8 = query8 + " and didistrict = stdistrict and dischool = stschool and disidno = stsidno ";
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
               query8 = query8 + 
              "and (stgrade = ? or stgrade >='00' and stgrade <= ?)";
              else
              query8 = query8 + 
              "and stgrade >= ? and stgrade <= ? ";
              params8.add(gradeFROM);
              params8.add(gradeTO);
              if (!eth.equals("")) {
              query8 = query8 + " and stethnic = ?";
              params8.add(eth);
              }
              if (maleFlag){
                  query8 = query8 + " and stgender = 'M'";
              }else if (femaleFlag){
                  query8 = query8 + " and stgender = 'F'";
              }
              if (!install && spedFlag)
              {}
              else if (!install && nonFlag){
              query7 = query8;
              params7.addAll(params8);
              // Discipline dates are [startDate, endDate) for students with no leave date or one
              // after endDate. The parameter order must match these placeholders.
              query7 = query7 + " and (stldate is null or stldate > ?) and dirdate >= ? and dirdate < ?";
              params7.add(endDate);
              params7.add(startDate);
              params7.add(endDate);
              }
              query8 = query8 + " and (stldate is null or stldate > ?) and dirdate >= ? and dirdate < ?";
              params8.add(endDate);
              params8.add(startDate);
              params8.add(endDate);
              Vector sidnoV = new Vector(1,1);
              int drop = 0;
              int drop2 = 0;
              ResultSet temp3 = runQuery(query8, params8);
              if (temp3 != null && temp3.first()){
                  temp3.last();
                  int rows = temp3.getRow();
                  temp3.first();
                  int procCounter = 1;
                  pbar.setMaximum(rows);
                  String prevStart = "";
                  startDate = "";
                  do{
                  if (!install && (nonFlag || spedFlag))
                  {
                     try { 
               
                start = df.parse(startDate);
                        } catch (ParseException ex) {
                            Logger.getLogger(stEnrollTrend.class.getName()).log(Level.SEVERE, null, ex);
                        }
                     
                 inSpec = new isInCodeStore(start, true, master.getConnection(),
                 DistFROM, "SPEC", "",specList);
                  }  
                     boolean use = false;
                     String sid = temp3.getString("stsidno");
                     String specCode = "";
                  if (!install && (nonFlag || spedFlag))
                  {
                      specCode = inSpec.getCodes(sid);
                 
                      if (inSpec.isInCodeStore(sid))
                          use = true;
                  }
                  else
                      use = true;
                  
                  
                  processLabel.setText(" Processing student " + procCounter + " of " + rows);
                  processPanel2.repaint();
                  pbar.setValue(procCounter);
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                  procCounter++;
                  if (use){
                     sid = temp3.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();    
                     String fname = temp3.getString("stfname");
                     if (fname == null)
                         fname = "";
                     fname = fname.trim(); 
                     String lname = temp3.getString("stlname");
                     if (lname == null)
                         lname = "";
                     lname = lname.trim();
                     String midname = temp3.getString("stmidname");
                     if (midname == null)
                         midname = "";
                     midname = midname.trim();
                     String ldate = temp3.getString("dirdate");
                     if (ldate == null)
                         ldate = "";
                     ldate = ldate.trim();
                     String lcode = temp3.getString("diicode1");
                     if (lcode == null)
                         lcode = "";
                     lcode = lcode.trim();
                     Vector colsV = new Vector(1,1);
                     colsV.add(sid);
                     colsV.add(lname + " " + fname + " " + midname);
                     colsV.add(ldate);
                     colsV.add(lcode);
                     returnV.add(colsV); 
                     sidnoV.add(sid);
                  }
              }while(temp3.next());
              }
              // Ids returned by query7 remove their first match from both aligned lists.
              if (!install && nonFlag){
                  ResultSet temp4 = runQuery(query7, params7);
                  if (temp4 != null && temp4.first())
                  do{
                     String sid = temp4.getString("stsidno");
                     if (sid == null)
                         sid = "";
                     sid = sid.trim();
                     for (int j = 0;j < sidnoV.size()-1; j++)
                     {
                         String psid = sidnoV.elementAt(j).toString();
                         if (sid.equals(psid))
                         {
                             returnV.removeElementAt(j);
                             sidnoV.removeElementAt(j);
                             break;
                         }
                     }
                  }while(temp4.next());  
              }
              processDialog.dispose();
          } catch(Exception convertRSEx) {
              processDialog.dispose();
              System.out.println("Error 41: in 'disciplineStudentList', exception convertRSEx is:  " + convertRSEx);
          }
   
  
  return returnV;   
  }
  
  /**
   * Every parameter is bound as a string in list order, so each query's params Vector must follow
   * its "?" placeholders exactly. String.valueOf turns a null element into the text "null" rather
   * than SQL NULL. The cursor is scroll-insensitive because callers jump with first(), last() and
   * getRow() to count rows before walking them.
   */
  private ResultSet runQuery(String query, Vector params) throws SQLException {
      PreparedStatement ps = master.getConnection().prepareStatement(query,
              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < params.size(); i++)
          ps.setString(i + 1, String.valueOf(params.elementAt(i)));
      return ps.executeQuery();
  }
  
  
}
