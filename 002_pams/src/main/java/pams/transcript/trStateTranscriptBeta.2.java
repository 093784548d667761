package pams.transcript;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.Printable;
import java.sql.Statement;
import pams.misc.PAMSCheckBox;
import pams.sched.scUtility;

public class trStateTranscriptBeta implements Printable {

  protected boolean isPassingGrade(String grade) {
    char c = ' ';
    try {
      c = grade.charAt(0);
      switch (c) {
        case 'F':
        case 'i':
        case 'I':
        case 'f':
          return false;
      }
      return true;
    }
    catch (StringIndexOutOfBoundsException ex) {
      return false;
    }
  }

  /**
   * Runs each schema change through scUtility.update, one statement at a time in array order.
   */
  private void alterDatabase() {
    String[] sql = new String[] {
        "alter  table stu0001  add column stteam char(10);",
        "alter  table resource add column reteam char(10);",
        "create table lists ( lsdistrict char(3), lsschool char(3),   lsname char(10), lsfloat1 float, lschar1 char(30), lsrectype char(20) );"
    };
    Statement st = null;
    for (int i = 0; i < sql.length; i++) {
      scUtility.update(sql[i]);
    }
  }

  private int lMargin = 45;
  /**
   * The right edge is 570, so the form is 525 wide, matching the header rectangle's width.
   */
  private int rMargin = lMargin + 525;
  private int yOffset = 45;
  private Font font1 = new Font("Courier", Font.BOLD, 8);
  private Font font2 = new Font("Courier", Font.BOLD, 7);
  private String titleL =
      "CERTIFICATE OF HIGH SCHOOL CREDIT FOR STATE-APPROVED HIGH SCHOOLS";

  private String title2L = "STATE OF " + newState + " DEPARTMENT OF EDUCATION";

  private String title3L = newCityState;

  private String gradingL = "Grading Scale";
  private String gpaL = "G.P.A. Scale";
  private String nameL = "NAME OF STUDENT";
  private String ssnL = "SOCIAL SECURITY #";
  private String dateBL = "DATE OF BIRTH";
  private String dateGL = "DATE OF GRADUATION";
  private String schoolL = "NAME OF SCHOOL";
  private String districtL = "PARISH OR SCHOOL SYSTEM";
  private String addressL = "ADDRESS";
  private String telephoneL = "TELEPHONE";
  private String courseL = "Course Code";
  private String subjectL = "Subject Title";
  private String yearL = "Year";
  private String markL = "S1     S2     F  ";
  private String unitL = "Unit";
  private String remarkL = "Grade Source/Remark";

  private String grading1 = "A = 94.00 100.00";
  private String grading2 = "B = 87.00  93.99";
  private String grading3 = "C = 77.00  86.99";
  private String grading4 = "D = 70.00  76.99";
  private String grading5 = "F =  0.00  69.99";
  private String gpa1 = "A = 4";
  private String gpa2 = "B = 3";
  private String gpa3 = "C = 2";
  private String gpa4 = "D = 1";
  private String gpa5 = "F = 0";

  private String altGrading1 = "";
  private String altGrading2 = "";
  private String altGrading3 = "";
  private String altGrading4 = "";
  private String altGpa1 = "";
  private String altGpa2 = "";
  private String altGpa3 = "";
  private String altGpa4 = "";

  // Test items
  private String name = "Doe, John Richard";
  private String ssn = "405-35-3535";
  private String dateB = "";
  private String dateG = "";
  private String sppcity = "";
  private String spstate = "";
  private String spmzip = "";
  private String address = "2837 No Place Blvd.";
  private String telephone = "301 ";
  private String telephone1 = "";

  private String year = "";
  private String schname = "";
  private String disname = "";

  private boolean showF = true; // show marks and credits from F and I grades
  private boolean hideZeroBoolean = false; // hide courses on transcript with zero cue
  boolean showOnlyFinal = true;
  private String sidno = "";
  trTranscriptWorkstation t = null;

  private boolean printGraphics = true;

  private PAMSCheckBox halfBox = new PAMSCheckBox(
      "0.5 credit to 1 credit course if only one sem posted, even if fin posted",
      "0.5 credit to 1 credit course if only one sem posted, even if fin posted.",
      true,
      defualtColor,
      lightGreen,
      Color.black);
  private PAMSCheckBox useState = new PAMSCheckBox(
      "Print/Transmit State Course Descriptions",
      "If selected State Course Descriptions will be used in place of local ones.",
      true,
      defualtColor,
      lightGreen,
      Color.black);

