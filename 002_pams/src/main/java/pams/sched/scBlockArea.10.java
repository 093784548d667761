package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.PAMSComboBox;

public class scBlockArea extends JFrame{
   miscJPAMSUtils mutil;
   private String htea;
   private String hteaid;
   private int Table;
   String Dow;
   private boolean Insert;
   private int ReplaceRow;
   public Color panelbg;
   private Color yellowColor;
   private JTable schedTable1;
   private JTable schedTable2;
   private JTable schedTable3;
   private JTable schedTable4;
   private ResultSet CentralQuery;
   private String blname;
   private String blockGrade, HRTea, HRoom, blockNotesS, oldSection;
   private PAMSComboBox periodFieldC, GPFieldC;
   private JCheckBox autoCarryOver;
   private JTextField roomField, teaField, hrteaidField;
   private JTextArea CommentsArea;
   String UniversalBlockNo, UniversalSchool, UniversalDistrict, UniversalYear;
   JDialog blockDeDial;
   private String grade;
   boolean copyGP1GP2, showingNext;
   private schedTableModel schedModel1, schedModel2, schedModel3, schedModel4;
   private JDialog fillDialog;
   private int univTable, univRow, firstRow;
   boolean finished;
   private boolean wasRotated, wasGPed;
   private JCheckBox insertNew, replaceOld;
   private String univSec, univTea, univCor, univRoom, univPerd, univStu, originalPeriod, univDow,Permit;
   private int OriginalRow;
   private boolean half;

