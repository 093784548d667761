package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.misc.DataLink;

public class grPossFail {

    // Fields
    private DataLink dLink;
    private static ResultSet rs;
    private static Vector staticGradeVector = null;
    private static String userYear;
    private static String userSchool;
    private static String userDistrict;
    private static boolean hasKP = false;
    private static Color greenColor = new Color(102, 153, 153);
    private static Color yellowColor = new Color(250, 251, 206);
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userDateStart;
    private static String userDateEnd;
    private static JButton closeButton;
    private static JDialog mainDialog;
    private static JCheckBox omitInactivecb;

    private static Vector courseVector = null;

    // Get all courses for the student (sid)
    private void getCourses(String sid) {

        Vector totalCourseVector = new Vector(); 
        staticGradeVector = new Vector();
        String stuQue  = "";

        // three if-else statements 
        if (this.omitInactivecb.isSelected()) {
            if (this.hasKP & this.userSchool.equals("700")) {
                //KP district-wide option
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + this.userGradeStart.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + this.userGradeEnd.trim() + "' AND " +
                         "(stu0001.stldate > '" + this.userDateEnd + "' or stu0001.stldate is null) AND " +
                         "grrecdate >= '" + this.userDateStart + "' and grrecdate <= '" + this.userDateEnd + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            } else if (!this.hasKP & this.userSchool.equals("700")) {
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + this.userGradeStart.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + this.userGradeEnd.trim() + "' AND " +
                         "(stu0001.stldate > '" + this.userDateEnd + "' or stu0001.stldate is null) AND " +
                         "grrecdate >= '" + this.userDateStart + "' and grrecdate <= '" + this.userDateEnd + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            } else {
                //Single school option
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stschool = '" + this.userSchool + "' AND " + 
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + this.userGradeStart.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + this.userGradeEnd.trim() + "' AND " +
                         "(stu0001.stldate > '" + this.userDateEnd + "' or stu0001.stldate is null) AND " +
                         "grrecdate >= '" + this.userDateStart + "' and grrecdate <= '" + this.userDateEnd + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            }
        } else {
            if (this.hasKP & this.userSchool.equals("700")) {
                //District-wide get students regardless of whether they out of district or not
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + this.userGradeStart.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + this.userGradeEnd.trim() + "' AND " +
                         "grrecdate >= '" + this.userDateStart + "' and grrecdate <= '" + this.userDateEnd + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            } else if (!this.hasKP & this.userSchool.equals("700")) {
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + this.userGradeStart.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + this.userGradeEnd.trim() + "' AND " +
                         "grrecdate >= '" + this.userDateStart + "' and grrecdate <= '" + this.userDateEnd + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            } else {
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stschool = '" + this.userSchool + "' AND " + 
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + this.userGradeStart.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + this.userGradeEnd.trim() + "' AND " +
                         "grrecdate >= '" + this.userDateStart + "' and grrecdate <= '" + this.userDateEnd + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            }
        }


        // End if-else-if-else

        try {
            rs = dLink.executeQuery(stuQue, false);
            if (rs == null) {
                JOptionPane.showMessageDialog(null, "Cannot access the student master and/or grades database!");
                this.mainDialog.setCursor(defCur);
                return;
            } else if (!rs.first()) {
                JOptionPane.showMessageDialog(null, "No students found!");
                this.mainDialog.setCursor(defCur);
                return;
            } else {
                if (rs.first()) {
                	do {
	                    String course = "";
	                    if (rs.getString("grcorlocal") != null && rs.getString("grcorlocal") != "") {
	                        course = "";
	                        course = rs.getString("grcorlocal").trim();
	                    } else {
	                        course = "";
	                    }
	                    String teacher = "";
	                    if (rs.getString("grteacher") != null && rs.getString("grteacher") != "") {
	                        teacher = "";
	                        teacher = rs.getString("grteacher").trim();
	                    } else {
	                        teacher = "";
	                    }
	                    Vector courseVector = new Vector();
	                    courseVector.add(course);
	                    courseVector.add(teacher);
	                    totalCourseVector.add(courseVector);
	                }while (rs.next());
                }
            }
            rs.close();    
        } catch (SQLException e) {
            while (e != null) {
                String message = "SQL Exception8: " + e.getMessage();
                e = e.getNextException();
                System.out.println(message);
            }
        }

        if (totalCourseVector.size() > 0) {
            for (int u = 0; u < totalCourseVector.size(); u++) {
                Vector tempVec = new Vector();
                tempVec = (Vector)totalCourseVector.elementAt(u);
                String tempCourse = tempVec.elementAt(0).toString();
                String tempTeach = tempVec.elementAt(1).toString();
                if (!tempCourse.equals("")) {
                    tempCourse = tempCourse.trim();
                    getGrades(sid, tempCourse, tempTeach);    
                }
            }
         }
    }

