import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

import pams.misc.Fix2000;
import pams.personnel.pePersonnelFunctions;

/**
 * Imports teacher contract records from a '%'-delimited text file into personnel demographics and
 * pesitpos contract rows.
 */
public class peImportMethodsEmployeesAuto
{
  /**
   * Object codes that also trigger updatesubinfo for the matching personnel record.
   */
  Vector subobjcodesV = new Vector(1,1);
  String contractTEAfileS = "/usr/java/Belbetec/methods/teacher.txt";
  Connection con = null;
	/**
	 * Static, so it holds across all instances of this class.
	 */
	static boolean criticalErrBool = false;
  String districtS = "";
  String centuryS = "";
  String myYear = "";
  String myMonth = "";
  String myDay = "";

  /*
   * Reads the '%'-delimited teacher contract file line by line, converts the
   * dates and codes of each record, updates the demographics and inserts a
   * contract row for every matching personnel record that has none yet.
   */
  private void updatecontractdataFromTeacherTxt()
  {
      try
      {
          String pesitpInsS = "insert into pesitpos (ref, schoolyr, site, begindate, obj, func, enddate, annualminutes, salary1, fund1, salarycode1, salary2, fund2, salarycode2, salary3, fund3, salarycode3, salary4, fund4, salarycode4, salary5, fund5, salarycode5, siteflag) values (?, ?, ?, to_date(?,'MMddyyyy'), ?, ?, to_date(?,'MMddyyyy'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
          // The insert statement is prepared once and reused for every contract row.
          PreparedStatement insertContractPS = con.prepareStatement(pesitpInsS);

          System.out.println("ABOUT TO READ IN FILE FOR CONTRACT FILE LOCATION:  "+contractTEAfileS);
          FileReader fr = null;
          BufferedReader br = null;
          try
          {
              fr = new FileReader(contractTEAfileS);
              br = new BufferedReader(fr);
              // fr is cleared once it is wrapped, so closing br is what releases the file.
              fr = null;
          }
          catch(FileNotFoundException fnfe)
          {
              try { br.close(); br = null; } catch (Exception e) { }
              System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'fnfe' is:  "+fnfe.toString());
              System.out.println("unable to find the file path for the contract data (contractTEAfileS) is:  "+contractTEAfileS);
              System.out.println("stopping the contract update, unable to continue");
              // criticalErrBool is static, so the failure flag is shared by every instance. It is
              // only ever set to true here, never cleared.
              criticalErrBool = true;
              return;
          }
          catch(Exception e)
          {
              e.printStackTrace();

              System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'e' is:  "+e.toString());
              System.out.println("path for contract data (contractTEAfileS) is:  "+contractTEAfileS);
              System.out.println("stopping the contract update, unable to continue");
              criticalErrBool = true;
              return;
          }

          System.out.println("JUST READ IN THE CONTRACT FILE LOCATION IMPORT FILE:  "+contractTEAfileS);

									// The lookup vectors are loaded once and reused for every
									// record.
									Vector eduLvlV = getVector("per_highestedu");
									Vector ethnicV = getVector("per_race");

          int reccntrI = 0;
          int totalContractsCreatedI = 0;
          String line = "";
          // This district is used whenever the dist/sch field is too short or cannot be split.
          String myDistnum = districtS;
          while((line = br.readLine()) != null)
          {
              // Each record has its own try, so a bad line is logged and the next line is still
              // read.
              try
              {
                  reccntrI++;
                  System.out.println();
                  System.out.println("Processing teacher.txt conversion record:  "+reccntrI);

                  String fullEmpNameS = "";
                  String empLastNameS = "";
                  String empFirstNameS = "";
                  String empMidNameS = "";
                  String ssnS = "";
                  String dobS = "";
                  String raceS = "";
                  String sexS = "";
                  String addrS = "";
                  String cityS = "";
                  String stateS = "";
                  String zipS = "";
                  String zip4S = "";
                  String date1stEmplS = "";
                  String date1stTermS = "";
                  String firstReemplS = "";
                  String secondTermS = "";
                  String secondReemplS = "";
                  String thirdTermS = "";
                  String certHolderS = "";
                  String permCertTypeS = "";
                  String certNumS = "";
                  String highestDegS = "";
                  String bsbaS = "";
                  String msmaS = "";
                  String plus30S = "";
                  String spedS = "";
                  String phdeddS = "";
                  String certArea1 = "";
                  String certArea2 = "";
                  String certArea3 = "";
                  String certArea4 = "";
                  String certArea5 = "";
                  String certArea6 = "";
                  String certArea7 = "";
                  String certArea8 = "";
                  String certArea9 = "";
                  String certArea10 = "";
                  String positionS = "";
                  String yrsExpS = "";
                  String majorBaS = "";
                  String majorMaS = "";
                  String majorPlus30S = "";
                  String majorSpS = "";
                  String majorEddS = "";
                  String yearBaS = "";
                  String yearMaS = "";
                  String yearPlus30S = "";
                  String yearSpS = "";
                  String yearEddS = "";
                  String militaryS = "";
                  String evalDateS = "";
                  String empTypeS = "";
                  String educLevelS = "";
                  String retireCodeS = "";
                  String staffidnumS = "";
                  String schoolNumS = "";
                  String tempSSNS = "";
                  String tempDateS = "";
                  String distSchS = "";
                  String distS = "";
                  String certnoS = "";
                  String empclassS = "";
                  String retEmpCodeS = "";
                  String retempS = "";
                  String tempCertTypeS = "";
                  String tempCertNumS = "";
                  String schoolDegObtainedS = "";
                  String employeeCodeS = "";
                  String objS = "";
                  String functS = "";
                  String origEmployeeCodeS = "";
                  String objfunctS = "";
                  String pareaS = "";
                  String npa = "";
                  String npx = "";

                  // Fields are identified only by their position in the '%'-separated line. A
                  // column added or removed in the file shifts the meaning of every field after
                  // it.
                  mStringTokenizer teatok = new mStringTokenizer(line,"%");
                  int tokcntI = teatok.countTokens();
                  int hyphenLocI = -1;
                  int phoneHyphenLocI = -1;
                  int lenI = 0;
                  int distSchLenI = 0;

                  float hrsWeekF = 0;

                  boolean dobValid = false;
                  boolean date1stEmplValid = false;
                  boolean date1stTermValid = false;
                  boolean datefirstReemplValid = false;
                  boolean datesecondTermValid = false;
                  boolean datesecondReemplValid = false;
                  boolean datethirdTermValid = false;
                  boolean dateevalDateValid = false;
                  boolean hrsWeekNull = false;

                  java.sql.Date dobD = null;
                  java.sql.Date date1stEmplD = null;
                  java.sql.Date date1stTermD = null;
                  java.sql.Date date1stReemplD = null;
                  java.sql.Date datesecondTermD = null;
                  java.sql.Date datesecondReemplD = null;
                  java.sql.Date datethirdTermD = null;
                  java.sql.Date dateevalD = null;

                  for(int tI = 0; tI < tokcntI; tI++)
                  {
                      String singleFieldS = teatok.nextToken();
                      // A date of "00/00/00" is treated as an empty field, so it takes the same
                      // no-date path as a blank field.
                      if(singleFieldS == null || singleFieldS.equals("00/00/00") == true) { singleFieldS = ""; }

											if(singleFieldS.equals("") == false)
											{
												// These replacements run before the switch, so every
												// column sees them. Double quotes are removed,
												// single quotes become backticks, and * and & become
												// spaces.
												if(singleFieldS.indexOf("\"") > -1) { singleFieldS = singleFieldS.replaceAll("\"",""); }
												if(singleFieldS.indexOf("'") > -1) { singleFieldS = singleFieldS.replaceAll("'","`"); }
												if(singleFieldS.indexOf("*") > -1) { singleFieldS = singleFieldS.replace("*"," "); }
												if(singleFieldS.indexOf("&") > -1) { singleFieldS = singleFieldS.replaceAll("&"," "); }
											}

                      switch(tI)
                      {
                          case 0:  // full name
                              fullEmpNameS = singleFieldS;
                              if(fullEmpNameS == null) { fullEmpNameS = ""; }
                              fullEmpNameS = fullEmpNameS.trim();

                              int commaPosI = fullEmpNameS.indexOf(",",0);
                              if(commaPosI > -1)
                              {
                                  try
                                  {
                                      empLastNameS = fullEmpNameS.substring(0,commaPosI);
                                      if(empLastNameS == null) { empLastNameS = ""; }
                                      empLastNameS = empLastNameS.trim();
                                      String restS = fullEmpNameS.substring(commaPosI + 1,fullEmpNameS.length());
                                      if(restS == null) { restS = ""; }
                                      restS = restS.trim();
                                      int spacePos1I = -1;
                                      try
                                      {
                                          spacePos1I = restS.indexOf(" ",0);
                                          if(spacePos1I > -1)
                                          {
                                              empFirstNameS = restS.substring(0,spacePos1I);
                                              if(empFirstNameS == null) { empFirstNameS = ""; }
                                              empFirstNameS = empFirstNameS.trim();

                                              empMidNameS = restS.substring(spacePos1I + 1,restS.length());
                                              if(empMidNameS == null) { empMidNameS = ""; }
                                              empMidNameS = empMidNameS.trim();
                                          }
                                          else
                                          {
                                              empFirstNameS = fullEmpNameS.substring(commaPosI + 1,fullEmpNameS.length());
                                              if(empFirstNameS == null) { empFirstNameS = ""; }
                                              empFirstNameS = empFirstNameS.trim();
                                              empMidNameS = "";
                                          }
                                      }
                                      catch(Exception e)
                                      {
                                        e.printStackTrace();
                                          System.out.println("exception getmidname is:  "+e);
                                      }
                                  }
                                  catch(Exception e)
                                  {
                                    e.printStackTrace();
                                      empLastNameS = "";
                                      empFirstNameS = "";
                                      empMidNameS = "";
                                  }
                              }
                              else
                              {
                                  empLastNameS = fullEmpNameS;
                                  empFirstNameS = "";
                                  empMidNameS = "";
                              }
                              break;
                          case 1:  // ssn
                              ssnS = singleFieldS;
                              if(ssnS.indexOf("-",0) > -1)
                              {
                                  String ssnFirstPartS = "";
                                  String ssnRestS = ssnS;
                                  String newSsnS = "";
                                  int newHyphenLocI = ssnS.indexOf("-",0);
                                  boolean hyphenExistsB = true;
                                  // Removes every hyphen while keeping the digit groups in order.
                                  // For example, "123-45-6789" collects "123", then "45", and the
                                  // remaining "6789" is added at the end, giving "123456789". A
                                  // leading hyphen is dropped without adding a group.
                                  do
                                  {
                                      if(newHyphenLocI > 0)
                                      {
                                          ssnFirstPartS = ssnRestS.substring(0,newHyphenLocI);
                                          ssnRestS = ssnRestS.substring(newHyphenLocI + 1,ssnRestS.length());
                                      }
                                      else
                                      {
                                          ssnFirstPartS = "";
                                          ssnRestS = ssnRestS.substring(1,ssnRestS.length());
                                      }
                                      newHyphenLocI = ssnRestS.indexOf("-",0);
                                      if(newHyphenLocI < 0)
                                      {
                                          hyphenExistsB = false;
                                      }
                                      newSsnS = newSsnS + ssnFirstPartS;
                                  }
                                  while(hyphenExistsB);

                                  // When every hyphen came first in the value, newSsnS stays
                                  // empty, and the last group plus the remainder form the result.
                                  if(!newSsnS.equals("") == true)
                                  {
                                      ssnS = newSsnS + ssnRestS;
                                  }
                                  else
                                  {
                                      ssnS = ssnFirstPartS + ssnRestS;
                                  }
                              }
                              if(ssnS == null) { ssnS = ""; }
                              ssnS = ssnS.trim();
                              break;
                          case 2:  // dob
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Birth Date");
                                  if(tempDateS == null)
                                  {
                                      dobS = null;
                                      dobValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              // getYrMthDay hands its result back through the
                                              // shared fields myYear, myMonth and myDay. These
                                              // must be read right after the call, before another
                                              // date column overwrites them.
                                              getYrMthDay(tempDateS, tI, "Birth Date", true);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              // java.sql.Date.valueOf needs yyyy-[m]m-[d]d. Any
                                              // other result throws, and the catch below leaves
                                              // the date unset and marked invalid.
                                              dobD = java.sql.Date.valueOf(tempDateS);
                                              dobValid = true;
                                          }
                                          catch(Exception dateEx1)
                                          {
                                              dobS = null;
                                              dobValid = false;
                                          }
                                      }
                                      else
                                      {
                                          dobS = null;
                                          dobValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  dobS = null;
                                  dobValid = false;
                              }
                              break;
                          case 3:  // race
                              raceS = singleFieldS;
                              if(raceS == null) { raceS = ""; }
                              raceS = raceS.trim();
															// Race is mapped through the per_race lookup loaded
															// before the loop. A null result becomes "".
															raceS = convertEthnic(raceS,ethnicV);
                              if(raceS == null) { raceS = ""; }
                              raceS = raceS.trim();
                              break;
                          case 4:  // sex
                              sexS = singleFieldS;
                              break;
                          case 5:  // address
                              addrS = singleFieldS;
                              break;
                          case 6:  // city
                              cityS = singleFieldS;
                              break;
                          case 7:  // state
                              stateS = singleFieldS;
                              break;
                          case 8:  // zip code
                              zipS = singleFieldS;
                              zip4S = "";
                              try
                              {
                                  zipS = singleFieldS.substring(0,5);
                                  // A value such as "12345-6789" gives zip "12345" and zip4
                                  // "6789". A value shorter than 5 characters throws on the first
                                  // substring and keeps the whole field as zip. A value of 5 to 9
                                  // characters keeps only the first five and leaves zip4 empty.
                                  zip4S = singleFieldS.substring(6,10);
                              }
                              catch(Exception e)
                              {
                              }
                              break;
                          case 9:   // first empl. date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"First Employeed Date");
                                  if(tempDateS == null)
                                  {
                                      date1stEmplS = null;
                                      date1stEmplValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "First Employeed Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              date1stEmplD = java.sql.Date.valueOf(tempDateS);
                                              date1stEmplValid = true;
                                          }
                                          catch(Exception dateEx2)
                                          {
                                              date1stEmplS = null;
                                              date1stEmplValid = false;
                                          }
                                      }
                                      else
                                      {
                                          date1stEmplS = null;
                                          date1stEmplValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  date1stEmplS = null;
                                  date1stEmplValid = false;
                              }
                              break;
                          case 10:  // first term date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"First Terminated Date");
                                  if(tempDateS == null)
                                  {
                                      date1stTermS = null;
                                      date1stTermValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "First Terminated Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              date1stTermD = java.sql.Date.valueOf(tempDateS);
                                              date1stTermValid = true;
                                          }
                                          catch(Exception dateEx2)
                                          {
                                              date1stTermS = null;
                                              date1stTermValid = false;
                                          }
                                      }
                                      else
                                      {
                                          date1stTermS = null;
                                          date1stTermValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  date1stTermS = null;
                                  date1stTermValid = false;
                              }
                              break;
                          case 11:  // first reempl date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"First Re-employment Date");
                                  if(tempDateS == null)
                                  {
                                      firstReemplS = null;
                                      datefirstReemplValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "First Re-employment Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              date1stReemplD = java.sql.Date.valueOf(tempDateS);
                                              datefirstReemplValid = true;
                                          }
                                          catch(Exception dateEx3)
                                          {
                                              firstReemplS = null;
                                              datefirstReemplValid = false;
                                          }
                                      }
                                      else
                                      {
                                          firstReemplS = null;
                                          datefirstReemplValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  firstReemplS = null;
                                  datefirstReemplValid = false;
                              }
                              break;
                          case 12:  // second term date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Second Termination Date");
                                  if(tempDateS == null)
                                  {
                                      secondTermS = null;
                                      datesecondTermValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "Second Termination Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              datesecondTermD = java.sql.Date.valueOf(tempDateS);
                                              datesecondTermValid = true;
                                          }
                                          catch(Exception dateEx4)
                                          {
                                              secondTermS = null;
                                              datesecondTermValid = false;
                                          }
                                      }
                                      else
                                      {
                                          secondTermS = null;
                                          datesecondTermValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  secondTermS = null;
                                  datesecondTermValid = false;
                              }
                              break;
                          case 13:  // second reempl date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Second Re-employment Date");
                                  if(tempDateS == null)
                                  {
                                      secondReemplS = null;
                                      datesecondReemplValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "Second Re-employment Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              datesecondReemplD = java.sql.Date.valueOf(tempDateS);
                                              datesecondReemplValid = true;
                                          }
                                          catch(Exception dateEx5)
                                          {
                                              secondReemplS = null;
                                              datesecondReemplValid = false;
                                          }
                                      }
                                      else
                                      {
                                          secondReemplS = null;
                                          datesecondReemplValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  secondReemplS = null;
                                  datesecondReemplValid = false;
                              }
                              break;
                          case 14:  // third term date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Third Termination Date");
                                  if(tempDateS == null)
                                  {
                                      thirdTermS = null;
                                      datethirdTermValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "Third Termination Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              datethirdTermD = java.sql.Date.valueOf(tempDateS);
                                              datethirdTermValid = true;
                                          }
                                          catch(Exception dateEx6)
                                          {
                                              thirdTermS = null;
                                              datethirdTermValid = false;
                                          }
                                      }
                                      else
                                      {
                                          thirdTermS = null;
                                          datethirdTermValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  thirdTermS = null;
                                  datethirdTermValid = false;
                              }
                              break;
                          case 15:  // permanent certificate holder
                              certHolderS = singleFieldS;
                              hyphenLocI = certHolderS.indexOf("-",0);
                              try
                              {
                                  if(hyphenLocI > -1)
                                  {
                                      // The certificate type is the text before the first hyphen
                                      // and the number is the text after it. With no hyphen, both
                                      // stay empty.
                                      permCertTypeS = certHolderS.substring(0,hyphenLocI);
                                      certNumS = certHolderS.substring(hyphenLocI + 1,certHolderS.length());
                                  }
                                  else
                                  {
                                      permCertTypeS = "";
                                      certNumS = "";
                                  }
                              }
                              catch(Exception holdEx)
                              {
                                  permCertTypeS = "";
                                  certNumS = "";
                              }
                              if(permCertTypeS.equals("") && certNumS.equals("")) { }
                              else
                              {
                                  System.out.println(reccntrI+" - permCertTypeS is:  "+permCertTypeS+" - certNumS is:  "+certNumS);
                              }
                              break;
                          case 16:  // temporary certificate holder
                              certHolderS = singleFieldS;
                              hyphenLocI = certHolderS.indexOf("-",0);
                              try
                              {
                                  if(hyphenLocI > -1)
                                  {
                                      tempCertTypeS = certHolderS.substring(0,hyphenLocI);
                                      tempCertNumS = certHolderS.substring(hyphenLocI + 1,certHolderS.length());
                                  }
                                  else
                                  {
                                      tempCertTypeS = "";
                                      tempCertNumS = "";
                                  }
                              }
                              catch(Exception holdEx2)
                              {
                                  tempCertTypeS = "";
                                  tempCertNumS = "";
                              }
                              break;
                          case 17:  // highest degree
                              highestDegS = singleFieldS;
                              break;
                          case 18:  // bsba
                              bsbaS = singleFieldS;
                              // highestDegS keeps the first non-blank value in column order:
                              // highest degree, then BA, MA, plus 30, sped, and PhD/EdD. A later
                              // column never replaces an earlier one.
                              if(!bsbaS.equals("") && highestDegS.equals("")) { highestDegS = bsbaS; }
                              break;
                          case 19:  // msma
                              msmaS = singleFieldS;
                              if(!msmaS.equals("") && highestDegS.equals("")) { highestDegS = msmaS; }
                              break;
                          case 20:  // plus 30
                              plus30S = singleFieldS;
                              if(!plus30S.equals("") && highestDegS.equals("")) { highestDegS = plus30S; }
                              break;
                          case 21:  // sped
                              spedS = singleFieldS;
                              if(!spedS.equals("") && highestDegS.equals("")) { highestDegS = spedS; }
                              break;
                          case 22:  // phd/edd
                              phdeddS = singleFieldS;
                              if(!phdeddS.equals("") && highestDegS.equals("")) { highestDegS = phdeddS; }
                              break;
                          case 23:  // cert area 1
                              certArea1 = singleFieldS;
                              if(!certArea1.equals("")) { System.out.println(reccntrI+" - certArea1 is:  "+certArea1); }
                              break;
                          case 24:  // cert area 2
                              certArea2 = singleFieldS;
                              if(!certArea2.equals("")) { System.out.println(reccntrI+" - certArea2 is:  "+certArea2); }
                              break;
                          case 25:  // cert area 3
                              certArea3 = singleFieldS;
                              if(!certArea3.equals("")) { System.out.println(reccntrI+" - certArea3 is:  "+certArea3); }
                              break;
                          case 26:  // cert area 4
                              certArea4 = singleFieldS;
                              if(!certArea4.equals("")) { System.out.println(reccntrI+" - certArea4 is:  "+certArea4); }
                              break;
                          case 27:  // cert area 5
                              certArea5 = singleFieldS;
                              if(!certArea5.equals("")) { System.out.println(reccntrI+" - certArea5 is:  "+certArea5); }
                              break;
                          case 28:  // cert area 6
                              certArea6 = singleFieldS;
                              if(!certArea6.equals("")) { System.out.println(reccntrI+" - certArea6 is:  "+certArea6); }
                              break;
                          case 29:  // cert area 7
                              certArea7 = singleFieldS;
                              if(!certArea7.equals("")) { System.out.println(reccntrI+" - certArea7 is:  "+certArea7); }
                              break;
                          case 30:  // cert area 8
                              certArea8 = singleFieldS;
                              if(!certArea8.equals("")) { System.out.println(reccntrI+" - certArea8 is:  "+certArea8); }
                              break;
                          case 31:  // cert area 9
                              certArea9 = singleFieldS;
                              if(!certArea9.equals("")) { System.out.println(reccntrI+" - certArea9 is:  "+certArea9); }
                              break;
                          case 32:  // cert area 10
                              certArea10 = singleFieldS;
                              if(!certArea10.equals("")) { System.out.println(reccntrI+" - certArea10 is:  "+certArea10); }
                              break;
                          case 33:  // position
                              positionS = singleFieldS;
                              break;
                          case 34:  // yrs exp
                              yrsExpS = singleFieldS;
                              if(yrsExpS == null) { yrsExpS = ""; }
                              yrsExpS = yrsExpS.trim();
                              // A blank years-of-experience field is stored as "0".
                              if(yrsExpS.equals("")) { yrsExpS = "0"; }
                              break;
                          case 35:  // school deg obtained
                              schoolDegObtainedS = singleFieldS;
                              break;
                          case 36:  // major ba
                              majorBaS = singleFieldS;
                              break;
                          case 37:  // major ma
                              majorMaS = singleFieldS;
                              break;
                          case 38:  // major plus 30
                              majorPlus30S = singleFieldS;
                              break;
                          case 39:  // major sp
                              majorSpS = singleFieldS;
                              break;
                          case 40:  // major edd/phd
                              majorEddS = singleFieldS;
                              break;
                          case 41:  // year ba
                              yearBaS = singleFieldS;
                              if(!yearBaS.equals(""))
                              {
                                  try
                                  {
                                      // Each degree year is passed through Fix2000.centuryReturn.
                                      // A value it rejects leaves the year empty.
                                      yearBaS = Fix2000.centuryReturn(yearBaS,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearBaS = "";
                                  }
                              }
                              break;
                          case 42:  // year ma
                              yearMaS = singleFieldS;
                              if(!yearMaS.equals(""))
                              {
                                  try
                                  {
                                      yearMaS = Fix2000.centuryReturn(yearMaS,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearMaS = "";
                                  }
                              }
                              break;
                          case 43:  // year plus 30
                              yearPlus30S = singleFieldS;
                              if(!yearPlus30S.equals(""))
                              {
                                  try
                                  {
                                      yearPlus30S = Fix2000.centuryReturn(yearPlus30S,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearPlus30S = "";
                                  }
                              }
                              break;
                          case 44:  // year sp
                              yearSpS = singleFieldS;
                              if(!yearSpS.equals(""))
                              {
                                  try
                                  {
                                      yearSpS = Fix2000.centuryReturn(yearSpS,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearSpS = "";
                                  }
                              }
                              break;
                          case 45:  // year edd/phd
                              yearEddS = singleFieldS;
                              if(!yearEddS.equals(""))
                              {
                                  try
                                  {
                                      yearEddS = Fix2000.centuryReturn(yearEddS,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearEddS = "";
                                  }
                              }
                              break;
                          case 46:  // military
                              militaryS = singleFieldS;
                              break;
                          case 47:   // evaluation date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Evalution Date");
                                  if(tempDateS == null)
                                  {
                                      evalDateS = null;
                                      dateevalDateValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "Evalution Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              dateevalD = java.sql.Date.valueOf(tempDateS);
                                              dateevalDateValid = true;
                                          }
                                          catch(Exception dateEx7)
                                          {
                                              evalDateS = null;
                                              dateevalDateValid = false;
                                          }
                                      }
                                      else
                                      {
                                          evalDateS = null;
                                          dateevalDateValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  evalDateS = null;
                                  dateevalDateValid = false;
                              }
                              break;
                          case 48:  // phone number
                              try
                              {
                                  if(singleFieldS == null) { singleFieldS = ""; }
                                  singleFieldS = singleFieldS.trim();
                                  phoneHyphenLocI = singleFieldS.indexOf("-",0);
                                  pareaS = "";
                                  npa = "";
                                  npx = "";
                                  if(phoneHyphenLocI > -1)
                                  {
                                      // With a hyphen and 11 characters, the part before the
                                      // hyphen is the area code and the rest goes into npa. Any
                                      // other hyphenated value is split into npa and npx at the
                                      // hyphen.
                                      if(singleFieldS.length() == 11)
                                      {
                                          pareaS = singleFieldS.substring(0,phoneHyphenLocI);
                                          npa = singleFieldS.substring(phoneHyphenLocI + 1,singleFieldS.length());
                                      }
                                      else if(singleFieldS.length() == 8)
                                      {
                                          npa = singleFieldS.substring(0,phoneHyphenLocI);
                                          npx = singleFieldS.substring(phoneHyphenLocI + 1,singleFieldS.length());
                                      }
                                      else
                                      {
                                          npa = singleFieldS.substring(0,phoneHyphenLocI);
                                          npx = singleFieldS.substring(phoneHyphenLocI + 1,singleFieldS.length());
                                      }
                                  }
                                  else
                                  {
                                      // Ten digits with no hyphen split 3/3/4. For example,
                                      // "5551234567" gives area "555", npa "123" and npx "4567".
                                      // Any other length goes whole into npa.
                                      if(singleFieldS.length() == 10)
                                      {
                                        try
                                        {
                                          pareaS = singleFieldS.substring(0,3);
                                          npa = singleFieldS.substring(3,6);
                                          npx = singleFieldS.substring(6,singleFieldS.length());
                                        }
                                        catch(Exception e)
                                        {
                                          e.printStackTrace();
                                          System.out.println("exception e is:  "+e);
                                        }
                                      }
                                      else
                                      {
                                          npa = singleFieldS;
                                      }
                                  }
                              }
                              catch(Exception phoneEx)
                              {
                                  npa = "";
                                  npx = "";
                              }
                              break;
                          case 49:  // full/part
                              empTypeS = singleFieldS;
                              break;
                          case 50:  // hrs/week
                              lenI = 0;
                              hrsWeekF = 0;
                              try
                              {
                                if(singleFieldS != null) { singleFieldS = singleFieldS.trim(); }
                                lenI = singleFieldS.length();
                                if(lenI > 2)
                                {
                                  // Hours per week come with an implied decimal point before the
                                  // last two digits. For example, "4000" becomes "40.00" and "375"
                                  // becomes "3.75". A value of one or two characters, such as
                                  // "40", is left as it is and is read as 40 hours.
                                  singleFieldS = singleFieldS.substring(0,(lenI - 2)) + "." + singleFieldS.substring((lenI - 2));
                                }
                                // singleFieldS is never null at this point, because of 190. Only
                                // the blank check matters, and a blank value marks the hours as
                                // null rather than zero.
                                if(singleFieldS.trim().equals("") || singleFieldS == null)
                                {
                                  hrsWeekNull = true;
                                }
                                else
                                {
                                  try
                                  {
                                    hrsWeekNull = false;
                                    Float tempFloat = new Float(singleFieldS);
                                    hrsWeekF = tempFloat.floatValue();
                                  }
                                  catch(Exception floatEx)
                                  {
                                    hrsWeekNull = false;
                                    Float hrsWeekZeroFloat = new Float("0");
                                    hrsWeekF = hrsWeekZeroFloat.floatValue();
                                  }
                                }
                              }
                              catch(Exception e)
                              {
                                e.printStackTrace();
                                  System.out.println("Exception e is: "+e.toString());
                                  hrsWeekNull = false;
                                  Float hrsWeekZeroFloat = new Float("0");
                                  hrsWeekF = hrsWeekZeroFloat.floatValue();
                              }
                              break;
                          case 51:  // educ level
                              try
                              {
                                  educLevelS = singleFieldS;
                                  if(educLevelS == null) { educLevelS = ""; }
                                  educLevelS = educLevelS.trim();
                                  if(educLevelS.equals("") == false)
                                  {
                                      // The education level is mapped through the per_highestedu
                                      // lookup loaded once before the loop. An exception leaves it
                                      // empty.
                                      educLevelS = convertEduLvl(educLevelS,eduLvlV);
																			System.out.println("on teacher.txt record:  "+reccntrI+" - educLevelS for this employee is:  "+educLevelS);
                                  }
                              }
                              catch(Exception educEx)
                              {
                                  educLevelS = "";
                              }
                              break;
                          case 52:  // ret code
                              retireCodeS = singleFieldS;
                              break;
                          case 53:  // staff id
                              staffidnumS = singleFieldS;
                              if(staffidnumS == null) { staffidnumS = ""; }
                              staffidnumS = staffidnumS.trim();
                              String tmpssnS = ssnS;
                              if(tmpssnS == null) { tmpssnS = ""; }
                              tmpssnS = tmpssnS.trim();
                              if(!tmpssnS.equals(""))
                              {
                                String tmpsixS = "";
                                try
                                {
                                  // The staff id from the file is replaced by the last six
                                  // characters of the social security number, but only when that
                                  // number is exactly 9 characters long. For example, "123456789"
                                  // gives "456789". This relies on the social security number
                                  // (index 1) already having been parsed in this same record.
                                  if(tmpssnS.length() == 9)
                                  {
                                    tmpsixS = tmpssnS.substring((tmpssnS.length() - 6),tmpssnS.length());
                                    staffidnumS = tmpsixS;
                                  }
                                }
                                catch(Exception e)
                                {
                                  e.printStackTrace();
                                  System.out.println("in 'updatecontractdataFromTeacherTxt', exception e is:  "+e.toString());
                                }
                              }
                              break;
                          case 54:  // dist/sch
                              try
                              {
                                  distSchS = singleFieldS;
                                  distSchLenI = distSchS.length();
                                  if(distSchLenI > 2)
                                  {
                                    try
                                    {
                                      distS = distSchS.substring(0,3);
                                      // The first three characters are the district and the rest
                                      // is the school number, padded on the left with zeros to
                                      // three digits. For example, "0535" gives district "053" and
                                      // school "005". A value shorter than three characters falls
                                      // back to the default district and school "000".
                                      schoolNumS = distSchS.substring(3,distSchLenI);
                                      if(schoolNumS.length() < 3)
                                      {
                                        do
                                        {
                                          schoolNumS = "0"+schoolNumS;
                                        }
                                        while(schoolNumS.length() < 3);
                                      }
                                    }
                                    catch(Exception getdistschex)
                                    {
                                      distS = myDistnum;
                                      schoolNumS = "000";
                                    }
                                  }
                                  else
                                  {
                                    distS = myDistnum;
                                    schoolNumS = "000";
                                  }
                              }
                              catch(Exception schEx)
                              {
                                  distS = myDistnum;
                                  schoolNumS = "";
                              }
                              break;
                          case 55:  // emp class
                              empclassS = singleFieldS;
                              if(empclassS == null) { empclassS = ""; }
                              empclassS = empclassS.trim();
                              // Employee class is padded on the left with zeros to three
                              // characters, so an empty field becomes "000".
                              if(empclassS.length() < 3)
                              {
                                do
                                {
                                  empclassS = "0"+empclassS;
                                }
                                while(empclassS.length() < 3);
                              }
                              break;
                          case 56:  // employee code
                              employeeCodeS = singleFieldS;
                              try
                              {
                              	// Only the first character of the employee code is kept. A
                              	// character outside T, S, D, A, C, N, P, J, L and R becomes "O".
                              	// An empty field makes substring throw, so the code ends up as "".
                              	String singleCodeS = employeeCodeS.substring(0,1);
                                if(singleCodeS == null) { singleCodeS = ""; }
                                singleCodeS = singleCodeS.trim();
                              	employeeCodeS = singleCodeS;
	                              employeeCodeS = employeeCodeS.trim();

                  	            if(
                                  !employeeCodeS.equals("T")
                  	            &&
    	                          !employeeCodeS.equals("S")
    	                          &&
      	                        !employeeCodeS.equals("D")
      	                        &&
        	                      !employeeCodeS.equals("A")
        	                      &&
          	                    !employeeCodeS.equals("C")
                                &&
                                !employeeCodeS.equals("N")
                                &&
                                !employeeCodeS.equals("P")
                                &&
                                !employeeCodeS.equals("J")
                                &&
                                !employeeCodeS.equals("L")
                                &&
                                !employeeCodeS.equals("R")
            	                 )
              	              {
                	              employeeCodeS = "O";
                  	          }
                              }
                              catch(Exception convEx)
                              {
                                employeeCodeS = "";
                              }
                              // This override depends on the dist/sch field (index 54) being
                              // handled before the employee code (index 56). In district "053" at
                              // school "000", the code is forced to "S" whatever the file says.
                              if(distS.equals("053") == true)
                              {
                                  if(schoolNumS.equals("000") == true) { employeeCodeS = "S"; }
                              }
                              if(employeeCodeS == null) { employeeCodeS = ""; }
                              employeeCodeS = employeeCodeS.trim();
                              break;
                          case 57:  // obj merged with func
                              objfunctS = singleFieldS;
                              if(objfunctS == null) { objfunctS = ""; }
                              objfunctS = objfunctS.trim();
                              // The merged object and function code is padded on the left with
                              // zeros to seven characters. The first three characters become the
                              // object code and the rest the function code at 1174 and 1180. For
                              // example, "12345" becomes "0012345", which splits into obj "001"
                              // and func "2345".
                              if(objfunctS.length() < 7)
                              {
                                do
                                {
                                  objfunctS = "0"+objfunctS;
                                }
                                while(objfunctS.length() < 7);
                              }
                              break;
													default:
														// Any field past index 57 is only reported. It is
														// not stored anywhere.
														System.out.println("The import file has too many elements for this record counter (reccntrI):  "+reccntrI+" max "+"should be 0 through 57");
          	        }
                  }

                  // The conversion is done after the loop, so the fallback from the degree columns
                  // above is also converted. It runs only once, on the final value.
                  if(!highestDegS.equals("") == true)
                  {
                      System.out.println();
                      System.out.println(reccntrI+" - highestDegS is:  "+highestDegS);
                      highestDegS = convertEduLvl(highestDegS,eduLvlV);
                      System.out.println("Converted it to:  "+highestDegS);
                  }

                  // empinfo is read by position at 1, 11, 12, 14, 15 and 16. An array shorter than
                  // 17 elements throws here, and the per-record catch skips the rest of that
                  // record.
                  String[] empinfo = getDemographicsFromHR(ssnS);
                  String empStatusCode = empinfo[11];
                  String existretireeCodeS = empinfo[12];
                  String existhighestDegS = empinfo[14];
                  String existraceS = empinfo[15];
                  String existsexS = empinfo[16];
                  if(empStatusCode == null) { empStatusCode = ""; }
                  empStatusCode = empStatusCode.trim();
                  if(existretireeCodeS == null) { existretireeCodeS = ""; }
                  existretireeCodeS = existretireeCodeS.trim();
                  if(existhighestDegS == null) { existhighestDegS = ""; }
                  existhighestDegS = existhighestDegS.trim();
                  if(existraceS == null) { existraceS = ""; }
                  existraceS = existraceS.trim();
                  if(existsexS == null) { existsexS = ""; }
                  existsexS = existsexS.trim();

                  String hdegS = existhighestDegS;
                  // The degree from the file takes priority over the one already on record. For
                  // race and sex it is the reverse: the existing values win, and the file value is
                  // used only when nothing is on record.
                  if(!highestDegS.equals("") == true) { hdegS = highestDegS; }
                  String insraceS = existraceS;
                  if(insraceS.equals("") == true) { insraceS = raceS; }
                  String inssexS = existsexS;
                  if(inssexS.equals("") == true) { inssexS = sexS; }

                  // A new empty vector is passed for every record, so nothing carries over from
                  // one record to the next.
                  Vector pephqareaV = new Vector(1,1);
                	// This runs for every record, before the check on the personnel record number,
                	// so demographics are updated even when no contract can be created.
                	updateDemographic2(empStatusCode, existretireeCodeS, retireCodeS, hdegS, insraceS, inssexS, ssnS, pephqareaV, false);

                  String info1S = empinfo[1];
                  // A non-numeric value here throws NumberFormatException. The per-record catch
                  // then skips the contract step for this record, although the demographics were
                  // already updated at 1150.
                  int pinfoRecnumI = Integer.parseInt(info1S);
                  // A contract is written only when the personnel record number is positive.
                  if(pinfoRecnumI > 0)
                  {
                      if(distSchS == null) { distSchS = ""; }
                			distSchS = distSchS.trim();

                  		// centuryS gives both the school year stored in the row and the start year
                  		// of the contract dates.
                  		int year = pePersonnelFunctions.parseInteger(centuryS);
                  		String begDateS = "";
                  		String endDateS = "";
                  		// contract runs from July 1st to June 30th of the following year
                  		if (year > -1)
                  		{
      	              	begDateS = "0701" + year;
      	              	// The contract runs from July 1 of the school year in centuryS to June 30
      	              	// of the next year, in the 'MMddyyyy' form that to_date expects. For
      	              	// example, centuryS "2023" gives "07012023" and "06302024". The
      	              	// pre-increment changes year before it is joined onto endDateS, so it must
      	              	// stay ++year and not year + 1 written afterwards. When centuryS does not
      	              	// parse to a value above -1, both dates stay empty and are passed to
      	              	// to_date and contractExists that way.
      	              	endDateS = "0630" + ++year;
                  		}

          	        try
            	      {
                	  			// A missing objfunct column, in a record with fewer than 58
                	  			// fields, leaves objfunctS empty, so object and function both fall
                	  			// back to zeros.
                	  			if (objfunctS.equals("") == true) { objfunctS = "0000000"; }
                    		if(objfunctS.length() > 2)
                    		{
              	        	objS = objfunctS.substring(0,3);
                    		}
                    		if(objS == null) { objS = ""; }
                    		objS = objS.trim();
                    		if(objfunctS.length() > 3)
                    		{
              	        	functS = objfunctS.substring(3,objfunctS.length());
                    		}
                    		if(functS == null) { functS = ""; }
                    		functS = functS.trim();

      	    	        }
        	        	catch(Exception e)
          	      	{
          	      		e.printStackTrace();
              	  		System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'e' is:  "+e.toString());
                		}

                      // A row is inserted only when no contract with the same year, site, object,
                      // function, dates and record exists. This keeps a rerun of the same file
                      // from adding duplicate rows.
                      if(!contractExists(centuryS,distSchS,objS,functS,begDateS,endDateS,pinfoRecnumI) == true)
                      {
		                    try
                    		{
                            insertContractPS.setInt(1,pinfoRecnumI);
		                        insertContractPS.setString(2,centuryS);
		                        insertContractPS.setString(3,distSchS);
		                        insertContractPS.setString(4,begDateS);
		                        insertContractPS.setString(5,objS);
		                        insertContractPS.setString(6,functS);
		                        insertContractPS.setString(7,endDateS);
		                        // Annual minutes and all five salary, fund and salary-code slots
		                        // start as "0". The site flag is set to "Y".
		                        insertContractPS.setString(8,"0");
		                        insertContractPS.setString(9,"0");
		                        insertContractPS.setString(10,"0");
		                        insertContractPS.setString(11,"0");
		                        insertContractPS.setString(12,"0");
		                        insertContractPS.setString(13,"0");
		                        insertContractPS.setString(14,"0");
		                        insertContractPS.setString(15,"0");
		                        insertContractPS.setString(16,"0");
		                        insertContractPS.setString(17,"0");
		                        insertContractPS.setString(18,"0");
		                        insertContractPS.setString(19,"0");
		                        insertContractPS.setString(20,"0");
		                        insertContractPS.setString(21,"0");
		                        insertContractPS.setString(22,"0");
		                        insertContractPS.setString(23,"0");
		                        insertContractPS.setString(24,"Y");

  	                      // A failed insert is logged and the record is not counted. The loop
  	                      // carries on with the next record.
  	                      int n = insertContractPS.executeUpdate();
    	                    totalContractsCreatedI += n;
											System.out.println(totalContractsCreatedI+" Teacher.txt ==> "+"inserted a contract for personalinfo recnum:  "+pinfoRecnumI+" - for ssn:  "+ssnS);
		                    }
		                    catch(Exception e)
		                    {
		                    		e.printStackTrace();
		                        System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'e' is:  "+e.toString());
		                    }
                      }

		                  // This runs whether or not a contract was inserted above, but only when
		                  // the object code is listed in subobjcodesV.
		                  if(subobjcodesV.contains(objS))
		                  {
		                    updatesubinfo(empinfo,pinfoRecnumI);
		                  }
                    }

          	}
            	catch(Exception e)
          	{
          		e.printStackTrace();
              		System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'e' is:  "+e.toString());
                	}
              }
              // The file is closed after the last line has been read.
              try { br.close(); br = null; } catch (Exception e) { }
          }
          catch(Exception e)
          {
              e.printStackTrace();
              System.out.println("in method 'updatecontractdataFromTeacherTxt' exception 'e' is:  "+e.toString());
          }
      }
}
