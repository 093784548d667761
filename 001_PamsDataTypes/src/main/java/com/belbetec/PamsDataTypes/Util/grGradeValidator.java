package com.belbetec.PamsDataTypes.Util;

/**<b>grGradeValidator</b> is a utility class used to validate student grades prior to posting into PAMS.
</b>For a given grade value, this class calculates the equivalent grade value depending the school and course settings 
retrieved by the calling class and returns the grade value as a String.
 */
public class grGradeValidator implements  java.io.Serializable{

    /**
    *List of course parameters that are the "switches" for the various branching of validation logic.
    */
    private java.util.Vector switches  =  new java.util.Vector(); 
    /**
    *Boolean value returned to program indicating results of grade validation.
    */
    private boolean validGrade  =  true;  
    /**
    *String value of posted grade returned to program.
    */
    private String valueStr  =  ""; 
    /**
    *String value of grade override indicator "!" returned to program.
    */
    private String overrideStr  =  ""; 
    /**
    *String value of policy violation or grade equivalent indicator "#", "*" or "@" returned to program.
    */
    private String violationStr  =  ""; 
    /**
    *PamsData object used as message container returned to program.
    */
    private com.belbetec.PamsDataTypes.Types.PamsData messagePD  =  new com.belbetec.PamsDataTypes.Types.PamsData(); 
    
    /**
    *Called from program to reset the vector of switches for a new grade validation
    param <I>Vector</I>
    */
    public void setSwitches(java.util.Vector sw) {
        // The vector is kept by reference, not copied, so later changes the caller makes to it are
        // seen by the next validation. Positions read by this class are 0, 12, 13, 14 to 18, 19,
        // 20, 21 to 25, 26, 27 to 38, 39 to 41, 45 to 50, 51, 53, 54, 55, 56 and 57. Positions 1
        // to 11 are read as district policy strings. Shifting any entry changes every branch that
        // reads it.
        switches  =  sw;
    }
    
    //Grade validation settings
    /**<i>private boolean</i> <b>isPostAlpha </b>is the private method that validates the data type 
    that is supposed to be posted.
    Returns true if the data type is <b>alpha.</b>
    Returns false if the data type is <b>not alpha.</b>
    */
    private boolean isPostAlpha() {
        boolean value  =  true;
        // Any failure falls back to true. This covers a short vector, a null entry or a
        // non-Boolean entry. With no switches set, validateGrade reaches the alpha branch before
        // the numeric one.
        try{value  =  ((Boolean)(switches.elementAt( 0) )).booleanValue();}catch(Exception e){value  =  true;}
        return value;
    }

    /**<i>private boolean</i> <b>isPostNumeric </b>is the private method that validates the data type 
    that is supposed to be posted.
    Returns true if the data type is <b>numeric.</b>
    Returns false if the data type is <b>not numeric.</b>
    */
    private boolean isPostNumeric() {
        boolean value  =  true;
        // Falls back to true on any failure, like the other Boolean switches. It is only consulted
        // when isPostAlpha is false.
        try{value  =  ((Boolean)(switches.elementAt( 54) )).booleanValue();}catch(Exception e){value  =  true;}
        return value;
    }

    /**<i>private boolean</i> <b>isPostWeighted </b>is the private method that validates the data type 
    that is supposed to be posted.
    Returns true if the data type is <b>weighted</b>.
    Returns false if the data type is <b>not weighted.</b>
    */
     private boolean isPostWeighted() {
        boolean value  =  true;
        // Falls back to true, so with no setting the custom scale is told the posting is weighted.
        try{value  =  ((Boolean)(switches.elementAt( 55) )).booleanValue();}catch(Exception e){value  =  true;}
        return value;
    }
    
    /**<i>private boolean</i> <b>isCalcAlpha </b>is a private method that validates whether or not you are
    allowed to calculate semester and final grades.
    Returns true if <b>you can calculate</b> semester and final grades.
    Returns false if <b>you cannot calculate</b> semester and final grades.
    */
    private boolean isCalcAlpha() {
        boolean value  =  true;
        // A missing entry counts as true. Semester and final headers then take the fixed point
        // equivalents in the numeric branches.
        try{value  =  ((Boolean)(switches.elementAt(19) )).booleanValue();}catch(Exception e){value  =  true;}
        return value;
    }

    /**<i>private boolean</i> <b>allowNegative </b>is a private method that validates whether or not you are
    allowed to post negative grades.
    Returns true if <b>you can post</b> negative grade values.
    Returns false if <b>you cannot post</b> negative grade values.
    */
    private boolean allowNegative() {
        boolean value  =  true;
        // A missing entry counts as true, so negative grades pass the negative check unless
        // position 12 holds Boolean false.
        try{value  =  ((Boolean)(switches.elementAt(12) )).booleanValue();}catch(Exception e){value  =  true;}
        return value;
    }



    /**<i>private String</i> <b>getDistrictPolicy </b>is a private method that validates whether or not
    the calling program has tagged a course as having a district policy violation.
    Returns <b>Y</b> if <b>you can a policy violation</b>.
    Returns <b>N</b> if <b>you do not have a policy violation</b>.
    */
    private String getDistrictPolicy(int value) {
        String str  =  "";
        // Anything other than a String at the given position yields "". Only the exact string "Y"
        // counts as a violation in isDistrictPolicyViolation.
        try{str  =  ((String)(switches.elementAt(value) ));}catch(Exception e){str  =  "";}
        return str;
    }
    
    /**<i>private float</i> <b>getHighNumeric </b>is a private method that validates the high value for course
    grade settings.
    Returns the value of the <b>higher end of acceptable numeric grade values.</b>
    */
    private float getHighNumeric() {
        float value  =  0;
        // A missing value gives 0. Every numeric grade above 0 then adds the over-maximum message,
        // but the grade stays valid.
        try{value  =  ((Float)(switches.elementAt(13) )).floatValue();}catch(Exception e){value  =  0;}
        return value;
    }

    /**<i>private float</i> <b>getLowNumeric </b>is a private method that validates the low value for course
    grade settings.
    Returns the value of the <b>lower end of acceptable numeric grade values.</b>
    */
    private float getLowNumeric(int value) {
        float val  =  0;
        // The caller passes the column of one grade band. A missing band reads as 0, so every
        // non-negative grade matches that band.
        try{val  =  ((Float)(switches.elementAt(value) )).floatValue();}catch(Exception e){val  =  0;}
        return val;
    }

    /**<i>private float</i> <b>getHighAlpha </b>is a private method that validates the high value for course
    grade settings.
    Returns the value of the <b>higher end of acceptable alpha grade values.</b>
    */
    private float getHighAlpha() {
        float value  =  0;
        // A missing value gives 0. The over-maximum message is then added for any positive grade.
        try{value  =  ((Float)(switches.elementAt(20) )).floatValue();}catch(Exception e){value  =  0;};
        return value;
    }

    /**<i>private float</i> <b>getLowAlpha </b>is a private method that validates the low value for course
    grade settings.
    Returns the value of the <b>lower end of acceptable alpha grade values.</b>
    */
    private float getLowAlpha(int value) {
        float val  =  0;
        // Used with the columns 21 to 25. A band read as 0 catches every non-negative grade that
        // reaches it.
        try{val  =  ((Float)(switches.elementAt(value) )).floatValue();}catch(Exception e){val  =  0;}
        return val;
    }

    /**<i>private String</i> <b>getDecimalFormat </b>is a private method that validates the course
    decimal format value (0, 0.0, 0.00).
    Returns the value of the <b>decimal format.</b>
    */
    private String getDecimalFormat() {
        String str  =  "";
        // An empty or unknown format rounds to whole numbers in getDisplayGrade. Only the exact
        // text "0" makes the parsers accept integers only.
        try{str  =  ((String)(switches.elementAt(26) ));}catch(Exception e){str  =  "";}
        return str;
    }

    /**<i>private float</i> <b>getHighNumericSNU </b>is a private method that validates the high value for course
    grade settings.
    Returns the value of the <b>higher end of acceptable SNU(+) numeric grade values.</b>
    */
    private float getHighNumericSNU(int value) {
        float val  =  0;
        // The maximum of an SNU band. The callers reject the posting when this reads below 1, so a
        // missing entry (0) always produces the e000799 message.
        try{val  =  ((Float)(switches.elementAt(value) )).floatValue();}catch(Exception e){val  =  0;}
        return val;
    }

    /**<i>private float</i> <b>getLowNumericSNU </b>is a private method that validates the low value for course
    grade settings.
    Returns the value of the <b>lower end of acceptable SNU(+) numeric grade values.</b>
    */
    private float getLowNumericSNU(int value) {
        float val  =  0;
        // The low cutoff of an SNU band. A missing entry reads 0 and matches every non-negative
        // grade.
        try{val  =  ((Float)(switches.elementAt(value) )).floatValue();}catch(Exception e){val  =  0;}
        return val;
    }