    // Build a JFrame of grades for each student
    private static JFrame gradeBox;

    private JFrame getGradeTable(String name, String sid) {
        //Clear the gradeBox if it exists
        if (this.gradeBox != null) {
            gradeBox.dispose();
        }
        //Populate static grade vector
        getCourses(sid);

        if (staticGradeVector == null) {
            JOptionPane.showMessageDialog(null, "Could not access grades!", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            //Build table and dialog box for grades
            //GradeBox manipulations
                gradeBox = new JFrame();
                gradeBox.setTitle("Grades Report for: " + name + ", " + sid);
                //Panel to display grade report in gradeGridLayout
                JTable gradesTable = new JTable();
                gradesTable = makeGradesTable(staticGradeVector, "main");
     
                //Close button for course information screen
                JButton closeButton = new JButton("Close");
                closeButton.setMnemonic('C');
                closeButton.setToolTipText("Close course information screen");
                closeButton.addKeyListener(new KeyAdapter() {
                    public void keyTyped(KeyEvent ke) {
                        if (gradeBox != null) {
                            gradeBox.dispose();
                        }
                    }
                });
                closeButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        if(gradeBox != null) {
                            gradeBox.dispose();
                        }
                    }
                });
                
                
                JPanel gradeInfoPanel = new JPanel(new GridLayout(1,1));
                gradeInfoPanel.setBackground(greenColor);
                gradeInfoPanel.setForeground(yellowColor);
                //Place the course grid layout into a scroll pane
                JScrollPane jsp = new JScrollPane(gradesTable);
                jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                gradeInfoPanel.add(jsp,BorderLayout.CENTER);

                JLabel buttonLabel = new JLabel("");
                buttonLabel.setBackground(greenColor);
                buttonLabel.setForeground(yellowColor);
                
                JPanel buttonPanel = new JPanel(new GridLayout(1,2));
                buttonPanel.setBackground(greenColor);
                buttonPanel.setForeground(yellowColor);
                buttonPanel.add(buttonLabel);
                buttonPanel.add(closeButton);

                //Add the two panels to the main panel
                JPanel mainPanel = new JPanel(new GridLayout(2,1));
                mainPanel.setBackground(greenColor);
                mainPanel.setForeground(yellowColor);
                mainPanel.add(gradeInfoPanel);
                mainPanel.add(buttonPanel);

                gradeBox.setSize(800,400);
                gradeBox.getContentPane().add(gradeInfoPanel,BorderLayout.CENTER);
                gradeBox.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
                gradeBox.show();
         }
         this.mainDialog.setCursor(defCur);
         return gradeBox;
    }

    // Worker thread with a date formatting helper
    class calculate extends Thread {
        Vector vec = new Vector();
        Vector tempVec = new Vector();
    
        public calculate(Vector calcVec) {
            vec = calcVec;
        }

        // Reformats a month/day/year date string with the given pattern
        private String myDateFormat(String aDate, String myFormat) {
            StringTokenizer dt = new StringTokenizer(aDate, "/");
            int aYear = 0;
            int aMonth = 0;
            int aDay = 0;

            SimpleDateFormat sf = new SimpleDateFormat(myFormat);
    
            while (dt.hasMoreTokens()) {
                aMonth = Integer.valueOf(dt.nextToken());
                aDay = Integer.valueOf(dt.nextToken());
                aYear = Integer.valueOf(dt.nextToken());
            }
            aMonth = aMonth - 1;
            GregorianCalendar gc = new GregorianCalendar();
            gc.set(aYear, aMonth, aDay);        
            
            return sf.format(gc.getTime());
        }
    }
}
