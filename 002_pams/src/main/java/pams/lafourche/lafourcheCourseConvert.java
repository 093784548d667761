/*
 * Loads course records from a fixed-width course description text file into the courses table.
 * Each row's state course code comes from a second fixed-width file, keyed by padded school number
 * plus padded local number. The constructor does the whole run: it resolves the district, opens
 * the data link, then calls pull_courses, which reads each line into a fourteen-slot token vector,
 * normalizes name, credit, honor and group through the format_ helpers, and hands a nine-element
 * row to insert_course. Shared state is the data link, the district, the state-code map and a
 * per-line buffer that is emptied after every line. find_cor_name and update_corcode work on their
 * own: the first reads the same course file as comma-separated text and caches local-to-state
 * pairs, and the second copies nonzero state codes onto rows that still hold six zeros.
 */
package pams.lafourche;

import PamsCoreLib.misc.PCLDataLink;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.Master;
import pams.misc.miscStringTokenizer;

public class lafourcheCourseConvert {
   /**
    * Wraps the connection made in get_Connection and stays null if that fails; every SQL statement
    * in this class goes through it.
    */
   PCLDataLink dlink = null;
   /**
    * Chooses how lines are split. True means fixed column offsets. False means comma-separated
    * tokens in pull_courses and no map entries at all in getStateCodes.
    */
   boolean fixedLenBool = true;
   private Connection databaseConnection = null;
   /**
    * Holds exactly one input line at a time in pull_courses, so the substring offsets count from
    * that line's first character.
    */
   private StringBuffer captureFile;
   /**
    * Counts course names still longer than 16 characters after abbreviation; it only numbers the
    * console listing of those names.
    */
   private int courseCount = 0;
   /**
    * Per-line buffer for find_cor_name, emptied after each line in the same way as captureFile.
    */
   private StringBuffer courseFile;
   /**
    * Cache for find_cor_name. Each entry is a two-element Vector of (column 1, column 7) from the
    * course file, filled by the first call that finds the cache empty.
    */
   private Vector corDesV = new Vector();
   /**
    * Maps a school+local key such as "007000123" to a trimmed state code; pull_courses rebuilds it
    * from getStateCodes at the start of each run.
    */
   HashMap stcodesHM = new HashMap();
   /**
    * Written into the codistrict column of every inserted row.
    */
   String district = "";
   String defdistrict = "029";
   Master master;
   