    /**<i>private float</i> <b>getHighAlphaSNU </b>is a private method that validates the high value for course
    grade settings.
    Returns the value of the <b>higher end of acceptable SNU(+) alpha grade values.</b>
    */
    private float getHighAlphaSNU(int value) {
        float val  =  0;
        // Same rule as getHighNumericSNU: a value below 1 rejects the posting.
        try{val  =  ((Float)(switches.elementAt(value) )).floatValue();}catch(Exception e){val  =  0;}
        return val;
    }

    /**<i>private float</i> <b>getLowAlphaSNU </b>is a private method that validates the low value for course
    grade settings.
    Returns the value of the <b>lower end of acceptable SNU(+) alpha grade values.</b>
    */
    private float getLowAlphaSNU(int value) {
        float val  =  0;
        // The low cutoff of an alpha SNU band. It is read at positions 45, 47 to 50.
        try{val  =  ((Float)(switches.elementAt(value) )).floatValue();}catch(Exception e){val  =  0;}
        return val;
    }

    /**<i>private String</i> <b>getGradePostType </b>is a private method that validates the course
    grade posting value (A, N, S, U, T, V, O, X, Y, Z, D).
    Returns the value of the <b>grade posting type.</b>
    */
    private String getGradePostType() {
        String str  =  "";
        // An empty result, meaning absent or not a String, falls through to the district and
        // alpha/numeric checks in validateGrade.
        try{str  =  ((String)(switches.elementAt(51) ));}catch(Exception e){str  =  "";}
        return str;
    }
    
    /**<i>private gradeScaleUtility</i> <b>getGradeScaleUtility </b>is a private method used to pass
    the object used for custom scale grade posting.
    Returns a <b>grade scale utility object.</b>
    */
    private gradeScaleUtility getGradeScaleUtility() {
        // Unlike the other getters this has no fallback. A short vector or an object of another
        // type throws out of validateGrade.
        return (gradeScaleUtility)switches.elementAt(56);
    }

    /**<i>private double</i> <b>getWeight </b>is a private method used to pass the course
    weight information to the grade scale utility object.
    Returns the value of the <b>course weight value.</b>
    */
    private double getWeight(String header) {
        // There is no fallback here either. A missing entry, or one that is not a double[],
        // throws. An array shorter than 18 throws for S1 to S4.
        double[] wgt  =  (double[])(switches.elementAt(57) );
        double value  =  0.00;
        // Any header not listed, for example F1 or F2, gets weight 0. Array slots 10 to 13 are
        // never read here.
        if (header.equals("P1")) {value  =  wgt[0];}
        else if (header.equals("P2")) {value  =  wgt[1];}
        else if (header.equals("P3")) {value  =  wgt[2];}
        else if (header.equals("P4")) {value  =  wgt[3];}
        else if (header.equals("P5")) {value  =  wgt[4];}
        else if (header.equals("P6")) {value  =  wgt[5];}
        else if (header.equals("P7")) {value  =  wgt[6];}
        else if (header.equals("P8")) {value  =  wgt[7];}
        else if (header.equals("E1")) {value  =  wgt[8];}
        else if (header.equals("E2")) {value  =  wgt[9];}
        else if (header.equals("S1")) {value  =  wgt[14];}
        else if (header.equals("S2")) {value  =  wgt[15];}
        else if (header.equals("S3")) {value  =  wgt[16];}
        else if (header.equals("S4")) {value  =  wgt[17];}
        return value;
    }

    /**<i>private String</i> <b>getDistrictNumber</b> is a private method used to pass the district number.
    This is used by the grade scale utility object for custom grade scale posting.
    */
    private String getDistrictNumber() {
        String str  =  "";
        try{str  =  ((String)(switches.elementAt(53) ));}catch(Exception e){str  =  "";}
        return str;
    }

    /**<i>private boolean</i> <b>isDistrictPolicyViolation </b>is a private method that returns a 
    value that reflects whether or not a grade is a district policy violation.
    Returns the value of <b>true</b> if this is a violation.
    Returns the value of <b>false</b> if this is not a violation.
    */
    private boolean isDistrictPolicyViolation(String header) {
        // The bitwise & evaluates getDistrictPolicy on every line, whatever the header. This has
        // no side effect beyond the vector read. Headers S1 to S4 and F1 and F2 never count as
        // violations.
        boolean violation  =  false;
    //Check for district grade policy violations
         if (header.equals("P1") & getDistrictPolicy( 1).equals("Y")) {violation  =  true;} 
          else if (header.equals("P2") & getDistrictPolicy( 2).equals("Y")) {violation  =  true;} 
          else if (header.equals("P3") & getDistrictPolicy( 3).equals("Y")) {violation  =  true;} 
          else if (header.equals("P4") & getDistrictPolicy( 4).equals("Y")) {violation  =  true;} 
          else if (header.equals("P5") & getDistrictPolicy( 5).equals("Y")) {violation  =  true;} 
          else if (header.equals("P6") & getDistrictPolicy( 6).equals("Y")) {violation  =  true;} 
          else if (header.equals("P7") & getDistrictPolicy( 7).equals("Y")) {violation  =  true;} 
          else if (header.equals("P8") & getDistrictPolicy( 8).equals("Y")) {violation  =  true;} 
          else if (header.equals("E1") & getDistrictPolicy( 9).equals("Y")) {violation  =  true;} 
          else if (header.equals("E2") & getDistrictPolicy( 10).equals("Y")) {violation  =  true;} 
          else if (header.equals("E2") & getDistrictPolicy( 11).equals("Y")) {violation  =  true;} 
        return violation;
    }
    
    //grade validation return settings
    /**Returns valid grade flag. <B><I>True</I></B> if the grade value is <B>valid</B>.
    <B><I>False</I></B> if the grade value is <B>not valid</B>
    */
    public boolean isValidGrade() {
        return validGrade;
    }
    
    /**Returns posted grade value.
    */
    public String getValue() {
        return valueStr;
    }
    
    /**Returns grade override value.
    */
    public String getOverride() {
        return overrideStr;
    }
    
    /**Returns grade policy violation or grade equivalent indicators.
    */
    public String getViolation() {
        return violationStr;
    }
    
    /*******************************************************************************************************
    *private methods used for program logic
    *******************************************************************************************************/
    
    /**<i>private String</i> <b>initValue</b> is a private method that resets all of the
    return values of this class.  This method is also responsible for parsing
    and eliminating <b>grade override (!) and grade policy violation (*,#,@)</b> characters
    from the parameter <i>String</i> and returns it formatted for further evaluation.
    Returns the <b>string representation</b> of the parameter.
    */
    private String initValue(String value) {
        // All result fields are reset on every call, so a result never carries a marker from the
        // previous grade. valueStr is the exception: it is not reset here.
        validGrade=true;
        overrideStr = "";
    //Validate whether or not the submitted value contains special grade identifiers
      violationStr = "";
      // A null grade is handled as an empty one. validateGrade then returns with the grade valid
      // and an empty value.
      if (value==null) {value = "";}
      if (value.indexOf("!")>-1) {overrideStr = "!";}
      // The checks run in this order, so with several markers present the last one wins. "@" beats
      // "#", and "#" beats "*". For example, "85*#" leaves "#".
      if (value.indexOf("*")>-1) {violationStr = "*";}
      if (value.indexOf("#")>-1) {violationStr = "#";}
      if (value.indexOf("@")>-1) {violationStr = "@";}
      // Markers become spaces rather than being removed, so a marker between digits splits the
      // number. "8!5" becomes "8 5" and fails to parse. Markers at either end are trimmed away, so
      // "85!" becomes "85".
      value = value.replace('*',' ');
      value = value.replace('#',' ');
      value = value.replace('@',' ');
      value = value.replace('!',' ');
      return value.trim();  
    }
    
    /**<i>private void</i> <b>resetMessage</b> is a private method that creates and
    initializes the PamsData object that is used to return messages back
    to the calling program.
    */
    private void resetMessage() {
        // A new container is built on every validation, so messages from earlier grades never pile
        // up. Callers that kept the old object still hold the old messages.
        messagePD = new com.belbetec.PamsDataTypes.Types.PamsData();
        java.util.Vector data = new java.util.Vector();
        data.addElement("title");
        data.addElement("message");
        // The header row must be set before setMessage adds rows. Every row is a title/message
        // pair in that order.
        try{messagePD.set_HEADER(data);}catch(Exception e){e.printStackTrace();}
    }

    /**<i>private void</i> <b>setMessage</b> is a private method that adds a title and
    message row to the PamsData object that is used to return messages back
    to the calling program.
    */
    private void setMessage(String title, String message) {
        java.util.Vector data = new java.util.Vector();
        data.addElement(title);
        data.addElement(message);
        try{messagePD.addRow(data);}catch(Exception e){e.printStackTrace();}
    }
    
