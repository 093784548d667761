/*
 * Holds one student's special-education record as plain string fields, for code that counts or
 * lists students. Each of the three constructors fills a different subset: basic evaluation and
 * IEP data; teacher SSN with an action and its date; or both exceptionalities with placement,
 * minutes, days, services and leap. Fields a constructor does not set stay null. mfpPrint writes
 * the first constructor's fields to standard output as one comma-separated line. An object built
 * with the third constructor therefore prints "null" for except.
 */
package pams.sped;

public class seMfpCount {
  String sidno;
  String name;
  String school;
  String race;
  String sex;
  String grade;
  String age;
  String birth;
  String except;
  String teacher;
  String iep;
  String eval;
  String action;
  String actionDate;
  String teacherSSN;
  String except1;
  String except2;
  String leap;
  String min;
  String days;
  String services;
  String placement;
  
  public seMfpCount(String sidnoS, String nameS, String schoolS, String raceS, String sexS, String gradeS, String ageS, String birthS, String exceptS, String teacherS, String iepS, String evalS)
  {
    sidno = sidnoS;
    name = nameS;
    school = schoolS;
    race = raceS;
    sex = sexS;
    grade = gradeS;
    age = ageS;
    birth = birthS;
    except = exceptS;
    teacher = teacherS;
    iep = iepS;
    eval = evalS;
  }
  
  public seMfpCount(String sidnoS, String nameS, String schoolS, String raceS, String sexS, String gradeS, String ageS, String birthS, String exceptS, String teacherS, String teacherSSNS, String actionS, String actionDateS)
  {
    sidno = sidnoS;
    name = nameS;
    school = schoolS;
    race = raceS;
    sex = sexS;
    grade = gradeS;
    age = ageS;
    birth = birthS;
    except = exceptS;
    teacher = teacherS;
    teacherSSN = teacherSSNS;
    action = actionS;
    actionDate = actionDateS;
  }
  
  public seMfpCount(String sidnoS, String nameS, String schoolS, String raceS, String sexS, String gradeS, String ageS, String birthS, String except1S, String except2S, String teacherS, String evalS, String iepS, String placementS, String minS, String daysS, String servicesS, String leapS)
  {
    sidno = sidnoS;
    name = nameS;
    school = schoolS;
    race = raceS;
    sex = sexS;
    grade = gradeS;
    age = ageS;
    birth = birthS;
    except1 = except1S;
    except2 = except2S;
    teacher = teacherS;
    eval = evalS;
    iep = iepS;
    placement = placementS;
    min = minS;
    days = daysS;
    services = servicesS;
    leap = leapS;
  }
  
  public void mfpPrint()
  {
    System.out.println(sidno + ", " + name + ", " + school + ", " + race + ", " + sex + ", " + grade + ", " + age + ", " + birth + ", " + except + ", " + teacher + ", " + iep + ", " + eval);
  }
}
