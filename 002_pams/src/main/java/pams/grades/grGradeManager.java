package pams.grades;

import PamsCoreLib.grades.GradeType;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.ui.UIButton;

public class grGradeManager { 
    
    /**
     * Set to true to print each submitted value to standard output, and the derived letter in the
     * numeric branch of setAssignmentGrade.
     */
    boolean DEBUG = false;
    /**
     * When true, calculateAverage records every step as a text line and opens them in a dialog;
     * showCalcDisplay clears the flag again, so each displayCalc(true) covers one calculation.
     */
    boolean showCalc = false;
    /**
     * Supplies the term lock state, the district code and the record type; read by
     * setAssignmentGrade, getPercentGrade and getIntegerValue.
     */
    private grContext context;
    /**
     * Hold the last assignment and grade passed to setAssignmentGrade; calculateAverage also
     * overwrites grade with each grade it walks, so the field reflects only the most recent call.
     */
    protected grAssignment assignment;
    protected grGrade grade; 
    /**
     * Student's marking-period record, fetched from rmodel at column 0 at the start of
     * calculateAverage; its adjusted value receives the average.
     */
    protected grFinalGrade finalGrade;
    /**
     * Must be set through setRightModel before calculateAverage, which reads the final grade from
     * it.
     */
    protected grRightModel rmodel;     
    /**
     * Grade type of the assignment being handled; setAssignmentGrade and the second pass of
     * calculateAverage both reassign it.
     */
    protected GradeType gradeType;
    
    private static final String EMPTY = "";
    /**
     * Codes are matched with indexOf, so a single letter such as W is accepted when it is found
     * anywhere inside this string.
     */
    private static final String VALID = "R_E_W_P_I_";
    /**
     * Letters allowed for each letter grade type; as with VALID, an entry passes when indexOf
     * finds it inside the string.
     */
    private static final String ALPHA = "A_B_C_D_F_";
    private static final String SNU =   "S_N_U_";
    private static final String OSN =   "O_S_N_";
    private static final String OSNU =  "O_S_N_U_";        
    /**
     * Set when the submitted value contained * (isViolation) or @ (isExamViolation); the marker is
     * removed before the checks and appended again to the stored value.
     */
    protected boolean isViolation = false;
    protected boolean isExamViolation = false;
    /**
     * When true, calculateAverage replaces the computed average with its points-and-letter form
     * through convertNumericToAlpha, e.g. "87 B" becomes "3 B".
     */
    public boolean isPostAlpha = false;
    /**
     * Set by calculateAverage when the district code is 053 and the student's grade level is below
     * 9; getPercentGrade reads it to zero any group under 100%.
     */
    private boolean tangiCode = false;
    /**
     * With examWaiver set, getIntegerValue does not raise values below 1 to the floor.
     */
    private boolean examWaiver = false;
    /**
     * Lets setAssignmentGrade accept negative posted grades; otherwise they are rejected with an
     * error dialog.
     */
    private boolean allowNegative = false;

    // Low scores for the various scales.
    protected float[] lowAlpha;
    /**
     * Like lowAlpha, each array is scanned from its first used index, and the first threshold the
     * score reaches decides the letter, so the values must fall from index to index. lowNumeric
     * needs five entries and lowSNUNum four; lowAlpha and lowSNUAlp are compared in grade points,
     * the other two in percent.
     */
    protected float[] lowNumeric;
    protected float[] lowSNUAlp;
    protected float[] lowSNUNum;
    
    /**
     * Percentages at or above round are rounded to the nearest whole number when round is
     * non-zero; a zero round turns this off everywhere except getNumericFinalGrade, which always
     * rounds.
     */
    protected float round;
    /**
     * floor and ceiling clamp the integer produced by getIntegerValue, which can overwrite both
     * with 0 and 200; floorType selects that override by record type.
     */
    protected float floor;
    protected float ceiling;
    protected char floorType;
    
    /**
     * Only the context is stored; the scale arrays, round, floor, ceiling and right model keep
     * their defaults of zero or null until their setters run.
     */
    public grGradeManager(grContext context) {
        this.context = context;
    }   

    public void displayCalc(boolean value) {
        this.showCalc = value;
    }

    public void setRound(float value) {
        this.round = value;
    }
    
    public void setFloor(float value) {
        this.floor = value;
    }
    
    public void setCeiling(float value) {
        this.ceiling = value;
    }
    
    public void setFloorType(char value) {
        this.floorType = value;
    }
    
    public void setExamWaiver(boolean value) {
        this.examWaiver = value;
    }

    public void setAllowNegative(boolean value) {
        this.allowNegative = value;
    }
    
    /**
     * The array is kept by reference, so later changes the caller makes to it take effect in
     * grading.
     */
    public void setLowAlphaScale(float[] value) {
        this.lowAlpha = value;
    }

    public void setLowNumericScale(float[] value) {
        this.lowNumeric = value;
    }
    
    public void setLowSNUAlpScale(float[] value) {
        this.lowSNUAlp = value;
    }    

    public void setLowSNUNumScale(float[] value) {
        this.lowSNUNum = value;
    }
    
    public void setRightModel(grRightModel rmodel) {
        this.rmodel = rmodel;
    }    