   public void insertCourse(schedTableModel model, int table, int row, String Section, String stuCount, String Teacher, String Course, String Room, String Period, String dow) {
      String check = "";
      if(!Permit.equals("RW")){
        JOptionPane.showMessageDialog(this, "Permission Denied. Contact your Administrator if you feel this is incorrect.","ACCESS DENIED",1);
        return;
      }
      if(finished){return;}
      if(Section.length()<1){return;}
      String tmpcpS = (String)model.getValueAt(row,0).toString();
      if(tmpcpS==null) tmpcpS="";
      tmpcpS = tmpcpS.trim();
      int nrowI = row;
      if(!tmpcpS.equals(originalPeriod)){
         try {
            for(int tI=0;tI<model.getRowCount();tI++){
               String tcpS = (String)model.getValueAt(tI,0).toString();
               if(tcpS==null) tcpS="";
               tcpS = tcpS.trim();
               if(tcpS.equals("")){
                  nrowI=tI;
                  break;
               }
               if(tcpS.equals(originalPeriod)){
                  String sectchkS = (String)model.getValueAt(tI,5).toString();
                  if(sectchkS==null) sectchkS="";
                  sectchkS = sectchkS.trim();
                  if(sectchkS.equals("")){
                     nrowI=tI;
                     break;
                  }
                  else{
                     if(table==1) nrowI = updateRow(schedTable1, sectchkS);
                     else if (table==2) nrowI = updateRow(schedTable2, sectchkS);
                     else if (table==3) nrowI = updateRow(schedTable3, sectchkS);
                     else if (table==4) nrowI = updateRow(schedTable4, sectchkS);
                  }
               }
            }
         }
         catch(Exception findcorrectrow){
             System.out.println("exception findcorrectrow is:  " + findcorrectrow.toString());
         }
      }
      row=nrowI;
      univRow = row;
      univTable = table;

      if (row<0) row=OriginalRow;

      // read the section already held by the row, if any
      try{
         if(model!=null && model.getRowCount()>=row){
            try{
               check = model.getValueAt(row, 5).toString().trim();
            } catch (ArrayIndexOutOfBoundsException aioobe) {}
         }
         else check = getTableValue(table, row , 5).toString().trim();
         oldSection=check;

      } catch (NullPointerException npe) {check = "";}

      if(check.length()>0 && !wasRotated){
         firstRow=row;
         wasRotated=true;
         univSec = Section;
         univStu = stuCount;
         univTea = Teacher;
         univCor = Course;
         univRoom = Room;
         univPerd = Period;
         univDow = dow;

         // new dialog
         if(fillDialog!=null) fillDialog.dispose();
         fillDialog = new JDialog();
         fillDialog.getContentPane().setLayout(new GridLayout(2,1));
         fillDialog.getContentPane().setBackground(panelbg);
         insertNew = new JCheckBox();
         replaceOld = new JCheckBox();
         insertNew.setBackground(panelbg);
         insertNew.setForeground(scBlockArea.this.yellowColor);
         replaceOld.setBackground(panelbg);
         replaceOld.setForeground(scBlockArea.this.yellowColor);
         insertNew.setText("A COURSE IS ALREADY TAUGHT IN " + Period + " PERIOD.  CLICK TO ADD COURSE IN THE SAME PERIOD.");
         replaceOld.setText("REPLACE COURSE ALSO TAUGHT DURING " + Period + " PERIOD.");
         originalPeriod = Period;
         insertNew.setSelected(false);
         replaceOld.setSelected(false);
         fillDialog.getContentPane().add(insertNew);
         fillDialog.getContentPane().add(replaceOld);
         fillDialog.setTitle("Entering/Altering Schedules Into " + Table + " Grading Period");

         replaceOld.addMouseListener(
         new MouseAdapter(){
            public void mousePressed(MouseEvent me){
               wasRotated=true;
               Insert=false;
               originalPeriod=univPerd;
               univRow=ReplaceRow;
               switch(univTable){
                  case 1:
                     insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     if (copyGP1GP2 && !half) {
                        wasRotated=true;
                        insertCourse(schedModel2, univTable + 1, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     }
                     break;
                  case 2:
                     insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     break;
                  case 3:
                     insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     if (copyGP1GP2 && !half) {
                        wasRotated=true;
                        insertCourse(schedModel4, univTable + 1, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     }
                     break;
                  case 4:
                     insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     break;
               }
               fillDialog.dispose();
               finished=true;
            }
         });

         insertNew.addMouseListener(
         new MouseAdapter(){
            public void mousePressed(MouseEvent me){
               originalPeriod=univPerd;
               wasRotated=true;
               Insert=true;


               switch(univTable){
                  case 1:
                     univRow = updateRow(schedTable1, univSec);
                     break;
                  case 2:
                     univRow = updateRow(schedTable2, univSec);
                     break;
                  case 3:
                     univRow = updateRow(schedTable3, univSec);
                     break;
                  case 4:
                     univRow = updateRow(schedTable4, univSec);
                     break;
               }

               switch(univTable){
                  case 1:
                     insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     if (copyGP1GP2 && !half) {
                        wasRotated=true;
                        wasGPed=true;
                        insertCourse(schedModel2, univTable + 1, firstRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                        wasGPed=false;
                     }
                     break;
                  case 2:
                     insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     break;
                  case 3:
                     insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     if (copyGP1GP2 && !half) {
                        wasRotated=true;
                        wasGPed=true;
                        insertCourse(schedModel4, univTable + 1, firstRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                        wasGPed=false;
                     }
                     break;
                  case 4:
                     insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     break;
               }
               finished=true;
               fillDialog.removeAll();
               fillDialog.dispose();
            }
         });

         fillDialog.setBounds(30, 150, 570, 100);
         fillDialog.setVisible(true);
         return;
      }
      else if(wasGPed && check.length()>0){
         if (half) return;
         switch(table){
            case 2:
               row = updateRow(schedTable2, Section);
               break;
            case 4:
               row = updateRow(schedTable4, Section);
               break;
         }
         wasGPed=false;
      }

      if(model==null){
          System.out.println("null model");
         switch(table){
            case 1: insertTableValues(schedTable1, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 1); break;
            case 2: insertTableValues(schedTable2, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 2); break;
            case 3: insertTableValues(schedTable3, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 3); break;
            case 4: insertTableValues(schedTable4, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 4); break;
         }
      }
      else{
         if (row<0) {
            String perc = originalPeriod.substring(1,originalPeriod.length());
            row = Integer.parseInt(perc);
         }
         if(model!=null){
            oldSection = model.getValueAt(row,5).toString().trim();
         }
         String currcpS = (String)model.getValueAt(row,0).toString();
         if(currcpS==null) currcpS="";
         currcpS = currcpS.trim();
         int newrowI = row;
         if(!currcpS.equals(originalPeriod)){
            try {
               for(int tI=0;tI<model.getRowCount();tI++){
                  String tcpS = (String)model.getValueAt(tI,0).toString();
                  if(tcpS==null) tcpS="";
                  tcpS = tcpS.trim();
                  if(tcpS.equals("")){
                     newrowI=tI;
                     break;
                  }
                  if(tcpS.equals(originalPeriod)){
                     String sectchkS = (String)model.getValueAt(tI,5).toString();
                     if(sectchkS==null) sectchkS="";
                     sectchkS = sectchkS.trim();
                     if(sectchkS.equals("")){
                        newrowI=tI;
                        break;
                     }
                     else{
                        if(table==1) newrowI = updateRow(schedTable1,Section);
                        else if (table==2) newrowI = updateRow(schedTable2,Section);
                        else if (table==3) newrowI = updateRow(schedTable3,Section);
                        else if (table==4) newrowI = updateRow(schedTable4,Section);
                     }
                  }
               }
            }
            catch(Exception findcorrectrow){
                System.out.println("exception findcorrectrow is:  " + findcorrectrow.toString());
            }
         }
         try{
            model.setValueAt(originalPeriod, newrowI, 0);
            model.setValueAt(Room, newrowI, 1);
            model.setValueAt(Course, newrowI, 2);
            model.setValueAt(Teacher, newrowI, 3);
            model.setValueAt(stuCount, newrowI, 4);
            model.setValueAt(Section, newrowI, 5);
            model.setValueAt(Dow, newrowI, 6);
            row=newrowI;
         }
         catch(Exception insnewrowerr){
             System.out.println("exception insnewrowerr is:  " + insnewrowerr.toString());
         }
      }

      String SelectS = "SELECT blname, blhroom, blhrgrade, blhrtea, blhrcorpd, blhrcorgp, blwriter,  blhrload, blcreate, blnotes, blbool1, blchar0  FROM blocks WHERE blyear='" +
         UniversalYear + "' and blno = " +
         UniversalBlockNo + " and blschool = '" +
         UniversalSchool + "' and bldistrict = '" + UniversalDistrict + "'";
      Query(SelectS);
      boolean valid = false;
      try {
         CentralQuery.last();
         if (CentralQuery.getRow() > 0) valid = true;
         CentralQuery.first();
      }catch (NullPointerException npe) {
      } catch (SQLException sqle) {
      }

      String time=getLDate().trim(), InsertS="";

      // use old data for insert, if new not available
      time = mutil.trimData(time,22);
      UniversalSchool = mutil.trimData(UniversalSchool,12);
      UniversalDistrict = mutil.trimData(UniversalDistrict,4);

      if(grade==null) grade="";
      grade=grade.trim();
      if(grade.equals("")) grade=blockGrade;
      if(grade==null) grade="";
      grade=grade.trim();
      if(grade.equals("")){
         try{
            grade = scBlockQuickLoad.grade;
            if(grade==null) grade="";
            grade=grade.trim();
         }
         catch (Exception getgd){
            getgd.printStackTrace();
         }
      }
      if(grade.length()>2){
         try{
            grade=grade.substring(0,2);
         }
         catch (Exception pgd){
            pgd.printStackTrace();
         }
      }
      grade = mutil.trimData(grade,2);

      String bname = blname;
      bname = mutil.trimData(bname,25);
      String broom = roomField.getText();
      broom = mutil.trimData(broom,9);
      if (broom.equals("")) {
        broom = HRoom;
        broom = mutil.trimData(broom,9);
      }
      String btea = teaField.getText();
      btea = mutil.trimData(btea,25);
      if (btea.equals("")) {
        btea = HRTea;
        btea = mutil.trimData(btea,25);
      }

      // teacher id number
      String bteaid=hrteaidField.getText();
      if (bteaid==null) bteaid="";
      bteaid = bteaid.trim();
      bteaid = mutil.trimData(bteaid,9);
      if (bteaid.equals("")) {
        bteaid = hteaid;
        bteaid = mutil.trimData(bteaid,9);
      }

      String blkhrcorpd="1", blkhrcorgp="2";
      try
      {
         blkhrcorpd = GPFieldC.getSelectedItem().toString();
         int indexSpace = blkhrcorpd.indexOf(" ", 0);
         if (indexSpace>-1) blkhrcorpd=blkhrcorpd.substring(0,indexSpace);
      } catch (Exception npe) {blkhrcorpd="1";}
      try
      {
         blkhrcorgp = periodFieldC.getSelectedItem().toString();
         int indexSpace = blkhrcorgp.indexOf(" ", 0);
         if (indexSpace>-1) blkhrcorgp=blkhrcorgp.substring(0,indexSpace);
      } catch (Exception npe) {blkhrcorgp="2";}
      blkhrcorpd = mutil.trimData(blkhrcorpd,2);
      blkhrcorgp = mutil.trimData(blkhrcorgp,2);

      String bwrit = "";
      if(valid) bwrit = getCentralValue("blwriter");
      bwrit = mutil.trimData(bwrit,12);

      String blkhrload = "0";
      if(valid) blkhrload = getCentralValue("blhrload");
      if(blkhrload==null) blkhrload = "";
      blkhrload = blkhrload.trim();
      if(blkhrload.equals("")) blkhrload = "0";

      String create = time;
      if(create==null) create = "";
      create = create.trim();

      String bnotes = "";
      if(valid) bnotes = getCentralValue("blnotes");
      else {
         try {
            bnotes = CommentsArea.getText();
         } catch (Exception gnotes) {
            gnotes.printStackTrace();
         }
      }
      if(bnotes==null) bnotes = "";
      bnotes = bnotes.trim();
      if(bnotes.equals("")) bnotes = blockNotesS;
      bnotes = validateComments(bnotes);

      UniversalYear = mutil.trimData(UniversalYear,4);
      String bbool1 = "Y";
      if(valid) bbool1 = getCentralValue("blbool1");
      else {
         try{
            boolean carB = autoCarryOver.isSelected();
            if (!carB) bbool1 = "N";
         } catch (Exception gcarry) {
            gcarry.printStackTrace();
         }
      }
      bbool1 = mutil.trimData(bbool1,1);

      Period = mutil.trimData(Period,2);
      Room = mutil.trimData(Room,9);
      Course = mutil.trimData(Course,25);
      Teacher = mutil.trimData(Teacher,25);
      Section = mutil.trimData(Section,12);
      Dow = mutil.trimData(Dow,9);

      String mschedldcntS=stuCount;
      if (mschedldcntS==null) {mschedldcntS="";}
      mschedldcntS=mschedldcntS.trim();

      // the table number is stored as the grading period
      InsertS = "INSERT INTO blocks " +
         "(blno,blschool,bldistrict,blname, blhroom, blhrgrade, blhrtea, blhrcorpd, blhrcorgp, blyear, blwriter, blhrload, blchange, blcreate, blnotes, blbool1, blbool2, blcorgp, blcorpd, blroom, blcor, bltea, blload, blresec, bldow, blchar0,blchar1) "+
         " VALUES ("+
         UniversalBlockNo + ", '" +
         UniversalSchool + "', '" +
         UniversalDistrict + "', '" +
         bname + "', '" +
         broom + "', '" +
         grade + "', '" +
         btea + "', '" +
         blkhrcorpd + "', '" +
         blkhrcorgp + "', '" +
         UniversalYear + "', '" +
         bwrit + "', '" +
         blkhrload + "', '" +
         time + "', '" +
         create + "', '" +
         bnotes + "', '" +
         bbool1 + "', " +

         "'N', '" +
         table + "', '" +
         Period + "', '" +
         Room + "', '" +
         Course + "', '" +
         Teacher + "', '" +
         mschedldcntS + "', '" +
         Section + "', '" +
         Dow + "'," +

         "'"+bteaid+"'," +
         "'BLNUM10')";

      System.out.println(InsertS);

      if(UniversalBlockNo==null) UniversalBlockNo="";
      UniversalBlockNo=UniversalBlockNo.trim();

      if(!Insert && !UniversalBlockNo.equals("") && !oldSection.equals("")){
         String replaceS = "DELETE FROM blocks " +
            "WHERE blyear='" + UniversalYear + "' and " +
            "blresec = '" + oldSection + "' and blno = " +
            UniversalBlockNo + " and " +
            "blcorgp = '" + table + "' " +
            "and blschool = '" + UniversalSchool + "' " +
            "and bldistrict = '" + UniversalDistrict + "' ";
         System.out.println("'scBlockArea.java' - delete query during a replace 'replaceS' is:  " + replaceS);
         Execute(replaceS);
      }
      if(!UniversalBlockNo.equals("") && !Section.equals("")){
         String replaceS = "DELETE FROM blocks " +
            "WHERE blyear='" + UniversalYear + "' and " +
            "blresec = '" + Section + "' and blno = " +
            UniversalBlockNo + " and " +
            "blcorgp = '" + table + "' " +
            "and blschool = '" + UniversalSchool + "' " +
            "and bldistrict = '" + UniversalDistrict + "' ";
         System.out.println("'scBlockArea.java' - delete query during a replace 'replaceS' is:  " + replaceS);
         Execute(replaceS);
      }
      int insI = Execute(InsertS);
      if(insI>0){
         try{
            if(HRTea.length()>0) blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockArea " + getVersion());
            else blockDeDial.setTitle("BNM:" + htea + "  " + blname.trim() + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockArea " + getVersion());
         } catch (Exception setblk) {
            setblk.printStackTrace();
         }
         try{
           showingNext(false);
         } catch (Exception e) {
           e.printStackTrace();
         }
      }
      Period = "";
      Room = "";
      Course = "";
      Teacher = "";
      stuCount = "";
      Section = "";
      dow = "";
      wasRotated = false;
   }

}