    /**Returns message object to the calling program.
    */
    public com.belbetec.PamsDataTypes.Types.PamsData getMessage() {
        return messagePD;
    }
    
    /**<i>private String</i> <b>getDisplayGrade </b>is the private method that formats
    a <b>String</b> representation of the grade <b>double</b> value parameter passed in.
    */
     private String getDisplayGrade(double value) {
         String formatValue = "";
         
          // Rounding is done by adding half of the last kept unit and then cutting the decimal
          // string. For example, 87.46 plus .05 gives 87.51, which shows as "87.5".
          if (getDecimalFormat().equals("0.0")) {
             // The cut only shortens the text. Values that already have one or fewer decimals keep
             // their text from String.valueOf: 90.0 plus .05 gives "90.05", shown as "90.0".
             double valD = (value + .05);
             String valS = String.valueOf(valD);
             int deci=valS.indexOf(".");
             if (deci>0 && deci< valS.length()-2) {
               valS = valS.substring (0, deci+2);
             }
             formatValue = valS;   
          } else if (getDecimalFormat().equals("0.00")) {
             // For example, 87.456 plus .005 gives 87.461, which is cut to "87.46".
             double valD = (value + .005);
             String valS = String.valueOf(valD);
             int deci=valS.indexOf(".");
             if (deci>0 && deci< valS.length()-3) {
               valS = valS.substring (0, deci+3);
             }
              formatValue = valS;
          } else {
             // For whole numbers, 87.6 plus .5 gives 88.1, shown as "88". A negative value such as
             // -3.7 becomes -3.2 and shows as "-3", because the cut drops digits rather than
             // rounding down.
             double valD = (value + .5);
             String valS = String.valueOf(valD);
             int deci=valS.indexOf(".");
             // When the decimal point is the last character nothing is cut. String.valueOf always
             // writes at least one digit after the point for a double, so in practice the ".x"
             // part is always removed.
             if (deci>0 && deci< valS.length()-1) {
               valS = valS.substring (0, deci);
             }
             formatValue = valS;
          }
         
         return formatValue;
     }

    
    /*******************************************************************************************************
    *public methods to validate posted grade values.
    *******************************************************************************************************/
    