    /**
     * Checks value as one student's mark on one assignment and writes its base and adjusted values
     * into grade. Rejected input leaves grade unchanged: range and letter errors show a dialog,
     * while numbers that fail to parse in the typed branches return silently.
     */
    public void setAssignmentGrade(grAssignment assignment, grGrade grade, String value) {

        if (DEBUG)
            System.out.println(assignment.getName()+" "+grade.getSidno()+" value>" + value + "<");

        this.assignment = assignment;
        this.grade = grade;

        // Do not ever update the record with a value submitted on a dropped assignment.
        if (grade.getDropped().equals("D"))
            return; 

        // Checked after the dropped test, so a dropped assignment returns silently even in a
        // locked term; the lock stops every other change.
        if (context.isTermLocked()) {
            showErrorDialog("Locked Term!","This Marking Period Has Been Locked By Your Administrator.(msg:72)");
            return;
        }

        // A null value is treated as empty, which clears both stored values.
        value = value != null ? value.toUpperCase() : EMPTY;        
        
        // Contains property values to be find and removed from the value String
        this.isViolation = value.indexOf("*") > -1;
        this.isExamViolation = value.indexOf("@") > -1;        
        
        // Markers may sit anywhere in the text; each is replaced with a space and the text
        // trimmed, so "45*" and "*45" both leave "45".
        value = isViolation ? value.replace('*',' ').trim() : value.trim();
        value = isExamViolation ? value.replace('@',' ').trim() : value.trim();        
        this.gradeType = assignment.getGradeType();
        
        // An empty entry clears the grade, or with a marker stores a zero with F in the adjusted
        // value, e.g. "*" gives base "0*" and adjusted "0* F"; the exam form is used only when *
        // is absent.
        if (value.equals(EMPTY)) {
            grade.setBaseValue(isViolation ? "0*" : isExamViolation ? "0@" : value);
            grade.setAdjustedValue(isViolation ? "0* F" : isExamViolation ? "0@ F" : value);
            
        } else if (VALID.indexOf(value) > -1) { 

            // Filters: I, P, W, etc. from being assigned letter grades.
            value = isViolation ? value + "*" : value;
            value = isExamViolation ? value + "@" : value;
            grade.setBaseValue(value);
            grade.setAdjustedValue(value);
            
        } else if (value.toUpperCase().indexOf("X") > -1) {
            
            // Handles grades marked with an X.
            int postedGrade = 0;
            // An X entry keeps only its first run of digits, e.g. "45X" gives 45 and is stored as
            // "45 X". If there are no digits, or the assignment's max or bonus does not parse,
            // NumberFormatException leaves the grade at 0.
            try { 
                postedGrade = parseFirstInt(value);
                float maxGrade = Float.parseFloat(assignment.getMaxGradeValue());
                float bonusGrade = Float.parseFloat(assignment.getMaxBonusValue());

                // The limit is max plus bonus, so with max 50 and bonus 5 a posted 55 passes and
                // 56 is rejected.
                if (postedGrade > (maxGrade+bonusGrade)) {
                    showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Exceeds The Total Possible Of '"+(maxGrade+bonusGrade)+"' For Assignment '"+assignment.getName()+"'.");
                    return;       

                } else if (postedGrade < 0 & !allowNegative) {
                    showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Valid Grades Are ( 0 - "+(maxGrade+bonusGrade)+" ) For Assignment '"+assignment.getName()+"'.");  
                    return;
                }
            
            } catch (NumberFormatException nfe) {
                postedGrade = 0;
            }            

            // The exam marker replaces the * form rather than joining it, so an entry with both
            // markers is stored as "45@ X".
            value = isViolation ? postedGrade+"* X" : postedGrade+" X";
            value = isExamViolation ? postedGrade+"@ X" : value;            
            grade.setBaseValue(value);
            grade.setAdjustedValue(value);

        } else { 
            
            // set earned values for the assignment grade.
            
            if (gradeType.equals(GradeType.ALPHA)) {
                
                // Letter types accept only their own codes; any other letter gets an error dialog
                // and leaves the grade unchanged.
                if (ALPHA.indexOf(value) > -1) {
                    value = isViolation ? value.trim() + "*" : value.trim();
                    value = isExamViolation ? value.trim() + "@" : value.trim();					
                    grade.setBaseValue(value); 
                    grade.setAdjustedValue(value);					
                } else {
                    showErrorDialog("Invalid Grade!","The Posted Grade Of '"+value+"' Is Invalid For Assignment '"+assignment.getName()+"'.");    
                    return;
                }
                
            } else if (gradeType.equals(GradeType.SNUALP)) {
                
                if (SNU.indexOf(value) > -1) {
                    value = isViolation ? value.trim() + "*" : value.trim();
                    value = isExamViolation ? value.trim() + "@" : value.trim();					
                    grade.setBaseValue(value);
                    grade.setAdjustedValue(value);					
                } else {
                    showErrorDialog("Invalid Grade!","The Posted Grade Of '"+value+"' Is Invalid For Assignment '"+assignment.getName()+"'.");    
                    return;
                }
                
            } else if (gradeType.equals(GradeType.OSNALP)) {
                
                if (OSN.indexOf(value) > -1) {
                    value = isViolation ? value.trim() + "*" : value.trim();
                    value = isExamViolation ? value.trim() + "@" : value.trim();					
                    grade.setBaseValue(value); 
                    grade.setAdjustedValue(value);					
                } else {
                    showErrorDialog("Invalid Grade!","The Posted Grade Of '"+value+"' Is Invalid For Assignment '"+assignment.getName()+"'.");    
                    return;
                }
                
            } else if (gradeType.equals(GradeType.OSNUALP)) {
                
                if (OSNU.indexOf(value) > -1) {
                    value = isViolation ? value.trim() + "*" : value.trim();
                    value = isExamViolation ? value.trim() + "@" : value.trim();					
                    grade.setBaseValue(value); 
                    grade.setAdjustedValue(value);					
                } else {
                    showErrorDialog("Invalid Grade!","The Posted Grade Of '"+value+"' Is Invalid For Assignment '"+assignment.getName()+"'.");    
                    return;
                }
                
            } else if (gradeType.equals(GradeType.SNUNUM)) {

                // U is kept when the percentage is below every threshold scanned; this branch
                // reads lowSNUNum from index 1 upward, so index 0 is not used for this type.
                String LETTER = "U";             

                try {
                    float postedGrade = Float.parseFloat(value);
                    float maxGrade = Float.parseFloat(assignment.getMaxGradeValue());
                    float bonusGrade = Float.parseFloat(assignment.getMaxBonusValue());
                    
                    if (postedGrade > (maxGrade+bonusGrade)) {
                        showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Exceeds The Total Possible Of '"+(maxGrade+bonusGrade)+"' For Assignment '"+assignment.getName()+"'.");    
                        return;       

                    } else if (postedGrade < 0 & !allowNegative) {
                        showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Valid Grades Are ( 0 - "+(maxGrade+bonusGrade)+" ) For Assignment '"+assignment.getName()+"'.");  
                        return;
                    }
                    
                    // Percent is taken against max only, so bonus points can push it past 100,
                    // e.g. 55 of 50 gives 110; round is not applied in this branch.
                    float percentGrade = (postedGrade/maxGrade)*100; 
                    
                    // The first threshold reached wins: with 90, 70 and 50 at indexes 1 to 3, a
                    // score of 75% gives N.
                    for (int x=1; x<4; x++) { 
                        if (percentGrade >= lowSNUNum[x]) {
                            switch (x) {
                                case  1: LETTER = "S"; break;
                                case  2: LETTER = "N"; break;	
                                case  3: LETTER = "U"; break;							
                            }
                            break;
                        }
                    }

                } catch (NumberFormatException nfe) {
                    // A value that does not parse as a number returns without a message, leaving
                    // the grade unchanged.
                    return;
                }                

                value = isViolation ? value.trim() + "*" : value.trim();
                value = isExamViolation ? value.trim() + "@" : value.trim();					                
                grade.setBaseValue(value);
                // The base value keeps the number with its markers, e.g. "45*"; the adjusted value
                // adds the letter, giving "45* S".
                grade.setAdjustedValue(value+" "+LETTER);			
                
            } else if (gradeType.equals(GradeType.OSNNUM)) {
                
                // N is the fallback below every threshold; lowSNUNum is read at indexes 0 to 2.
                String LETTER = "N";             

                try {
                    float postedGrade = Float.parseFloat(value);
                    float maxGrade = Float.parseFloat(assignment.getMaxGradeValue());
                    float bonusGrade = Float.parseFloat(assignment.getMaxBonusValue());
                    
                    if (postedGrade > (maxGrade+bonusGrade)) {
                        showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Exceeds The Total Possible Of '"+(maxGrade+bonusGrade)+"' For Assignment '"+assignment.getName()+"'.");  
                        return;       

                    } else if (postedGrade < 0 & !allowNegative) {
                        showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Valid Grades Are ( 0 - "+(maxGrade+bonusGrade)+" ) For Assignment '"+assignment.getName()+"'.");  
                        return;
                    }
                    
                    float percentGrade = (postedGrade/maxGrade)*100; 
                    for (int x=0; x<3; x++) { 
                        if (percentGrade >= lowSNUNum[x]) {
                            switch (x) {
                                case  0: LETTER = "O"; break;
                                case  1: LETTER = "S"; break;	
                                case  2: LETTER = "N"; break;							
                            }
                        break;
                       }
                    }

                } catch (NumberFormatException nfe) {
                    return;
                }                

                value = isViolation ? value.trim() + "*" : value.trim();
                value = isExamViolation ? value.trim() + "@" : value.trim();					                                
                grade.setBaseValue(value);
                grade.setAdjustedValue(value+" "+LETTER);	              
                
            } else if (gradeType.equals(GradeType.OSNUNUM)) { 
                
                // Same steps as the OSN branch, with U added as the fourth level at index 3 and as
                // the fallback.
                String LETTER = "U";             

                try {
                    float postedGrade = Float.parseFloat(value);
                    float maxGrade = Float.parseFloat(assignment.getMaxGradeValue());
                    float bonusGrade = Float.parseFloat(assignment.getMaxBonusValue());
                    
                    if (postedGrade > (maxGrade+bonusGrade)) {
                        showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Exceeds The Total Possible Of '"+(maxGrade+bonusGrade)+"' For Assignment '"+assignment.getName()+"'.");  
                        return;       

                    } else if (postedGrade < 0 & !allowNegative) {
                        showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Valid Grades Are ( 0 - "+(maxGrade+bonusGrade)+" ) For Assignment '"+assignment.getName()+"'.");  
                        return;
                    }
                    
                    float percentGrade = (postedGrade/maxGrade)*100; 
                    
                    for (int x=0; x<4; x++) { 
                        if (percentGrade >= lowSNUNum[x]) {
                            switch (x) {
                                case  0: LETTER = "O"; break;
                                case  1: LETTER = "S"; break;	
                                case  2: LETTER = "N"; break;							
                                case  3: LETTER = "U"; break;							
                            }
                        break;
                       }
                    }

                } catch (NumberFormatException nfe) {
                    return;
                }           
                
                value = isViolation ? value.trim() + "*" : value.trim();
                value = isExamViolation ? value.trim() + "@" : value.trim();					                                
                grade.setBaseValue(value);
                grade.setAdjustedValue(value+" "+LETTER);	
                
            } else {
                
                // NUMERIC Type
                String LETTER = "F";             

                // Any grade type not named above, plain numeric included, lands here and gets its
                // letter from lowNumeric.
                try {
                    float postedGrade = Float.parseFloat(value);
                    float maxGrade = Float.parseFloat(assignment.getMaxGradeValue());
                    float bonusGrade = Float.parseFloat(assignment.getMaxBonusValue());
                    
                    if (postedGrade > (maxGrade+bonusGrade)) {
                        showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Exceeds The Total Possible Of '"+(maxGrade+bonusGrade)+"' For Assignment '"+assignment.getName()+"'.");  
                        return;       

                    } else if (postedGrade < 0 & !allowNegative) {
                        showErrorDialog("Invalid Grade!","The Posted Grade Of '"+postedGrade+"' Valid Grades Are ( 0 - "+(maxGrade+bonusGrade)+" ) For Assignment '"+assignment.getName()+"'.");  
                        return;
                    }
                    
                    // Example: 44.6 of 50 gives 89.2; with round set to 60 this becomes 89, and
                    // with round 0 it stays 89.2 when compared with lowNumeric.
                    float percentGrade = (postedGrade/maxGrade)*100; 
                    percentGrade = (percentGrade >= round & round != 0) ? Math.round(percentGrade) :  percentGrade;
                    
                    // Indexes 0 to 4 stand for A to F; F is also the fallback when the percentage
                    // is below lowNumeric[4].
                    for (int x=0; x<5; x++) { 
                        if (percentGrade >= lowNumeric[x]) {
                            switch (x) {
                                case  0: LETTER = "A"; break;
                                case  1: LETTER = "B"; break;	
                                case  2: LETTER = "C"; break;							
                                case  3: LETTER = "D"; break;
                                case  4: LETTER = "F"; break;								
                            }
                            break;
                       }
                    }

                } catch (NumberFormatException nfe) {
                    return;
                }
                
                value = isViolation ? value.trim() + "*" : value.trim();
                value = isExamViolation ? value.trim() + "@" : value.trim();					                                                
                if (DEBUG) System.out.println("value:"+value+" letter:"+LETTER);
                grade.setBaseValue(value);
                grade.setAdjustedValue(value+" "+LETTER);
            }
        }
    }

