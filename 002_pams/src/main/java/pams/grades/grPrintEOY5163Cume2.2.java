package pams.grades;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.misc.DataLink;

public class grPrintEOY5163Cume2 implements Printable {
    private JTable jTable1;

    private int sidIndex;

    private Vector rowV;

    private Vector completeTableV;

    private String district;

    private String school;

    private String year;

    private Master master;

    private String fullname;

    private int intGrade;

    private String myGrdYear = null;

    private DecimalFormat dFormat = new DecimalFormat("0.0000");

    private DataLink dLink;
    public String get_cume_gpa(String year, String district, String school, String sidno, String grade) {
        String gpa = "";
        String rankType = "A";
        String sql = "";
        // check switch for which cume to use
        sql = "select swtrrankon from switches where swyear ='"+year+"'"+
              " and swdistrict ='"+district+"'"+
              " and swschool ='"+school+"'"+
              " and to_number(swtrgdfrom,'00') <='"+grade+"'"+
              " and to_number(swtrgdthru,'00') >='"+grade+"'"+
              " and swrectype ='13' limit 1";
        try {
           ResultSet rs = dLink.executeQuery(sql, false);
           if (rs.first()) {
              String value = String.valueOf(rs.getString("swtrrankon")).trim();
              if (!value.equals("null")) {
                 rankType = value;
              }
          } else {
              rankType = "A";
          }
          rs.close();
        } catch (SQLException sqle) {
           System.out.println("error at get_gpa "+sqle);
        }
        if (rankType.equals("")) { rankType = "A"; }
        sql = "select gpcumgpaalpui,gpcumgpaalpur,gpcumgpanumui,gpcumgpanumur,"+
              " gpcumgpaalpli,gpcumgpaalplr,gpcumgpanumli,gpcumgpanumlr,gprankinclass from stugpa"+
              " where gpyear ='"+year+"'"+
              " and gpdistrict ='"+district+"'"+
              "and gpschool ='"+school+"'"+
              " and gpsidno ='"+sidno+"'"+
              " and gpgrade ='"+grade+"'"+
              " limit 1";
        try {
           ResultSet rs = dLink.executeQuery(sql, false);
           if (rs.first()) {
              String alpui = String.valueOf(rs.getString("gpcumgpaalpui")).trim();
              if (alpui.equals("null")) { alpui = "0.000"; }
              String alpur = String.valueOf(rs.getString("gpcumgpaalpur")).trim();
              if (alpur.equals("null")) { alpur = "0.000"; }
              String numui = String.valueOf(rs.getString("gpcumgpanumui")).trim();
              if (numui.equals("null")) { numui = "0.000"; }
              String numur = String.valueOf(rs.getString("gpcumgpanumur")).trim();
              if (numur.equals("null")) { numur = "0.000"; }
              String alpli = String.valueOf(rs.getString("gpcumgpaalpli")).trim();
              if (alpli.equals("null")) { alpli = "0.000"; }
              String alplr = String.valueOf(rs.getString("gpcumgpaalplr")).trim();
              if (alplr.equals("null")) { alplr = "0.000"; }
              String numli = String.valueOf(rs.getString("gpcumgpanumli")).trim();
              if (numli.equals("null")) { numli = "0.000"; }
              String numlr = String.valueOf(rs.getString("gpcumgpanumlr")).trim();
              if (numlr.equals("null")) { numlr = "0.000"; }
              if (rankType.equals("A")) {
                 gpa = alpui;
              }
              if (rankType.equals("B")) {
                 gpa = alpur;
              }
              if (rankType.equals("C")) {
                 gpa = numui;
              }
              if (rankType.equals("D")) {
                 gpa = numur;
              }
              if (rankType.equals("E")) {
                 gpa = alpli;
              }
              if (rankType.equals("F")) {
                 gpa = alplr;
              }
              if (rankType.equals("G")) {
                 gpa = numli;
              }
              if (rankType.equals("H")) {
                 gpa = numlr;
              }
          } else {
              gpa = "0.000";
          }
          rs.close();
        } catch (SQLException sqle) {
           System.out.println("error at get_gpa "+sqle);
        }
        if (gpa.equals("")) { gpa = "0.000"; }
        float flGpa;
        try {
           flGpa = Float.parseFloat(gpa);
        } catch (NumberFormatException nfe) {
           flGpa = (float)0.00;
        }
        flGpa = flGpa + (float)0.0005;
        gpa = dFormat.format(flGpa);
        if (gpa.length() > (gpa.indexOf(".")+4)) {
           gpa = gpa.substring(0,(gpa.indexOf(".")+4));
        }
        return gpa;
    }