    /**<i>public void</i> <b>validateGrade</b> is a method that validates each posted grade via
    the database switch settings and the school switch settings.
    <br>
    <br>The i784 (grade validation) return values can be any one of the following:
    <br><b>!</b> - Grade is being posted over another grade.
    <br><b>A</b>
    <br><b>B</b>
    <br><b>C</b>
    <br><b>D</b>
    <br><b>F</b>
    <br><b>R</b>
    <br><b>I</b>
    <br><b>S+</b>
    <br><b>S</b>
    <br><b>S-</b>
    <br><b>N</b>
    <br><b>U</b>
    <br><b>O</b>
    <br><b>P</b>
    <br><b>W</b>
    <br><b>*</b> - Grade is in violation of the grade policy in this course.
    <br><b>#</b> - The F is earned due to an SD by the students absences
    <br><b>@</b> - Grade is IB
    <br><br>Parameter 1 - The grade header type. (P1, P2, etc)
    <br>Parameter 2 - The grade posted.
    */
    public void validateGrade(String header, String value) {
    //Reset the message object
      resetMessage();  
    //Reset return values and validate greade override and policy violation identifiers
      value = initValue(value);
    //Initialize local variables
      double tmpGrade = 0;
      // An empty grade, after markers are stripped, is accepted as is. No switches are read, so
      // even a "D" posting type does not reject it.
      if (value.isEmpty()) {
          valueStr = value;
      } else {
          // "D" is checked before the custom scale, so a school that disables posting overrides
          // any custom scale setting.
          if (getGradePostType().equals("D")) {
              //Posting has been disabled at the school level.
              setMessage("w000119", "w000213");
              validGrade = false;
              // Only the local copy is cleared. valueStr is not assigned on this path.
              value = "";
          } else if (getGradeScaleUtility().useCustomScale()) {
            //Validate grades using a custom grade scale.
              String[] message = {"",value};
              // The custom scale result must be a two-element array. Index 0 holds an error text,
              // or "" when the grade is accepted. Index 1 holds the value to post, which is stored
              // even when an error is reported.
              message = getGradeScaleUtility().validatePostedValue(getGradePostType(),getDistrictNumber(), header, value, allowNegative(), isPostWeighted(), getWeight(header));  
              if (!message[0].isEmpty()) {
                  setMessage("w000116", message[0]);
                  validGrade = false;
              }
              valueStr = message[1];
          } else {
              // The posting type codes are compared exactly and are case-sensitive. A type not
              // listed here, such as "G", falls through to the district and alpha/numeric checks
              // below.
              if (getGradePostType().equals("S")) { 
                  //Posting allowed for S, N, U only.
                  this.validateSNULetter(header, value);
              } else if (getGradePostType().equals("U")) {
                  //Posting allowed for numeric SNU only.
                  this.validateSNUNumeric(header, value);
              } else if (getGradePostType().equals("T")) {
                  //Posting allowed for S+, S, S-, N, U only.
                  this.validateSNULetterPlus(header, value);
              } else if (getGradePostType().equals("V")) {
                  //Posting allowed for numeric SNU(+) only.
                  this.validateSNUNumericPlus(header, value);
              } else if (getGradePostType().equals("O")) {
                  //Posting allowed for O, S, N only.
                  this.validateOSNLetter(header, value);
              } else if (getGradePostType().equals("Z")) {
                  //Posting allowed for Numeric OSN only.
                  this.validateOSNNumeric(header, value);
              } else if (getGradePostType().equals("X")) {
                  //Posting allowed for Letter OSNU only.
                  this.validateOSNULetter(header, value);
              } else if (getGradePostType().equals("Y")) {
                  //Posting allowed for Numeric OSNU only.
                  this.validateOSNUNumeric(header, value);
              } else if (getGradePostType().equals("A")) {
                  //Posting allowed for Letter only.
                  this.validateLetter(header, value);
              } else if (getGradePostType().equals("N")) {
                  //Posting allowed for Numeric only.
                  this.validateNumeric(header, value);
              } else if (getGradePostType().isEmpty() && getDistrictNumber().equals("037")) {
              //This is a District 37 customization
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("A")) {value ="4 A";} else
                if (value.equalsIgnoreCase("B")) {value ="3 B";} else
                if (value.equalsIgnoreCase("C")) {value ="2 C";} else
                if (value.equalsIgnoreCase("D")) {value ="1 D";} else
                if (value.equalsIgnoreCase("F")) {
                // The "#" marker from the input can only be added here, never cleared. An "F"
                // without a policy violation keeps any marker that initValue found.
                if (isDistrictPolicyViolation(header)) {violationStr = "#";} 
                value ="0 F";} else
                if  (value.equalsIgnoreCase("S+")) {value ="4 S+";} else
                if  (value.equalsIgnoreCase("S")) {value ="3 S";} else
                if  (value.equalsIgnoreCase("S-")) {value ="2 S-";} else
                if  (value.equalsIgnoreCase("N")) {value ="1 N";} else
                if  (value.equalsIgnoreCase("U")) {value ="0 U";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (value.toUpperCase().contains( "S+")) {
                  //Remove all other values.
                   value=value.toUpperCase();
                   // Every S is removed, not just the suffix. So "85 S+" becomes "85 +" and then
                   // "85" after the plus is removed. The "S+" test has to come before "S-" and
                   // "S", because "S" is contained in both.
                   String gradeS=value.replaceAll("S","").trim();
                   gradeS = gradeS.replace('+',' ').trim();
                   if(!getDecimalFormat().equals("0")){
                       // Any format other than exactly "0" parses as a decimal. With "0", text
                       // like "85.5" is rejected by Integer.parseInt.
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }
                   if (validGrade) {
                     // A maximum below 1 is treated as an unconfigured band and rejects the grade.
                     // A value above a configured maximum, or below the band's minimum, only adds
                     // a message; the grade stays valid.
                     if (getHighNumericSNU(28)<1) {setMessage("e000799", "e001076");validGrade=false;
                     } else if (validGrade && tmpGrade>getHighNumericSNU(28)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(28)+"`.<P>m000279<br>m000280");
                     } else if (validGrade && tmpGrade<getLowNumericSNU(34)) {setMessage( "m000276", "m000277 `"+tmpGrade+"`.<br>m000329 `"+getLowNumericSNU(34)+"`.<P>m000279<br>m000280");
                     }
                   }
                   //Assign return value
                   if (validGrade) {
                     // The number is rounded for display and tagged with its band letter, for
                     // example 92.46 in format "0.0" gives "92.5 S+".
                     value = getDisplayGrade(tmpGrade)+" S+";
                   }
                } else if (validGrade && value.toUpperCase().contains( "S-")) {
                  //Remove all other values.
                   value=value.toUpperCase();
                   // The hyphen is replaced by a space after the S is removed. So "80 S-" becomes
                   // "80". A leading minus sign would also be removed here.
                   String gradeS=value.replaceAll("S","").trim();
                   gradeS = gradeS.replace('-',' ').trim();
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }
                   if (validGrade) {
                     if (getHighNumericSNU(30)<1) {setMessage("e000799", "e001076");validGrade=false;
                     } else if (validGrade && tmpGrade>getHighNumericSNU(30)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(30)+"`.<P>m000279<br>m000280");
                     } else if (validGrade && tmpGrade<getLowNumericSNU(36)) {setMessage( "m000276", "m000277 `"+tmpGrade+"`.<br>m000329 `"+getLowNumericSNU(36)+"`.<P>m000279<br>m000280");
                     }
                   }
                   //Assign return value
                   if (validGrade) {
                     value = getDisplayGrade(tmpGrade)+" S-";
                   }
                } else if (value.toUpperCase().contains( "S")) {
                  //Remove all other values.
                   value=value.toUpperCase();
                   // This branch catches any remaining text with an S. Because S+ and S- were
                   // tested first, only a plain suffix such as "78 S" gets here.
                   String gradeS=value.replaceAll("S","").trim();
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }
                   if (validGrade) {
                     if (getHighNumericSNU(29)<1) {setMessage("e000799", "e001076");validGrade=false;
                     } else if (validGrade && tmpGrade>getHighNumericSNU(29)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(29)+"`.<P>m000279<br>m000280");
                     } else if (validGrade && tmpGrade<getLowNumericSNU(35)) {setMessage( "m000276", "m000277 `"+tmpGrade+"`.<br>m000329 `"+getLowNumericSNU(35)+"`.<P>m000279<br>m000280");
                     }
                   }
                   //Assign return value
                   if (validGrade) {
                     value = getDisplayGrade(tmpGrade)+" S";
                   }
                } else if (value.toUpperCase().contains( "N")) {
                  //Remove all other values.
                   value=value.toUpperCase();
                   // N is tested after every S form. A grade containing both letters is treated as
                   // S.
                   String gradeS=value.replaceAll("N","").trim();
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }
                   if (validGrade) {
                     if (getHighNumericSNU(31)<1) {setMessage("e000799", "e001076");validGrade=false;
                     } else if (validGrade && tmpGrade>getHighNumericSNU(31)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(31)+"`.<P>m000279<br>m000280");
                     } else if (validGrade && tmpGrade<getLowNumericSNU(37)) {setMessage( "m000276", "m000277 `"+tmpGrade+"`.<br>m000329 `"+getLowNumericSNU(37)+"`.<P>m000279<br>m000280");
                     }
                   }
                   //Assign return value
                   if (validGrade) {
                     value = getDisplayGrade(tmpGrade)+" N";
                   }
                } else if (value.toUpperCase().contains( "U")) {
                  //Remove all other values.
                   value=value.toUpperCase();
                   // U comes last among the letter suffixes. The numeric branch below therefore
                   // only sees text without S, N or U.
                   String gradeS=value.replaceAll("U","").trim();
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, S+  S  S- N  U  R  I  P  W  E");validGrade=false;}
                   }
                   if (validGrade) {
                     if (getHighNumericSNU(32)<1) {setMessage("e000799", "e001076");validGrade=false;
                     } else if (validGrade && tmpGrade>getHighNumericSNU(32)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(32)+"`.<P>m000279<br>m000280");
                     } else if (validGrade && tmpGrade<getLowNumericSNU(38)) {setMessage( "m000276", "m000277 `"+tmpGrade+"`.<br>m000329 `"+getLowNumericSNU(38)+"`.<P>m000279<br>m000280");
                     }
                   }
                   //Assign return value
                   if (validGrade) {
                     value = getDisplayGrade(tmpGrade)+" U";
                   }
                } else if (!value.equalsIgnoreCase("")) {
                  //This is a numeric grade.
                  //Remove all other values.
                   value=value.toUpperCase();
                   // The letters A to F are removed so that a grade posted with its letter, such
                   // as "85 B", is parsed from the number alone. The letter is recomputed from the
                   // bands, so a posted letter that disagrees is not kept.
                   String gradeS=value.replaceAll("A","").trim();
                   gradeS=gradeS.replaceAll("B","").trim();
                   gradeS=gradeS.replaceAll("C","").trim();
                   gradeS=gradeS.replaceAll("D","").trim();
                   gradeS=gradeS.replaceAll("F","").trim();
                   
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, A  B  C  D  F  R  I  P  W  E");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, A  B  C  D  F  R  I  P  W  E");validGrade=false;}
                   }
                   // The bitwise & means allowNegative is read even when the grade is not
                   // negative. The message is the same one used for text that cannot be parsed.
                   if (validGrade& (tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br> 0 - 100, A  B  C  D  F  R  I  P  W  E");validGrade=false;
                   }
                   // Above the maximum only adds a message; the grade is still valid and is still
                   // banded.
                   if (validGrade && tmpGrade>getHighNumeric()) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumeric()+"`.<P>m000279<br>m000280");
                   }
                   //Walk the grade range columns from the highest range to the lowest.
                   for (int x=14;x<19;x++){
                   //Check to see which grade range the grade is in for the column in the range of x.
                     if (tmpGrade>=getLowNumeric(x)) {
                     //Set value of alpha equivalent of posted grade.
                       if (x==14) {
                       //grade is in A range
                         value = getDisplayGrade(tmpGrade)+" A";
                       } else if (x==15) {
                       //grade is in B range
                         value = getDisplayGrade(tmpGrade)+" B";
                       } else if (x==16) {
                       //grade is in C range
                         value = getDisplayGrade(tmpGrade)+" C";
                       } else if (x==17) {
                       //grade is in D range
                         value = getDisplayGrade(tmpGrade)+" D";
                       } else if (x==18) {
                       //grade is in F range
                       //Check for district grade policy violations
                         if (isDistrictPolicyViolation(header)) {violationStr = "#";}
                         value = getDisplayGrade(tmpGrade)+" F";
                       }
                       // Only the headers S1 to S4 and F1 and F2 get the fixed-point form, for
                       // example 92 in the A band gives "4 A" instead of "92 A". Period headers
                       // keep the typed number.
                       if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                       //Calculate equivalent grade value for semester and final grades.
                         switch(x){
                              case 14:
                              //Grade is in A range
                                value = "4 A";
                              break;
                              case 15:
                              //Grade is in B range
                                value = "3 B";
                              break;
                              case 16:
                              //Grade is in C range
                                value = "2 C";
                              break;
                              case 17:
                              //Grade is in D range
                                value = "1 D";
                              break;
                              case 18:
                              //Grade is in F range
                                value = "0 F";
                              break;
                              // The loop only passes 14 to 18, so this branch cannot be reached
                              // from the loop. It gives "0 F".
                              default:
                              //Grade has is within unexpected range
                                  value = "0 F";  
                              break;
                         }
                       }
                       // The first band whose minimum the grade meets wins. This only yields the
                       // right letter when columns 14 to 18 are in falling order. Example: A = 90
                       // and B = 80 give 85 as "85 B". A grade below every minimum leaves the
                       // typed text unchanged.
                       break;
                     }
                   }
                } else {
                  //Grade value is not valid as a numeric or letter format.
                   setMessage("w000116", "m000275:<br> 0 - 100, A  B  C  D  F  S+  S  S- N  U  R  I  P  W  E");
                   // Only text without S, N or U that is also empty after the earlier matches gets
                   // here. The empty check above already caught it, so this path is for
                   // completeness.
                   validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                 valueStr = value;
              } else if (isPostAlpha()) {
                  //Posting allowed for Alpha only.
                  if (value.equalsIgnoreCase("")) {value ="";} else
                  if (value.equalsIgnoreCase("A")) {value ="4 A";} else
                  if (value.equalsIgnoreCase("B")) {value ="3 B";} else
                  if (value.equalsIgnoreCase("C")) {value ="2 C";} else
                  if (value.equalsIgnoreCase("D")) {value ="1 D";} else
                  if (value.equalsIgnoreCase("F")) {if (isDistrictPolicyViolation(header)) {violationStr = "#";} value ="0 F";} else
                  if (value.equalsIgnoreCase("S")) {value ="2 S";} else
                  if (value.equalsIgnoreCase("N")) {value ="1 N";} else
                  if (value.equalsIgnoreCase("U")) {value ="0 U";} else
                  if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                  if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                  if (value.equalsIgnoreCase("G")) {value ="0 G";} else
                  if (value.equalsIgnoreCase("O")) {value ="3 O";} else
                  if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                  if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                  if (value.equalsIgnoreCase("ND")) {value ="0 ND";} else
                  if (value.equalsIgnoreCase("AE")) {value ="0 AE";} else
                  if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                  if (!value.equalsIgnoreCase("")) {
                  //This is a numeric grade.
                       if(!getDecimalFormat().equals("0")){
                           // A letter not listed above, such as "X", fails here with the alpha
                           // message listing the allowed letters.
                           try{tmpGrade=Double.parseDouble(value);}
                           catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> A  B  C  D  F  I  R  O  S  U  N");validGrade=false;}
                       }else{
                           try{tmpGrade= Integer.parseInt(value);}
                           catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> A  B  C  D  F  I  R  O  S  U  N");validGrade=false;}
                       }
                  // Same rule as the numeric branch: a negative grade is rejected only when
                  // validGrade is still true.
                  if (validGrade& (tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br> A  B  C  D  F  I  R  O  S  U  N");validGrade=false;}
                  // The alpha maximum at position 20 is used here instead of the numeric one at
                  // 13.
                  if (validGrade && tmpGrade>getHighAlpha()) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighAlpha()+"`.<P>m000279<br>m000280");}
                     //Walk the grade range columns from the highest range to the lowest.
                     for (int x=21;x<26;x++){
                     //Check to see which grade range the grade is in for the column in the range of x.
                        if (tmpGrade>=getLowAlpha(x)) {
                        //Set value of alpha equivalent of posted grade.
                        
                          if (x==21) {
                          //Grade is in A range
                            value = getDisplayGrade(tmpGrade)+" A";
                          } else if (x==22) {
                          //Grade is in B range
                            value = getDisplayGrade(tmpGrade)+" B";
                          } else if (x==23) {
                          //Grade is in C range
                            value = getDisplayGrade(tmpGrade)+" C";
                          } else if (x==24) {
                          //Grade is in D range
                            value = getDisplayGrade(tmpGrade)+" D";
                          } else if (x==25) {
                          //grade is in F range
                          //Check for district grade policy violations
                            if (isDistrictPolicyViolation(header)) {violationStr = "#";}
                            value = getDisplayGrade(tmpGrade)+" F";
                          }
                          // Unlike the numeric branch, the alpha branch keeps the typed number on
                          // semester and final headers, so the switch writes the same value as the
                          // code above it.
                          if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                          //Calculate equivalent grade value for semester and final grades.
                            switch(x){
                              case 21:
                              //Grade is in A range
                                value = getDisplayGrade(tmpGrade)+" A";
                              break;
                              case 22:
                              //Grade is in B range
                                value = getDisplayGrade(tmpGrade)+" B";
                              break;
                              case 23:
                              //Grade is in C range
                                value = getDisplayGrade(tmpGrade)+" C";
                              break;
                              case 24:
                              //Grade is in D range
                                value = getDisplayGrade(tmpGrade)+" D";
                              break;
                              case 25:
                              //Grade is in F range
                                value = getDisplayGrade(tmpGrade)+" F";
                              break;
                              default:
                              //Grade has is within unexpected range
                                  value = getDisplayGrade(tmpGrade)+" F";  
                              break;
                            }
                          }
                          // Same first-match rule over columns 21 to 25, which must hold falling
                          // minimums.
                          break;
                        }
                     }
                  } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br> A  B  C  D  F  I  R  O  S  U  N");
                     validGrade=false;
                  }
                  //Return the validated/parsed value to the calling program.
                    valueStr = value;
              } else if (isPostNumeric()) {
                  //Posting allowed for Numeric only.
                  if (value.equalsIgnoreCase("")) {value ="";} else
                  if (value.equalsIgnoreCase("S")) {value ="2 S";} else
                  if (value.equalsIgnoreCase("N")) {value ="1 N";} else
                  if (value.equalsIgnoreCase("U")) {value ="0 U";} else
                  if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                  if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                  if (value.equalsIgnoreCase("G")) {value ="0 G";} else
                  if (value.equalsIgnoreCase("O")) {value ="3 O";} else
                  if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                  if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                  if (value.equalsIgnoreCase("ND")) {value ="0 ND";} else
                  if (value.equalsIgnoreCase("AE")) {value ="0 AE";} else
                  if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                  if (value.toUpperCase().contains("O")) {
                  //This is a numeric grade.
                  //Remove all other values.
                   value=value.toUpperCase();
                   // All O characters are removed and the rest must parse as a number. No maximum
                   // or minimum is applied to these suffixed grades.
                   String gradeS=value.replaceAll("O","").trim();
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }
                    if (validGrade) {
                      value = getDisplayGrade(tmpGrade)+" O";
                    }
                  } else if (value.toUpperCase().contains("S")) {
                  //This is a numeric grade.
                  //Remove all other values.
                   value=value.toUpperCase();
                   String gradeS=value.replaceAll("S","").trim();
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }
                    if (validGrade) {
                      value = getDisplayGrade(tmpGrade)+" S";
                    }
                  } else if (value.toUpperCase().contains("N")) {
                  //This is a numeric grade.
                  //Remove all other values.
                   value=value.toUpperCase();
                   String gradeS=value.replaceAll("N","").trim();
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }
                    if (validGrade) {
                      value = getDisplayGrade(tmpGrade)+" N";
                    }
                  } else if (value.toUpperCase().contains("U")) {
                  //This is a numeric grade.
                  //Remove all other values.
                   value=value.toUpperCase();
                   String gradeS=value.replaceAll("U","").trim();
                   if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(gradeS);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }
                    if (validGrade) {
                      value = getDisplayGrade(tmpGrade)+" U";
                    }
                  } else if (!value.equalsIgnoreCase("")) {
                  //This is a numeric grade.
                   if(!getDecimalFormat().equals("0")){
                       // Only plain numbers get here. They go through the negative check, the
                       // numeric maximum and banding over columns 14 to 18.
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                   }
                  if (validGrade& (tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br> 0 - 100, I  R  O  S  U  N");validGrade=false;}
                  if (validGrade && tmpGrade>getHighNumeric()) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumeric()+"`.<P>m000279<br>m000280");}
                   //Walk the grade range columns from the highest range to the lowest.
                     for (int x=14;x<19;x++){
                     //Check to see which grade range the grade is in for the column in the range of x.
                       if (tmpGrade>=getLowNumeric(x)) {
                       //Set value of alpha equivalent of posted grade.
                       
                         if (x==14) {
                         //grade is in A range
                          value = getDisplayGrade(tmpGrade)+" A";
                         } else if (x==15) {
                         //grade is in B range
                          value = getDisplayGrade(tmpGrade)+" B";
                         } else if (x==16) {
                         //grade is in C range
                          value = getDisplayGrade(tmpGrade)+" C";
                         } else if (x==17) {
                         //grade is in D range
                          value = getDisplayGrade(tmpGrade)+" D";
                         } else if (x==18) {
                         //grade is in F range
                         //Check for district grade policy violations
                           if (isDistrictPolicyViolation(header)) {violationStr = "#";}
                          value = getDisplayGrade(tmpGrade)+" F";
                         }
                         // Semester and final headers get the fixed point form here too, as in the
                         // district branch.
                         if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                         //Calculate equivalent grade value for semester and final grades.
                           switch(x){
                              case 14:
                                //grade is in A range
                                value = "4 A";
                              break;
                              case 15:
                                //grade is in B range
                                value = "3 B";
                              break;
                              case 16:
                                //grade is in C range
                                value = "2 C";
                              break;
                              case 17:
                                //grade is in D range
                                value = "1 D";
                              break;
                              case 18:
                                //grade is in F range
                                value = "0 F";
                              break;
                              default:
                                //grade is within unexpected range
                                value = "0 F";
                              break;
                           }
                         }
                         break;
                       }
                    }
                  } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br> 0 - 100, I  R  O S  U  N");
                     validGrade=false;
                  }
                  //Return the validated/parsed value to the calling program.
                    valueStr = value;
              } else {
                  //No grade posting type could be determined from the switch settings.
                  //Return the value is false.
                     setMessage("Exception", "Could not determine a valid grade posting type for this course.\nPlease check your switch settings.");
                     validGrade=false;
                  //Return the validated/parsed value to the calling program.
                     valueStr = value;
              }
          }
      }
    }
    
    /*******************************************************************************************************
    *private methods used for program logic
    *******************************************************************************************************/
    
    /**<i>private method</i> <b>validateLetter</b> is a method used to validate grades
    that are Letter only grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
    private void validateLetter(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                // A letter grade maps to fixed points: A = 4 down to F = 0. Other codes (R, I, P,
                // W, E) all map to 0.
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("A")) {value ="4 A";} else
                if (value.equalsIgnoreCase("B")) {value ="3 B";} else
                if (value.equalsIgnoreCase("C")) {value ="2 C";} else
                if (value.equalsIgnoreCase("D")) {value ="1 D";} else
                if (value.equalsIgnoreCase("F")) {if (isDistrictPolicyViolation(header)) {violationStr = "#";} value ="0 F";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                  if(!getDecimalFormat().equals("0")){
                       // A parse failure marks the grade invalid but does not stop the checks. The
                       // range and banding below still run with tmpGrade at 0.
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "Available Letter Grades To Post:\n A  B  C  D  F  I  R  P  W  E");validGrade=false;}
                  }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "Available Letter Grades To Post:\n A  B  C  D  F  I  R  P  W  E"); validGrade=false;}
                  }
                  // This check ignores validGrade. A parse failure followed by a zero grade does
                  // not add a second message, because 0 is not negative.
                  if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "Available Letter Grades To Post:\n A  B  C  D  F  I  R  P  W  E");validGrade=false;}
                  // After a parse failure tmpGrade is 0, so 0 is what gets banded. The input text
                  // is only replaced when 0 meets a band minimum.
                  if (tmpGrade>getHighAlpha()) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighAlpha()+"`.<P>m000279<br>m000280");}
                     //Walk the grade range columns from the highest range to the lowest.
                     for (int x=21;x<26;x++){
                        // Bands are matched by minimum over columns 21 to 25, highest first. The
                        // first band the grade reaches sets the letter.
                        if (tmpGrade>=getLowAlpha(x)) {
                        //Set value of alpha equivalent of posted grade.
                          if (x==21) {
                          //grade is in A range
                            value = getDisplayGrade(tmpGrade)+" A";
                          } else if (x==22) {
                          //grade is in B range
                            value = getDisplayGrade(tmpGrade)+" B";
                          } else if (x==23) {
                          //grade is in C range
                            value = getDisplayGrade(tmpGrade)+" C";
                          } else if (x==24) {
                          //grade is in D range
                            value = getDisplayGrade(tmpGrade)+" D";
                          } else if (x==25) {
                          //grade is in F range
                          //Check for district grade policy violations
                            if (isDistrictPolicyViolation(header)) {violationStr = "#";}
                            value = getDisplayGrade(tmpGrade)+" F";
                          }
                          // The switch repeats the values set above. Semester and final headers
                          // end up with the same text as any other header.
                          if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                          //Calculate equivalent grade value for semester and final grades.
                            switch(x){
                              case 21:
                                value = getDisplayGrade(tmpGrade)+" A";
                              break;
                              case 22:
                                value = getDisplayGrade(tmpGrade)+" B";
                              break;
                              case 23:
                                value = getDisplayGrade(tmpGrade)+" C";
                              break;
                              case 24:
                                value = getDisplayGrade(tmpGrade)+" D";
                              break;
                              case 25:
                                value = getDisplayGrade(tmpGrade)+" F";
                              break;
                              default:
                                value = getDisplayGrade(tmpGrade)+" F";
                              break;
                            }
                          }
                          // Leaving the loop at the first match keeps lower bands from overwriting
                          // the letter.
                          break;
                        }
                     }
                     //Return the validated/parsed value to the calling program.
                        valueStr = value;
                        // This return skips the final assignment. Both write the same value, so
                        // the result is the same whichever path runs.
                        return;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "Available Letter Grades To Post:\n A  B  C  D  F  I  R  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                valueStr = value;
    }

    /**<i>private method</i> <b>validateNumeric</b> is a method used to validate grades
    that are Numeric only grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
    private void validateNumeric(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                // Only the codes R, I, P, W and E are accepted as letters here. A letter grade
                // such as A fails the number parse.
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                  if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  P  W  E");validGrade=false;}
                  }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br> 0 - 100, I  R  P  W  E"); validGrade=false;}
                  }
                  // Here the negative check needs validGrade, so a parse failure gives one
                  // message.
                  if (validGrade& (tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br> 0 - 100, I  R  P  W  E");validGrade=false;}
                  if (validGrade && tmpGrade>getHighNumeric()) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumeric()+"`.<P>m000279<br>m000280");}
                  //Walk the grade range columns from the highest range to the lowest.
                     for (int x=14;x<19;x++){
                     //Check to see which grade range the grade is in for the column in the range of x.
                       if (tmpGrade>=getLowNumeric(x)) {
                       //Set value of alpha equivalent of posted grade.
                         if (x==14) {
                         //grade is in A range
                          value = getDisplayGrade(tmpGrade)+" A";
                         } else if (x==15) {
                         //grade is in B range
                          value = getDisplayGrade(tmpGrade)+" B";
                         } else if (x==16) {
                         //grade is in C range
                          value = getDisplayGrade(tmpGrade)+" C";
                         } else if (x==17) {
                         //grade is in D range
                          value = getDisplayGrade(tmpGrade)+" D";
                         } else if (x==18) {
                         //grade is in F range
                         //Check for district grade policy violations
                           if (isDistrictPolicyViolation(header)) {violationStr = "#";}
                          value = getDisplayGrade(tmpGrade)+" F";
                         }
                         // Semester and final headers replace the number with fixed points, such
                         // as "3 B".
                         if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                         //Calculate equivalent grade value for semester and final grades.
                           switch(x){
                              case 14:
                                value = "4 A";
                              break;
                              case 15:
                                value = "3 B";
                              break;
                              case 16:
                                value = "2 C";
                              break;
                              case 17:
                                value = "1 D";
                              break;
                              case 18:
                                value = "0 F";
                              break;
                              default:
                                value = "0 F";
                              break;
                           }
                         }
                         //Return the validated/parsed value to the calling program.
                            valueStr = value;
                            // A match ends the method. With no band matched the typed text is
                            // stored unchanged.
                            return;
                       }
                    }
                  } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br> 0 - 100, I  R  P  W  E");
                     validGrade=false;
                  }
                  //Return the validated/parsed value to the calling program.
                    valueStr = value;
    }

    /**<i>private method</i> <b>validateSNULetter</b> is a method used to validate grades
    that are S, N, U letter grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
     private void validateSNULetter(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                // S is 2 here, compared with 3 in the SNU plus methods.
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("S")) {value ="2 S";} else
                if (value.equalsIgnoreCase("N")) {value ="1 N";} else
                if (value.equalsIgnoreCase("U")) {value ="0 U";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                  if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>S  N  U  R  I  P  W  E");validGrade=false;}
                  }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>S  N  U  R  I  P  W  E"); validGrade=false;}
                  }
                  // This check runs even after a parse failure, with tmpGrade at 0.
                  if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br>S  N  U  R  I  P  W  E");validGrade=false;}
                  // Position 41 is the maximum for this type. A value below 1 rejects every
                  // numeric posting, including one that parsed.
                  if (getHighAlphaSNU(41)<1) {setMessage("e000799", "e001076");validGrade=false;
                  } else if (tmpGrade>getHighAlphaSNU(41)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighAlphaSNU(41)+"`.<P>m000279<br>m000280");
                  }
                     // Three bands are checked using positions 47, 49 and 50, which are shared
                     // with the five-band S+ to U layout. Position 48 (S-) is skipped.
                     for (int x=0;x<3;x++){
                       int y = 47;
                       if (x==1) {y=49;} else if (x==2) {y=50;}
                        // The first position whose minimum is met wins, so positions 47, 49 and 50
                        // must hold falling values.
                        if (tmpGrade>=getLowAlphaSNU(y)) {
                        //Set value of alpha equivalent of posted grade.
                        
                          if (x==0) {
                          //grade is in S range
                            value = getDisplayGrade(tmpGrade)+" S";
                          } else if (x==1) {
                          //grade is in N range
                            value = getDisplayGrade(tmpGrade)+" N";
                          } else if (x==2) {
                          //grade is in U range
                            value = getDisplayGrade(tmpGrade)+" U";
                          }
                          // Every case repeats the value set above, so semester and final headers
                          // keep the typed number.
                          if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                          //Calculate equivalent grade value for semester and final grades.
                            switch(x){
                              case 0:
                                value = getDisplayGrade(tmpGrade)+" S";
                              break;
                              case 1:
                                value = getDisplayGrade(tmpGrade)+" N";
                              break;
                              case 2:
                                value = getDisplayGrade(tmpGrade)+" U";
                              break;
                              default:
                                value = getDisplayGrade(tmpGrade)+" U";
                              break;
                            }
                          }
                          //Return the validated/parsed value to the calling program.
                            valueStr = value;
                            return;
                        }
                     }
                     //Return the validated/parsed value to the calling program.
                        valueStr = value;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br>S  N  U  R  I  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                valueStr = value;
    }

    /**<i>private method</i> <b>validateSNUNumeric</b> is a method used to validate grades
    that are S, N, U numeric grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
    private void validateSNUNumeric(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                  if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");validGrade=false;}
                  }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E"); validGrade=false;}
                  }
                  if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");validGrade=false;}
                  // Position 29 is the numeric S maximum, the same entry the district branch uses
                  // for a grade with an S suffix.
                  if (getHighNumericSNU(29)<1) {setMessage("e000799", "e001076");validGrade=false;
                  } else if (tmpGrade>getHighNumericSNU(29)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(29)+"`.<P>m000279<br>m000280");
                  }
                     // Positions 35, 37 and 38 are the numeric S, N and U minimums. Position 36
                     // (S-) is skipped.
                     for (int x=0;x<3;x++){
                       int y = 35;
                       if (x==1) {y=37;} else if (x==2) {y=38;}
                        if (tmpGrade>=getLowNumericSNU(y)) {
                        //Set value of alpha equivalent of posted grade.
                        
                          if (x==0) {
                          //grade is in S range
                            value = getDisplayGrade(tmpGrade)+" S";
                          } else if (x==1) {
                          //grade is in N range
                            value = getDisplayGrade(tmpGrade)+" N";
                          } else if (x==2) {
                          //grade is in U range
                            value = getDisplayGrade(tmpGrade)+" U";
                          }
                          if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                          //Calculate equivalent grade value for semester and final grades.
                            switch(x){
                              case 0:
                                value = getDisplayGrade(tmpGrade)+" S";
                              break;
                              case 1:
                                value = getDisplayGrade(tmpGrade)+" N";
                              break;
                              case 2:
                                value = getDisplayGrade(tmpGrade)+" U";
                              break;
                              default:
                                value = getDisplayGrade(tmpGrade)+" U";
                              break;
                            }
                          }
                          //Return the validated/parsed value to the calling program.
                            valueStr = value;
                            return;
                        }
                     }
                     //Return the validated/parsed value to the calling program.
                        valueStr = value;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                valueStr = value;
    }

    /**<i>private method</i> <b>validateSNULetterPlus</b> is a method used to validate grades
    that are S+, S, S-, N, U letter grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
     private void validateSNULetterPlus(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                // The plus type uses four points: S+ = 4, S = 3, S- = 2, N = 1, and U = 0.
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("S+")) {value ="4 S+";} else
                if (value.equalsIgnoreCase("S")) {value ="3 S";} else
                if (value.equalsIgnoreCase("S-")) {value ="2 S-";} else
                if (value.equalsIgnoreCase("N")) {value ="1 N";} else
                if (value.equalsIgnoreCase("U")) {value ="0 U";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                        if(!getDecimalFormat().equals("0")){
                             try{tmpGrade=Double.parseDouble(value);}
                             catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>S+  S  S-  N  U  R  I  P  W  E");validGrade=false;}
                        }else{
                             try{tmpGrade= Integer.parseInt(value);}
                             catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>S+  S  S-  N  U  R  I  P  W  E"); validGrade=false;}
                        }
                        if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br>S+  S  S-  N  U  R  I  P  W  E");validGrade=false;}
                        // Position 40 is the alpha maximum for S+ types. Below 1, every numeric
                        // entry is rejected.
                        if (getHighAlphaSNU(40)<1) {setMessage("e000799", "e001076");validGrade=false;}
                        else if (tmpGrade>getHighAlphaSNU(40)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighAlphaSNU(40)+"`.<P>m000279<br>m000280");}
                        // All five bands, positions 46 to 50, are checked from S+ down to U.
                        for (int x=46;x<51;x++){
                           if (tmpGrade>=getLowAlphaSNU(x)) {
                           //Set value of alpha equivalent of posted grade.
                           
                             if (x==46) {
                             //grade is in S+
                               value = getDisplayGrade(tmpGrade)+" S+";
                             } else if (x==47) {
                             //grade is in S
                               value = getDisplayGrade(tmpGrade)+" S";
                             } else if (x==48) {
                             //grade is in S-
                               value = getDisplayGrade(tmpGrade)+" S-";
                             } else if (x==49) {
                             //grade is in N
                                value = getDisplayGrade(tmpGrade)+" N";
                             } else if (x==50) {
                             //grade is in U
                               value = getDisplayGrade(tmpGrade)+" U";
                             }
                             if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                             //Calculate equivalent grade value for semester and final grades.
                               switch(x){
                                   case 46:
                                     value = getDisplayGrade(tmpGrade)+" S+";
                                   break;
                                   case 47:
                                     value = getDisplayGrade(tmpGrade)+" S";
                                   break;
                                   case 48:
                                     value = getDisplayGrade(tmpGrade)+" S-";
                                   break;
                                   case 49:
                                     value = getDisplayGrade(tmpGrade)+" N";
                                   break;
                                   case 50:
                                     value =  getDisplayGrade(tmpGrade)+" U";
                                   break;
                                   default:
                                     value = getDisplayGrade(tmpGrade)+" U";
                                   break;
                               }
                             }
                             //Return the validated/parsed value to the calling program.
                                valueStr = value;
                                return;
                           }
                        }
                        //Return the validated/parsed value to the calling program.
                        valueStr = value;
                        // With no band matched the typed text is stored, whether or not validGrade
                        // is still true.
                        return;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br>S+  S  S-  N  U  R  I  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                valueStr = value;
    }

    /**<i>private method</i> <b>validateSNUNumericPlus</b> is a method used to validate grades
    that are S+, S, S-, N, U numeric grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
    private void validateSNUNumericPlus(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                        if(!getDecimalFormat().equals("0")){
                             try{tmpGrade=Double.parseDouble(value);}
                             catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");validGrade=false;}
                        }else{
                             try{tmpGrade= Integer.parseInt(value);}
                             catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E"); validGrade=false;}
                        }
                        if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");validGrade=false;}
                        // Position 28 is shared with the district S+ suffix check.
                        if (getHighNumericSNU(28)<1) {setMessage("e000799", "e001076");validGrade=false;
                        } else if (tmpGrade>getHighNumericSNU(28)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(28)+"`.<P>m000279<br>m000280");
                        }
                        // Positions 34 to 38 must hold falling minimums, S+ first.
                        for (int x=34;x<39;x++){
                           if (tmpGrade>=getLowNumericSNU(x)) {
                           //Set value of alpha equivalent of posted grade.
                           
                             if (x==34) {
                             //grade is in S+
                               value = getDisplayGrade(tmpGrade)+" S+";
                             } else if (x==35) {
                             //grade is in S
                               value = getDisplayGrade(tmpGrade)+" S";
                             } else if (x==36) {
                             //grade is in S-
                               value = getDisplayGrade(tmpGrade)+" S-";
                             } else if (x==37) {
                             //grade is in N
                                value = getDisplayGrade(tmpGrade)+" N";
                             } else if (x==38) {
                             //grade is in U
                               value = getDisplayGrade(tmpGrade)+" U";
                             }
                             if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                             //Calculate equivalent grade value for semester and final grades.
                               switch(x){
                                   case 34:
                                     value = getDisplayGrade(tmpGrade)+" S+";
                                   break;
                                   case 35:
                                     value = getDisplayGrade(tmpGrade)+" S";
                                   break;
                                   case 36:
                                     value = getDisplayGrade(tmpGrade)+" S-";
                                   break;
                                   case 37:
                                     value = getDisplayGrade(tmpGrade)+" N";
                                   break;
                                   case 38:
                                     value =  getDisplayGrade(tmpGrade)+" U";
                                   break;
                                   default:
                                     value = getDisplayGrade(tmpGrade)+" U";
                                   break;
                               }
                             }
                             //Return the validated/parsed value to the calling program.
                                valueStr = value;
                                return;
                           }
                        }
                        //Return the validated/parsed value to the calling program.
                            valueStr = value;
                            return;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                valueStr = value;
    }

    /**<i>private method</i> <b>validateOSNLetter</b> is a method used to validate grades
    that are O, S, N letter grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
    private void validateOSNLetter(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                // O is 3, S is 2 and N is 1. U is not a letter here.
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("O")) {value ="3 O";} else
                if (value.equalsIgnoreCase("S")) {value ="2 S";} else
                if (value.equalsIgnoreCase("N")) {value ="1 N";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                  if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>O  S  N  R  I  P  W  E");validGrade=false;}
                  }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>O  S  N  R  I  P  W  E"); validGrade=false;}
                  }
                  if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br>O  S  N  R  I  P  W  E");validGrade=false;}
                  // Position 39 is shared with validateOSNULetter, so both types use the same
                  // maximum.
                  if (getHighAlphaSNU(39)<1) {setMessage("e000799", "e001076");validGrade=false;
                  } else if (tmpGrade>getHighAlphaSNU(39)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighAlphaSNU(39)+"`.<P>m000279<br>m000280");
                  }
                     // Positions 45, 47 and 49 serve as the O, S and N minimums. The S and N
                     // entries are shared with the SNU layouts.
                     for (int x=0;x<3;x++){
                       int y = 45;
                       if (x==1) {y=47;} else if (x==2) {y=49;}
                        if (tmpGrade>=getLowAlphaSNU(y)) {
                        //Set value of alpha equivalent of posted grade.
                        
                          if (x==0) {
                          //grade is in O
                            value = getDisplayGrade(tmpGrade)+" O";
                          } else if (x==1) {
                          //grade is in S
                            value = getDisplayGrade(tmpGrade)+" S";
                          } else if (x==2) {
                          //grade is in N
                            value = getDisplayGrade(tmpGrade)+" N";
                          }
                          if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                          //Calculate equivalent grade value for semester and final grades.
                            switch(x){
                              case 0:
                                value = getDisplayGrade(tmpGrade)+" O";
                              break;
                              case 1:
                                value = getDisplayGrade(tmpGrade)+" S";
                              break;
                              case 2:
                                value = getDisplayGrade(tmpGrade)+" N";
                              break;
                              default:
                                value = getDisplayGrade(tmpGrade)+" N";
                              break;
                            }
                          }
                          //Return the validated/parsed value to the calling program.
                            valueStr = value;
                            return;
                        }
                     }
                     //Return the validated/parsed value to the calling program.
                        valueStr = value;
                        return;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br>O  S  N  R  I  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                valueStr = value;
    }

    /**<i>private method</i> <b>validateOSNNumeric</b> is a method used to validate grades
    that are O, S, N numeric grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
    private void validateOSNNumeric(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                  if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");validGrade=false;}
                  }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E"); validGrade=false;}
                  }
                  if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");validGrade=false;}
                  // Position 27 is the numeric O maximum, shared with validateOSNUNumeric.
                  if (getHighNumericSNU(27)<1) {setMessage("e000799", "e001076");validGrade=false;
                  } else if (tmpGrade>getHighNumericSNU(27)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(27)+"`.<P>m000279<br>m000280");
                  }
                     // Positions 33, 35 and 37 serve as the O, S and N minimums.
                     for (int x=0;x<3;x++){
                       int y = 33;
                       if (x==1) {y=35;} else if (x==2) {y=37;}
                        if (tmpGrade>=getLowNumericSNU(y)) {
                        //Set value of alpha equivalent of posted grade.
                          if (x==0) {
                          //grade is in O range
                            value = getDisplayGrade(tmpGrade)+" O";
                          } else if (x==1) {
                          //grade is in S range
                            value = getDisplayGrade(tmpGrade)+" S";
                          } else if (x==2) {
                          //grade is in N range
                            value = getDisplayGrade(tmpGrade)+" N";
                          }
                          if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                          //Calculate equivalent grade value for semester and final grades.
                            switch(x){
                              case 0:
                                value = getDisplayGrade(tmpGrade)+" O";
                              break;
                              case 1:
                                value = getDisplayGrade(tmpGrade)+" S";
                              break;
                              case 2:
                                value = getDisplayGrade(tmpGrade)+" N";
                              break;
                              default:
                                value = getDisplayGrade(tmpGrade)+" N";
                              break;
                            }
                          }
                          //Return the validated/parsed value to the calling program.
                            valueStr = value;
                            return;
                        }
                     }
                     //Return the validated/parsed value to the calling program.
                        valueStr = value;
                        return;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                valueStr = value;
    }

    /**<i>private method</i> <b>validateOSNULetter</b> is a method used to validate grades
    that are O, S, N, U letter grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
     private void validateOSNULetter(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("O")) {value ="3 O";} else
                if (value.equalsIgnoreCase("S")) {value ="2 S";} else
                if (value.equalsIgnoreCase("N")) {value ="1 N";} else
                if (value.equalsIgnoreCase("U")) {value ="0 U";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                  if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>O  S  N  U  R  I  P  W  E");validGrade=false;}
                  }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>O  S  N  U  R  I  P  W  E"); validGrade=false;}
                  }
                  if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br>O  S  N  U  R  I  P  W  E");validGrade=false;}
                  if (getHighAlphaSNU(39)<1) {setMessage("e000799", "e001076");validGrade=false;
                  } else if (tmpGrade>getHighAlphaSNU(39)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighAlphaSNU(39)+"`.<P>m000279<br>m000280");
                  }
                     // This adds a fourth band, U, at position 50.
                     for (int x=0;x<4;x++){
                       int y = 45;
                       if (x==1) {y=47;} else if (x==2) {y=49;} else if (x==3) {y=50;}
                        if (tmpGrade>=getLowAlphaSNU(y)) {
                        //Set value of alpha equivalent of posted grade.
                          if (x==0) {
                          //grade is in O
                            value = getDisplayGrade(tmpGrade)+" O";
                          } else if (x==1) {
                          //grade is in S
                            value = getDisplayGrade(tmpGrade)+" S";
                          } else if (x==2) {
                          //grade is in N
                            value = getDisplayGrade(tmpGrade)+" N";
                          } else if (x==3) {
                          //grade is in U
                            value = getDisplayGrade(tmpGrade)+" U";
                          }
                          if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                          //Calculate equivalent grade value for semester and final grades.
                            switch(x){
                              case 0:
                                value = getDisplayGrade(tmpGrade)+" O";
                              break;
                              case 1:
                                value = getDisplayGrade(tmpGrade)+" S";
                              break;
                              case 2:
                                value = getDisplayGrade(tmpGrade)+" N";
                              break;
                              case 3:
                                value = getDisplayGrade(tmpGrade)+" U";
                              break;
                              default:
                                value = getDisplayGrade(tmpGrade)+" U";
                              break;
                            }
                          }
                          //Return the validated/parsed value to the calling program.
                            valueStr = value;
                            return;
                        }
                     }
                     //Return the validated/parsed value to the calling program.
                        valueStr = value;
                        return;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br>O  S  N  U  R  I  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                  valueStr = value;
    }

    /**<i>private method</i> <b>validateOSNUNumeric</b> is a method used to validate grades
    that are O, S, N, U numeric grade posting types.
    <br><br>Parameter 1 - The grade type. (P1, P2, etc)
    <br>Parameter 2 - The grade that is to be posted.
    */
    private void validateOSNUNumeric(String header, String value) {
    //Initialize local variables
      double tmpGrade = 0;
                if (value.equalsIgnoreCase("")) {value ="";} else
                if (value.equalsIgnoreCase("R")) {value ="0 R";} else
                if (value.equalsIgnoreCase("I")) {value ="0 I";} else
                if (value.equalsIgnoreCase("P")) {value ="0 P";} else
                if (value.equalsIgnoreCase("W")) {value ="0 W";} else
                if (value.equalsIgnoreCase("E")) {value ="0 E";} else
                if (!value.equalsIgnoreCase("")) {
                  if(!getDecimalFormat().equals("0")){
                       try{tmpGrade=Double.parseDouble(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");validGrade=false;}
                  }else{
                       try{tmpGrade= Integer.parseInt(value);}
                       catch(NumberFormatException nfe){setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E"); validGrade=false;}
                  }
                  if ((tmpGrade<0 & !allowNegative())) {setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");validGrade=false;}
                  if (getHighNumericSNU(27)<1) {setMessage("e000799", "e001076");validGrade=false;
                  } else if (tmpGrade>getHighNumericSNU(27)) {setMessage("m000276", "m000277 `'"+tmpGrade+"`.<br>m000278 `"+getHighNumericSNU(27)+"`.<P>m000279<br>m000280");
                  }
                     // Positions 33, 35, 37 and 38 are checked in that order for O, S, N and U.
                     for (int x=0;x<4;x++){
                       int y = 33;
                       if (x==1) {y=35;} else if (x==2) {y=37;} else if (x==3) {y=38;}
                        if (tmpGrade>=getLowNumericSNU(y)) {
                        //Set value of alpha equivalent of posted grade.
                          if (x==0) {
                          //grade is in O
                            value = getDisplayGrade(tmpGrade)+" O";
                          } else if (x==1) {
                          //grade is in S
                            value = getDisplayGrade(tmpGrade)+" S";
                          } else if (x==2) {
                          //grade is in N
                            value = getDisplayGrade(tmpGrade)+" N";
                          } else if (x==3) {
                          //grade is in U
                            value = getDisplayGrade(tmpGrade)+" U";
                          }
                          if (isCalcAlpha() & (header.equals("S1")|header.equals("S2")|header.equals("S3")|header.equals("S4")|header.equals("F1")|header.equals("F2"))) {
                          //Calculate equivalent grade value for semester and final grades.
                            switch(x){
                              case 0:
                                value = getDisplayGrade(tmpGrade)+" O";
                              break;
                              case 1:
                                value = getDisplayGrade(tmpGrade)+" S";
                              break;
                              case 2:
                                value = getDisplayGrade(tmpGrade)+" N";
                              break;
                              case 3:
                                value = getDisplayGrade(tmpGrade)+" U";
                              break;
                              default:
                                value = getDisplayGrade(tmpGrade)+" U";
                              break;
                            }
                          }
                          //Return the validated/parsed value to the calling program.
                            valueStr = value;
                            return;
                        }
                     }
                     //Return the validated/parsed value to the calling program.
                        valueStr = value;
                        return;
                } else {
                  //Grade value is not valid as a numeric or letter format.
                  //Return the value is false.
                     setMessage("w000116", "m000275:<br>0 - 100, R  I  P  W  E");
                     validGrade=false;
                }
                //Return the validated/parsed value to the calling program.
                  valueStr = value;
    }

}
