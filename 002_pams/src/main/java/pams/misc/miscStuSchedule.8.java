package pams.misc;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import pams.sched.scInitCounts;

public class miscStuSchedule extends JFrame implements FocusListener, ListSelectionListener{

  private int perint = 0;
  public static String mainGrade = "";
  public static String mainSID = "";
  public static String CurrentYear = "";
  public static int Table = 1;
  public Color panelbg = new Color(102,153,153);
  private Color yellowColor = new Color(250, 251, 206);
  private JTable schedTable1;
  private JTable schedTable2;
  private JTable schedTable3;
  private JTable schedTable4;

  private schedTableModel schedModel1;
  private schedTableModel schedModel2;
  private schedTableModel schedModel3;
  private schedTableModel schedModel4;
  private String oldSection = "";
  public static boolean copyGP1GP2 = true;
  public static String CurrentSchool = "";
  public static String CurrentDistrict = "";
  private JDialog fillDialog = new JDialog();
  private JCheckBox insertNew = new JCheckBox();
  private JCheckBox replaceOld = new JCheckBox();
  private int ReplaceRow = 0;

  private boolean wasRotated = false;
  private boolean wasGPed = false;
  private boolean finished = true;
  private int univTable = 1;
  private int univRow = 0;
  private int firstRow = 0;
  private String univSec = "";
  private String univStu = "";
  private String univTea = "";
  private String univCor = "";
  private String univRoom = "";
  private String univPerd = "";
  private String originalPeriod = "";
  private String univDow = "";
  private boolean half = false;
  private boolean Insert = false;
  private String trueFirst = "";
  private String trueMid = "";
  private String trueLast = "";

