package pams.transcript;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.util.Vector;
import javax.swing.JFrame;

@SuppressWarnings("serial")
public class trCumeGPACalc  extends JFrame implements MouseListener
{ 
    private float           alp_ui, alp_ur, alp_li, alp_lr;
    private float           num_ui, num_ur, num_li, num_lr;
    private float           carnunits_p, carnunits_e, totNumCred_e,
                            totNumCred_p;
    private String          updateList, columnString;
    private float           cum_qpui, cum_qpur, cum_qpli, cum_qplr;
    private float           cum_npui, cum_npur, cum_npli, cum_nplr;
    private float           poss_gpa_alp, poss_gpa_num;
    private int             grade;
    private String          currentCalcType, currentPostType;
    protected Vector        matchedVector;
    protected boolean       doOneStudent;
    private boolean         dlgShown;
    private String[]        numCalcArray;
    private boolean         allowPart;
    static final DecimalFormat decimalFormat1 = new DecimalFormat("0.0000");
    static final DecimalFormat decimalFormat2 = new DecimalFormat("0.0000");
    private String          district, school, year, curRankCode, gpaType;
    private ReportDialog    dlg;
    private String          perCode1, perCode2, perCode3, perCode4;
    private float           per1, per2, per3, per4;
    private String          swsHonorsCode;
    private String          LoginS;