   /**
    * Runs the full conversion as a side effect of construction, so creating an instance loads the
    * file into the database. Any exception not handled further down is printed here, and the
    * object is still returned.
    */
   public lafourcheCourseConvert(Master m) {
      try {
         master = m;
         try {
            // If the master throws, district stays "" and the fallback below applies.
            district = master.getDistrict();
         } catch (Exception getdistnumerr) {
            System.out.println("exception getdistnumerr is:  "+getdistnumerr.toString());
            System.out.println("was trying to get the district number from the master");
         }
         // A null or all-blank district becomes defdistrict, so the codistrict value in the
         // inserts is never null or empty.
         if (district == null) {
            district = "";
         }
         district = district.trim();
         if (district.equals("")) {
                  district = defdistrict;
         }//if-else
         
         // Must come before pull_courses because every insert executes through dlink. If the link
         // could not be built, dlink stays null. The first insert then throws a
         // NullPointerException, which insert_course does not catch, so pull_courses stops and the
         // catch below prints the exception.
         get_Connection();
         pull_courses();
      } catch (Exception e) {
         e.printStackTrace();
      } //end of try-catch
   } //end of constructor
   /**
    * Reads the course file line by line and inserts one courses row for each line whose name ends
    * up non-empty. The state-code map is rebuilt first, so lookups see the current contents of the
    * second file. When the course file is absent, nothing is read or inserted.
    */
   public void pull_courses() {
      try {
         System.out.println("Looking for course data");
         captureFile = new StringBuffer();
         File defaultFile = new File("/home/convuser/Projects/CONVERSIONS/BAYOU/Corsdesc.txt");  
         if (defaultFile.exists()) {
            stcodesHM = new HashMap();
            try {
               // getStateCodes catches its own errors and returns what it has built. A missing or
               // unreadable state-code file therefore leaves every statenum empty instead of
               // stopping the run.
               stcodesHM = getStateCodes();
            } catch (Exception ghm) {
               ghm.printStackTrace();
            }
            System.out.println("found file");
            FileReader input     = new FileReader(defaultFile);
            BufferedReader input2 = new BufferedReader(input);
            int count = 0;
            int nomatch = 0;
            // Template of 14 empty strings for slots 0-13. setElementAt only works on a slot that
            // already exists, so the template needs at least 14 entries.
            Vector defV = new Vector(1,1);
            for (int dI = 0;dI < 14;dI++) {
               defV.addElement("");
            }//for
            // The loop stops at end of file, when readLine returns null. A line of 10 characters
            // or fewer is skipped and the loop goes on with the next line.
            String line;
            while ((line = input2.readLine()) != null) { //read a line
               if (line.length() <= 10) continue;
               captureFile.append(line);
               Vector tokenV = new Vector();
               if (fixedLenBool) {
                  // Each line gets its own copy, so slots this branch never sets (2 and 4-10) stay
                  // "". Slot 2 is the group, so in fixed mode format_group("") yields "9" for
                  // every row.
                  tokenV = (Vector)defV.clone();
                  try {
                     // Fixed columns are 0-3 school, 3-8 local number and 23-35 name; the name is
                     // left untrimmed here and trimmed when read back. A line shorter than 35
                     // characters throws before any slot is set. The exception is printed, all
                     // slots stay "", and the empty name later keeps the row out of the table.
                     String localnumS = captureFile.substring(3,8).trim();
                     String statenumS = "";
                     String cornameS = captureFile.substring(23,35);
                     // Every fixed-width record gets credit "1.0", so its semesters become "2" and
                     // its period "1".
                     String creditS = "1.0";
                     String honorS = "";
                     String schnumS = captureFile.substring(0,3);
                     //fix lengths
                     if (!localnumS.equals("")) {
                        // The local number is at most five characters from these columns, so any
                        // non-blank value is padded to six: "123" becomes "000123" and "12345"
                        // becomes "012345". A blank value stays blank.
                        if (localnumS.length() < 6) {
                           do {
                              localnumS ="0"+localnumS; 
                           } while (localnumS.length() < 6);
                        }//if
                     }//if
                     // Same rule at width three, e.g. "7" becomes "007", which matches how
                     // getStateCodes builds its keys.
                     schnumS = schnumS.trim();
                     if (!schnumS.equals("")) {
                        if (schnumS.length() < 3) {
                           do {
                              schnumS ="0"+schnumS; 
                           } while (schnumS.length() < 3);
                        }//if
                     }//if
                     //get state code from hashmap of other file
                     try {
                        // The key is padded school plus padded local number, e.g. "007" + "000123"
                        // = "007000123". When no entry matches, statenum stays "".
                        if (stcodesHM.containsKey(schnumS+localnumS)) {
                           statenumS = stcodesHM.get(schnumS+localnumS).toString();
                           statenumS = statenumS.trim();
                        }
                     } catch (Exception gstcode) {
                        gstcode.printStackTrace();
                     }
                     //set elements in Vector
                     tokenV.setElementAt(localnumS,0);
                     tokenV.setElementAt(cornameS,1);
                     tokenV.setElementAt(statenumS,3);
                     tokenV.setElementAt(creditS,11);
                     tokenV.setElementAt(honorS,12);
                     tokenV.setElementAt(schnumS, 13);
                  } catch (Exception gfixed) {
                     gfixed.printStackTrace();
                  }
               } else {                        
                  // In comma-separated mode, every token is trimmed and a literal "null" becomes
                  // "". An extra "700" is appended after the last token, so a line of exactly 13
                  // tokens gets "700" in slot 13 as its school. A line with fewer than 13 tokens
                  // makes the elementAt reads below throw ArrayIndexOutOfBoundsException, which
                  // this method's catches do not handle.
                  miscStringTokenizer str = new miscStringTokenizer(captureFile.toString(),",");
                  while (str.hasMoreTokens()) {
                     String dammit = String.valueOf(str.nextToken()).trim();
                     if (dammit.equals("null")) {
                        dammit = "";
                     }//if
                     tokenV.addElement(dammit);
                  }//while
                  tokenV.addElement("700");
               }//if-else
               //split out elements of csv
               String localnum = String.valueOf(tokenV.elementAt(0)).trim();
                  if (localnum.equals("null")) {
                     localnum = "";
                  }//if
               
               String statenum = String.valueOf(tokenV.elementAt(3)).trim();
                  if (statenum.equals("null")) {
                     statenum = "";
                  }//if
               
               String corname = String.valueOf(tokenV.elementAt(1)).trim();
                  if (corname.equals("null") || corname.equals("")) {
                     corname = String.valueOf(tokenV.elementAt(1)).trim();
                  }//if
               // Names are upper-cased before abbreviation because formatCourseName's patterns are
               // upper-case. Only names over 16 characters are abbreviated.
               corname = corname.toUpperCase();
               if (corname.length() > 16) {
                  corname = formatCourseName(corname); //abbreviate long names
               }
               
               // format_credit turns two-character codes into decimals and "N" into "0.0". In
               // fixed mode the value is already "1.0" and passes through unchanged.
               String credit = String.valueOf(tokenV.elementAt(11)).trim();
                  if (credit.equals("null")) {
                     credit = "";
                  }//if
               credit = format_credit(credit);
               
               String honor = String.valueOf(tokenV.elementAt(12)).trim();
                  if (honor.equals("null")) {
                     honor = ""; 
                  }//if
               // format_honor maps honor text to a one-character code or "" by checking substrings
               // in a fixed order.
               honor = format_honor(honor);
               
               String school = String.valueOf(tokenV.elementAt(13)).trim();
                  
               // Derived from the credit text: "0.5" gives 1 semester and 1 period, "2.0" gives 2
               // semesters and 2 periods, and anything else gives 2 semesters and 1 period. The
               // comparison is on the exact string, so "0.50" falls into the last case.
               String semesters = credit.equals("0.5") ? "1" : "2";
               String period = credit.equals("2.0") ? "2" : "1";
               String group = String.valueOf(tokenV.elementAt(2)).trim(); //not included
                  if (group == null || group.equals("null")) {
                     group = "";
                  }//if
               group = format_group(group);
               
               // The row order is fixed, and insert_course reads it by position: local, state,
               // name, credit, honor, school, semesters, period, group.
               Vector rowV = new Vector();
               rowV.addElement(localnum);
               rowV.addElement(statenum);
               rowV.addElement(corname);
               rowV.addElement(credit);
               rowV.addElement(honor);
               rowV.addElement(school);
               rowV.addElement(semesters);
               rowV.addElement(period);
               rowV.addElement(group);
               // Lists names still longer than 16 characters after abbreviation, numbered and with
               // the length between '<' marks. Such rows are still inserted.
               if (corname.length() > 16) {
                  courseCount++;
                  System.out.println(courseCount+" "+corname+"<"+corname.length()+"<");
               }
               //insert into table
               if (corname.length() > 0) {
                  insert_course(rowV);
               }//if
               count++;
               // Emptying the buffer keeps the next line's offsets starting at 0; otherwise the
               // substrings would read the previous line again.
               captureFile.delete(0,captureFile.length()); //cleanup
            } //while
            System.out.println(count+" records processed.");
            System.out.println("course convert complete.  Thank you for using lafourcheCourseConvert.");
         } else {
            System.out.println("file not found");
            
         }
         
      /*catch exceptions*/
      } catch(FileNotFoundException fnfe) {
         System.err.println(fnfe);
      } catch(IOException ex) {
         System.err.println(ex);
      } //end of catch
   }//end of pull_course 
   
   /**
    * Returns the column 7 value of the first course-file line whose column 1 equals localN, or ""
    * when none matches. The file is parsed into corDesV only while the cache is empty. If the file
    * is missing or yields no rows, the cache stays empty and the next call looks for the file
    * again.
    */
   public String find_cor_name(String localN) {
      if (corDesV.isEmpty()) {
         try {
            System.out.println("Looking for course data");
            courseFile = new StringBuffer();
            File defaultFile = new File("/home/convuser/Projects/CONVERSIONS/BAYOU/Corsdesc.txt");  
            if (defaultFile.exists()) {
               System.out.println("found file");
               FileReader input     = new FileReader(defaultFile);
               BufferedReader input2 = new BufferedReader(input);
               String line;
               while ((line = input2.readLine()) != null) { //read a line
                  if (line.length() <= 10) continue;
                  courseFile.append(line);
                  Vector tokenV = new Vector();
                  // This always splits on commas, regardless of fixedLenBool. A line with fewer
                  // than eight tokens makes elementAt(7) throw ArrayIndexOutOfBoundsException,
                  // which the catches here do not handle.
                  miscStringTokenizer str = new miscStringTokenizer(courseFile.toString(),",");
                  while (str.hasMoreTokens()) {
                     String dammit = String.valueOf(str.nextToken()).trim();
                     if (dammit.equals("null")) {
                        dammit = "";
                     }//if
                     tokenV.addElement(dammit);
                  }//while
                  //split out local and state as the only elements needed
                  String v1 = String.valueOf(tokenV.elementAt(1)).trim();
                    if (v1.equals("null")) {
                       v1 = "";
                    }
                  String v2 = String.valueOf(tokenV.elementAt(7)).trim();
                    if (v2.equals("null")) {
                       v2 = "";
                    }
                  Vector row = new Vector();
                  row.addElement(v1);
                  row.addElement(v2);
                  // Cache rows keep the file's order, so when column 1 values repeat, the lookup
                  // returns the first one.
                  corDesV.addElement(row);
                  courseFile.delete(0,courseFile.length()); //cleanup
               } //while
            } else {
               System.out.println("file not found");
            }
         /*catch exceptions*/
         } catch(FileNotFoundException fnfe) {
            System.err.println(fnfe);
         } catch(IOException ex) {
            System.err.println(ex);
         } //end of catch
      } //if
      for (int i = 0;i < corDesV.size();i++) {
         Vector row = (Vector)corDesV.get(i);
         // The comparison is exact and case-sensitive against the trimmed column 1 text; localN
         // itself is not trimmed.
         if (localN.equals(row.elementAt(0))) {
            return row.elementAt(1).toString();
         }//if
      }//for
      return "";
   } //find_cor_name
   
