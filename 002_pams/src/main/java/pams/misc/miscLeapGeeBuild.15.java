package pams.misc;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;
import pams.grades.grTestType;

/*
 * Imports student test results from delimited import lines into test records.
 */
public class miscLeapGeeBuild extends JFrame implements MouseListener{
  private String Login;
  private String Machine;
  private String Address;
  private String CurDate;
  private int current;
  private String[] masterRecord;
  private ResultSet studentRs;
  private int errors;
  private String[] columnHeader;
  private boolean isCommaQuote;
  private grTestType testType;

  class ActualTask{
    // Parses one LAA1/LAA2 import line into the master record, matches the student and saves the record.
    private void processLAA1_LAA2(String value){
      boolean error = false;
      // Slots 46 to 49 carry the login, machine, address and date of this import, and 50 to 57
      // hold DOB and extra fields, so the record needs all 69 positions even when the file has few
      // columns.
      masterRecord = new String[69];
      // Every slot starts as "" so unmatched columns are saved as empty strings, and later
      // equals() and length() calls never see null.
      for(int i=0;i<masterRecord.length;i++)
        masterRecord[i]="";
      masterRecord[46] = Login;
      masterRecord[47] = Machine;
      masterRecord[48] = Address;
      masterRecord[49] = CurDate;
      miscStringTokenizer field = new miscStringTokenizer(value, ",");
      PAMSTokenizer commaQuote = new PAMSTokenizer(value, "\",\"");
      // The token count comes from the chosen tokenizer, not from columnHeader, so a line with
      // more fields than headers throws ArrayIndexOutOfBoundsException at columnHeader[i].
      int maxFields = isCommaQuote?commaQuote.countTokens():field.countTokens();
      for(int i=0;i<maxFields;i++){
        String column = isCommaQuote?commaQuote.nextToken():field.nextToken();
        // Values are upper-cased before matching, which is why the status and achievement
        // comparisons below use equalsIgnoreCase.
        column = MiscFunctions.isEmptyOrNull(column)?"":column.toUpperCase().trim();
       
        if(columnHeader[i].equalsIgnoreCase("DistrictNbr")){
          masterRecord[1] = column.replaceAll("\"", "");
          while(masterRecord[1].length()<3) masterRecord[1]="0"+masterRecord[1];
          if(masterRecord[1].equals("000")){
            writeError("Invalid District Site - \""+column+"\".");
            error = true;
          }
        }else if(columnHeader[i].equalsIgnoreCase("DOB")){
          masterRecord[50] = column!=null?column.trim():"";
        }else if(columnHeader[i].equalsIgnoreCase("SchoolNbr")){
          masterRecord[2] = column.replaceAll("\"", "");
          while(masterRecord[2].length()<3) masterRecord[2]="0"+masterRecord[2];
          if(masterRecord[2].equals("000")){
            writeError("School Site - \""+column+"\".");
            error = true;
          }
        }else if(columnHeader[i].equalsIgnoreCase("AdministrationDate")){
          masterRecord[3] = parseMonth(column);
          if(masterRecord[3].equals("00")){
            writeError("Invalid Test Month - \""+column+"\".");
            error = true;
          }
          masterRecord[4] = parseYear(column);
          if(masterRecord[4].equals("0000")){
            writeError("Invalid Test Year - \""+column+"\".");
            error = true;
          }
        }else if(columnHeader[i].equalsIgnoreCase("LastName")){
          masterRecord[5] = column;
        }else if(columnHeader[i].equalsIgnoreCase("FirstName")){
          masterRecord[6] = column;
        }else if(columnHeader[i].equalsIgnoreCase("MiddleInitial")){
          masterRecord[7] = column;
        }else if(columnHeader[i].equalsIgnoreCase("SSN") |
                 columnHeader[i].equalsIgnoreCase("State ID") |
                 columnHeader[i].equalsIgnoreCase("LASID")){
          // SSN, State ID and LASID all write slot 8, so when a file has more than one of these
          // columns the last one wins.
          masterRecord[8] = column;
          // Pads to nine digits, so "12345" becomes "000012345"; a hyphenated SSN is rejected
          // because the student lookup uses the bare digits.
          while(masterRecord[8].length()<9)
            masterRecord[8]="0"+masterRecord[8];
          if(masterRecord[8].equals("000000000") || masterRecord[8].contains("-")){
            writeError("Invalid SSAN - \""+column+"\".");
            error = true;
          }
        }else if(columnHeader[i].contains("Grade") &
                 !columnHeader[i].contains("LEAPRepeatingGrade")){
          masterRecord[11] = column;
          while(masterRecord[11].length()<2) masterRecord[11]="0"+masterRecord[11];
          // Slot 51 is "09" only for LAA1 and "10" for every other test type.
          masterRecord[51] = (testType.equals(grTestType.LAA1))?"09":"10";
        }else if(columnHeader[i].contains("SummaryTestingStatus") |
                 columnHeader[i].contains("TestingStatusSummary") |
                 columnHeader[i].contains("LEAPRepeatingGrade") |
                 columnHeader[i].contains("LEAPTestingStatusSummary")){
          masterRecord[12] = column;
          // Single-character values such as "Y" or "N" pass through unchanged, and an empty status
          // is allowed; only longer words are mapped.
          if(masterRecord[12].length()>1){
            if(masterRecord[12].equalsIgnoreCase("Yes")){
              masterRecord[12] = "Y";
            }else if(masterRecord[12].equalsIgnoreCase("Retester")){
              masterRecord[12] = "Y";
            }else if(masterRecord[12].equalsIgnoreCase("RETEST")){
              masterRecord[12] = "Y";
            }else if(masterRecord[12].equalsIgnoreCase("No")){
              masterRecord[12] = "N";
            }else if(masterRecord[12].equalsIgnoreCase("Initial Tester")){
              masterRecord[12] = "N";
            }else if(masterRecord[12].equalsIgnoreCase("INITIAL")){
              masterRecord[12] = "N";
            }else{
              writeError("Invalid Summary Testing Status - \""+column+"\".");
              error = true;
            }
          }
        }else if(columnHeader[i].equalsIgnoreCase("ELAScaleScore") |
                 columnHeader[i].equalsIgnoreCase("ELAScaledScore") |
                 columnHeader[i].equalsIgnoreCase("ELAScaledScoreCurrentYear")){
          masterRecord[13] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ELAAchievement")){
          masterRecord[14] = getAchievementCode(column);
        }else if(columnHeader[i].equalsIgnoreCase("ReadingSubScoreScaledScore")){
          masterRecord[52] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ReadingSubScoreAchievementLevel")){
          // The three checks run in sequence on the same value, but each output code matches none
          // of the later checks, so only one rewrite can apply.
          column = column.equalsIgnoreCase("ABOVE BASIC")?"ABV":column;
          column = column.equalsIgnoreCase("BASIC")?"BAS":column;
          column = column.equalsIgnoreCase("BELOW BASIC")?"BLW":column;
          masterRecord[53] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ELATestingStatus")){
          masterRecord[15] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Read comprehend and respond") |
                 columnHeader[i].equalsIgnoreCase("Reading")){
          masterRecord[16] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Write competently") |
                 columnHeader[i].equalsIgnoreCase("Writing")){
          masterRecord[17] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Use conventions of language") |
                 columnHeader[i].equalsIgnoreCase("Listening")){
          masterRecord[18] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Locate select and synthesize information") |
                 columnHeader[i].equalsIgnoreCase("Using Information Resources")){
          masterRecord[19] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Read analyze and respond to literature")){
          masterRecord[20] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Apply reasoning and problem solving skills") |
                 columnHeader[i].equalsIgnoreCase("Apply reasoning and problem-solving skills")){
          masterRecord[21] = column;
        }else if(columnHeader[i].equalsIgnoreCase("MathScaleScore") |
                 columnHeader[i].equalsIgnoreCase("MathScaledScore") |
                 columnHeader[i].equalsIgnoreCase("MathScaledScoreCurrentYear")){
          masterRecord[22] = column;
        }else if(columnHeader[i].equalsIgnoreCase("MathAchievement")){
          masterRecord[23] = getAchievementCode(column);
        }else if(columnHeader[i].equalsIgnoreCase("MathTestingStatus")){
          masterRecord[24] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Number and Number Relations") |
                 columnHeader[i].equalsIgnoreCase("Numbers")){
          masterRecord[25] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Algebra") |
                 columnHeader[i].equalsIgnoreCase("Algebra and Patterns")){
          masterRecord[26] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Measurement") |
                 columnHeader[i].equalsIgnoreCase("Measurement and Geometry")){
          masterRecord[27] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Geometry")){
          masterRecord[28] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Data Analysis Probability and Discrete Math") |
                 columnHeader[i].equalsIgnoreCase("Data")){
          masterRecord[29] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Patterns Relations and Functions")){
          masterRecord[30] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ScienceScaleScore") |
                 columnHeader[i].equalsIgnoreCase("ScienceScaledScore") |
                 columnHeader[i].equalsIgnoreCase("ScienceScaledScoreCurrentYear")){
          masterRecord[31] = column;
        }else if(columnHeader[i].equalsIgnoreCase("ScienceAchievement")){
          masterRecord[32] = getAchievementCode(column);
        }else if(columnHeader[i].equalsIgnoreCase("ScienceTestingStatus")){
          masterRecord[33] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Science as Inquiry")){
          masterRecord[34] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Physical Science")){
          masterRecord[35] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Life Science")){
          masterRecord[36] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Earth and Space Science") |
                 columnHeader[i].equalsIgnoreCase("Earth Space and Environmental Science")){
          masterRecord[37] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Science and the Environment")){
          masterRecord[38] = column;
        }else if(columnHeader[i].equalsIgnoreCase("SocialScaleScore") |
                 columnHeader[i].equalsIgnoreCase("SocialScaledScore") |
                 columnHeader[i].equalsIgnoreCase("SocialScaledScoreCurrentYear")){
          masterRecord[39] = column;
        }else if(columnHeader[i].equalsIgnoreCase("SocialAchievement")){
          masterRecord[40] = getAchievementCode(column);
        }else if(columnHeader[i].equalsIgnoreCase("SocialTestingStatus")){
          masterRecord[41] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Geography")){
          masterRecord[42] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Civics")){
          masterRecord[43] = column;
        }else if(columnHeader[i].equalsIgnoreCase("Economics")){
          masterRecord[44] = column;
        }else if(columnHeader[i].equalsIgnoreCase("History")){
          masterRecord[45] = column;
        }else if(columnHeader[i].equalsIgnoreCase("SpecialEducationExceptionalityCategory")){
          masterRecord[57] = column;
        }
      }
      // masterRecord[8] is never null here because every slot starts as "", so the else branch
      // never runs; a file with no SSN/State ID/LASID column leaves "" and skips the lookup
      // silently.
      if(masterRecord[8]!=null){
        if(!masterRecord[8].equals("000000000") &
           !masterRecord[8].contains("-")){
          try{
            studentRs = getStuData(masterRecord[8]);
            if(studentRs==null){
              writeError("No Student Master Found For SSAN \""+masterRecord[8]+"\" - "+
                         masterRecord[5]+", "+masterRecord[6]);
              error = true;
            }else if(studentRs.last()){
              masterRecord[5] = (studentRs.getString("STLNAME")!=null)?studentRs.getString("STLNAME").trim():masterRecord[5];
              masterRecord[6] = (studentRs.getString("STFNAME")!=null)?studentRs.getString("STFNAME").trim():masterRecord[6];
              masterRecord[7] = (studentRs.getString("STMIDNAME")!=null)?studentRs.getString("STMIDNAME").trim():masterRecord[7];
              masterRecord[8] = (studentRs.getString("STSSN")!=null)?studentRs.getString("STSSN").trim():masterRecord[8];
              masterRecord[9] = (studentRs.getString("STSIDNO")!=null)?studentRs.getString("STSIDNO").trim():masterRecord[9];
            }else if(checkBirthdate(masterRecord[50])){
              writeError("No Student Master Found For SSAN \""+masterRecord[8]+"\" - "+
                         masterRecord[5]+", "+masterRecord[6]+
                         "  DOB: "+masterRecord[50]);
              error = true;
            }
            // The result set is closed and cleared on every line so the next call to getStuData
            // does not reuse it.
            if(studentRs!=null) studentRs.close();
            studentRs = null;
          }catch(SQLException se){
            // The line counter in current is printed so a database failure can be traced to its
            // import line.
            System.out.println(current+": "+se.getMessage());
            writeError(se.getMessage());
            error = true;
          }
        }
      }else{
        writeError("Import Record Line Has No SSAN");
        error = true;
      }
      if(error) errors++;
      // Lines that logged errors are still saved; the error only bumps the counter, so a failed
      // student match or bad date still reaches insertRecord or updateRecord.
      String tmpId = checkForRecord(masterRecord);
      // The string "0" from checkForRecord means no existing record; any other value is the key
      // copied into slot 0 so the update targets that row.
      if(tmpId.equals("0")){
        insertRecord(masterRecord);
      }else{
        masterRecord[0] = tmpId;
        updateRecord(masterRecord);
      }
    }
  }

}