    /**
     * Computes the numeric GPA for one student over matchedVector, where type 0 means INCLUDE and
     * type 1 means REPLACE. Each record contributes either its final or its semester marks,
     * weighted by units pursued.
     */
    private void calcAdjustedNum(int type) {
        zeroAccumulators();

        float cum_gp = (float) 0.0;

        if (doOneStudent) {
            dlg = new ReportDialog();
            dlg.setRows(120);
        }

        int currentRow = 0, size = matchedVector.size();
        
        // if we don't have any courses in the transcript break out
        if(size == 0)
        {
           return;
        }

        boolean doSems = false;
        Object[] temprecS1, temprecS2, temprecF, rec = null;

        for (int i = 0; i < size; i++) {
            rec =  (Object[]) matchedVector.elementAt(i);
            temprecS1 = readFromRawRecs(rec[23].toString());
            temprecS2 = readFromRawRecs(rec[24].toString());
            temprecF = readFromRawRecs(rec[25].toString());

            // doSems carries the decision for one record only. Leaving it set from the previous
            // record would count semesters of a course that has a final.
            doSems = false; //reset per record breaks

            if (finalExists(i)) {
                scCourseRecord myCourseWrapper = new scCourseRecord();
                myCourseWrapper = (scCourseRecord) rec[28];
                
                String cocomm = StringUtil.scrub((String) rec[17]);
                
                check_ifCourseHonors(myCourseWrapper); // make sure to do this with each new rec[xx].

                if (isCourseNcode(myCourseWrapper,cocomm) && currentCalcType.equals("B")) {
                    continue;
                }

                boolean b = (Boolean) rec[14];
                
                // Under REPLACE, entries flagged to be excluded from replace drop out completely:
                // no units, no grade points and no report row.
                if (type == 1 && b) {
                    continue;
                } //If type==1 (REPLACE) CHECK FOR 'EXCLUDE FROM REPLACE FLAG.

                String markf = rec[12].toString();

                if (!isValidGrade(markf)) {
                    continue;
                } //If no valid grades exist, skip all frills.

                // Semester presence is checked here only to choose between the final and the
                // semesters; the semester path checks it again for each semester.
                boolean isSem1 = sem1Exists(i);
                boolean isSem2 = sem2Exists(i);

                char cMark = markf.charAt(0);

                // A failing final with partial credit allowed and at least one semester mark on
                // record is not counted. The semester marks are counted in its place through the
                // doSems path, so the course is never counted from both the final and the
                // semesters.
                if ( ( (cMark == 'F') | (cMark == 'f')) && allowPart &&
                    (isSem1 || isSem2)) {
                    doSems = true;
                } else {
                    // Units stored on the final's raw record take priority. The row-level values
                    // in rec[15] and rec[16], which setUnits fills beforehand, are used only when
                    // that field is empty.
                    String cupS = !temprecF[28].toString().isEmpty() ?
                                  temprecF[28].toString() : rec[15].toString(),
                        cueS = !temprecF[29].toString().isEmpty() ?
                               temprecF[29].toString() : rec[16].toString();
                    float cup = parseFloat(cupS);
                    parseFloat(cueS); 
                    String numGrade = rec[11].toString();
                    // Units are added before the weighting steps, so a course that reaches this
                    // point always counts in the denominator, even when its grade parses to 0.
                    carnunits_p += cup;

                    float dGrade = parseFloat(numGrade);
                    float poss = (float) 100.00;
                    // Check for first three types.
                    // We'll ignore "D" for the time being and will handle it later.
                    if (currentCalcType.equals("A") || currentCalcType.equals("B")) {
                        //don't do anything
                    } else if (currentCalcType.equals("C") && (isHonorCourse(myCourseWrapper,cocomm) |
                               isWeightedCourse(myCourseWrapper,cocomm) |
                               isEnrichedCourse(myCourseWrapper,cocomm))) {
                        //take BOTH the numerator and denominator into consideration.
                        dGrade = calc_point_increase(school, year, dGrade);
                        poss = calc_point_increase(school, year, poss);

                    } else if (currentCalcType.equals("D")) {
                        // we're not going to do anything yet, calculate D later.
                    }

                    // *** START NUMERIC CALC LOCATION CODE *****
                    if (numCalcArray[grade].equals("D")) {
                        // Each of the four period codes found in swsHonorsCode scales the grade
                        // and the possible points by the same factor, so the ratio of earned to
                        // possible is kept. The factors compound when several codes match. For
                        // example, with per1 = 0.05 and per2 = 0.05, a grade of 90 becomes 94.5
                        // and then 99.225, while possible points go from 100 to 105 and then
                        // 110.25.
                        if (swsHonorsCode.indexOf(perCode1) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            dGrade += (dGrade * per1);
                            poss += (poss * per1);
                        }
                        if (swsHonorsCode.indexOf(perCode2) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            dGrade += (dGrade * per2);
                            poss += (poss * per2);
                        }
                        if (swsHonorsCode.indexOf(perCode3) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            dGrade += (dGrade * per3);
                            poss += (poss * per3);
                        }
                        if (swsHonorsCode.indexOf(perCode4) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            dGrade += (dGrade * per4);
                            poss += (poss * per4);
                        }
                    }
                    // *** END NUMERIC CALC LOCATION CODE *** 

                    cum_gp += dGrade;

                    if (type == 1 && b) {
                        continue;
                    }

                    // The earned total is grade times units pursued, and the possible total is
                    // possible points times the same units. Both are later divided by carnunits_p,
                    // so all three must grow together for each counted entry.
                    totNumCred_e += (dGrade * cup);
                    totNumCred_p += (poss * cup);

                    if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                        isEnrichedCourse(myCourseWrapper,cocomm)) &&
                        currentCalcType.equals("D")) {
                        // The 1.05 shown here only labels the output. dGrade itself has not been
                        // divided, and the rounded value is just a display estimate of the base
                        // grade.
                        debug(rec[2].toString()+" "+Math.round(dGrade/1.05)+" * 1.05 * "+cup+" = "+(dGrade*cup)+" TOTAL:"+totNumCred_e,3);
                    } else {
                        debug(rec[2].toString()+" "+dGrade+" * "+cup+" = "+(dGrade*cup)+" TOTAL:"+totNumCred_e,3);
                    }

                    // Report rows are written only for a single-student run, but currentRow
                    // advances either way.
                    if (doOneStudent) {
                        dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                        if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                            isEnrichedCourse(myCourseWrapper,cocomm)) &&
                            currentCalcType.equals("D")) {
                            dlg.table.setValueAt("1.05 *", currentRow, 1);
                            dlg.table.setValueAt(""+Math.round(dGrade/1.05), currentRow, 2);
                        } else {
                            dlg.table.setValueAt(""+dGrade, currentRow, 2);
                        }

                        dlg.table.setValueAt("* "+cup, currentRow, 3);
                        dlg.table.setValueAt("= "+decimalFormat2.format((dGrade*cup)), currentRow, 4);
                        dlg.table.setValueAt(""+decimalFormat2.format(totNumCred_e), currentRow, 5);
                    }
                    currentRow++;
                }
            } else {
                // Without a counted final, the semester marks are the only source for this course.
                doSems = true;
            }

            if (doSems) {
                if (sem1Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord) rec[26];
                    
                    String cocomm = StringUtil.scrub((String) rec[17]);
                    int numsem = 2;
                    try {
                        // A semester count that is missing or not numeric is treated as 2, which
                        // lets the district "001" zero-units rule apply.
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception e) {
                        numsem = 2;
                    }

                    check_ifCourseHonors(myCourseWrapper);
                    if (isCourseNcode(myCourseWrapper,cocomm) && currentCalcType.equals("B")) {
                        continue;
                    }

                    if(!isCourseNcode(myCourseWrapper,cocomm) || !currentCalcType.equals("B"))
                    {
                      boolean b = (Boolean) rec[6];
  
                      if (type == 1 && b) {
                          continue;
                      } //If type==1 (REPLACE) CHECK FOR 'EXCLUDE FROM REPLACE FLAG.
  
                      String markS1 = rec[4].toString();
  
                      if (!isValidGrade(markS1)) {
                          continue;
                      } //If no valid grades exist, skip all frills.
  
                      //BEGIN PER SEMESTER CALCS
  
                      boolean divide = (!temprecS1[28].toString().isEmpty()) ? false :
                                       sem2Exists(i);
                      String cupS = (!temprecS1[28].toString().isEmpty()) ?
                                    temprecS1[28].toString() : rec[15].toString(),
                          cueS = (!temprecS1[29].toString().isEmpty()) ?
                                 temprecS1[29].toString() : rec[16].toString();

                      float cup = parseFloat(cupS), cue = parseFloat(cueS);
                      
                      cup = divide ? cup / (float) 2.0 : cup;

                      String numGrade = rec[3].toString();
                      
                      // In district "001", a course with more than one semester whose semester
                      // earned no units has its grade treated as 0. Its units are still added to
                      // units pursued, so it lowers the average.
                      if (district.equals("001") && numsem>1 && cue == 0) {
                          numGrade = "0";
                      }

                      carnunits_p += cup;
                      
                      float fGrade = parseFloat(numGrade), poss = (float) 100.00;

                      if (currentCalcType.equals("A") || currentCalcType.equals("B")) {
                          //don't do anything
                      } else if (currentCalcType.equals("C")) {
                          if (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                              isEnrichedCourse(myCourseWrapper,cocomm)) {
                              //take BOTH the numerator and denominator into consideration.
                              fGrade = calc_point_increase(school, year, fGrade);
                              poss = calc_point_increase(school, year, poss);
                          }
                      } else if (currentCalcType.equals("D")) {
                          // we're not going to do anything yet, calculate D later.
                      }

                      if (numCalcArray[grade].equals("D")) {
                          if (swsHonorsCode.indexOf(perCode1) > -1) {
                              //Add the weighted amount to BOTH the numerator and de denominator
                              fGrade += (fGrade * per1);
                              poss += (poss * per1);
                          }
                          if (swsHonorsCode.indexOf(perCode2) > -1) {
                              //Add the weighted amount to BOTH the numerator and de denominator
                              fGrade += (fGrade * per2);
                              poss += (poss * per2);
                          }
                          if (swsHonorsCode.indexOf(perCode3) > -1) {
                              //Add the weighted amount to BOTH the numerator and de denominator
                              fGrade += (fGrade * per3);
                              poss += (poss * per3);
                          }
                          if (swsHonorsCode.indexOf(perCode4) > -1) {
                              //Add the weighted amount to BOTH the numerator and de denominator
                              fGrade += (fGrade * per4);
                              poss += (poss * per4);
                          }
                      }

                      cum_gp += fGrade;

                      if (type == 1 && b) {
                          continue;
                      }

                      totNumCred_e += (fGrade * cup);
                      totNumCred_p += (poss * cup);

                      if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                           isEnrichedCourse(myCourseWrapper,cocomm)) &&
                          currentCalcType.equals("D")) {
                          debug(rec[2].toString()+" "+Math.round(fGrade/1.05)+" * 1.05 * "+cup+" = "+(fGrade*cup)+" TOTAL:"+totNumCred_e,3);
                      } else {
                          debug(rec[2].toString()+" "+fGrade+" * "+cup+" = "+(fGrade*cup)+" TOTAL:"+totNumCred_e,3);
                      }

                      if (doOneStudent) {
                          dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                          if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                               isEnrichedCourse(myCourseWrapper,cocomm)) &&
                              currentCalcType.equals("D")) {
                              dlg.table.setValueAt("1.05 *", currentRow, 1);
                              dlg.table.setValueAt(""+Math.round(fGrade/1.05), currentRow, 2);
                          } else {
                              dlg.table.setValueAt(""+fGrade, currentRow, 2);
                          }
                          dlg.table.setValueAt("* "+cup, currentRow, 3);
                          dlg.table.setValueAt("= "+decimalFormat2.format((fGrade*cup)), currentRow, 4);
                          dlg.table.setValueAt(""+decimalFormat2.format(totNumCred_e), currentRow, 5);
                      }
                      currentRow++;
                    }
                }

                if (sem2Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord) rec[27];
                    
                    String cocomm = StringUtil.scrub((String) rec[17]);
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception e) {
                        numsem = 2;
                    }

                    check_ifCourseHonors(myCourseWrapper);
                    // Semester 2 also skips N-coded courses under calc type K, while semester 1
                    // and the final skip them only under type B.
                    if ((isCourseNcode(myCourseWrapper,cocomm) && currentCalcType.equals("B"))
                        ||
                        (isCourseNcode(myCourseWrapper,cocomm) && currentCalcType.equals("K")))
                    {
                        continue;
                    }

                    boolean b = (Boolean) rec[10];
                    if (type == 1 && b) {
                        continue;
                    } //If type==1 (REPLACE) CHECK FOR 'EXCLUDE FROM REPLACE FLAG.

                    String markS2 = rec[8].toString();

                    if (!isValidGrade(markS2)) {
                        continue;
                    } //If no valid grades exist, skip all frills.

                    //BEGIN PER SEMESTER CALCS

                    boolean divide = (!temprecS2[28].toString().isEmpty()) ? false : sem1Exists(i);
                    String cupS = (!temprecS2[28].toString().isEmpty()) ?
                                  temprecS2[28].toString() : rec[15].toString(),
                           cueS = (!temprecS2[29].toString().isEmpty()) ?
                                  temprecS2[29].toString() : rec[16].toString();

                    float cup = parseFloat(cupS), cue = parseFloat(cueS);
                    // Same half-split as semester 1: a semester with no units of its own shares
                    // the course units with semester 1.
                    cup = divide ? cup / 2 : cup;

                    String numGrade = rec[7].toString();
                    if (district.equals("001") && numsem>1 && cue == 0) {
                        numGrade = "0";
                    }

                    carnunits_p += cup;
                    
                    float fGrade = parseFloat(numGrade), poss = (float) 100.00;

                    if (currentCalcType.equals("A") || currentCalcType.equals("B")) {
                        //don't do anything
                    } else if (currentCalcType.equals("C")) {
                        if (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                            isEnrichedCourse(myCourseWrapper,cocomm)) {
                            //take BOTH the numerator and denominator into consideration.
                            fGrade = calc_point_increase(school, year, fGrade);
                            poss = calc_point_increase(school, year, poss);
                        }
                    } else if (currentCalcType.equals("D")) {
                        // we're not going to do anything yet, calculate D later.
                    }

                    if (numCalcArray[grade].equals("D")) {
                        if (swsHonorsCode.indexOf(perCode1) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            fGrade += (fGrade * per1);
                            poss += (poss * per1);
                        }
                        if (swsHonorsCode.indexOf(perCode2) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            fGrade += (fGrade * per2);
                            poss += (poss * per2);
                        }
                        if (swsHonorsCode.indexOf(perCode3) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            fGrade += (fGrade * per3);
                            poss += (poss * per3);
                        }
                        if (swsHonorsCode.indexOf(perCode4) > -1) {
                            //Add the weighted amount to BOTH the numerator and de denominator
                            fGrade += (fGrade * per4);
                            poss += (poss * per4);
                        }
                    }
                    cum_gp += fGrade;

                    if (type == 1 && b) {
                        continue;
                    }

                    totNumCred_e += (fGrade * cup);
                    totNumCred_p += (poss * cup);

                    if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                         isEnrichedCourse(myCourseWrapper,cocomm)) &&
                        currentCalcType.equals("D")) {
                        debug(rec[2].toString()+" "+Math.round(fGrade/1.05)+" * 1.05 * "+cup+" = "+(fGrade*cup)+" TOTAL:"+totNumCred_e,3);
                    } else {
                        debug(rec[2].toString()+" "+fGrade+" * "+cup+" = "+(fGrade*cup)+" TOTAL:"+totNumCred_e,3);
                    }

                    if (doOneStudent) {
                        dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                        if ( (isHonorCourse(myCourseWrapper,cocomm) | isWeightedCourse(myCourseWrapper,cocomm) |
                             isEnrichedCourse(myCourseWrapper,cocomm)) &&
                            currentCalcType.equals("D")) {
                            dlg.table.setValueAt("1.05 *", currentRow, 1);
                            dlg.table.setValueAt(""+Math.round(fGrade/1.05), currentRow, 2);
                        } else {
                            dlg.table.setValueAt(""+fGrade, currentRow, 2);
                        }

                        dlg.table.setValueAt("* "+cup, currentRow, 3);
                        dlg.table.setValueAt("= "+decimalFormat2.format((fGrade*cup)), currentRow, 4);
                        dlg.table.setValueAt(""+decimalFormat2.format(totNumCred_e), currentRow, 5);
                    }
                    currentRow++;
                }

            }

        }

        // Type 0 fills the INCLUDE fields and any other type fills REPLACE, so each call
        // overwrites only its own pair.
        if (type == 0) {
            try {
                // Float division does not throw. With no units pursued, the result is NaN or
                // infinity rather than 0. buildUpdateList calls fixNaNValues before the values are
                // written.
                num_li = totNumCred_e / carnunits_p;
            } catch (Exception nane) {
                num_li = (float) 0.0;
            }
        } else {
            try {
                num_lr = totNumCred_e / carnunits_p;
            } catch (Exception nane) {
                num_lr = (float) 0.0;
            }
        }

        // This is the possible numeric GPA, which acts as the ceiling for the earned GPA above
        // under the same weighting.
        poss_gpa_num = (float) totNumCred_p / (float) carnunits_p;

        if (type == 0) {
            try {
                cum_npli = cum_gp;
            } catch (Exception name) {
                cum_npli = (float) 0.0;
            }
        } else {
            try {
                cum_nplr = cum_gp;
            } catch (Exception name) {
                cum_nplr = (float) 0.0;
            }
        }

        // This leaves one blank row between the course lines and the summary lines.
        currentRow++;

        if (doOneStudent) {
            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totNumCred_e, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " +
                                 decimalFormat1.format(totNumCred_e / carnunits_p), currentRow, 4);

            currentRow++;

            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totNumCred_p, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " +
                                 decimalFormat1.format(totNumCred_p / carnunits_p), currentRow, 4);

            if (type == 0) {
                dlg.setTitle("Calculation report - INCLUDE");
            } else {
                dlg.setTitle("Calculation report - REPLACE");
                // The REPLACE report is offset so it does not fully cover an INCLUDE report from
                // the same run.
                dlg.setLocation(30, 30);
            }

            // The dialog is shown only for a NUMERIC LOADED GPA type with rank code H, D, G or C.
            // In every other case it is built but never shown.
            if (gpaType.equals("NUMERIC LOADED") && (curRankCode.equals("H") || curRankCode.equals(
                "D"))) {
                dlg.show();
                dlgShown = true;
            }
            if (gpaType.equals("NUMERIC LOADED") && (curRankCode.equals("G") || curRankCode.equals(
                "C"))) {
                dlg.show();
                dlgShown = true;
            }
        }
    }


    /**
     * Stores each row's units pursued and earned as strings in rec[15] and rec[16], because the
     * GPA calculation reads them as fallbacks. Then it totals them.
     */
    private void setUnits() {
        int max = matchedVector.size();
        Object[] rec = null;

        for (int i = 0; i < max; i++) {
            rec = (Object[]) matchedVector.elementAt(i);
            rec[15] = "" + calculateOneCuP(i);
            rec[16] = "" + calculateOneCuE(i);
            matchedVector.setElementAt(rec, i);
        }

        carnunits_e = getCuETotal();
        carnunits_p = getCuPTotal();
    }
    
    /**
     * Totals units pursued over all rows, ignoring entries that do not parse as numbers. An empty
     * vector gives 0.
     */
    protected float getCuPTotal() {
        float accum = (float)0;
        for (int i = 0; i < matchedVector.size(); i++) {
            Object [] obj = (Object[]) matchedVector.elementAt(i);
            String CuP = obj[15].toString();
            try {
                accum = accum + Float.parseFloat(CuP);
            } catch(NumberFormatException e) {
                //Skip values that aren't numbers
            }
        }
        return accum;
    }
    
    /**
     * Totals units earned in the same way as getCuETotal's counterpart for units pursued.
     */
    protected float getCuETotal() {
        float accum = (float)0;
        for (int i = 0; i < matchedVector.size(); i++) {
            Object [] obj = (Object[]) matchedVector.elementAt(i);
            String CuE = obj[16].toString();
            try {
                accum = accum + Float.parseFloat(CuE);
            } catch(NumberFormatException e) {
                //Skip values that aren't numbers
            }
        }
        return accum;
    }


    /**
     * Builds the SET clause of the cumulative GPA update. Units are recomputed first so the stored
     * totals match the rows.
     */
    public void buildUpdateList() {
        setUnits();

        String strGrade = String.valueOf(grade).trim();

        // The grade is always written with two digits. For example, 9 is stored as "09".
        if (strGrade.length() < 2) {
            strGrade = "0" + strGrade;
        }

        // NaN values are replaced before the floats are turned into text, since string
        // concatenation would write "NaN".
        fixNaNValues(false);

        // The login is cut to 25 characters, and its single quotes are doubled so the value stays
        // one SQL string literal.
        updateList = "gpcumwho = '" + StringUtil.truncate(LoginS,25).replace("'", "''") + "', " +
                     "gpcumrecdate = (SELECT CURRENT_DATE), " +
                     "gpcumgpaalpui = '" + alp_ui + "', " +
                     "gpcumgpaalpur = '" + alp_ur + "', " +
                     "gpcumgpaalpli = '" + alp_li + "', " +
                     "gpcumgpaalplr = '" + alp_lr + "', " +
                     "gpcumgpanumui = '" + num_ui + "', " +
                     "gpcumgpanumur = '" + num_ur + "', " +
                     "gpcumgpanumli = '" + num_li + "', " +
                     "gpcumgpanumlr = '" + num_lr + "', " +
                     "gpcumgpaalpposs = '" + poss_gpa_alp + "', " +
                     "gpcumgpanumposs = '" + poss_gpa_num + "', " +
                     "gpcarnunitsp = '" + carnunits_p + "', " +
                     "gpcarnunitse = '" + carnunits_e + "', " +
                     "gpchar9 ='" + currentPostType + "', " +
                     "gpgrade ='" + strGrade + "', " +
                     "gpcumtotalqpui ='" + cum_qpui + "', " +
                     "gpcumtotalqpur ='" + cum_qpur + "', " +
                     "gpcumtotalqpli ='" + cum_qpli + "', " +
                     "gpcumtotalqplr ='" + cum_qplr + "', " +
                     "gpcumtotalnpui ='" + cum_npui + "', " +
                     "gpcumtotalnpur ='" + cum_npur + "', " +
                     "gpcumtotalnpli ='" + cum_npli + "', " +
                     "gpcumtotalnplr ='" + cum_nplr + "'";
        
    }


    /**
     * Lists the insert columns in a fixed order. Any values list built for this insert has to
     * follow the same order.
     */
    public void buildInsertList() {
        columnString = "gpdistrict, gpschool,"+
                       "gpyear, gpsidno,"+
                       "gpgrade,gphometea,"+
                       "gpcumwho,gpcumrecdate,";

        columnString += "gpcumgpaalpui,gpcumgpaalpur,gpcumgpaalpli,";
        columnString += "gpcumgpaalplr,gpcumgpanumui,gpcumgpanumur,";
        columnString += "gpcumgpanumli,gpcumgpanumlr,gpcumgpaalpposs,gpcumgpanumposs,"+
                        "gptopgpaalpui,";
        columnString += "gptopgpanumui,gptopgpaalpur,gptopgpanumur,";
        columnString += "gpstucount,gpgpacreditsi,gpgpacreditsr,gpcarnunitsp,";
        columnString += "gpcarnunitse,gprankinclass,gprankdate,gpchar9,";
        columnString += "gpcumtotalqpui,gpcumtotalqpur,gpcumtotalqpli,gpcumtotalqplr,";
        columnString += "gpcumtotalnpui,gpcumtotalnpur,gpcumtotalnpli,gpcumtotalnplr";

    }
    
}