   /**
    * Backfills state codes. For each distinct local name that has a row with code '000000', it
    * finds one row of the same name with any other code and writes that code onto all zero rows of
    * that name. Names with no nonzero row are left alone, and a failure on one name is printed
    * while the loop goes on.
    */
   public void update_corcode() {
      String sql = "select distinct cocorlocal from courses where cocorcode ='000000'";
      try {
         ResultSet rs = dlink.executeQuery(sql);
         // first() shows whether there is any row at all. beforeFirst() then rewinds, so the
         // loop's first next() lands on the first row instead of skipping it.
         if (rs.first()) {
            rs.beforeFirst();
            while (rs.next()) {
               String corname = String.valueOf(rs.getString("cocorlocal")).trim();
               if (corname.equals("null")) {
                  corname = "";
               }//if
               // The query has no ordering, so when one name has several nonzero codes, "limit 1"
               // returns any one of them.
               String sql2 = "select cocorcode from courses where cocorlocal ='"+escapeSql(corname)+"' and cocorcode !='000000' limit 1";
               try {
                  ResultSet rs2 = dlink.executeQuery(sql2);
                  if (rs2.first()) {
                     // Every value passes through escapeSql, so names containing a single quote
                     // still form a valid literal.
                     dlink.execute("update courses set cocorcode ='"+escapeSql(rs2.getString("cocorcode"))+"' where cocorlocal ='"+escapeSql(corname)+"' and"+
                                    " cocorcode ='000000'");
                  }//if
               } catch(SQLException sq) {
                  System.out.println("error selecting non-0 code "+sq);
               }  
            }//while
         }//if
      } catch(SQLException sqle) {
         System.out.println("error at update_corcode "+sqle);
      }
   }//update_corcode
   
   /**
    * "N" maps to "0.0". A two-character code gets a decimal point between its characters, e.g.
    * "05" becomes "0.5" and "10" becomes "1.0". Anything else, including "" and "1.0", is returned
    * unchanged.
    */
   public String format_credit(String credit) {
      if (credit.equals("N")) { //No Credit
         return "0.0";
      } else if (credit.length() == 2) {
         credit = credit.substring(0,1)+"."+credit.substring(1,2);
         return credit;
      } else {
         return credit;
      }//if-else
   }//format_credit
   
   /**
    * The checks run in the order shown, and the first substring found wins. "YAP" gives "H"
    * because "Y" is tested before "AP", and "RGAP" gives "" because "RG" comes before "AP". Text
    * that matches none is returned unchanged, so "" stays "".
    */
   public String format_honor(String honor) {
      if (honor.indexOf("Y") > -1) {
         return "H"; //Honors
      } else if (honor.indexOf("HR") > -1) {
         return "H"; //Accelerated
      } else if (honor.indexOf("GT") > -1) {
         return "3"; //Gifted/Talented
      } else if (honor.indexOf("SE") > -1) {
         return "1"; //Special Ed.
      } else if (honor.indexOf("TA") > -1) {
         return "5"; //Talented Art
      } else if (honor.indexOf("RG") > -1) {
         return ""; //Regular
      } else if (honor.indexOf("AP") > -1) {
         return "4"; //AP
      } else {
         return honor;
      }//if-else
   }//format_honor
   
   /**
    * Matches four-character group codes exactly. 0800 and 1000 both give "8"; 1100, 1200 and every
    * unlisted value, including "", give "9".
    */
   public String format_group(String group) {
      if (group.equals("0100")) {
         return "1"; //Eng
      } else if (group.equals("0200")) {
         return "2"; //Math
      } else if (group.equals("0300")) {
         return "3"; //Science
      } else if (group.equals("0400")) {
         return "4"; //Soc Stud
      } else if (group.equals("0500")) {
         return "5"; //Fine Arts
      } else if (group.equals("0600")) {
         return "6"; //Fgn Lang
      } else if (group.equals("0700")) {
         return "7"; //Phys Ed
      } else if (group.equals("0800")) {
         return "8"; //HPE
      } else if (group.equals("1000")) {
         return "8"; //HPE
      } else if (group.equals("1100")) {
         return "9"; //Electives
      } else if (group.equals("1200")) {
         return "9"; //Electives
      } else {
         return "9"; //Electives
      }
   }//format_group
   
   /**
    * Drops everything from the first dot and left-pads with zeros to six characters, e.g. "123.45"
    * becomes "123" and then "000123". Values of six or more characters are returned as cut,
    * without truncation.
    */
   public String format_course(String course) {
      int dec = (course.indexOf(".") > -1) ? course.indexOf(".") : 0;
      if (dec != 0) {
         course = course.substring(0,dec); 
      }
      if (course.length() < 6) {
         for (int i = course.length();i < 6;i++) {
            course="0"+course;
         }//for
      }
      return course;
   }//format_course
   