    /**
     * Calculates the student's average for the marking period.
     */     
    public void calculateAverage(int studentIndex, grAssignment[] assigs, grGrade[] grades) {
        
        // cVector collects the calculation lines for the dialog; weightInfo maps each group key
        // (the weight and the assignment type joined by |) to how many counted assignments belong
        // to it.
        Vector cVector = new Vector();
        Hashtable weightInfo = new Hashtable();
        // Column 0 of the right model holds the record that receives the average; assigs and
        // grades must be parallel arrays of the same length.
        finalGrade = rmodel.getGrade(studentIndex, 0);

        String assigName = "(None)";
        String checkName = "(None)";        
        int count = assigs.length;
        float max = 0, maxInt = 0, validAssigCount = 0;
        float summ = 0, summPoints = 0, summGrand = 0, totalWeight = 0;
        float valueFloat = 0, weightFloat = 0, wgtFloat = 0;
        // These flags record which kinds of grade were met; a type flag stays set once any
        // assignment of that type is counted, and together they choose the finalizer.
        boolean R_GRADE=false,I_GRADE=false,W_GRADE=false,P_GRADE=false;
        boolean SNUNUM=false,SNUALP=false,OSNNUM=false,OSNUNUM=false,OSNALP=false,OSNUALP=false,ALPHA=false;
        boolean hasWeights = false; 
        // These locals shadow the fields of the same name, so the markers seen here do not change
        // the fields used by setAssignmentGrade.
        boolean isViolation=false, isExamViolation=false;
        // Reset for each student; set again below only for district code 053 students below grade
        // 9.
        tangiCode = false;
        String average, weight ="";

        // A * already on the final grade carries over to the new average unless the final grade's
        // who text contains (JG).
        if (finalGrade.getAdjustedValue().indexOf("*") > -1 & finalGrade.getWho().indexOf("(JG)") < 0)
            isViolation = true;

        if (this.showCalc) {
            // This first line also becomes the dialog title and the header of every printed page.
            cVector.addElement("Calculation for Sidno #"+grades[0].getSidno());
            cVector.addElement("");            
            cVector.addElement("Total Assignments: "+count);
        }
		
        // Retrieve assignment weight in order to spread calculations.
        for (int i=0;i<count;i++) {
          
            // First pass: builds the weight groups. Each counted assignment adds one to the count
            // for its key, e.g. weight "25%" with type Quiz gives the key "25.0|Quiz".
            try {  
        
                if (this.showCalc)  
                    cVector.addElement(assigs[i].getName()+": "+grades[i].getBaseValue()+"/"+assigs[i].getMaxGradeValue());
                
                // A dropped or missing value has no effect on the average.
                if (grades[i].getDropped().equals("D") || grades[i].getBaseValue().length() < 1 || grades[i].getBaseValue().equalsIgnoreCase("E")) {
                    continue;
                } 

                // For district code 053 the grade level decides the grouping: below 9, TSA
                // assignments form one group of weight 2 and every other assignment forms its own
                // group of weight 1 keyed by its name; a level that does not parse counts as 9.
                if (assigs[i].getDistrict().equals("053")) { 
                    int grd = 9;
                    try {
                        grd = Integer.parseInt(finalGrade.context.getGradeLevel());
                    } catch (NumberFormatException nfe) {
                        grd = 9;
                    }  

                    if (grd < 9) {
                        tangiCode = true;
                        if (assigs[i].getAssign_Type_Name().equalsIgnoreCase("TSA")) {
                          weightFloat = 2;
                          weight = weightFloat + "|" + "TSA";
                        } else {
                          weightFloat = 1;
                          weight = weightFloat + "|" + assigs[i].getName();
                        }
                    } else {
                        weightFloat = weightOf(assigs[i].getWeight());
                        weight = weightFloat+"|"+assigs[i].getAssign_Type_Name();
                    }	
                } else {
                    weightFloat = weightOf(assigs[i].getWeight());
                    weight = weightFloat+"|"+assigs[i].getAssign_Type_Name();
                }

                // Reached only when a weight parsed; a later assignment whose weight does not
                // parse does not clear it.
                hasWeights = true; 													
										
            } catch(NumberFormatException nfe) {
                // A weight that does not parse falls back to the assignment's max value as the
                // weight, with type (None), e.g. max 20 gives the key "20.0|(None)"; if the max
                // does not parse either, the exception leaves this method.
                weightFloat = weightOf(assigs[i].getMaxGradeValue());
                weight = weightFloat+"|(None)";
            } catch (NullPointerException npe) { 
                // A null met in this pass, such as a null dropped flag or base value, ends the
                // calculation and leaves the final grade as it was.
                if (this.showCalc) System.out.println("NullPointerException: "+npe);
                hasWeights = false;
                return;
            }

            // Only the count per key is kept; the second pass uses that count just for the
            // calculation text.
            Object num = weightInfo.get(weight);

            if ( num == null ) {
                weightInfo.put(weight,new Integer(1));
            } else {
                weightInfo.put(weight,new Integer(((Integer)num).intValue() + 1));             
            }
        }

        // Second pass: for each weight group every assignment is checked again, and only those
        // whose own weight and type name match the group's key are added to summ and max.
        Enumeration weights = weightInfo.keys();
        // The keys and elements enumerations are advanced together, one of each per turn of the
        // loop.
        Enumeration number = weightInfo.elements(); 
        while ( weights.hasMoreElements() ) {

            // Retrieve the number of assignments of a specific weight group.
            int num = ((Integer)number.nextElement()).intValue();
            weight = (String)weights.nextElement();

            try {
                // The key splits at | into the weight and the type name; if the weight part does
                // not parse, the group is weighted 100 and assigName keeps its value from the
                // previous group.
                wgtFloat = Float.parseFloat(weight.substring(0,weight.indexOf("|")));
                assigName = weight.substring(weight.indexOf("|")+1,weight.length());
            } catch (NumberFormatException nfe) {
                wgtFloat = 100;
            }

            if (this.showCalc)  
                cVector.addElement(num+" assignments weighted at "+wgtFloat);
			
            for (int assigIndex=0; assigIndex < assigs.length; assigIndex++) {
                
                 // This writes the shared grade field, so after this method it holds the last
                 // grade scanned.
                 grade = grades[assigIndex];
                 String value = grade.getBaseValue();                        
                 // Once a * or @ appears in any grade, the flag stays set for the rest of the
                 // method and also strips that marker from later values.
                 if (value.indexOf("*") > -1) isViolation = true;
                 if (value.indexOf("@") > -1) isExamViolation = true;
                 value = isViolation ? value.replace('*',' ').trim() : value.trim();
                 value = isExamViolation ? value.replace('@',' ').trim() : value.trim();				 
                                 
                // A dropped value or a missing grade has no effect on the 
                // average. Exemptions have no effect.
                if (grade.getDropped().equals("D") | value.length() <= 0 | value.equalsIgnoreCase("E")) {
                    continue;

                } else if (value.equalsIgnoreCase("R")) {
                    // R and W stop the scan of this group at once; whatever the calculation gives,
                    // they later replace the final grade with "0 R" or "0 W".
                    R_GRADE = true;
                    break;
					
                } else if (value.equalsIgnoreCase("I")) {
                    I_GRADE = true;
				
                } else if (value.equalsIgnoreCase("P")) {
                    // P is noted but never counted, so it adds nothing to summ or max.
                    P_GRADE = true;
                    continue;

                } else  if (value.equalsIgnoreCase("W")) {
                    W_GRADE = true;
                    break;
                }
 		
                try { 
                    gradeType = assigs[assigIndex].getGradeType();

                    // Under the district 053 grouping, every type outside the S/N/U and O/S/N
                    // families is graded from the letter in its adjusted value, e.g. "45 B" counts
                    // as 3 points out of 1.
                    if (tangiCode & gradeType != GradeType.SNUALP & gradeType != GradeType.SNUNUM & gradeType != GradeType.OSNALP & gradeType != GradeType.OSNUALP & gradeType != GradeType.OSNNUM & gradeType != GradeType.OSNUNUM)
                        value = grade.getAdjustedValue();

                    try {
                        if (tangiCode & gradeType != GradeType.SNUALP & gradeType != GradeType.SNUNUM & gradeType != GradeType.OSNALP & gradeType != GradeType.OSNUALP & gradeType != GradeType.OSNNUM & gradeType != GradeType.OSNUNUM) { 
                            valueFloat = alphaToNumeric(value);
                            maxInt = 1;
                            ALPHA = true;
                        } else if (gradeType == GradeType.ALPHA) { 
                            // Letter types give grade points per assignment, each out of 1, so A
                            // and B sum to 7 out of 2, which getPercentGrade turns into 350.
                            valueFloat = alphaToNumeric(value);
                            maxInt =  1;
                            ALPHA = true;							
                        } else if (gradeType == GradeType.SNUALP) { 
                            valueFloat = snualpToNumeric(value);
                            maxInt =  1;
                            SNUALP = true; 							
                        } else if (gradeType == GradeType.OSNALP) {   
                            valueFloat =  osnalpToNumeric(value);
                            maxInt =  1;
                            OSNALP = true; 							
                        } else if (gradeType == GradeType.OSNUALP) { 
                            valueFloat =  osnualpToNumeric(value);
                            maxInt =  1;
                            OSNUALP = true; 							
                        } else if (gradeType == GradeType.SNUNUM) { 
                            SNUNUM = true;  
                            try {
                                // X entries count their first integer; other text that does not
                                // parse counts as 0 out of the assignment's max.
                                valueFloat = value.indexOf("X") > -1 ? parseFirstInt(value) : parseAnyFloat(value);
                            } catch(NumberFormatException nfe) {
                                valueFloat = 0f;
                            }
                            maxInt =  Float.parseFloat(assigs[assigIndex].getMaxGradeValue());
                        } else if (gradeType == GradeType.OSNUNUM) { 
                            OSNUNUM = true;                         
                            try {
                                valueFloat = value.indexOf("X") > -1 ? parseFirstInt(value) : parseAnyFloat(value);
                            } catch(NumberFormatException nfe) {
                                valueFloat = 0f;
                            }
                            maxInt =  Float.parseFloat(assigs[assigIndex].getMaxGradeValue());
                        } else { 
                            // Plain numeric and OSN numeric share this branch; the flag is
                            // assigned rather than combined, so it reflects the last assignment
                            // that reached here.
                            OSNNUM =  gradeType == GradeType.OSNNUM;                         
                            try {
                                valueFloat = value.indexOf("X") > -1 ? parseFirstInt(value) : parseAnyFloat(value);
                            } catch(NumberFormatException nfe) {
                                valueFloat = 0f;
                            }

                            maxInt =  Float.parseFloat(assigs[assigIndex].getMaxGradeValue());
                        } 

                        try {
                            
                            // The weight is read again the same way as in the first pass so it can
                            // be compared with the group key.
                            weightFloat = weightOf(assigs[assigIndex].getWeight());
                            checkName = assigs[assigIndex].getAssign_Type_Name();    
                        } catch(NumberFormatException nfe) {
                          checkName = "(None)";
                          try {						
                              weightFloat = weightOf(assigs[assigIndex].getMaxGradeValue());
                          } catch (NumberFormatException nfex) {
                              weightFloat =  0;                              
                          }
                        } catch (NullPointerException npe) {
                            checkName = "(None)";
                        }

                        // District 053, grades below 9: TSA counts double, others are grouped per assignment
                        if (tangiCode) { 
                            if (assigs[assigIndex].getAssign_Type_Name().equalsIgnoreCase("TSA")) {
                              weightFloat = 2;
                              checkName = "TSA"; 
                            } else {
                              weightFloat = 1;
                              checkName = assigs[assigIndex].getName(); 
                            }
                        }

                        checkName = checkName != null ? checkName : "(None)";
                        // An assignment weighted 25% with type Quiz is added only in the group
                        // "25.0|Quiz"; validAssigCount counts every match across all groups.
                        if (weightFloat==wgtFloat & assigName.equals(checkName)) {							

                            summ += valueFloat;
                            max += maxInt;
                            validAssigCount++ ;

                            if (this.showCalc) 
                                cVector.addElement(valueFloat+"/"+maxInt);
                        } 

                    } catch (Exception gfe) {
                        // Value cannot be computed, so it is ignored.
                    }
					  
                } catch (Exception nste) {
                    nste.printStackTrace();
                }            
            }

            // hasWeights is true once any assignment had a weight that parsed; each group then
            // adds its percentage times weight/100, e.g. 90% at weight 40 adds 36 to summGrand and
            // 40 to totalWeight.
            if (hasWeights) {

                if (this.showCalc)
                    cVector.addElement("Earn/Poss: "+summ+"/"+max);

                summ = getPercentGrade(summ, max);			 

                if (this.showCalc)
                    cVector.addElement("Percentage = "+summ);					
                                
                // A group with no earned points gets 0 from getPercentGrade and still adds its
                // weight, pulling the average down.
                if (summ >= 0) {

                    if (this.showCalc) { 
                        cVector.addElement(summ+" * "+(wgtFloat/100)+" = Category SubTotal>"+(summ*(wgtFloat/100)));
                        cVector.addElement("");
                    }					

                    summGrand += summ*(wgtFloat/100);
                    totalWeight += wgtFloat;
                }

            } else {
                // Without any weights, raw points are pooled, so the final figure is total earned
                // over total possible.
                summGrand += summ;
                totalWeight += max;
            }

            // Reset before the next group so each group's totals stand alone.
            summ = 0;
            max  = 0;
        }
		   
        if (validAssigCount == 0) {
            average = EMPTY;	
        } else {

            if (this.showCalc)
                cVector.addElement("Average = "+summGrand+"/"+totalWeight);

            // The finalizer comes from the first set flag in this order, so a student with both
            // kinds of assignment gets the S/N/U or O/S/N forms first, then ALPHA, then plain
            // numeric.
            if (SNUALP) {
                average = getAlphaFinalSunge(summGrand, totalWeight);

            } else if (OSNALP) {
                average = getAlphaFinalOsn(summGrand, totalWeight);

            } else if (OSNUALP) {
                average = getAlphaFinalOsnu(summGrand, totalWeight);

            } else if (SNUNUM) {
                average = getNumericFinalSunge(summGrand, totalWeight);

            } else if (OSNNUM) {
                average = getNumericFinalOsn(summGrand, totalWeight);

            } else  if (OSNUNUM) {
                average = getNumericFinalOsnu(summGrand, totalWeight);

            } else  if (ALPHA) { 
                average = getAlphaFinalGrade(summGrand, totalWeight);				
            } else {
                average = getNumericFinalGrade(summGrand, totalWeight);
            }			

        }

        if (isPostAlpha) { 
            average = convertNumericToAlpha(average);	
        }

        // Drops the last character (the letter) and appends " P", so "92 A" becomes "92 " followed
        // by " P".
        if (P_GRADE) {
            average = average.length() > 0 ?  average.substring(0, average.length()-1) + " P"  : "0 P";
        }

        if (I_GRADE) {
            average = average.length() > 0 ?  average.substring(0, average.length()-1) + " I"  : "0 I";
        }

        // Later steps override in this order: a violation appends *, then an exam violation, R and
        // W each replace the whole value, so W wins when several apply.
        finalGrade.setAdjustedValue(average);

        if (isViolation) {
            if (average.indexOf("*") > -1) {
                finalGrade.setAdjustedValue(average);  
            } else {
                finalGrade.setAdjustedValue(average+"*");        
            }		
        } 

        if (isExamViolation) {
            finalGrade.setAdjustedValue("0 @");            
        }	

        if (R_GRADE) { 
            finalGrade.setAdjustedValue("0 R");		
        }

        if (W_GRADE) {
            finalGrade.setAdjustedValue("0 W");        
        }	

        if (this.showCalc) {
            cVector.addElement("Final Grade: "+finalGrade.getAdjustedValue());
            showCalcDisplay(cVector);
            
            }
    }