  public void insertCourse(schedTableModel model, int table, int row, String Section, String stuCount,
                           String Teacher, String Course, String Room, String Period, String dow) {
    if(finished == true){return;}
    if(Section.length() < 1){return;}
    String InsertS = "";

    univRow = row;
    univTable = table;
    System.out.println(" Inserting Course here " + Course + " " + table + " " + univTable + " " + univRow);
    String check = "";
    try{
      check = getTableValue(table, row, 5).toString().trim();
      System.out.println("Returned From Check:" + check);
    }catch(NullPointerException npe){
      check = "";
    }
    if(check.length() > 0 && wasRotated == false){
      firstRow = row;
      wasRotated = true;
      univSec = Section;
      univStu = stuCount;
      univTea = Teacher;
      univCor = Course;
      univRoom = Room;
      univPerd = Period;
      univDow = dow;
      if(fillDialog != null){
        fillDialog.dispose();
      }
      fillDialog = new JDialog();
      fillDialog.getContentPane().setLayout(new GridLayout(2,1));
      fillDialog.getContentPane().setBackground(panelbg);
      insertNew = new JCheckBox();
      replaceOld = new JCheckBox();
      insertNew.setBackground(panelbg);
      insertNew.setForeground(yellowColor);
      replaceOld.setBackground(panelbg);
      replaceOld.setForeground(yellowColor);
      insertNew.setText("A COURSE IS ALREADY TAUGHT IN "+Period+" PERIOD.  CLICK TO ADD COURSE IN THE SAME PERIOD.");
      replaceOld.setText("REPLACE COURSE ALSO TAUGHT DURING "+Period+" PERIOD.");
      originalPeriod = Period;
      insertNew.setSelected(false);
      replaceOld.setSelected(false);
      fillDialog.getContentPane().add(insertNew);
      fillDialog.getContentPane().add(replaceOld);
      fillDialog.setTitle("Entering/Altering Schedules Into "+Table+" Grading Period");
      replaceOld.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent me){
          wasRotated = true;
          Insert = false;
            originalPeriod = univPerd;
           if(ReplaceRow > 7){
             univRow = ReplaceRow;
           }
           switch(univTable){
             case 1:
               insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
               if(copyGP1GP2==true && half != true){
                 wasRotated = true;
                 insertCourse(schedModel2, univTable+1, univRow, univSec, univStu, univTea, univCor, univRoom,
                 univPerd, univDow);
               }
               break;
             case 2:
               insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
               break;
             case 3:
               insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
               if(copyGP1GP2==true && half != true){
                 wasRotated = true;
                 insertCourse(schedModel4, univTable+1, univRow, univSec, univStu, univTea, univCor, univRoom,
                 univPerd, univDow);
               }
               break;
             case 4:
               insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
             default:
           }
           fillDialog.dispose();
           finished = true;
         }
      });
      insertNew.addMouseListener(new MouseAdapter(){
         public void mousePressed(MouseEvent me){
           originalPeriod = univPerd;
           wasRotated = true;
           Insert = true;

           switch(univTable){
             case 1:
               univRow = updateRow(schedTable1);
               break;
             case 2:
               univRow = updateRow(schedTable2);
               break;
             case 3:
               univRow = updateRow(schedTable3);
               break;
             case 4:
               univRow = updateRow(schedTable4);
               break;
             default:
           }
           switch(univTable){
             case 1:
               insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
               if(copyGP1GP2==true && half != true){
                 wasRotated = true;
                 wasGPed = true;
                 insertCourse(schedModel2, univTable+1, firstRow, univSec, univStu, univTea, univCor, univRoom,
                 univPerd, univDow);
                 wasGPed = false;
               }
               break;
             case 2:
               insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
               break;
             case 3:
               insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
               if(copyGP1GP2==true && half != true){
                 wasRotated = true;
                 wasGPed = true;
                 insertCourse(schedModel4, univTable+1, firstRow, univSec, univStu, univTea, univCor, univRoom,
                 univPerd, univDow);
                 wasGPed = false;
               }
               break;
             case 4:
               insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
             default:
           }
           finished = true;
           fillDialog.removeAll();
           fillDialog.dispose();
         }
      });
      fillDialog.setBounds(2,450,570,90);
      fillDialog.setVisible(true);
      fillDialog.toFront();
      return;
    }else if(wasGPed == true && check.length() > 0){
      if(half == true ){return;}
      switch(table){
        case 2:
          row = updateRow(schedTable2);
          break;
        case 4:
          row = updateRow(schedTable4);
          break;
        default:
      }
      wasGPed = false;
    }
    if(model == null){
      String InsertS1 = "INSERT INTO schedprd (sclname, scfsname, " +
                        "scmidname, scgrade,  scsidno, scclsrm, sccor, sctea, scgrdprd, scyear, scschool, " +
                        " scdistrict, scsec, scclsprd, scfloat6,scscheddate) VALUES('" + trueLast + "', '" +
                        trueFirst + "', '" + trueMid + "', '" + mainGrade + "', '" + mainSID + "', '" + Room +
                        "', '" + Course + "', '" + Teacher + "', '" + table + "', '" + CurrentYear + "', '" +
                        CurrentSchool + "', '" + CurrentDistrict;
      InsertS = InsertS1 + "', '" + Section + "', '" + originalPeriod + "', '12.22',current_date)";
      System.out.println(InsertS);
      if(Insert == true){
         Update(InsertS);
         if(perint > 1){
             String newPeriods = originalPeriod.substring(1, 2);
             int newperint = Integer.parseInt(newPeriods) + 1;
             newPeriods = "0" + newperint;
             InsertS = InsertS1 + "', ' ', '" + newPeriods + "', '12.22')";
         }
      }else{//update


          if(oldSection.length() < 1){
            switch(table){
              case 1:
                oldSection = schedTable1.getValueAt(row, 5).toString().trim();
                break;
              case 2:
                oldSection = schedTable2.getValueAt(row, 5).toString().trim();
                break;
              case 3:
                oldSection = schedTable3.getValueAt(row, 5).toString().trim();
                break;
              case 4:
                oldSection = schedTable4.getValueAt(row, 5).toString().trim();
                break;
              default:
            }
          }
          String replaceS = "DELETE FROM schedprd WHERE " +
                    "scsidno = '"+mainSID+"' and scsec = '"+oldSection+"' and scgrdprd = '"+table+"' " +
                    "and scyear = '"+CurrentYear+"'";
          Execute(replaceS);
          Execute(InsertS);
      }
      switch(table){
        case 1:
          insertTableValues(schedTable1, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow);
          break;
        case 2:
          insertTableValues(schedTable2, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow);
          break;
        case 3:
          insertTableValues(schedTable3, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow);
          break;
        case 4:
          insertTableValues(schedTable4, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow);
          break;
        default:
      }
    }else{
        if(univRow < model.getRowCount()){
            System.out.println("::added row into table " + Course + "  row: " + row);
            if(row < 0){
                String perc = originalPeriod.substring(1, originalPeriod.length());
                row = Integer.parseInt(perc);
            }
            String oldSection = "";
            System.out.println("INSERT: " + Insert);
            if(model != null){
              oldSection = model.getValueAt(row, 5).toString().trim();
            }
            model.setValueAt(originalPeriod, row, 0);
            model.setValueAt(Room, row, 1);
            model.setValueAt(Course, row, 2);
            model.setValueAt(Teacher, row, 3);
            model.setValueAt(stuCount, row, 4);
            model.setValueAt(Section, row, 5);
            model.setValueAt(dow, row, 6);
            InsertS = "INSERT INTO schedprd (sclname, scfsname, scmidname, " +
              "scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,  sctea, " +
              "scgrdprd, scyear, scschool, scdistrict, scfloat6,scscheddate) VALUES('" + trueLast + "', '" +
              trueFirst + "', '" + trueMid + "', '" + mainGrade + "', '" + mainSID + "', '" + Section +
              "', '" + Room + "', '" + originalPeriod + "', '" + Course + "', '" + Teacher + "', '" + table +
              "', '" + CurrentYear + "', '" + CurrentSchool + "', '" + CurrentDistrict + "', '12.22',current_date)";
            System.out.println(InsertS);
            UpdateCount(Section, Table);
            if(Insert == true){
              Update(InsertS);
            }else{
               String replaceS = "DELETE FROM schedprd WHERE " +
                                 "scsidno = '"+mainSID+"' and scsec = '"+oldSection+"' and scgrdprd = '"+table+"' " +
                                 "and scyear = '"+CurrentYear+"'";
               Execute(replaceS);
               System.out.println(replaceS);
               Execute(InsertS);
            }
        }
    }

    if(copyGP1GP2 == false){
      Period = "";
        Room = "";
        Course = "";
        Teacher = "";
        stuCount = "";
        Section = "";
        dow = "";
        finished = true;
    }
    wasRotated = false;
  }

  private void insertTableValues(JTable thisTable, int row, String originalPeriod, String Room, String Course,
                String Teacher, String stuCount, String Section, String dow){
      thisTable.setValueAt(originalPeriod, row, 0);
      thisTable.setValueAt(Room, row, 1);
      thisTable.setValueAt(Course, row, 2);
      thisTable.setValueAt(Teacher, row, 3);
      thisTable.setValueAt(stuCount, row, 4);
      thisTable.setValueAt(Section, row, 5);
      thisTable.setValueAt(dow, row, 6);
  }

  private int updateRow(JTable tempTable){  // returns the first row from 8 on whose period cell is empty
    int spot = 8; // start at 8
    Object check = null;
    do{
      try{
        check = tempTable.getValueAt(spot, 0);
      }catch(NullPointerException npe){

      }
      if(check != null){if(check.toString().trim().length() < 1){ check = null;}}
      spot++;
    }while(check != null);
    spot--;
    return spot;
  }

  private String UpdateCount(String OriginalSection, int GradingPeriod){
    scInitCounts thisInit = new scInitCounts(CurrentYear);
    thisInit.immediateReturn = true;
    thisInit.countClass(OriginalSection.trim());
    int first = thisInit.first;
    int second = thisInit.second;
    int third = thisInit.third;
    int fourth = thisInit.fourth;
    String LODS = new Integer(first).toString().trim();
    String LODS2 = new Integer(second).toString().trim();
    String LODS3 = new Integer(third).toString().trim();
    String LODS4 = new Integer(fourth).toString().trim();
    System.out.println(GradingPeriod);
    if (GradingPeriod == 1){
        return LODS;
    }
    else if (GradingPeriod == 2){
        return LODS2;
    }else if (GradingPeriod == 3){
        return LODS3;
    }
    else if (GradingPeriod == 4){
        return LODS4;
    }
    return "1";
  }

  private String getSetDate(){
      /* sets and returns CurrentYear as a school year such as "2425", built from the current date. */
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      CurrentYear = currdate;
      CurrentYear = CurrentYear.substring(CurrentYear.length() - 4, CurrentYear.length());
      int newYear = Integer.parseInt(CurrentYear) + 1;
      String newYearS = new Integer(newYear).toString();
      CurrentYear = CurrentYear.substring(CurrentYear.length() - 2, CurrentYear.length()) +
        newYearS.substring(newYearS.length() - 2, newYearS.length());
      return CurrentYear;
    }
}