   /**
    * Reads the row by the positions pull_courses uses and inserts one courses record, with
    * cogdfrom set to '88'. On a SQL error it prints the message and the statement text and skips
    * the row, and the caller's loop continues.
    */
   public void insert_course(Vector courseV) {
      String localnum = courseV.elementAt(0).toString();
      String statenum = courseV.elementAt(1).toString();
      String corname = courseV.elementAt(2).toString();
      String credit = courseV.elementAt(3).toString();
      String group = courseV.elementAt(8).toString();
      String honor = courseV.elementAt(4).toString();
      String period = courseV.elementAt(7).toString();
      String school = courseV.elementAt(5).toString();
      String semester = courseV.elementAt(6).toString();
         float newCredit = 0;
         try {
            newCredit = Float.parseFloat(credit);
         } catch (NumberFormatException nfe) {
            newCredit = 0;
         }
      // Column mapping: honor goes into cocomm, period into coperiods, semesters into cosemesters,
      // and the district comes from the field set in the constructor.
      String insert = "insert into courses (cocorlocalnum,cocorcode,cocorlocal,cocredit,cogroup,cocomm,coperiods,coschool,cosemesters,cogdfrom,codistrict)"+
                        " values ('"+escapeSql(localnum)+"','"+escapeSql(statenum)+"','"+escapeSql(corname)+"','"+escapeSql(credit)+"','"+escapeSql(group)+"','"+escapeSql(honor)+"','"+escapeSql(period)+"','"+escapeSql(school)+"','"+
                        escapeSql(semester)+"','88','"+escapeSql(district)+"')";
      String update =  "update courses set cocorlocal ='"+corname+"' where cocorlocalnum"+
                        " ='"+localnum+"' and coschool ='"+school+"'";
      try {
            dlink.execute(insert);
      } catch (SQLException sqle) {
         System.out.println("error at insert_course "+sqle);
         System.out.println(insert);
      }
   }//insert_course
   
   //doubles single quotes so values can be embedded in SQL literals
   private String escapeSql(String value) {
      // For example, O'NEIL becomes O''NEIL. A null argument returns null, which string
      // concatenation writes as the text null inside the quotes.
      return value == null ? null : value.replace("'", "''");
   }//escapeSql
   