  private double cueTotal = 0;
  SetupDialog dlg = null;

  /**
   * The blocks are drawn top to bottom. Each create call returns the y just below what it drew, so
   * the order of these calls is the order on the page.
   */
  public void createAll(Graphics g, String sidno) {
    int y = createHeader(g, yOffset);
    y = createEnglishBlock(g, y);
    y = createComputerBlock(g, y);
    y = createMathBlock(g, y);
    y = createSocialStudiesBlock(g, y);
    y = createScienceBlock(g, y);
    y = createHealthBlock(g, y);
    y = createLangBlock(g, y);
    y = createVocElecBlock(g, y);
    y = createOthElecBlock(g, y);
    createSummaryBlock(g, y);
  }

  /**
   * The column edges are measured from lMargin. The header's column dividers and the course rows
   * in createBlock both use this table, so changing it moves both together.
   */
  int[] columnOffsets = new int[] {
      70, 120, 280, 310, 380, 425, rMargin};

  /**
   * The divider lines use the page midpoint, (45 + 570) / 2 = 307, and the lines 90 to its right
   * and 80 and 120 in from the edges. The labels below are centred between those same x values and
   * must stay in step with them.
   */
  public int createHeader(Graphics g, int yOffset) {
    g.setFont(font1);
    if (printGraphics) {
      g.drawRect(lMargin, yOffset, 525, 159);
    }
    if (printGraphics) {
      g.drawLine(lMargin, yOffset + 20, rMargin, yOffset + 20);
      g.drawLine(lMargin, yOffset + 40, lMargin + 120, yOffset + 40);
      g.drawLine(rMargin, yOffset + 40, rMargin - 120, yOffset + 40);
      g.drawLine(lMargin, yOffset + 65, rMargin, yOffset + 65);
      g.drawLine(lMargin, yOffset + 81, rMargin, yOffset + 81);
      g.drawLine(lMargin, yOffset + 110, rMargin, yOffset + 110);
      g.drawLine(lMargin, yOffset + 126, rMargin, yOffset + 126);
      g.drawLine(lMargin, yOffset + 145, rMargin, yOffset + 145);
      g.drawLine(lMargin + 120, yOffset + 20, lMargin + 120, yOffset + 65);
      g.drawLine(rMargin - 120, yOffset + 20, rMargin - 120, yOffset + 65);

      g.drawLine(rMargin - 80, yOffset + 65, rMargin - 80, yOffset + 145);
      g.drawLine( (rMargin + lMargin) / 2, yOffset + 65,
                 (rMargin + lMargin) / 2, yOffset + 145);
      g.drawLine(90 + (rMargin + lMargin) / 2, yOffset + 65,
                 90 + (rMargin + lMargin) / 2, yOffset + 110);
      g.drawLine(lMargin + 135, yOffset + 110, lMargin + 135, yOffset + 145);

      for (int i = 0; i < 7; i++) {
        g.drawLine(lMargin + columnOffsets[i], yOffset + 145,
                   lMargin + columnOffsets[i], yOffset + 175);
      }

    }

    int length = titleL.length();
    int xpos = getCenterX(length, lMargin, rMargin, 5);
    g.drawString(titleL, xpos + 12, yOffset + 15);

    length = title2L.length();
    xpos = getCenterX(length, lMargin, rMargin, 5);
    g.drawString(title2L, xpos, yOffset + 35);
    length = title3L.length();
    xpos = getCenterX(length, lMargin, rMargin, 5);
    g.drawString(title3L, xpos, yOffset + 50);

    g.setFont(font2);
    length = gradingL.length();
    xpos = getCenterX(length, lMargin, lMargin + 120, 4);
    g.drawString(gradingL, xpos, yOffset + 35);

    length = gpaL.length();
    xpos = getCenterX(length, rMargin - 120, rMargin, 4);
    g.drawString(gpaL, xpos, yOffset + 35);

    length = nameL.length();
    xpos = getCenterX(length, lMargin, (lMargin + rMargin) / 2, 4);
    g.drawString(nameL, xpos, yOffset + 77);

    length = ssnL.length();
    xpos = getCenterX(length, (lMargin + rMargin) / 2,
                      90 + (rMargin + lMargin) / 2, 4);
    g.drawString(ssnL, xpos, yOffset + 77);

    length = dateBL.length();
    xpos = getCenterX(length, 90 + (lMargin + rMargin) / 2, rMargin - 80, 4);
    g.drawString(dateBL, xpos, yOffset + 77);

    length = dateGL.length();
    xpos = getCenterX(length, rMargin - 80, rMargin, 4);
    g.drawString(dateGL, xpos, yOffset + 77);

    length = schoolL.length();
    xpos = getCenterX(length, lMargin, lMargin + 135, 4);
    g.drawString(schoolL, xpos, yOffset + 120);

    length = districtL.length();
    xpos = getCenterX(length, lMargin + 135, (rMargin + lMargin) / 2, 4);
    g.drawString(districtL, xpos, yOffset + 120);

    length = addressL.length();
    xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
    g.drawString(addressL, xpos, yOffset + 120);

    length = telephoneL.length();
    xpos = getCenterX(length, rMargin - 80, rMargin, 4);
    g.drawString(telephoneL, xpos, yOffset + 120);

    length = courseL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[0],
                        lMargin + columnOffsets[1], 4);
    }
    else {
      xpos = lMargin + columnOffsets[0] + 3;
    }
    g.drawString(courseL, xpos, yOffset + 153);

    length = subjectL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[1],
                        lMargin + columnOffsets[2], 4);
    }
    else {
      xpos = lMargin + columnOffsets[1] + 3;
    }
    g.drawString(subjectL, xpos, yOffset + 153);

    length = yearL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[2],
                        lMargin + columnOffsets[3], 4);
    }
    else {
      xpos = lMargin + columnOffsets[2] + 3;
    }
    g.drawString(yearL, xpos, yOffset + 153);

    // markL is rebuilt on every call, so changing showOnlyFinal between prints takes effect.
    if (showOnlyFinal) {
      markL = "      Mark       ";
    }
    else {
      markL = "S1     S2     F  ";
    }
    length = markL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[3],
                        lMargin + columnOffsets[4], 4);
    }
    else {
      xpos = lMargin + columnOffsets[3] + 3;
    }
    g.drawString(markL, xpos, yOffset + 153);

    length = unitL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[4],
                        lMargin + columnOffsets[5], 4);
    }
    else {
      xpos = lMargin + columnOffsets[4] + 3;
    }
    g.drawString(unitL, xpos, yOffset + 153);

    length = remarkL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[5],
                        rMargin, 4);
    }
    else {
      xpos = lMargin + columnOffsets[5] + 3;
    }
    g.drawString(remarkL, xpos, yOffset + 153);

    // setGPA and setHeader run before the scale, name and school strings are drawn, because those
    // fields are drawn right after them.
    setGPA();
    setHeader(sidno);


    String honScale = "HON GRADING SCALE: " + altGrading1 + "   " + altGrading2 +
        "   " + altGrading3 + "   " + altGrading4 + "\n";
    String honTable = "HON GPA SCALE:     " + altGpa1 + "   " + altGpa2 + "   " +
        altGpa3 + "   " + altGpa4 + "\n";

    length = grading1.length();
    xpos = lMargin + 3;
    g.drawString(grading1, xpos, yOffset + 48);
    length = grading2.length();
    g.drawString(grading2, xpos, yOffset + 53);
    length = grading3.length();
    g.drawString(grading3, xpos, yOffset + 58);
    length = grading4.length();
    g.drawString(grading4, xpos, yOffset + 63);
    length = grading5.length();

    length = gpa1.length();
    xpos = rMargin - 117;
    g.drawString(gpa1, xpos, yOffset + 48);
    length = gpa2.length();
    g.drawString(gpa2, xpos, yOffset + 53);
    length = gpa3.length();
    g.drawString(gpa3, xpos, yOffset + 58);
    length = gpa4.length();
    g.drawString(gpa4, xpos, yOffset + 63);
    length = gpa5.length();

    length = name.length();
    xpos = getCenterX(length, lMargin, (lMargin + rMargin) / 2, 4);
    g.drawString(name, xpos, yOffset + 97);
    length = ssn.length();
    xpos = getCenterX(length, (lMargin + rMargin) / 2,
                      90 + (rMargin + lMargin) / 2, 4);
    g.drawString(ssn, xpos, yOffset + 97);
    length = dateB.length();
    xpos = getCenterX(length, 90 + (lMargin + rMargin) / 2, rMargin - 80, 4);
    g.drawString(dateB, xpos, yOffset + 97);
    // dlg must be set before printing, because the graduation date is read from its text field on
    // every header draw.
    dateG = dlg.gradText.getText();
    length = dateG.length();
    xpos = getCenterX(length, rMargin - 80, rMargin, 4);
    g.drawString(dateG, xpos, yOffset + 97);

    length = schname.length();
    xpos = getCenterX(length, lMargin, lMargin + 135, 4);
    g.drawString(schname, xpos, yOffset + 137);
    length = disname.length();
    xpos = getCenterX(length, lMargin + 135, (rMargin + lMargin) / 2, 4);
    g.drawString(disname, xpos, yOffset + 137);
    length = address.length();
    xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
    g.drawString(address, xpos, yOffset + 136);
    String address1 = sppcity + ", " + spstate + " " + spmzip;
    length = address1.length();
    xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
    g.drawString(address1, xpos, yOffset + 142);
    length = telephone.length() + telephone1.length();
    xpos = getCenterX(length, rMargin - 80, rMargin, 4);
    g.drawString(telephone + telephone1, xpos, yOffset + 137);

    // The next block starts 159 below the header top, matching the height of the outer rectangle.
    return yOffset + 159;
  }

  /**
   * Scans the whole ordered vector once per group and draws only the rows whose group matches. It
   * returns yOffset plus 12 for each drawn row, or yOffset unchanged if none matched.
   */
  public int createBlock(Graphics g, int yOffset, String groupName,
                         String groupNum) {
    int n = 0;
    int rowHeight = 12;
    try {
      int size = t.orderedDisplayVector.size();
      g.setFont(font2);
      Object rec[];
      // The total is reset here, so after this call cueTotal holds only the credits this call
      // counted.
      cueTotal = 0;
      for (int i = 0; i < size; i++) {
        rec = (Object[]) t.orderedDisplayVector.elementAt(i);

        // a flagged semester shows an empty mark
        if (rec[6].toString().equals("true")) {
          rec[4] = "";
        }
        if (rec[10].toString().equals("true")) {
          rec[8] = "";
        }

        String group = (rec[1]).toString();
        String hon = "";
        if (rec[17].equals("*")) {
          hon = " - H";
        }

        // incomplete and specially marked grades count as F
        if ((rec[4].toString()).equalsIgnoreCase("I")) {
          rec[4] = "F";
        }
        if ( (rec[8].toString()).equalsIgnoreCase("I")) {
          rec[8] = "F";
        }
        if ( (rec[12].toString()).equalsIgnoreCase("I")) {
          rec[12] = "F";
        }
        if ( (rec[4].toString()).indexOf("#") > -1) {
          rec[4] = "F";
        }
        if ( (rec[8].toString()).indexOf("#") > -1) {
          rec[8] = "F";
        }
        if ( (rec[12].toString()).indexOf("#") > -1) {
          rec[12] = "F";
        }
        if ( (rec[4].toString()).indexOf("*") > -1) {
          rec[4] = "F";
        }
        if ( (rec[8].toString()).indexOf("*") > -1) {
          rec[8] = "F";
        }
        if ( (rec[12].toString()).indexOf("*") > -1) {
          rec[12] = "F";
        }
        if ( (rec[4].toString()).indexOf("@") > -1) {
          rec[4] = "F";
        }
        if ( (rec[8].toString()).indexOf("@") > -1) {
          rec[8] = "F";
        }
        if ( (rec[12].toString()).indexOf("@") > -1) {
          rec[12] = "F";
        }

        String marks1 = (rec[4]).toString();
        String marks2 = (rec[8]).toString();
        String markf = (rec[12]).toString();
        String cue = (rec[16]).toString();

        // Zero-credit courses are skipped only when hideZeroBoolean is set, and the check is
        // against the exact text "0.0".
        if ( (hideZeroBoolean == false) || (cue.equals("0.0") == false)) {

          String markString = "";
          String slash = " / ";
          String temps1 = marks1;
          String temps2 = marks2;
          boolean adjustPos = false;

          // hide failing marks unless F's are shown
          if (!showF) {
            // if only one mark don't show / as well
            if ( (isPassingGrade(marks1)) && (isPassingGrade(marks2))) {
              slash = " / ";
            }
            else {
              slash = "";
            }

            if (isPassingGrade(marks1) == false) {
              marks1 = "";
            };
            if (isPassingGrade(marks2) == false) {
              marks2 = "";
            };
          }

          if (! (markf.equals("")) && (! (markf.equalsIgnoreCase("F")) || showF)) {
            markString = markf;
          }
          // both semester marks are joined with a slash
          else if ( (! (marks1.equals(""))) && (! (marks2.equals("")))) {
            markString = marks1 + slash + marks2;
          }
          else {
            markString = marks1 + marks2;
          }
          // The hidden marks are restored, so the credit calculation below still sees the real
          // semester marks.
          marks1 = temps1;
          marks2 = temps2;

          String cues1 = "0"; // cue semester 1
          String cues2 = "0"; // cue semester 2
          String cuef = (rec[16]).toString();
          String cupf = (rec[15]).toString(); // credit for the course
          String cuString = ""; // displayed string for units or credit earned

          // without F's shown, courses with no final cue are skipped
          if (showF || (cuef.equals("0.0") == false)) {

            // An empty course credit is taken as 1.0.
            if (cupf.equals("")) {
              cupf = "1.0";
            }
            // Semester credits are worked out only when the displayed mark is not the final mark.
            if (markString.equals(markf) == false) { // semester marks used, not the final

              // parseDouble can throw NumberFormatException on a non-numeric credit, and only
              // ArithmeticException is caught here.
              double c1 = Double.parseDouble(cupf); // 1st semester
              String corlocal = rec[2].toString();

              t.getNumSemesters(corlocal);

              // a single semester gets the whole credit, otherwise half
              if (isPassingGrade(marks1)) {
                if ( (marks2.equals("")) && (!rec[10].toString().equals("true"))) {
                  cues1 = "" + c1;
                }
                else {
                  cues1 = "" + c1 / 2;
                }
              }
              else {
                cues1 = "0.0";
              }

              double c2 = Double.parseDouble(cupf); // 2nd semester
              if (isPassingGrade(marks2)) {
                if ( (marks1.equals("")) && (!rec[6].toString().equals("true"))) {
                  cues2 = "" + c2;
                }
                else {
                  cues2 = "" + c2 / 2;
                }
              }
              else {
                cues2 = "0.0";
              }

              // No cues to assign for blank marks
              if (marks1.equals("")) {
                cues1 = "";
              }
              if (marks2.equals("")) {
                cues2 = "";
              }

              slash = " / ";
              temps1 = marks1;
              temps2 = marks2;

              // hide cues from failing marks, they are still counted in the total
              if (!showF) {
                if ( (isPassingGrade(marks1)) && (isPassingGrade(marks2))) {
                  slash = " / ";
                }
                else {
                  slash = "";
                }

                if (isPassingGrade(marks1) == false) {
                  cues1 = "";
                };
                if (isPassingGrade(marks2) == false) {
                  cues2 = "";
                };

              }

              // Two credit parts make a longer string, so adjustPos moves it further left when it
              // is drawn.
              if ( (! (cues1.equals(""))) && (! (cues2.equals("")))) {
                cuString = cues1 + slash + cues2;
                adjustPos = true;
              }
              else {
                cuString = cues1 + cues2;
              }
              // Blank parts become "0.0" only after cuString is built, so the total can parse them
              // without changing what is shown.
              if (cues1.equals("")) {
                cues1 = "0.0";
              }
              if (cues2.equals("")) {
                cues2 = "0.0";
              }
              scUtility.parseInt(groupNum);
              scUtility.parseInt(group);
              cueTotal += scUtility.parseFloat(cues1);
              cueTotal += scUtility.parseFloat(cues2);
            }
            else {
              // When the final mark is shown, the final credit in rec[16] is used as is.
              cuString = cuef;
              scUtility.parseInt(groupNum);
              scUtility.parseInt(group);
              cueTotal += scUtility.parseFloat(cuef);
            }

            if (halfBox.isSelected() && !markf.equals("") &&
                ( (marks1.equals("") && !marks2.equals("")) ||
                 (!marks1.equals("") && marks2.equals(""))) &&
                !isPassingGrade(marks1) && isPassingGrade(marks2)) {
            }

            int iGroupNum = scUtility.parseInt(groupNum);
            int iGroup = scUtility.parseInt(group);

            // group 9 also takes every course outside groups 1 to 9
            if ( (group.equals(groupNum)) ||
                ( (iGroupNum == 9) && ! ( (iGroup >= 1) && (iGroup <= 9)))) {

              if (printGraphics) {
                g.drawRect(lMargin + columnOffsets[0], yOffset + n * rowHeight,
                           rMargin - lMargin - columnOffsets[0], rowHeight);
                for (int j = 0; j < 6; j++) {
                  g.drawLine(lMargin + columnOffsets[j], yOffset + n * rowHeight,
                             lMargin + columnOffsets[j],
                             yOffset + n * rowHeight + rowHeight);
                }
              }

              // year falls back from final to second to first semester
              String year = rec[13].toString();
              if (year.trim().equals("")) {
                year = rec[9].toString();
              }
              if (year.trim().equals("")) {
                year = rec[5].toString();
              }
              // In the separate-columns layout, any mark starting with F is blanked when F's are
              // hidden. This runs after credits are counted, so it affects only what is drawn.
              if (!showF) {
                if (marks1.length() > 0) {
                  marks1 = ( (marks1.charAt(0) != 'F') ? marks1 : "");
                }
                if (marks2.length() > 0) {
                  marks2 = ( (marks2.charAt(0) != 'F') ? marks2 : "");
                }
                if (markf.length() > 0) {
                  markf = ( (markf.charAt(0) != 'F') ? markf : "");
                }
              }

              String tempName;
              String code = (rec[20]).toString();
              if (useState.isSelected()) {
                tempName = getCoursesStateDes( (rec[2]).toString(), code);
              }
              else {
                tempName = (rec[2]).toString();
              }
              // Descriptions are cut to 35 characters to fit the Subject Title column.
              tempName = scUtility.truncate(tempName, 35);

              g.drawString(rec[20].toString() + hon, lMargin + columnOffsets[0] + 3,
                           yOffset + n * rowHeight + 8);
              g.drawString(tempName, lMargin + columnOffsets[1] + 3,
                           yOffset + n * rowHeight + 8);
              g.drawString(year, lMargin + columnOffsets[2] + 10,
                           yOffset + n * rowHeight + 8);
              if (showOnlyFinal) {
                g.drawString(markString, lMargin + columnOffsets[3] + 30,
                             yOffset + n * rowHeight + 8);
                if (!adjustPos) {
                  g.drawString(cuString.toString(),
                               lMargin + columnOffsets[4] + 14,
                               yOffset + n * rowHeight + 8);
                }
                else {
                  g.drawString(cuString.toString(),
                               lMargin + columnOffsets[4] + 2,
                               yOffset + n * rowHeight + 8);
                }
              }
              else {
                g.drawString(marks1, lMargin + columnOffsets[3] + 3,
                             yOffset + n * rowHeight + 8);
                g.drawString(marks2, lMargin + columnOffsets[3] + 30,
                             yOffset + n * rowHeight + 8);
                g.drawString(markf, lMargin + columnOffsets[3] + 57,
                             yOffset + n * rowHeight + 8);
                g.drawString( (rec[16]).toString(),
                             lMargin + columnOffsets[4] + 3,
                             yOffset + n * rowHeight + 8);
              }
              g.drawString(rec[21].toString(),
                           lMargin + columnOffsets[5] + 3,
                           yOffset + n * rowHeight + 8);
              n++;
            } // if some group
          }
        }
      }
      // The group label and its left box are drawn only when at least one row was printed. Their
      // height covers all n rows.
      if (n > 0) {
        if (printGraphics) {
          g.drawRect(lMargin, yOffset, columnOffsets[0], n * rowHeight);
        }
        g.drawString(groupName, lMargin + 3, yOffset + 8);
      }
    }
    catch (ArithmeticException e) {
      System.out.println(e.toString());
    }

    return yOffset + n * rowHeight;
  }


} // class