    public void create_label_data() {
        String sql = "";
        district = jTable1.getValueAt(sidIndex,6).toString().trim();
        school = jTable1.getValueAt(sidIndex,7).toString().trim();
        year = jTable1.getValueAt(sidIndex,8).toString().trim();
        String sidno = jTable1.getValueAt(sidIndex,3).toString().trim();
        String coursename = "";
        String periodname = "";
        String tschool = "";
        String tlname = "";
        String tfname = "";
        String tgrade = "";
        String tschyear = "";
        String tcorlocal = "";
        String tteacher = "";
        String trectype = "";
        String trecperiod = "";
        String ttotgp = "";
        String period = "";
        rowV = new Vector();
        rowV.addElement(" ");  //0  school
        rowV.addElement(" ");  //1  lastname
        rowV.addElement(" ");  //2  grade
        rowV.addElement(" ");  //3  year
        rowV.addElement(" ");  //4  coursename
        rowV.addElement(" ");  //5  teacher
        rowV.addElement(" ");  //6  s1totgp
        rowV.addElement(" ");  //7  s2totgp
        rowV.addElement(" ");  //8  ftotgp
        rowV.addElement(" ");  //9  course credit
        rowV.addElement(" ");  //10  s1mark
        rowV.addElement(" ");  //11  s2mark
        rowV.addElement(" ");  //12  fmark
        rowV.addElement(" ");  //13  fullname
        rowV.addElement(" ");  //14  pr1totgp
        rowV.addElement(" ");  //15  pr1mark
        rowV.addElement(" ");  //16  pr2totgp
        rowV.addElement(" ");  //17  pr2mark
        rowV.addElement(" ");  //18  pr3totgp
        rowV.addElement(" ");  //19  pr3mark
        rowV.addElement(" ");  //20  pr4totgp
        rowV.addElement(" ");  //21  pr4mark
        rowV.addElement(" ");  //22  pr5totgp
        rowV.addElement(" ");  //23  pr5mark
        rowV.addElement(" ");  //24  pr6totgp
        rowV.addElement(" ");  //25  pr6mark
        rowV.addElement(" ");  //26  mp1totgp
        rowV.addElement(" ");  //27  mp1mark
        rowV.addElement(" ");  //28  mp2totgp
        rowV.addElement(" ");  //29  mp2mark
        completeTableV = new Vector();
        String courseCredit = "";
        String mark = "";
        int rowCount = 0;
        grGradeAssistant ga = new grGradeAssistant(master);
        ga.setEnvironment(year,district,school);
        ga.getScheduleType((jTable1.getValueAt(sidIndex,1)).toString().trim());
        if (myGrdYear == null) { // grades
           // get the first course
           sql = "select grschool, grlname, grfname, grgrade,"+
                 " grschyear, grcorlocal, grteacher, grrectype,"+
                 " grrecperiod, grmark, grperiod"+
                 " from grades"+
                 " where grdistrict ='"+district+"'"+
                 " and grschyear ='"+year+"'"+
                 " and grsidno ='"+sidno+"'"+
                 " order by grcorlocal, grperiod, grrectype desc, grrecperiod";
           try {
              ResultSet rs = dLink.executeQuery(sql,false);
              if (rs.first()) {
                 rs.first();
                 coursename = String.valueOf(rs.getString("grcorlocal"));
                 if (coursename == null) { coursename = ""; }
                 periodname = String.valueOf(rs.getString("grperiod"));
                 rs.close();
             }
          } catch (SQLException sqle) {
             System.out.println("course sql "+sqle);
          }
           sql = "select grschool, grlname, grfname, grgrade,"+
                 " grschyear, grcorlocal, grteacher, grrectype,"+
                 " grrecperiod, grtotgp, grmark, grperiod"+
                 " from grades"+
                 " where grdistrict ='"+district+"'"+
                 " and grschyear ='"+year+"'"+
                 " and grsidno ='"+sidno+"'"+
                 " order by grcorlocal, grperiod, grrectype desc, grrecperiod";
           try {
              ResultSet rs = dLink.executeQuery(sql,false);
              if (rs.first()) {
                 rs.last();
                 rowCount = rs.getRow();
                 rs.beforeFirst();
                 while (rs.next()) {
                    tschool = school;
                    if (tschool == null) { tschool = " "; }
                    tlname = String.valueOf(rs.getString("grlname")).trim();
                    if (tlname.equals("null")) { tlname = ""; }
                    tfname = String.valueOf(rs.getString("grfname")).trim();
                    if (tfname.equals("null")) { tfname = ""; }
                    fullname = tfname +" "+tlname;
                    tgrade = (jTable1.getValueAt(sidIndex,1)).toString().trim();
                    if (tgrade == null) { tgrade = " "; }
                    try {
                       intGrade = Integer.parseInt(tgrade);
                    } catch (NumberFormatException nfe) {
                       intGrade = 9;
                    }
                    tschyear = String.valueOf(rs.getString("grschyear"));
                    if (tschyear == null) { tschyear = " "; }
                    tcorlocal = String.valueOf(rs.getString("grcorlocal"));
                    if (tcorlocal == null) { tcorlocal = " "; }
                    tteacher = String.valueOf(rs.getString("grteacher"));
                    if (tteacher == null) { tteacher = " "; }
                    trectype = String.valueOf(rs.getString("grrectype"));
                    if (trectype == null) { trectype = " "; }
                    trecperiod = String.valueOf(rs.getString("grrecperiod"));
                    if (trecperiod == null) { trecperiod = " "; }
                    ttotgp = String.valueOf(rs.getString("grtotgp"));
                    if (ttotgp == null) { ttotgp = " "; }
                    mark = String.valueOf(rs.getString("grmark"));
                    if ((mark == null) || (mark.equals(""))) { mark = "F"; }
                    if (mark.length() > 1) { mark = mark.substring(0,1); }
                    mark = mark.toUpperCase();
                    period = String.valueOf(rs.getString("grperiod")).trim();
                    if ((!coursename.equals(tcorlocal.toString())) ||
                        (!periodname.equals(period.toString()))) {
                       courseCredit = "";
                       if (this.get_displayType(year,district,school,tgrade).equals("Y")) {
                          ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
                          try {
                             courseCredit = ga.getCUE(sidno, tgrade, rowV.elementAt(4).toString().trim());
                         } catch (NullPointerException npe) {
                             courseCredit = " ";
                         }
                      } else {
                         courseCredit = " ";
                      }
                      if (courseCredit == null) { courseCredit = ""; }
                      rowV.setElementAt(courseCredit, 9);
                      completeTableV.addElement(rowV);
                      rowV = new Vector();
                      rowV.addElement(" "); //0
                      rowV.addElement(" "); //1
                      rowV.addElement(" "); //2
                      rowV.addElement(" "); //3
                      rowV.addElement(" "); //4
                      rowV.addElement(" "); //5
                      rowV.addElement(" "); //6
                      rowV.addElement(" "); //7
                      rowV.addElement(" "); //8
                      rowV.addElement(" "); //9
                      rowV.addElement(" "); //10
                      rowV.addElement(" "); //11
                      rowV.addElement(" "); //12
                      rowV.addElement(" "); //13
                      rowV.addElement(" "); //14
                      rowV.addElement(" "); //15
                      rowV.addElement(" "); //16
                      rowV.addElement(" "); //17
                      rowV.addElement(" "); //18
                      rowV.addElement(" "); //19
                      rowV.addElement(" "); //20
                      rowV.addElement(" "); //21
                      rowV.addElement(" "); //22
                      rowV.addElement(" "); //23
                      rowV.addElement(" "); //24
                      rowV.addElement(" "); //25
                      rowV.addElement(" "); //26
                      rowV.addElement(" "); //27
                      rowV.addElement(" "); //28
                      rowV.addElement(" "); //29
                      coursename = tcorlocal;
                      periodname = period;
                   }
                   rowV.setElementAt(tschool, 0);
                   rowV.setElementAt(tlname +" "+tfname, 1);
                   rowV.setElementAt(tfname+" "+tlname, 13);
                   rowV.setElementAt(tgrade, 2);
                   rowV.setElementAt(tschyear, 3);
                   rowV.setElementAt(tcorlocal, 4);
                   rowV.setElementAt(tteacher, 5);
                   if (trectype.equals("S")) {
                      if (trecperiod.equals("1")) {
                         rowV.setElementAt(ttotgp, 6);
                         rowV.setElementAt(mark, 10);
                      }
                      if (trecperiod.equals("2")) {
                         rowV.setElementAt(ttotgp, 7);
                         rowV.setElementAt(mark, 11);
                      }
                   }
                   if (trectype.equals("F")) {
                      rowV.setElementAt(ttotgp, 8);
                      rowV.setElementAt(mark, 12);
                   }
                   if (trectype.equals("P")) {
                      if (trecperiod.equals("1")) {
                         rowV.setElementAt(ttotgp, 14);
                         rowV.setElementAt(mark, 15);
                      }
                      if (trecperiod.equals("2")) {
                         rowV.setElementAt(ttotgp, 16);
                         rowV.setElementAt(mark, 17);
                      }
                      if (trecperiod.equals("3")) {
                         rowV.setElementAt(ttotgp, 18);
                         rowV.setElementAt(mark, 19);
                      }
                      if (trecperiod.equals("4")) {
                         rowV.setElementAt(ttotgp, 20);
                         rowV.setElementAt(mark, 21);
                      }
                      if (trecperiod.equals("5")) {
                         rowV.setElementAt(ttotgp, 22);
                         rowV.setElementAt(mark, 23);
                      }
                      if (trecperiod.equals("6")) {
                         rowV.setElementAt(ttotgp, 24);
                         rowV.setElementAt(mark, 25);
                      }
                   }
                   if (trectype.equals("E")) {
                      if (trecperiod.equals("1")) {
                         rowV.setElementAt(ttotgp, 26);
                         rowV.setElementAt(mark, 27);
                      }
                      if (trecperiod.equals("2")) {
                         rowV.setElementAt(ttotgp, 28);
                         rowV.setElementAt(mark, 29);
                      }
                   }
                   rowV.setElementAt(" ", 9);
                }

               // rows should be filled out now, except for the last
               if (rs.last()) {
                   if (this.get_displayType(year,district,school,tgrade).equals("Y")) {
                      ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
                      try {
                         courseCredit = ga.getCUE(sidno, tgrade, rowV.elementAt(4).toString().trim());
                     } catch (NullPointerException npe) {
                         courseCredit = " ";
                     }
                   } else {
                      courseCredit = " ";
                   }
                   if (courseCredit == null) { courseCredit = ""; }
                   rowV.setElementAt(courseCredit, 9);
                   rowV.ensureCapacity(14);
                   completeTableV.addElement(rowV);
               }
              }
           } catch (SQLException sqle) {
              System.out.println("create label data "+sqle);
           }
        } // end of grades
        else { // transcpt start
           sql = "select trschool, trlname, trfname, trgrade, trschyear, trcorlocal, trteacher,"+
                 " trrectype, trrecperiod, trmark, trperiod, trtotgp"+
                 " from transcpt"+
                 " where trdistrict ='"+district+"'"+
                 " and trschool ='"+school+"'"+
                 " and trschyear ='"+myGrdYear+"'"+
                 " and trsidno ='"+sidno+"'"+
                 " order by trcorlocal, trperiod, trrectype desc, trrecperiod";
           try {
              ResultSet rs = dLink.executeQuery(sql,false);
              if (rs.first()) {
                 rs.first();
                 coursename = String.valueOf(rs.getString("trcorlocal"));
                 if (coursename == null) { coursename = ""; }
                 periodname = String.valueOf(rs.getString("trperiod"));
                 rs.close();
             }
          } catch (SQLException sqle) {
             System.out.println("course sql2 "+sqle);
          }
           try {
              ResultSet rs = dLink.executeQuery(sql,false);
              if (rs.first()) {
                 rs.last();
                 rowCount = rs.getRow();
                 rs.beforeFirst();
                  while (rs.next()) {
                     tschool = String.valueOf(rs.getString("trschool"));
                     if (tschool == null) { tschool = " "; }
                     tlname = String.valueOf(rs.getString("trlname")).trim();
                     if (tlname.equals("null")) { tlname = ""; }
                     tfname = String.valueOf(rs.getString("trfname")).trim();
                     if (tfname.equals("null")) { tfname = ""; }
                     fullname = tfname +" "+tlname;
                     tgrade = (jTable1.getValueAt(sidIndex,1)).toString().trim();
                     if (tgrade == null) { tgrade = ""; }
                      try {
                         intGrade = Integer.parseInt(tgrade);
                     } catch (NumberFormatException nfe) {
                         intGrade = 9;
                     } // grade starting point
                     tschyear = String.valueOf(rs.getString("trschyear"));
                     if (tschyear == null) { tschyear = " "; }
                     tcorlocal = String.valueOf(rs.getString("trcorlocal"));
                     if (tcorlocal == null) { tcorlocal = " "; }
                     tteacher = String.valueOf(rs.getString("trteacher"));
                     if (tteacher == null) { tteacher = " "; }
                     trectype = String.valueOf(rs.getString("trrectype"));
                     if (trectype == null) { trectype = " "; }
                     trecperiod = String.valueOf(rs.getString("trrecperiod"));
                     if (trecperiod == null) { trecperiod = " "; }
                     ttotgp = String.valueOf(rs.getString("trtotgp"));
                     if (ttotgp == null) { ttotgp = " "; }
                     mark = String.valueOf(rs.getString("trmark"));
                     if ((mark == null) || (mark.equals(""))) { mark = "F"; }
                     if (mark.length() > 1) { mark = mark.substring(0,1); }
                     mark = mark.toUpperCase();
                     period = String.valueOf(rs.getString("trperiod")).trim();
                     if ((!coursename.equals(tcorlocal.toString())) ||
                         (!periodname.equals(period.toString()))) {
                        try {
                           courseCredit = "";
                           courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(),
                                                rowV.elementAt(10).toString(), rowV.elementAt(11).toString(),
                                                rowV.elementAt(12).toString());
                       } catch (NullPointerException npe) {
                          System.out.println("courseCredit "+npe);
                       }
                       if (courseCredit == null) { courseCredit = ""; }
                       rowV.setElementAt(courseCredit, 9);
                       completeTableV.addElement(rowV);
                       rowV = new Vector();
                       rowV.addElement(" "); //0
                       rowV.addElement(" "); //1
                       rowV.addElement(" "); //2
                       rowV.addElement(" "); //3
                       rowV.addElement(" "); //4
                       rowV.addElement(" "); //5
                       rowV.addElement(" "); //6
                       rowV.addElement(" "); //7
                       rowV.addElement(" "); //8
                       rowV.addElement(" "); //9
                       rowV.addElement(" "); //10
                       rowV.addElement(" "); //11
                       rowV.addElement(" "); //12
                       rowV.addElement(" "); //13
                       rowV.addElement(" "); //14
                       rowV.addElement(" "); //15
                       rowV.addElement(" "); //16
                       rowV.addElement(" "); //17
                       rowV.addElement(" "); //18
                       rowV.addElement(" "); //19
                       rowV.addElement(" "); //20
                       rowV.addElement(" "); //21
                       rowV.addElement(" "); //22
                       rowV.addElement(" "); //23
                       rowV.addElement(" "); //24
                       rowV.addElement(" "); //25
                       rowV.addElement(" "); //26
                       rowV.addElement(" "); //27
                       rowV.addElement(" "); //28
                       rowV.addElement(" "); //29
                       coursename = tcorlocal;
                       periodname = period;
                  } // end of not equal
                  rowV.setElementAt(tschool, 0);
                  rowV.setElementAt(tlname +" "+tfname, 1);
                  rowV.setElementAt(tfname+" "+tlname, 13);
                  rowV.setElementAt(tgrade, 2);
                  rowV.setElementAt(tschyear, 3);
                  rowV.setElementAt(tcorlocal, 4);
                  rowV.setElementAt(tteacher, 5);
                  if (trectype.equals("S")) {
                     if (trecperiod.equals("1")) {
                        rowV.setElementAt(ttotgp, 6);
                        rowV.setElementAt(mark, 10);
                     }
                     if (trecperiod.equals("2")) {
                        rowV.setElementAt(ttotgp, 7);
                        rowV.setElementAt(mark, 11);
                     }
                  }
                  if (trectype.equals("F")) {
                     rowV.setElementAt(ttotgp, 8);
                     rowV.setElementAt(mark, 12);
                  }
                  if (trectype.equals("P")) {
                     if (trecperiod.equals("1")) {
                        rowV.setElementAt(ttotgp, 14);
                        rowV.setElementAt(mark, 15);
                     }
                     if (trecperiod.equals("2")) {
                        rowV.setElementAt(ttotgp, 16);
                        rowV.setElementAt(mark, 17);
                     }
                     if (trecperiod.equals("3")) {
                        rowV.setElementAt(ttotgp, 18);
                        rowV.setElementAt(mark, 19);
                     }
                     if (trecperiod.equals("4")) {
                        rowV.setElementAt(ttotgp, 20);
                        rowV.setElementAt(mark, 21);
                     }
                     if (trecperiod.equals("5")) {
                        rowV.setElementAt(ttotgp, 22);
                        rowV.setElementAt(mark, 23);
                     }
                     if (trecperiod.equals("6")) {
                        rowV.setElementAt(ttotgp, 24);
                        rowV.setElementAt(mark, 25);
                     }
                  }
                  if (trectype.equals("E")) {
                     if (trecperiod.equals("1")) {
                        rowV.setElementAt(ttotgp, 26);
                        rowV.setElementAt(mark, 27);
                     }
                     if (trecperiod.equals("2")) {
                        rowV.setElementAt(ttotgp, 28);
                        rowV.setElementAt(mark, 29);
                     }
                  }
                  rowV.setElementAt(" ", 9);
               }

               // rows should be filled out now, except for the last
               if (rs.last()) {
                   try {
                      courseCredit = "";
                      courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(),
                                          rowV.elementAt(10).toString(), rowV.elementAt(11).toString(),
                                          rowV.elementAt(12).toString());
                   } catch (NullPointerException npe) {
                      System.out.println("courseCredit "+npe);
                   }
                   if (courseCredit == null) { courseCredit = ""; }
                   rowV.setElementAt(courseCredit, 9);
                   rowV.ensureCapacity(14);
                   completeTableV.addElement(rowV);
               }
              } // end of transcpt rs
           } catch (SQLException sqle) {
              System.out.println("create label data "+sqle);
           }
        } // end of transcpt
    }
}