   /**
    * Shortens an upper-case course name in three steps: it strips every parenthesis, applies the
    * replacements below in order, then swaps a few exact results for hand-picked forms. The result
    * can still be longer than 16 characters.
    */
   private String formatCourseName(String value) {
      value = value.trim();
      boolean hadbeginparenBool = false;
      boolean hadendingparenBool = false;
      // Removes each "(" one at a time until none remain, then does the same for ")", keeping the
      // text between them. For example, "ALG I (HONORS)" becomes "ALG I HONORS" and later "ALG I
      // HON".
      if (value.indexOf("(",0) > -1) {
         hadbeginparenBool = true;
         do {
            String fS = value.substring(0,value.indexOf("(",0));
            String sS = value.substring(value.indexOf("(",0)+1,value.length());
            value = fS+""+sS;
         } while (value.indexOf("(",0) > -1);
      }//if
      if (value.indexOf(")",0) > -1) {
         hadendingparenBool = true;
         do {
            String fS = value.substring(0,value.indexOf(")",0));
            String sS = value.substring(value.indexOf(")",0)+1,value.length());
            value = fS+""+sS;
         } while (value.indexOf(")",0) > -1);
      }//if
          // Each call works on the previous result, so the order matters. "ELECTIVE" becomes
          // "ELECT" and then "ELEC", and "TECHNOLOGY" becomes "TECH" and then "TCH". The patterns
          // are regular expressions, so a dot as in "CERT." matches any character.
          value = value.replaceAll(" - ","-");
         value = value.replaceAll(": ","");
         value = value.replaceAll("4TH CR.","4");
         value = value.replaceAll("6TH GRADE","6TH");
         value = value.replaceAll("7TH GRADE","7TH");
         value = value.replaceAll("8TH GRADE","8TH");
         value = value.replaceAll("ACADEMICS","ACAD");
         value = value.replaceAll("ACCOUNTING","ACT");
         value = value.replaceAll("ACTIVITY","ACT");
         value = value.replaceAll("ADAPTED","ADP");
         value = value.replaceAll("ADJUSTMENT","ADJ");
         value = value.replaceAll("ADMINISTRATIVE","ADMIN");
         value = value.replaceAll("ADVANCED","ADV");
         value = value.replaceAll("ADULT","ADT");
         value = value.replaceAll("AGRICULTURAL","AG");
         value = value.replaceAll("AGRICULTURE","AG");
         value = value.replaceAll("AGRISCIENCE","AGRISCI");
         // "ALGEBRA/" is tried before "ALGEBRA", and "/GEOMETRY" comes later, so
         // "ALGEBRA/GEOMETRY" ends as "ALG/GEO".
         value = value.replaceAll("ALGEBRA/","ALG/");
         value = value.replaceAll("ALGEBRA","ALG");
         value = value.replaceAll("ALTERNATIVE","ALT");
         value = value.replaceAll("AMERICAN","AMER");
         value = value.replaceAll("ANATOMY","ANT");
         // "AND" is replaced wherever it appears, including inside words, and the next step joins
         // a spaced ampersand. For example, "ENG AND LIT" becomes "ENG & LIT" and then "ENG&LIT".
         value = value.replaceAll("AND","&");
         value = value.replaceAll("ANIMATION","ANI");
         value = value.replaceAll(" & ","&");
         value = value.replaceAll("APPIONS","APP");
         value = value.replaceAll("APPLICAT","APP");
         value = value.replaceAll("APPLIED","APP");
         value = value.replaceAll("APPRECIATION","APP");
         value = value.replaceAll("APPRENTICESHIP","APP");
         value = value.replaceAll("APPLICATIONS","APP");
         value = value.replaceAll("ARCHITECTURAL","ARCH");
         value = value.replaceAll("ARCHITECHTURE","ARCH");
         value = value.replaceAll("ARCHITECTURE","ARCH");
         value = value.replaceAll("ARTS","ART");
         value = value.replaceAll("ASSISTANT","AST");
         value = value.replaceAll("AUTOMOTIVE","AUTO");
         value = value.replaceAll("BASIC","BAS");
         value = value.replaceAll("BEGIN","BEG");
         value = value.replaceAll("BIOLOGY","BIO");
         value = value.replaceAll("BLACK","BLK");
         value = value.replaceAll("BRASS","BR");
         value = value.replaceAll("BUILDING","BLD");
         value = value.replaceAll("BUSINESS","BUS");
         value = value.replaceAll("CABINET","CBNET");
         value = value.replaceAll("CARPENTRY","CARP");
         value = value.replaceAll("CENTER-BEHAVIOR ","CEN-BEH");
         value = value.replaceAll("CERT.","CT");
         value = value.replaceAll("CHEMISTRY","CHEM");
         value = value.replaceAll("CHILD","CHD");
         value = value.replaceAll("CHDHOOD","CHDHD");
         value = value.replaceAll("CIVILIZATION","CIV");
         value = value.replaceAll("CLOTHING","CLTH");
         value = value.replaceAll("COLLEGE","COL");
         value = value.replaceAll("COMMUNITY","COM");
         value = value.replaceAll("COMMUNICATIONS","COM");
         value = value.replaceAll("COMPOSITION/","COMP/");
         value = value.replaceAll("COMPOSITION","COMP");
         value = value.replaceAll("COMPUTER","COMP");
         value = value.replaceAll("CONDITIONING","CON");
         value = value.replaceAll("CONDITION","CON");
         value = value.replaceAll("CONCEPTS","CON");
         value = value.replaceAll("CONNECTIONS","CON");
         value = value.replaceAll("CONSUMER","CON");
         value = value.replaceAll("CONSTITUTIONAL","CON");
         value = value.replaceAll("CONSTRUCTION","CON");
         value = value.replaceAll("CONTEMPORARY","CONT");
         value = value.replaceAll("COOPERATIVE","COP");
         value = value.replaceAll("COORDINATOR ","COORD");
         value = value.replaceAll("CORRECTIVE","COR");
         value = value.replaceAll("COUNSELOR","COUN");
         value = value.replaceAll("CREDIT","CR");
         value = value.replaceAll("CREOLE","CREO");
         value = value.replaceAll("CRITICAL","CRIT");
         value = value.replaceAll("CUSTODIAL","CUST");
         value = value.replaceAll("DECISION","DEC");
         value = value.replaceAll("DESIGN","DES");
         value = value.replaceAll("DEVELOPMENT","DEV");
         value = value.replaceAll("DIGITAL","DIG");
         value = value.replaceAll("DISMISSAL","DISMISS");
         value = value.replaceAll("DISTRIBUTIVE","DS");
         value = value.replaceAll("DRAFTING","DRFT");
         value = value.replaceAll("DRIVER","DRV");
         value = value.replaceAll("DYNAMICS","DYN");
         value = value.replaceAll("EARLY","ERY");
         value = value.replaceAll("ECONOMICS","ECON");
         value = value.replaceAll("EDUCATION","ED");
         value = value.replaceAll("EFFECTIVE","EFF");
         value = value.replaceAll("ELECTIVE","ELECT");
         value = value.replaceAll("ELECT","ELEC");
         value = value.replaceAll("ELECRICITY","EL");
         value = value.replaceAll("ELECTRICITY","EL");
         value = value.replaceAll("ELECTRONIC","EL");
         value = value.replaceAll("ELECRONICS","ELS");
         value = value.replaceAll("ELECTRONICS","ELS");
         value = value.replaceAll("ELECTRICIAN","ELS");
         value = value.replaceAll("ELECRICIAN","ELS");
         value = value.replaceAll("ELEMENTARY","ELE");
         value = value.replaceAll("EMPLOYABILITY SKL YR","EMPLOY");
         value = value.replaceAll("ENHANCEMENT","ENH");
         value = value.replaceAll("ENGLISH","ENG");
         value = value.replaceAll("ENRICHMENT","ENR");
         value = value.replaceAll("ENSEMBLE","ENS");
         value = value.replaceAll("ENTERPRISE","ENT");
         value = value.replaceAll("ENVIRONMENTAL","ENVIR");
         value = value.replaceAll("EQUIPMENT","EQP");
         value = value.replaceAll("EQUIP","EQ");
         value = value.replaceAll("EXPERIENCE","EXP");
         value = value.replaceAll("EXPLORATION","EXP");
         value = value.replaceAll("EXPLORATORY","EXP");
         value = value.replaceAll("FAMILY","FAM");
         value = value.replaceAll("FFECTIVE","EFECT");
         value = value.replaceAll("FINE","FIN");
         value = value.replaceAll("FITTER","FT");
         value = value.replaceAll("FLOATING","FLT");
         value = value.replaceAll("FOOD","FD");
         value = value.replaceAll("FOR HIGH SCH CR","HGH CR");
         value = value.replaceAll("FORCES","FOR");
         value = value.replaceAll("FRESHMAN","FRSH");
         value = value.replaceAll("FUNDAMENTALS","FUND");
         value = value.replaceAll("GENERAL","GEN");
         value = value.replaceAll("GEOGRAPHY","GEO");
         value = value.replaceAll("/GEOMETRY","/GEO");
         value = value.replaceAll("GIFTED","GT");
         value = value.replaceAll("GOVERNMENT","GOV");
         value = value.replaceAll("GRAPHICS","GRAPH");
         value = value.replaceAll("GUIDANCE","GUIDE");
         value = value.replaceAll("HEALTH","HLTH");
         // A pattern with a trailing space matches only when another word follows. "HIGH SCHOOL
         // ENG" becomes "HS ENG", while "HIGH SCHOOL" at the very end of the trimmed name is left
         // unchanged.
         value = value.replaceAll("HIGH SCHOOL ","HS ");
         value = value.replaceAll("HISTORY","HIST");
         value = value.replaceAll("HOME","HM");
         value = value.replaceAll("HONORS","HON");
         value = value.replaceAll("HOSPITAL","HOS");
         value = value.replaceAll("HOUSEHOLD","HOUSE");
         value = value.replaceAll("HOUSING","HOUSE");
         value = value.replaceAll("HUMANITIES ","HUMAN ");
         value = value.replaceAll("INACTIVE","IN");
         value = value.replaceAll("INCEDENCE","INC");
         value = value.replaceAll("INCCEN-","INC-");
         value = value.replaceAll("INCENTIVE ","INC");
         value = value.replaceAll("INCIDENCE","INC");
         value = value.replaceAll("INDEPENDENT","IND");
         value = value.replaceAll("INDUSTRIAL","IND");
         value = value.replaceAll("IMMERSION","IMM");
         value = value.replaceAll("INDUSTRY","IND");
         value = value.replaceAll("INSTRUCTION","INS");
         value = value.replaceAll("INSTRUMENTAL","INST");
         value = value.replaceAll("INTEGRATED","INT");
         value = value.replaceAll("INTERIOR","INT");
         value = value.replaceAll("INTERMEDIATE","INT");
         value = value.replaceAll("INTERNSHIP","INT");
         value = value.replaceAll("INTEVENTION","INT");
         value = value.replaceAll("INTRODUCTION","INT");
         value = value.replaceAll("INTRODUCTORY ","INT ");
         value = value.replaceAll("INVESTIGATIONS","INVEST");
         value = value.replaceAll("JUNIOR","JUN");
         value = value.replaceAll("KEYBOARDING","KEY");
         value = value.replaceAll("LABORATORY","LAB");
         value = value.replaceAll("LANGUAGE","LAN");
         value = value.replaceAll("LIBRARY","LIB");
         value = value.replaceAll("LIFESTYLES","LIFE");
         value = value.replaceAll("LITERACY","LIT");
         value = value.replaceAll("LITERATURE","LIT");
         value = value.replaceAll("LIVING","LIV");
         value = value.replaceAll("LOCAL ","LCL ");
         value = value.replaceAll("MACHINE","MACH");
         value = value.replaceAll("MAINTENANCE","MAIN");
         value = value.replaceAll("MANAGEMENT","MGT");
         value = value.replaceAll("MANUFACTURING","MANUFACT");
         value = value.replaceAll("MARKETING","MKT");
         value = value.replaceAll("MATERIALS","MAT");
         value = value.replaceAll("MATHEMATICS","MATH");
         value = value.replaceAll("MATH/","MTH/");
         value = value.replaceAll("MECHANICS","MECH");
         value = value.replaceAll("MEDICAL","MED");
         value = value.replaceAll("METHODS","METH");
         value = value.replaceAll("MICROSOFT ACCESS","MICRO AC");
         value = value.replaceAll("MICROSOFT EXCEL","MICRO EX");
         value = value.replaceAll("MICROSOFT PWPOINT","MICRO PP");
         value = value.replaceAll("MICROSOFT WORD","MICRO WD");
         value = value.replaceAll("NAUTICAL","NAUT");
         value = value.replaceAll("MULTIMEDIA","MULT");
         value = value.replaceAll("MULTICULTURAL","MULT");
         value = value.replaceAll("NETWORKING","NETWK");
         value = value.replaceAll("NURSING","NURS");
         value = value.replaceAll("NUTRITION","NUT");
         value = value.replaceAll("N.S.U.","NSU");
         value = value.replaceAll("OCCUPATIONS","OCC");
         value = value.replaceAll("OCCUPATIONAL","OCC");
         value = value.replaceAll("OCCUPATION","OCC");
         value = value.replaceAll("OF EFF. STD SOC. STD","EF.STD SOC");
         value = value.replaceAll("OFFICE","OFF");
         value = value.replaceAll("OFFSET","OFF");
         value = value.replaceAll("OPTIONS","OPT");
         value = value.replaceAll("ORCHESTRA","ORCH");
         value = value.replaceAll("ORIENTATION","ORIENT");
         value = value.replaceAll("OUTDOOR","OT");
         value = value.replaceAll("PARAPROFESSIONAL","PARA");
         value = value.replaceAll("PERCUSSION","PER");
         value = value.replaceAll("PERFORMANCE","PER");
         value = value.replaceAll("PERFORMING","PER");
         value = value.replaceAll("PERSONAL","PER");
         value = value.replaceAll("PHOTO","PHOT");
         value = value.replaceAll("PHYSICAL","PHY");
         value = value.replaceAll("PHYSIOLOGY","PHY");
         value = value.replaceAll("PLACEMENT","PL");
         value = value.replaceAll("PL PROGRAM FALL","PROG FL");
         value = value.replaceAll("PL PROGRA SPRING","PROG SP");
         value = value.replaceAll("POWER","PW");
         value = value.replaceAll("PREPARATORY","PRP");
         value = value.replaceAll("PREP/","PR/");
         value = value.replaceAll("PRESENTATIONS","PRES");
         value = value.replaceAll("PREVENTIVE","PREV");
         value = value.replaceAll("PRINTING","PRT");
         value = value.replaceAll("PRINCIPLES","PRIN");
         value = value.replaceAll("PRINCIPALS","PRIN");
         value = value.replaceAll("PROBABILITY","PROB");
         value = value.replaceAll("PROBLEM","PROB");
         value = value.replaceAll("PROCESSES","PROC");
         value = value.replaceAll("PROCESSING","PROC");
         value = value.replaceAll("PRODUCTION","PROD");
         value = value.replaceAll("PROGRAM","PRG");
         value = value.replaceAll("PROJECT ","PROJ ");
         value = value.replaceAll("PROJECTS","PROJ");
         value = value.replaceAll("PUBLISHING","PUB");
         value = value.replaceAll("PUBLICATIONS","PUB");
         value = value.replaceAll("READING","READ");
         value = value.replaceAll("READINESS","READ");
         value = value.replaceAll("REGULAR","REG");
         value = value.replaceAll("REFRIGERATION","REF");
         value = value.replaceAll("REMEDIAL","REM");
         value = value.replaceAll("REMEDIATION","REM");
         value = value.replaceAll("REPAIR","REP");
         value = value.replaceAll("RESEARCH","RES");
         value = value.replaceAll("RESOURCE","RES");
         value = value.replaceAll("RESPONSIBILITIES","RES");
         value = value.replaceAll("RETAIL","RET");
         value = value.replaceAll("REQUIREMENTS","REQ");
         value = value.replaceAll("SAFETY","SAF");
         value = value.replaceAll("SCIENCE","SCI");
         value = value.replaceAll("SE-1","SE1");
         value = value.replaceAll("SECONDARY","SEC");
         value = value.replaceAll("SECOND","SEC");
         value = value.replaceAll("SEMINAR","SEM");
         value = value.replaceAll("SERVICES","SER");
         value = value.replaceAll("SERVICE","SER");
         value = value.replaceAll("SKILLS","SKL");
         value = value.replaceAll("SMALL","SM");
         value = value.replaceAll("SOCIAL","SOC");
         value = value.replaceAll("SOLVING","SOLV");
         value = value.replaceAll("SPECIAL","SPEC");
         value = value.replaceAll("SPEEDREAD","SP-RD");
         value = value.replaceAll("STATISTICS","STAT");
         value = value.replaceAll("STRATEGIES","STRAT");
         value = value.replaceAll("STD SKL","ST SK");
         value = value.replaceAll("STUDENT","STU");
         value = value.replaceAll("STUDIES","STD");
         value = value.replaceAll("STUDY","STD");
         value = value.replaceAll("SUPPORT","SUP");
         value = value.replaceAll("SURVEY","SUR");
         value = value.replaceAll("SURVIVAL","SURV");
         value = value.replaceAll("SYSTEM","SYS");
         value = value.replaceAll("TALENTED","TAL");
         value = value.replaceAll("TEACHER ","TEA ");
         value = value.replaceAll("TECHNICAL","TECH");
         value = value.replaceAll("TECHNICIAN","TECH");
         value = value.replaceAll("TECHNIQUE","TECH");
         value = value.replaceAll("TECHNOLOGY","TECH");
         value = value.replaceAll("TECH","TCH");
         value = value.replaceAll("TERMINOLOGY","TERM");
         value = value.replaceAll("TEXTILES","TEXT");
         value = value.replaceAll("T&I","");
         value = value.replaceAll("TRAFFIC","TRF");
         value = value.replaceAll("TRAINING","TRN");
         value = value.replaceAll("TRANSITION ","TR ");
         value = value.replaceAll("TRANSITIONAL","TRANS");
         value = value.replaceAll("TUTORING","TUTOR");
         value = value.replaceAll("WARFARE","WAR");
         value = value.replaceAll("WEIGHT","WT");
         value = value.replaceAll("WELDING","WELD");
         value = value.replaceAll("WHITE","WHT");
         value = value.replaceAll("WOODWIND","WD");
         value = value.replaceAll("VEGETABLE","VEG");
         value = value.replaceAll("VOCATIONAL","VOC");
         value = value.replaceAll("VOCAL","VOC");
         value = value.replaceAll("ENG LAN ART","ENG ART");
         //hand-picked short forms for names the abbreviations above leave too long
         if (value.equalsIgnoreCase("ABC WELD TCH II 2 CRS")) {
            value = "ABC WELD TECH II";
         }
         if (value.equalsIgnoreCase("ADP PE 3 HS NO CR")) {
            value = "ADP PE3 HS NO CR";
         }
         if (value.equalsIgnoreCase("ADP PE 4 HS NO CR")) {
            value = "ADP PE4 HS NO CR";
         }
         if (value.equalsIgnoreCase("AIR COND/REF JOB PL PRG")) {
            value = "AC/REF PRG";
         }
         if (value.equalsIgnoreCase("APP ACAD MATH III")) {
            value = "AP ACAD MATH III";
         }
         if (value.equalsIgnoreCase("APP ACAD READ III")) {
            value = "AP ACAD READ III";
         }
         if (value.equalsIgnoreCase("AUTO MECH - LA TCH COL")) {
            value = "AUTO MECH-LA TCH";
         }
         if (value.equalsIgnoreCase("AUTO MECH  - LA TCH COL")) {
            value = "AUTO MECH-LA TCH";
         }
         if (value.equalsIgnoreCase("AUTO TCH JOB PL PRG")) {
            value = "AUTO TCH PL PRG";
         }
         if (value.equalsIgnoreCase("B& ALT ED-HIGH SCHOOL")) {
            value = "B& ALT ED-HS";
         }
         if (value.equalsIgnoreCase("BAS ENG - LEAP21 ELA REM OP-2")) {
            value = "ENG LEAP21 OP2";
         }
         if (value.equalsIgnoreCase("BAS MATH I - LEAP21 MATH REM OP-2")) {
            value = "MATH I LEAP21";
         }
         if (value.equalsIgnoreCase("BAS METALS ALT ED")) {
            value = "BAS MET ALT ED";
         }
         if (value.equalsIgnoreCase("BASS OF MICROSOFT PWPOINT")) {
            value = "BAS MICRO PW";
         }
         if (value.equalsIgnoreCase("BIO OF HUMAN ACT H")) {
            value = "BIO HUMAN ACT H";
         }
         if (value.equalsIgnoreCase("BUS COMP APPIONS II")) {
            value = "BUS COMP APP II";
         }
         if (value.equalsIgnoreCase("CARP - LA TCH COL")) {
            value = "CARP-LA TCH COL";
         }
         if (value.equalsIgnoreCase("CTFIED NURS AST I")) {
            value = "CTF NURS AST I";
         }
         if (value.equalsIgnoreCase("CTFIED NURS AST II")) {
            value = "CTF NURS AST II";
         }
         if (value.equalsIgnoreCase("CTFIED NURS AST I 2 CRS")) {
            value = "CTF NURS AST (2)";
         }
         if (value.equalsIgnoreCase("DATABASE DES&PRGMING")) {
            value = "DB DES&PRGMING";
         }
         if (value.equalsIgnoreCase("DATABASE PRGMING W PL/SQL TRN")) {
            value = "DB PRG PL/SQL";
         }
         if (value.equalsIgnoreCase("DYN OF EFF STD ENG")) {
            value = "DYN EF STD ENG";
         }
         if (value.equalsIgnoreCase("DYNA EFECT STD ENG")) {
            value = "DYN EF STD ENG";
         }
         if (value.equalsIgnoreCase("DYN OF EFF STD MATH")) {
            value = "DYN EF STD MATH";
         }
         if (value.equalsIgnoreCase("DYN OF EFF. STD SOC. STD")) {
            value = "DYN OF EFF STD";
         }
         if (value.equalsIgnoreCase("ERY AMER HIST TO 1870")) {
            value = "AMER HIST 1870";
         }
         if (value.equalsIgnoreCase("EXP FAM&CON SCI OPT")) {
            value = "EXP F/C SCI OPT";
         }
         if (value.equalsIgnoreCase("GEE SCI PREP ELEC")) {
            value = "GEE SCI ELEC";
         }
         if (value.equalsIgnoreCase("GEE SOC STD PREP ELEC")) {
            value = "GEE SOC ELEC";
         }
         if (value.equalsIgnoreCase("GED MTH/SCI PREP I")) {
            value = "GED M/SC PREP I";
         }
         if (value.equalsIgnoreCase("GED MTH/SCI PREP II")) {
            value = "GED M/SC PREP II";
         }
         if (value.equalsIgnoreCase("GED ENG/SOC STD PREP I")) {
            value = "GED E/SO PREP I";
         }
         if (value.equalsIgnoreCase("GED ENG/SOC STD PREP 2")) {
            value = "GED E/SO PREP 2";
         }
         if (value.equalsIgnoreCase("GEE ELA PREP ELEC")) {
            value = "GEE ELA PREP";
         }
         if (value.equalsIgnoreCase("GEE MATH PREP ELEC")) {
            value = "GEE MATH PREP";
         }
         if (value.equalsIgnoreCase("HLTH OCC ELE PATIENT CARE")) {
            value = "HLTH OC PATIENT";
         }
         if (value.equalsIgnoreCase("HLTH OCC ELEC PATIENT CARE")) {
            value = "HLTH OC PATIENT";
         }
         if (value.equalsIgnoreCase("HLTH OCCUPATION ELEC PATIENT CARE")) {
            value = "HLTH OCC PATIENT";
         }
         if (value.equalsIgnoreCase("HM ECON II ALT ED")) {
            value = "HM ECON II ALT";
         }
         if (value.equalsIgnoreCase("HOS/HMBOUND - REG ED")) {
            value = "HOS/HM REG ED";
         }
         if (value.equalsIgnoreCase("HS GT LCL ELEC III 1 CR")) {
            value = "HS GT LCL EL III";
         }
         if (value.equalsIgnoreCase("HS GT LCL ELEC II 1 CR")) {
            value = "HS GT LCL EL II";
         }
         if (value.equalsIgnoreCase("IEP TR III SE1 CR")) {
            value = "IEP TR III SE1 C";
         }
         if (value.equalsIgnoreCase("INT TO BUS COMP APP")) {
            value = "INT BUS COM APP";
         }
         if (value.equalsIgnoreCase("INT TO EMT I   PRE-GED")) {
            value = "INT EMT I PRE-GD";
         }
         if (value.equalsIgnoreCase("INT TO HLTH OCC I")) {
            value = "INT HLTH OCC I";
         }
         if (value.equalsIgnoreCase("INT TO HLTH OCC II")) {
            value = "INT HLTH OCC II";
         }
         if (value.equalsIgnoreCase("INTRO TO ALG GRADE 8")) {
            value = "INTRO TO ALG 8";
         }
         if (value.equalsIgnoreCase("INTRO TO BUS COMP APPIONS")) {
            value = "INTRO TO BCA";
         }
         if (value.equalsIgnoreCase("INTRO TO EMERGENCY MED TCH")) {
            value = "INT EMERG MED";
         }
         if (value.equalsIgnoreCase("KEY APPOIN ALT ED")) {
            value = "KEY APP ALT ED";
         }
         if (value.equalsIgnoreCase("KEY APPION ALT ED")) {
            value = "KEY APP ALT ED";
         }
         if (value.equalsIgnoreCase("LEAP ALTERNATE ASSESSMENT-MS SE-NO CR")) {
            value = "LP ALT MS SE NC";
         }
         if (value.equalsIgnoreCase("OT PW JOB PL PROG")) {
            value = "OT PW JOB PL";
         }
         if (value.equalsIgnoreCase("PRE GED EMPLOYABILITY SKL YR 1")) {
            value = "PRE GED EMP YR 1";
         }
         if (value.equalsIgnoreCase("PRE GED EMPLOYABILITY SKL YR 2")) {
            value = "PRE GED EMP YR 2";
         }
         if (value.equalsIgnoreCase("PRE GED SOC SCI I")) {
            value = "PREGED SC/SCI I";
         }
         if (value.equalsIgnoreCase("PRE GED SOC SCI II")) {
            value = "PRE GD SC/SCI II";
         }
         if (value.equalsIgnoreCase("PRE GED SCI/SOC STD")) {
            value = "PRE GD SCI/SOC";
         }
         if (value.equalsIgnoreCase("SEC GUIDANCE COUNSELOR")) {
            value = "SEC GUID COUN";
         }
         if (value.equalsIgnoreCase("SEC INCCEN-BEHINT")) {
            value = "SEC INC-BEH";
         }
         if (value.equalsIgnoreCase("SPCH THER-IN COURSE")) {
            value = "SP THER-IN COR";
         }
         if (value.equalsIgnoreCase("STD SKL II SE1 CR")) {
            value = "ST-SK II SE1 CR";
         }
         if (value.equalsIgnoreCase("STD SKL III SE1 CR")) {
            value = "ST-SK III SE1 CR";
         }
         if (value.equalsIgnoreCase("STD SKL IV SE1 CR")) {
            value = "ST-SK IV SE1 CR";
         }
         if (value.equalsIgnoreCase("SUMMER CAREER OPT PRG EXP SCOPE")) {
            value = "SUM CAREER";
         }
         if (value.equalsIgnoreCase("WELD - LA TCH COL")) {
            value = "WELD-LA TCH COL";
         }
      return value;
   }//formatCourseName