    /**
     * Joins the lines with newlines after removing html tags and &nbsp; entities, then shows them
     * in a non-modal dialog titled with the first line, with Close and Print buttons; an empty
     * list throws when the title is read.
     */
    public void showCalcDisplay(Vector vec) {
        
        showCalc = false;  // Turn off once displayed!
        int len = vec.size();
        String text ="";
        for (int i=0; i<len; i++) {
            String line  = vec.elementAt(i).toString();            
            line = line.replaceAll("<html>", EMPTY);
            line = line.replaceAll("</html>", EMPTY);
            line = line.replaceAll("&nbsp;", " ");            
            text += line+"\n";
        }
         
        final JDialog jd = new JDialog();
        jd.setTitle(vec.elementAt(0).toString());
        jd.getContentPane().setLayout(new BorderLayout());
        
        JPanel msgPanel = new JPanel();
        JTextArea jta = new JTextArea();
        jta.setText(text);
        JScrollPane jsp = new JScrollPane();
        jsp.add(jta);
        jsp.setViewportView(jta);
        msgPanel.add(jsp);
         
        JPanel btnPanel = new JPanel();        
        UIButton closeB = new UIButton("Close");
        UIButton printB = new UIButton("Print");
        btnPanel.add(closeB);
        btnPanel.add(printB); 
        
        jd.getContentPane().add(jsp,"Center"); 
        jd.getContentPane().add(btnPanel,"South");
        jd.setSize(new java.awt.Dimension(500,200));
        
        closeB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) { jd.dispose(); }});
        
        printB.addActionListener(new ActionListener() {
          // Print passes the same list to printDocument, then closes the dialog whether or not the
          // user went on to print.
          public void actionPerformed(ActionEvent e) { printDocument(vec); jd.dispose(); }});
            
        jd.show(); 
        
    }

    // Set the max rows you want on a page.
    private int maxRowCount = 59;
    /**
     * printDocument sets pageCount and rowCount, and Document.print reads them, so a Document
     * matches only the most recent printDocument call.
     */
    private int pageCount = -1;
    private int rowCount = 0;

    /**
     * Splits the lines into pages of maxRowCount rows, rounding up, e.g. 130 rows give 2 full
     * pages plus a third with 12; the Book is given that count so print is asked for each page.
     */
    private void printDocument(Vector vec) { 

        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try {            
            rowCount = vec.size();
        } catch (Exception e) {
            System.out.println(e);    
        }  

        pageCount = rowCount/maxRowCount;
        if (rowCount%maxRowCount > 0) pageCount++;
         
        PageFormat docPageFormat = new PageFormat(); 
        docPageFormat.setOrientation(PageFormat.PORTRAIT);       
        book.append(new Document(vec), docPageFormat, pageCount);         
        printJob.setPageable(book); 
        
        // Prints only if the user confirms the printer dialog; print errors are written to the
        // error stream.
        if (printJob.printDialog()) {
          try {
            printJob.print();
          } catch (Exception PrintException) {
            PrintException.printStackTrace();
          }  
        } 
    }

    /**
     * Draws one page: a boxed title from the first line, up to maxRowCount body lines and a small
     * footer.
     */
    private class Document implements  Printable {

      Font Font12 = new Font("helvetica",Font.BOLD,12);
      Font Font10 = new Font("helvetica",Font.BOLD,10);
      Font Font6 = new Font("helvetica",Font.BOLD, 6);
      int thisPage = -1;
      Vector vec;
      
      Document(Vector vec){
          this.vec = vec; 
      }

      /**
       * Draws the page with index page and reports whether it exists; the page's rows start at
       * page times maxRowCount, so page 1 starts at row 59.
       */
      public int print(Graphics g, PageFormat pageFormat, int page) { 
	
	// The print system may call print more than once for the same page index; thisPage
	// follows the index, so repeated calls redraw the same page.
	thisPage = page;
        
	Graphics2D g2d = (Graphics2D)g;
        // Drawing is clipped to a 540 by 720 area that starts 36 units from the top and left
        // edges.
        g2d.setClip(36, 36, 540, 720);
        Paper p = new Paper(); 
        p.setImageableArea(36, 36, 540, 720); 
        pageFormat.setPaper(p); 
	p = null;
        
	int positionY = 36; // upper left y corner
        int positionX = (int)pageFormat.getImageableY();
        int width = (int)pageFormat.getImageableWidth(); 
        int height = (int)pageFormat.getImageableHeight(); 
        pageFormat = null;
        
        // Moves the origin so the header, body and footer coordinates below are relative to the
        // page's drawable corner.
        g2d.translate(positionX, positionY); 
        g2d.setPaint(Color.black); 
        g2d.setStroke(new BasicStroke(1.0f));
        
	//---------------------------------------------------------------------
	//  Draw page header
	//---------------------------------------------------------------------        
        double pos = 27;
        // The header box spans the full width and is 27 units high; the title sits inside it at 9,
        // 18.
        Rectangle2D.Double border2 = new Rectangle2D.Double(0,0,width,pos); 
        g2d.draw(border2); 
        g2d.setFont(Font12);
        g2d.drawString(vec.elementAt(0).toString(),9,18);
        
	//---------------------------------------------------------------------
	//  Draw page body
	//---------------------------------------------------------------------          
	g2d.setFont(Font10); 
        // Body lines are 11 units apart, so the first row lands at 56, just under the header.
        int linePosition = 45;
        
        int counter = 0;
        int pageBreak = 0;
        if (thisPage >= 1) {
            counter = (maxRowCount*thisPage);
        }
        // pageBreak stops the loop after maxRowCount rows, or sooner at the end of the list.
        for (int r=counter; r < rowCount; r++) {              
            pageBreak++;
            if (pageBreak > maxRowCount) break;
            linePosition += 11;
            g2d.drawString(vec.elementAt(r).toString(),9,linePosition);         	
	} 

 	//---------------------------------------------------------------------
	//  Draw page footer
	//---------------------------------------------------------------------
        
	g2d.setFont(Font6); 
        g2d.setPaint(Color.blue); 
	// The footer is drawn 5 units above the bottom of the imageable height in 6-point type.
	g2d.drawString("JGradebook Calculation by Example Vendor - Software that Empowers Educators.",9,height-5); 
        g2d.setPaint(Color.black); 
        
	//---------------------------------------------------------------------
	//  Print Page
	//---------------------------------------------------------------------
          
        if (thisPage >= pageCount) {
            return Printable.NO_SUCH_PAGE;
        } else {
            return Printable.PAGE_EXISTS;
        }
      }
    }    
    
    /**
     * Reads a weight such as "25%" or "0.25". Weights below 1 are taken as fractions, so 0.25
     * becomes 25; a weight of exactly 1 stays 1. Text that does not parse throws
     * NumberFormatException, and null throws NullPointerException.
     */
    private static float weightOf(String s) {
        // Replacing % with a space and trimming lets "25%" and "25 %" both parse as 25.
        float w = Float.parseFloat(s.replace('%',' ').trim());
        return w < 1f ? w * 100 : w;
    }

    public static int parseFirstInt(String intString) throws NumberFormatException 
      {
        if (intString.indexOf("I") > -1) return 0;
	    char[] chars = intString.toCharArray();
	    int start = -1;
	    int end = -1;
	    for (int j=0; j < chars.length; j++) {  			 
		  if (start < 0) {  
  			if (Character.isDigit(chars[j]))
				start = j;
		  } else {
  			if (!Character.isDigit(chars[j])) {
				end = j;
                break;
			}
		  }
	    }
		
	    if(start < 0) {
            throw new NumberFormatException();
	    }

	    if(end < 0) {
            end = chars.length;
	    }

	    return Integer.parseInt(intString.substring(start, end));
	}
		
	public static float parseAnyFloat(String floatString)
	{
        if (floatString.indexOf("I") > -1) return 0f;
        float f;
		try  {
			f = Float.parseFloat( floatString );
		} catch (NumberFormatException nfe) {
			f = 0;
		}	
		
		return f;
	}	

	/**
	 * Returns 0 when the text is not a plain integer, e.g. "12.5" gives 0.
	 */
	public static int parseAnyInt(String intString)
	{
		int i;
		try  {
			i = Integer.parseInt( intString );
		} catch (NumberFormatException nfe) {
			i = 0;
		}	
		
		return i;
	}	
		
    /**
     * Maps a value to its points-and-letter form by the first letter found in the order A, B, C,
     * D, F, S, N, U, e.g. "87 B" gives "3 B"; text with none of these letters is returned
     * unchanged.
     */
    public String convertNumericToAlpha(String value) {
        
        if (value.indexOf("A") > -1) {
	       value = "4 A";
	    } else if (value.indexOf("B") > -1) {
		   value = "3 B";			
	    } else if (value.indexOf("C") > -1) {
	       value = "2 C";
	    } else if (value.indexOf("D") > -1) {   
	       value = "1 D";
	    } else if (value.indexOf("F") > -1) {   
	       value = "0 F";
	    } else if (value.indexOf("S") > -1) {
           value = "2 S";			
	    } else if (value.indexOf("N") > -1) {   
	       value = "1 N";			
	    } else if (value.indexOf("U") > -1)  {
           value = "0 U";			
		}
	
	return value;
    }
		
    /**
     * X entries return their first integer; otherwise A to D give 4 down to 1 and anything else 0.
     * Exceptions, such as an X entry with no digits, give 0.
     */
    public float alphaToNumeric(String value) { 
        
        float f = 0f;
        try {
            
            if (value.indexOf("X") > -1) { 
                f = parseFirstInt(value);
                return f;
            }            
  
            if (value.indexOf("A") > -1) {
               f = 4;
            } else if (value.indexOf("B") > -1) {
               f = 3;			
            } else if (value.indexOf("C") > -1) {
               f = 2;
            } else if (value.indexOf("D") > -1) {   
               f = 1;
            } else {
               f = 0;
            }   

        } catch (Exception nfe) { }        
        
        return f;
    }
	
    /**
     * X entries return their first integer; otherwise S gives 2, N gives 1 and anything else, U
     * included, gives 0; failures give 0.
     */
    public float snualpToNumeric(String value) {

        float f = 0f;
        try {
            
            if (value.indexOf("X") > -1) { 
                f = parseFirstInt(value);
                return f;
            }
            
            if (value.indexOf("S") > -1) {
               f = 2;			
            } else if (value.indexOf("N") > -1) {   
               f = 1;			
            } else {
               f = 0;			
            }
        } catch (Exception nfe) { }
        
        return f;    
    }
	
    /**
     * X entries return their first integer; otherwise O gives 2, S gives 1 and anything else, N
     * included, gives 0.
     */
    public float osnalpToNumeric(String value) {
        
        float f = 0f;
        try {
          
            if (value.indexOf("X") > -1) { 
                f = parseFirstInt(value);
                return f;
            }            
            
            if (value.indexOf("O") > -1) {
               f = 2;
            } else if (value.indexOf("S") > -1) {
               f = 1;			
            } else {
               f = 0;
            }
        } catch (Exception nfe) { }
        return f;
    }
	
    /**
     * X entries return their first integer; otherwise O gives 3, S 2, N 1 and anything else 0.
     */
    public float osnualpToNumeric(String value) {
 
        float f = 0f;
        try {
        
            if (value.indexOf("X") > -1) { 
                f = parseFirstInt(value);
                return f;
            }  
        
            if (value.indexOf("O") > -1) {
               f = 3;
            } else if (value.indexOf("S") > -1) {
               f = 2;	
            } else if (value.indexOf("N") > -1) {
               f = 1;			
            } else {
               f = 0;	
            }

        } catch (Exception nfe) { }	
        
        return f;
    } 
	
    /**
     * Returns earned over possible as a percent, e.g. 45 of 50 gives 90; a possible of 0 gives
     * 100, but no earned points always gives 0.
     */
    public float getPercentGrade(float summ, float max) {

        float f=0;

        try { 
			
            f = (max > 0) ? (summ/max)*100: 100; // works since default 100 is the scaling factor of 100%.

            // For district code 053 a ratio of 1 or more is rounded to a whole multiple of 100,
            // e.g. 1.4 gives 100 and 1.6 gives 200, while a ratio below 1 becomes a plain percent;
            // with tangiCode anything under 100 becomes 0.
            if (context.getDistrict().equals("053")) { 
                f = (max > 0) ? (summ/max) : 1;
                f = (f >= 1) ? Math.round(f)*100 : f*100;
                if (tangiCode) f = f >= 100 ? f : 0; // 99% is a 0
            }

            f = (summ > 0) ? f : 0;			
		
        } catch (NumberFormatException nfe) {
            // ignore NumberFormatException
        }

        return f; 
    }	

    /**
     * Turns the weighted totals into a percent, e.g. 36 over 40 gives 90, picks S, N or U from
     * lowSNUNum indexes 1 to 3 with U as the fallback, and returns the clamped integer with the
     * letter, such as "90 S".
     */
    public String getNumericFinalSunge(float summGrand, float totalWeight) {

        String LETTER = "U";	
        float f=0;

        try {
            f = (summGrand/totalWeight)*100; 
            f = (f >= round & round != 0) ? Math.round(f) :  f; 

            for (int x=1; x<4; x++) { 
                if (f >= lowSNUNum[x]) {
                    switch (x) {
                        case  1: LETTER = "S"; break;
                        case  2: LETTER = "N"; break;	
                        case  3: LETTER = "U"; break;							
                    }
                    break;
                }
            }
	    
        } catch (NumberFormatException nfe) {
            // ignore NumberFormatException
        }

        return getIntegerValue(f)+" "+LETTER; 
    }

    /**
     * Works as getNumericFinalSunge but reads lowSNUNum indexes 0 to 2 for O, S and N, with N as
     * the fallback.
     */
    public String getNumericFinalOsn(float summGrand, float totalWeight) { 

        String LETTER = "N";
        float f=0;

        try {
            f = (summGrand/totalWeight)*100;
            f = (f >= round & round != 0) ? Math.round(f) :  f; 

            for (int x=0; x<3; x++) {
                if (f >= lowSNUNum[x]) {
                    switch (x) {
                        case  0: LETTER = "O"; break;
                        case  1: LETTER = "S"; break;	
                        case  2: LETTER = "N"; break;								
                    }
                    break;
                }
            }

        } catch (NumberFormatException nfe) {
           // ignore NumberFormatException
        }

        return getIntegerValue(f)+" "+LETTER; 
    }
	
    /**
     * Reads lowSNUNum indexes 0 to 3 for O, S, N and U, with U as the fallback.
     */
    public String getNumericFinalOsnu(float summGrand, float totalWeight) {

        String LETTER = "U";	
        float f=0;

        try { 
            f = (summGrand/totalWeight)*100; 
            f = (f >= round & round != 0) ? Math.round(f) :  f; 

            for (int x=0; x<4; x++) { 
                if (f >= lowSNUNum[x]) {
                    switch (x) {
                        case  0: LETTER = "O"; break;						
                        case  1: LETTER = "S"; break;
                        case  2: LETTER = "N"; break;	
                        case  3: LETTER = "U"; break;							
                    }
                    break;
                }
            }
	    
        } catch (NumberFormatException nfe) {
           // ignore NumberFormatException			
        }

        return getIntegerValue(f)+" "+LETTER; 
    }

    /**
     * Always rounds the percent, whatever round holds, so 89.5 becomes 90 before the lowNumeric
     * scan; the letter comes from the rounded value and the number from getIntegerValue.
     */
    public String getNumericFinalGrade(float summGrand, float totalWeight) {

        String LETTER = "F";	
        float f = 0;

        try { 			
            f = (summGrand/totalWeight)*100; 
            f = Math.round(f);

            for (int x=0; x<5; x++) { 
                if (f >= lowNumeric[x]) { 
                    switch (x) {
                        case  0: LETTER = "A"; break;
                        case  1: LETTER = "B"; break;	
                        case  2: LETTER = "C"; break;							
                        case  3: LETTER = "D"; break;
                        case  4: LETTER = "F"; break; 								
                    }
                    break;
                } 
            }

        } catch (NumberFormatException nfe) {
           // ignore NumberFormatException 	
        }

        return getIntegerValue(f)+" "+LETTER;     
    }

    /**
     * Works in grade points rather than percent: with the point values from calculateAverage,
     * summGrand over totalWeight is the weighted average in points, e.g. 1.5, and lowSNUAlp
     * indexes 1 to 3 pick "2 S", "1 N" or "0 U".
     */
    public String getAlphaFinalSunge(float summGrand, float totalWeight) {

        String LETTER = "0 U";	
        float f = 0;

        try { 			
            f = summGrand/totalWeight;
            f = (f >= round & round != 0) ? Math.round(f) :  f; 

            for (int x=1; x<4; x++) { 
                if (f >= lowSNUAlp[x]) {
                    switch (x) {
                        case  1: LETTER = "2 S"; break;
                        case  2: LETTER = "1 N"; break;	
                        case  3: LETTER = "0 U"; break;							
                    }
                    break;
                } 
            }

        } catch (NumberFormatException nfe) {
        // ignore NumberFormatException 	
        }

        return LETTER;
    }

    /**
     * Falls back to "0 N"; lowSNUAlp indexes 0 to 2 give "3 O", "2 S" or "1 N".
     */
    public String getAlphaFinalOsn(float summGrand, float totalWeight) {

        String LETTER = "0 N";	
        float f = 0;

        try { 			
            f = summGrand/totalWeight;
            f = (f >= round & round != 0) ? Math.round(f) :  f; 

            for (int x=0; x<3; x++) { 
                if (f >= lowSNUAlp[x]) { 
                    switch (x) {
                        case  0: LETTER = "3 O"; break;
                        case  1: LETTER = "2 S"; break;	
                        case  2: LETTER = "1 N"; break;							
                    }
                    break;
                } 
            }

        } catch (NumberFormatException nfe) {
            // ignore NumberFormatException 	
        }

        return LETTER;
    }

    /**
     * Falls back to "0 U"; lowSNUAlp indexes 0 to 3 give "3 O", "2 S", "1 N" or "0 U".
     */
    public String getAlphaFinalOsnu(float summGrand, float totalWeight) {

        String LETTER = "0 U";	
        float f = 0;

        try { 			
            f = summGrand/totalWeight;
            f = (f >= round & round != 0) ? Math.round(f) :  f; 

            for (int x=0; x<4; x++) { 
                if (f >= lowSNUAlp[x]) {
                    switch (x) {
                        case  0: LETTER = "3 O"; break;
                        case  1: LETTER = "2 S"; break;	
                        case  2: LETTER = "1 N"; break;
                        case  3: LETTER = "0 U"; break;							
                    }
                    break;
                } 
            }

        } catch (NumberFormatException nfe) {
            // ignore NumberFormatException 	
        }

        return LETTER;
    }

    /**
     * Works on average grade points, e.g. A and B weighted evenly give 3.5, which round turns into
     * 4 when it is non-zero and reached, before lowAlpha picks the letter.
     */
    public String getAlphaFinalGrade(float summGrand, float totalWeight) {

        String LETTER = "0 F";	
        float f = 0;

        try { 			
            f = summGrand/totalWeight;
            f = (f >= round & round != 0) ? Math.round(f) :  f; 

            for (int x=0; x<5; x++) { 
                if (f >= lowAlpha[x]) {
                    switch (x) {
                        case  0: LETTER = "4 A"; break;
                        case  1: LETTER = "3 B"; break;	
                        case  2: LETTER = "2 C"; break;							
                        case  3: LETTER = "1 D"; break;
                        case  4: LETTER = "0 F"; break;								
                    }
                    break;
                } 
            }

        } catch (NumberFormatException nfe) {
            // ignore NumberFormatException 	
        }

        return LETTER;
    }  
   
    /**
     * Clamps the value to floor and ceiling and truncates it to an int string, e.g. 89.7 gives
     * "89". floorType E with record type P, floorType G with record type E, and district codes
     * 2421 and 6200 first set floor 0 and ceiling 200 in the fields themselves, so the change
     * outlasts this call.
     */
    public String getIntegerValue(float value) { 
 
        switch(floorType) {
            case 'E':
                if (context.getRecType().equals("P")) {
                    this.floor = 0;
                    this.ceiling = 200;  
                }
            break; 

            case 'G':
                if (context.getRecType().equals("E")) {
                    this.floor = 0;
                    this.ceiling = 200;
                }								
            break; 									
        }            

        /* Districts 2421 and 6200: floor of 0, ceiling of 200 */
        if (context.getDistrict().equals("2421") | context.getDistrict().equals("6200")) {            
            this.floor = 0;
            this.ceiling = 200;
        }            
        
        // If setCeiling was never called, ceiling is 0 and every positive value is capped to 0.
        if (value > this.ceiling) {
            value = this.ceiling;    
        }
        
        // With examWaiver on, values under 1 skip the floor, so a 0 stays 0 even when the floor is
        // 50.
        if (!(value < 1 & examWaiver)) { 
            if (value < this.floor) value = this.floor;     
        }
        
        // Courtesy rounding for district 058.
        if (context.getDistrict().equals("058")) {
            // Rounds exact halves down: 89.5 becomes 89.49 and rounds to 89, while 89.51 rounds to
            // 90.
            value = (float)Math.round(value - 0.01);  
        }

        return String.valueOf((int)value);
    } 

    /**
     * Truncates toward zero with no clamping, e.g. 3.9 gives "3".
     */
    public String getAlphaIntegerValue(float value) {
	    return String.valueOf((int)value);
    } 	
	
    /**
     * Sorts the caller's array in place and prints it before and after sorting; an even count
     * averages the two middle values, e.g. 3, 1, 4, 2 gives 2.5, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public double getMEDIAN(double[] values) { 
        
        double value = 0;
        int n = values.length;
        for (int x=0; x<n;x++)		
           System.out.println(values[x]);
        
        sort(values);
        
        for (int x=0; x<n;x++)		
            System.out.println(values[x]);
        
        if (n%2 == 0) {
            value = (values[(n/2)] + values[((n/2))-1])/2;
        } else { 
            value = values[(n/2)];
        }	
        
        System.out.println("Return: "+value);
        
        return value;
    }
    
    public String getMEAN() {
        return "";
    } 
	
    public String getAssignMAX() {
        return "";
    }
    
    /**
     * Selection sort in ascending order: each pass swaps the smallest remaining value into
     * position i, so the work grows with the square of the length.
     */
    public static void sort(double[] nums) {
        
        for (int i=0; i < nums.length; i++) {
        
          int min = i;
          for (int j=i; j < nums.length; j++) {
            if (nums[j] < nums[min])
              min = j;
          }
          
          double tmp = nums[i];
          nums[i] = nums[min];
          nums[min] = tmp;
        }
    }
    
    /**
     * A convenience method to show an error dialog.
     */      
    private void showErrorDialog(String title, String message) {
        // Blocks until the user dismisses it; with a null parent the dialog uses a default frame.
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
    }  
}
