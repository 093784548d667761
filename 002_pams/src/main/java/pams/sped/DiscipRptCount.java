/*
 * Holds one student's discipline report figures. Three constructors fill progressively more
 * fields, and anything a constructor does not set stays 0 or null. DiscPrint writes a
 * comma-separated subset of the fields to standard output.
 */
package pams.sped;

public class DiscipRptCount {
  String stuID;
  String race;
  int except;
  int drug;
  int weapon;
  int likelyInj;
  int greater10;
  int days;
  int issdays, ditotal, issgreater10, isslt10, ossgreater10, osslt10, totalremovals,
      total1days, total210days, totalgt10days;
  String grade, sex, stname, stschool, difromdate, lep;


  // Constructor
  public DiscipRptCount(String sID, String ra, int exc, int dru, int wea, int inj, int gr10, int d){
    stuID = sID;
    race = ra;
    except = exc;
    drug = dru;
    weapon = wea;
    likelyInj = inj;
    greater10 = gr10;
    days = d;
  }

  /**
   * Adds grade, sex, name, school and start date to the base counts; the removal totals and lep
   * stay unset.
   */
  public DiscipRptCount(String sID, String ra, int exc, int dru, int wea, int inj, int gr10, int d,
                        String gr, String s, String name, String sch, String fromdate){

    stuID = sID;
    race = ra;
    except = exc;
    drug = dru;
    weapon = wea;
    likelyInj = inj;
    greater10 = gr10;
    days = d;
    grade = gr;
    sex = s;
    stname = name;
    stschool = sch;
    difromdate = fromdate;


  }

  /**
   * Sets every field, including the removal totals, the in-school suspension figures and lep.
   */
  public DiscipRptCount(String sID, String ra, int exc, int dru, int wea, int inj, int gr10, int d,
                        String gr, String s, String name, String sch, String fromdate,
                        int total, int ossgt10i, int osslt10i, int issgt10i, int isslt10i,
                        int itotremoval, int itot1day, int itot210day, int itotgt10day, int iissdays,String ilep){


    stuID = sID;
    race = ra;
    except = exc;
    drug = dru;
    weapon = wea;
    likelyInj = inj;
    greater10 = gr10;
    days = d;
    grade = gr;
    sex = s;
    stname = name;
    stschool = sch;
    difromdate = fromdate;
    ditotal = total;
    ossgreater10 = ossgt10i;
    osslt10 = osslt10i;
    issgreater10 = issgt10i;
    isslt10 = isslt10i;
    totalremovals = itotremoval;
    total1days = itot1day;
    total210days = itot210day;
    totalgt10days = itotgt10day;
    issdays = iissdays;
    lep = ilep;

  }

  /**
   * Prints ditotal in the fourth position, so records made by the first two constructors print 0
   * there.
   */
  public void DiscPrint() {
    System.out.println(stuID + ", " + race + ", " + except + ", " + ditotal + ", " + drug + ", " + weapon +
        ", " + likelyInj + ", " + greater10 + ", " + days);
  }


}