   /**
    * Builds the data link from Master's connection. On failure, the error is printed and shown in
    * a dialog, and dlink stays null.
    */
   void get_Connection() {
      try {
         dlink = new PCLDataLink(Master.getConnection());
      }  catch (Exception cnfe) {
         System.err.println(cnfe.toString());
         JOptionPane.showMessageDialog(null,cnfe.toString(),"Error",JOptionPane.ERROR_MESSAGE);
      } //end of catch
   }//end of get_Connection 
   
   /**
    * Builds the school+local-number to state-code map from a fixed-width file: columns 0-3 school,
    * 3-8 local number, 8-14 state code. The school is trimmed and, when non-blank, padded to 3
    * characters as in pull_courses, so the keys match. A later duplicate key
    * overwrites the earlier one. A missing file gives an empty map.
    */
   HashMap getStateCodes() {
      HashMap sHM = new HashMap();
      try {
         StringBuffer msFile = new StringBuffer();
         File defaultFile = new File("/home/convuser/Projects/CONVERSIONS/BAYOU/Course.txt");  
         if (defaultFile.exists()) {
            System.out.println("Master Schedule found file for state codes assignments");
            FileReader input     = new FileReader(defaultFile);
            BufferedReader input2 = new BufferedReader(input);
            // Like the course reader, this skips lines of 10 characters or fewer and stops at end
            // of file.
            String line;
            while ((line = input2.readLine()) != null) { //read a line
               if (line.length() <= 10) continue;
               msFile.append(line);
               Vector tokenV = new Vector();
               if (fixedLenBool) {
                  try {                     
                     // A line of 11 to 13 characters passes the length check but makes
                     // substring(8,14) throw. The exception is printed, and that line adds no
                     // entry.
                     String schnumS = msFile.substring(0,3);
                     String localnumS = msFile.substring(3,8);
                     String stcodeS = msFile.substring(8,14);
                     schnumS = schnumS.trim();
                     if (!schnumS.equals("")) {
                        // The blank case is excluded first, so this plain while gives the same
                        // result as the do-while in pull_courses: "5" becomes "005".
                        while (schnumS.length() < 3) {
                           schnumS ="0"+schnumS;
                        }//while
                     }//if
                     localnumS = localnumS.trim();
                     //fix lengths
                     if (!localnumS.equals("")) {
                        // Local numbers from these columns are at most five characters, so any
                        // non-blank one is padded, e.g. "123" becomes "000123", matching the keys
                        // built in pull_courses.
                        if (localnumS.length() < 6) {
                           do {
                              localnumS ="0"+localnumS; 
                           } while (localnumS.length() < 6);
                        }//if
                     }//if
                     stcodeS = stcodeS.trim();
                     // The state code is stored trimmed. A blank state-code column still creates
                     // an entry that maps the key to "", and pull_courses then uses "" as the
                     // state number.
                     sHM.put(schnumS+localnumS, stcodeS);
                  } catch (Exception gfixed) {
                     gfixed.printStackTrace();
                  }
               }//if
               // Clearing the buffer keeps each line's offsets counted from that line's own first
               // character.
               msFile.delete(0,msFile.length()); //cleanup
            }
         }
      } catch (Exception gstcode) {
         gstcode.printStackTrace();
      }
      return sHM; 
   }
}//end of lafourcheCourseConvert
