package pams.personnel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

public class pepToPamEOY{
  private String linedistrict = "";
  private String linelastname = "";
  private String linegensuffix = "";
  private String linefirstname = "";
  private String linemiddlename = "";
  private String linesex = "";
  private String linerace1 = "";
  private String linecerttype = "";
  private String linecertno = "";
  private String linecertsuffix = "";
  private String linecertexcept = "";
  private String linehighestedu = "";
  private String lineexpyr = "";
  private String lineretire = "";
  private String lineretiree = "";
  private String linesabbatical = "";
  private String linepip = "";
  private String linetotalsalary = "";
  private String linesalaryreductcode = "";
  private String lineemptype = "";
  private String linecontractday = "";
  private String lineminute = "";
  private String lineemployeestatuscode = "";
  private Vector linehqareaV = new Vector();
  private Vector hqCodeV = new Vector(new ArrayList(Arrays.asList(hqArray)));
  private Vector ethnicV = boxLoader.getVector("per_race");
  private Vector eduLvlV = boxLoader.getVector("per_highestedu");

  // Splits a fixed-width "100" record into the line fields.
  private void get100LineVariables(String line) {
          // Assumes the record has at least 126 characters. A shorter line throws
          // StringIndexOutOfBoundsException at the first slice past its end.
          linedistrict = line.substring(10, 13);
          linedistrict = linedistrict.trim();
          linelastname = line.substring(28,48);
          linelastname = linelastname.trim();
          // Apostrophes become backticks and "*", "&" and "/" are replaced. The name is trimmed
          // again afterwards, because replacing a leading or trailing "*" or "&" with a space
          // leaves new outer blanks.
          linelastname = linelastname.replace('\'','`');
          linelastname = linelastname.replace('*',' ');
          linelastname = linelastname.replace('&',' ');
          linelastname = linelastname.replace('/','-');
          linelastname = linelastname.trim();
          linegensuffix = line.substring(48, 51);
          linegensuffix = linegensuffix.trim();
          linefirstname = line.substring(51, 66);
          linefirstname = linefirstname.trim();
          linefirstname = linefirstname.replace('\'','`');
          linemiddlename = line.substring(66, 81);
          linemiddlename = linemiddlename.trim();
          linemiddlename = linemiddlename.replace('\'','`');
          linesex = line.substring(81,82);
          linesex = linesex.trim();
          linerace1 = line.substring(82,83);
          linerace1 = linerace1.trim();
          // Replaces the one-character race code with the text before the first space of the
          // matching per_race entry. Each entry must contain "-", or substring throws. When
          // nothing matches, the raw code is kept.
          for(int i = 0; i < ethnicV.size(); i++) {
            if(ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(linerace1)) {
              linerace1 = ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" "));
              break;
            }
          }
          linecerttype = line.substring(83,87);
          linecerttype = linecerttype.trim();
          // Upper-cased before fixCertType, which compares only upper-case spellings.
          linecerttype = linecerttype.toUpperCase();
          fixCertType();
          linecertno = line.substring(87,93);
          linecertno = linecertno.trim();
          linecertsuffix = line.substring(93,94);
          linecertsuffix = linecertsuffix.trim();
          linecertexcept = line.substring(94,95);
          linecertexcept = linecertexcept.trim();
          linehighestedu = line.substring(95,97);
          linehighestedu = linehighestedu.trim();
          // Same lookup as race, against per_highestedu entries keyed by the text before "-". An
          // unmatched code is left as read.
          for(int i = 0; i < eduLvlV.size(); i++) {
            if(eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(linehighestedu)) {
              linehighestedu = eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" "));
              break;
            }
          }
          lineexpyr = line.substring(97,99);
          lineexpyr = lineexpyr.trim();
          if(lineexpyr.equals(""))lineexpyr = "00";
          // Drops a single leading zero, so "07" becomes "7" and a blank becomes "0". This assumes
          // the trimmed value is not empty, which holds because blank was replaced by "00" just
          // above.
          if(lineexpyr.substring(0,1).equals("0")) {
            lineexpyr = lineexpyr.substring(1);
          }
          lineretire = line.substring(99,101);
          lineretire = lineretire.trim();
          lineretiree = line.substring(101,102);
          lineretiree = lineretiree.trim();
          linesabbatical = line.substring(102,103);
          linesabbatical = linesabbatical.trim();
          linepip = line.substring(103,109);
          linepip = linepip.trim();
          // The value "000000" becomes "0". For any other value leading zeros are dropped, e.g.
          // "000450" becomes "450". A blank field trims to "" and passes through unchanged.
          if(!linepip.equals("000000")) {
            for(int i = 0; i < (linepip.length() - 1); i++) {
              if(!(linepip.substring(i, i + 1).equals("0"))) {
                linepip = linepip.substring(i);
                break;
              }
            }
          }
          else linepip = "0";
          linetotalsalary = line.substring(109,115);
          linetotalsalary = linetotalsalary.trim();
          if(linetotalsalary.equals("000000"))
            linetotalsalary = "0";
          else if(!(linetotalsalary.substring(0, 5).equals("00000"))) {
            // The loop stops one short of the end, so the last digit is always kept. "012000"
            // becomes "12000".
            for(int i = 0; i < (linetotalsalary.length() - 1); i++) {
              if(!(linetotalsalary.substring(i, i + 1).equals("0"))) {
                linetotalsalary = linetotalsalary.substring(i);
                break;
              }
            }
          }
          else {
            linetotalsalary = linetotalsalary.substring(5);
          }

          linesalaryreductcode = line.substring(115,117);
          linesalaryreductcode = linesalaryreductcode.trim();
          lineemptype = line.substring(117,118);
          lineemptype = lineemptype.trim();
          linecontractday = line.substring(118,123);
          linecontractday = linecontractday.trim();
          lineminute = line.substring(123,126);
          lineminute = lineminute.trim();
          if(!lineminute.equals("000")) {
            // This loop scans every character, unlike the pip and salary loops. If the trimmed
            // field is shorter than 3 characters and all zeros, it stays unchanged, e.g. "00".
            for(int i = 0; i < lineminute.length(); i++) {
              if(!(lineminute.substring(i, i + 1).equals("0"))) {
                lineminute = lineminute.substring(i);
                break;
              }
            }
          }
          else lineminute = "0";

          // Records of 126 characters or fewer have no status column and default to "01". Lengths
          // 127 to 142 still have status but no HQ flags.
          if(line.length() > 126) {
            lineemployeestatuscode = line.substring(126,128);
            lineemployeestatuscode = lineemployeestatuscode.trim();
          }
          else {
            lineemployeestatuscode = "01";
          }

          // Each "Y" flag in columns 128-141 selects the matching HQ area code.
          linehqareaV.removeAllElements();
          // Requires at least 143 characters, one more than the last flag column (141), so a line
          // of exactly 142 characters gets no HQ flags. Flag columns 128-141 map in order to
          // hqCodeV entries 0-13, so hqCodeV needs at least 14 entries.
          if(line.length() > 142) {
            if(line.substring(128,129).equals("Y"))
              linehqareaV.add(hqCodeV.get(0).toString().trim());
            if(line.substring(129,130).equals("Y"))
              linehqareaV.add(hqCodeV.get(1).toString().trim());
            if(line.substring(130,131).equals("Y"))
              linehqareaV.add(hqCodeV.get(2).toString().trim());
            if(line.substring(131,132).equals("Y"))
              linehqareaV.add(hqCodeV.get(3).toString().trim());
            if(line.substring(132,133).equals("Y"))
              linehqareaV.add(hqCodeV.get(4).toString().trim());
            if(line.substring(133,134).equals("Y"))
              linehqareaV.add(hqCodeV.get(5).toString().trim());
            if(line.substring(134,135).equals("Y"))
              linehqareaV.add(hqCodeV.get(6).toString().trim());
            if(line.substring(135,136).equals("Y"))
              linehqareaV.add(hqCodeV.get(7).toString().trim());
            if(line.substring(136,137).equals("Y"))
              linehqareaV.add(hqCodeV.get(8).toString().trim());
            if(line.substring(137,138).equals("Y"))
              linehqareaV.add(hqCodeV.get(9).toString().trim());
            if(line.substring(138,139).equals("Y"))
              linehqareaV.add(hqCodeV.get(10).toString().trim());
            if(line.substring(139,140).equals("Y"))
              linehqareaV.add(hqCodeV.get(11).toString().trim());
            if(line.substring(140,141).equals("Y"))
              linehqareaV.add(hqCodeV.get(12).toString().trim());
            if(line.substring(141,142).equals("Y"))
              linehqareaV.add(hqCodeV.get(13).toString().trim());
          }
          // Pads linehqareaV to exactly 14 entries with empty strings, so later code can read all
          // 14 slots even when no flags were set.
          int i = 14 - linehqareaV.size();
          for(int j = 0; j < i; j++)
            linehqareaV.add("");
    }

    /**
     * Maps long cert-type spellings to two-character codes, e.g. "LVL2" becomes "L2" and both
     * "TA3" and "TAT3" become "T3". Values with no listed spelling pass through unchanged.
     */
    private void fixCertType() {
          if(linecerttype.equals("PL1")) linecerttype = "PL";
          if(linecerttype.equals("LVL1")) linecerttype = "L1";
          if(linecerttype.equals("LVL2")) linecerttype = "L2";
          if(linecerttype.equals("LVL3")) linecerttype = "L3";
          if(linecerttype.equals("TAT")) linecerttype = "TA";
          if(linecerttype.equals("TAT2") || linecerttype.equals("TA2")) linecerttype = "T2";
          if(linecerttype.equals("TAT3") || linecerttype.equals("TA3")) linecerttype = "T3";
    }
}
