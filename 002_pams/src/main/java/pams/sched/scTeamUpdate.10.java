package pams.sched;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.showDialog;

public class scTeamUpdate extends JFrame
  implements ActionListener, MouseListener, KeyListener, TableModelListener {

  DataLink dl;

  private String district;
  private String year;

  private String allteamS;
  private String noteamS;

  private String origDistrictS;
  private String origSchoolS;
  private boolean hasKP;

  private scSetupBox setupDlg;

  String[] getGPA(
  	String inyrS,
  	String sidno,
    String grade,
  	String indistS,
  	String inschS
  ){
    final int P1 = 0;
    final int P2 = 1;
    final int P3 = 2;
    final int P4 = 3;
    final int P5 = 4;
    final int P6 = 5;
    final int S1 = 6;
    final int S2 = 7;
    final int S3 = 8;
    final int S4 = 9;
    final int FIN = 10;
    final int CUMULTAIVE = 11;
    final int FALL = 12;
    final int SPRING = 13;
    @SuppressWarnings("unused")
		final int F1 = 14;
    @SuppressWarnings("unused")
		final int F2 = 15;
    @SuppressWarnings("unused")
		final int F3 = 16;
    @SuppressWarnings("unused")
		final int F4 = 17;
    @SuppressWarnings("unused")
		final int E1 = 18;
    @SuppressWarnings("unused")
		final int E2 = 19;
    @SuppressWarnings("unused")
		final int E3 = 20;
    @SuppressWarnings("unused")
		final int E4 = 21;

    String[] typeString = {
      "P1","P2","P3","P4","P5","P6","S1","S2","S3","S4","FIN","CUMULATIVE",
      "FALL","SPRING","F1","F2","F3","F4","E1","E2","E3","E4"
    };

    DecimalFormat dFormat = new DecimalFormat("0.0000");

    // Indexes used below: 2 selects the GPA type (AB, NB, AL or NL), 3 selects the semester
    // variant ("D" or not) and 4 selects the final variant ("D", "S" or other). Any other type
    // leaves every slot null, and each one then prints as blank.
    String[] gradeDisplay = initGradeDisplay(inyrS,indistS,inschS,grade);

    String[] gpaArray = new String[50];
    try{
      String curryrS = "";
      // previous school year: both two-digit halves of the year code minus one
      try{
        final String tyrs = inyrS;
        final String fS = inyrS.substring(0,2);
        final String sS = inyrS.substring(2);
        int fI = Integer.parseInt(fS);
        int sI = Integer.parseInt(sS);
        fI--;
        sI--;
        String fyrS = String.valueOf(fI);
        String syrS = String.valueOf(sI);
        fyrS = fyrS.trim();
        syrS = syrS.trim();
        // Keeps the two-digit halves aligned; "0910" gives 8 and 9, padded to "0809".
        if(fyrS.length() < 2) fyrS = "0"+fyrS;
        if(syrS.length() < 2) syrS = "0"+syrS;
        // If inyrS is null, shorter than two characters or not numeric, the exception is only
        // printed and curryrS stays "". The query then effectively matches only the year field.
        curryrS = fyrS+syrS;
      }catch(Exception getcuryr){getcuryr.printStackTrace();}
      final PreparedStatement gpaPS = dl.prepareStatement(
        "SELECT * FROM stugpa "+
        "WHERE (gpyear = ? or gpyear=?) AND gpdistrict = ? AND gpsidno = ? ",false);
      // The first year parameter is the instance field year, not inyrS. The previous year is still
      // derived from inyrS.
      gpaPS.setString(1,year);
      gpaPS.setString(2,curryrS);
      gpaPS.setString(3,district);
      gpaPS.setString(4,sidno);
      ResultSet gpaRS = gpaPS.executeQuery();
      gpaRS.last();
      // Only the last row of the result is read. With rows for both years, the query sets no order
      // that decides which one wins.
      if(gpaRS.last()){
        if(gradeDisplay[2].equals("AB")){
          gpaArray[P1] = gpaRS.getString("gpgpaalpp1");
          gpaArray[P2] = gpaRS.getString("gpgpaalpp2");
          gpaArray[P3] = gpaRS.getString("gpgpaalpp3");
          gpaArray[P4] = gpaRS.getString("gpgpaalpp4");
          gpaArray[P5] = gpaRS.getString("gpgpaalpp5");
          gpaArray[P6] = gpaRS.getString("gpgpaalpp6");
          if(gradeDisplay[3].equals("D")){
            gpaArray[S1] = gpaRS.getString("gpgpaalps1d");
            gpaArray[S2] = gpaRS.getString("gpgpaalps2d");
            gpaArray[S3] = gpaRS.getString("gpgpaalps3d");
            gpaArray[S4] = gpaRS.getString("gpgpaalps4d");
          }else{
            gpaArray[S1] = gpaRS.getString("gpgpaalps1");
            gpaArray[S2] = gpaRS.getString("gpgpaalps2");
            gpaArray[S3] = gpaRS.getString("gpgpaalps3");
            gpaArray[S4] = gpaRS.getString("gpgpaalps4");
          }
          if(gradeDisplay[4].trim().equals("D")){
            gpaArray[FALL] = gpaRS.getString("gpgpaalpf1d");
            gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2d");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcd");
          }else if(gradeDisplay[4].equals("S")){
            gpaArray[FALL] = gpaRS.getString("gpgpaalpf1s");
            gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2s");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcs");
          }else{
            gpaArray[FALL] = gpaRS.getString("gpgpaalpf1f");
            gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2f");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcf");
          }
          gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcd");

        }else if(gradeDisplay[2].equals("NB")){
          gpaArray[P1] = gpaRS.getString("gpgpanump1");
          gpaArray[P2] = gpaRS.getString("gpgpanump2");
          gpaArray[P3] = gpaRS.getString("gpgpanump3");
          gpaArray[P4] = gpaRS.getString("gpgpanump4");
          gpaArray[P5] = gpaRS.getString("gpgpanump5");
          gpaArray[P6] = gpaRS.getString("gpgpanump6");
          if(gradeDisplay[3].equals("D")){
            gpaArray[S1] = gpaRS.getString("gpgpanums1d");
            gpaArray[S2] = gpaRS.getString("gpgpanums2d");
            gpaArray[S3] = gpaRS.getString("gpgpanums3d");
            gpaArray[S4] = gpaRS.getString("gpgpanums4d");
          }else{
            gpaArray[S1] = gpaRS.getString("gpgpanums1");
            gpaArray[S2] = gpaRS.getString("gpgpanums2");
            gpaArray[S3] = gpaRS.getString("gpgpanums3");
            gpaArray[S4] = gpaRS.getString("gpgpanums4");
          }

          if(gradeDisplay[4].equals("D")){
            gpaArray[FALL] = gpaRS.getString("gpgpanumf1d");
            gpaArray[SPRING] = gpaRS.getString("gpgpanumf2d");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcd");
          }else if(gradeDisplay[4].equals("S")){
            gpaArray[FALL] = gpaRS.getString("gpgpanumf1s");
            gpaArray[SPRING] = gpaRS.getString("gpgpanumf2s");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcs");
          }else{
            gpaArray[FALL] = gpaRS.getString("gpgpanumf1f");
            gpaArray[SPRING] = gpaRS.getString("gpgpanumf2f");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcf");
          }
          gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcd");

        }else if(gradeDisplay[2].equals("AL")){
          gpaArray[P1] = gpaRS.getString("gpgpaadjalpp1");
          gpaArray[P2] = gpaRS.getString("gpgpaadjalpp2");
          gpaArray[P3] = gpaRS.getString("gpgpaadjalpp3");
          gpaArray[P4] = gpaRS.getString("gpgpaadjalpp4");
          gpaArray[P5] = gpaRS.getString("gpgpaadjalpp5");
          gpaArray[P6] = gpaRS.getString("gpgpaadjalpp6");
          if(gradeDisplay[3].equals("D")){
            gpaArray[S1] = gpaRS.getString("gpgpaadjalps1d");
            gpaArray[S2] = gpaRS.getString("gpgpaadjalps2d");
            gpaArray[S3] = gpaRS.getString("gpgpaadjalps3d");
            gpaArray[S4] = gpaRS.getString("gpgpaadjalps4d");
          }else{
            gpaArray[S1] = gpaRS.getString("gpgpaadjalps1");
            gpaArray[S2] = gpaRS.getString("gpgpaadjalps2");
            gpaArray[S3] = gpaRS.getString("gpgpaadjalps3");
            gpaArray[S4] = gpaRS.getString("gpgpaadjalps4");
          }
          if(gradeDisplay[4].equals("D")){
            gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1d");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2d");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcd");
          }else if(gradeDisplay[4].equals("S")){
            gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1s");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2s");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcs");
          }else{
            gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1f");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2f");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcf");
          }
          gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcd");

        }else if(gradeDisplay[2].equals("NL")){
          gpaArray[P1] = gpaRS.getString("gpgpaadjnump1");
          gpaArray[P2] = gpaRS.getString("gpgpaadjnump2");
          gpaArray[P3] = gpaRS.getString("gpgpaadjnump3");
          gpaArray[P4] = gpaRS.getString("gpgpaadjnump4");
          gpaArray[P5] = gpaRS.getString("gpgpaadjnump5");
          gpaArray[P6] = gpaRS.getString("gpgpaadjnump6");
          if(gradeDisplay[3].equals("D")){
            gpaArray[S1] = gpaRS.getString("gpgpaadjnums1d");
            gpaArray[S2] = gpaRS.getString("gpgpaadjnums2d");
            gpaArray[S3] = gpaRS.getString("gpgpaadjnums3d");
            gpaArray[S4] = gpaRS.getString("gpgpaadjnums4d");
          }else{
            gpaArray[S1] = gpaRS.getString("gpgpaadjnums1");
            gpaArray[S2] = gpaRS.getString("gpgpaadjnums2");
            gpaArray[S3] = gpaRS.getString("gpgpaadjnums3");
            gpaArray[S4] = gpaRS.getString("gpgpaadjnums4");
          }
          if(gradeDisplay[4].equals("D")){
            gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1d");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2d");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcd");
          }else if(gradeDisplay[4].equals("S")){
            gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1s");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2s");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcs");
          }else{
            gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1f");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2f");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcf");
          }
          gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcd");
        }
      }
      gpaRS.close();
      gpaRS = null;
    }catch(SQLException gpaException){gpaException.printStackTrace();}
    // format each value with three decimals (rounded); zero shows as blanks
    for(int i=0; i < 14; i++){
    	// A null column value, or no matching row at all, is treated as "0" and so ends up blank.
    	gpaArray[i] = gpaArray[i] != null ? gpaArray[i].trim(): "0";
    	float gpa;
    	try{
        gpa = Float.parseFloat(gpaArray[i]);
      }catch(NumberFormatException nfe){
        gpaArray[i] = "0";
        gpa = 0.0f;
      }
      // Rounds half up at the fourth decimal before formatting; 3.2496 becomes 3.2501, formats as
      // "3.2501" and is cut to "3.250".
      gpa += 0.0005f;
      gpaArray[i] = dFormat.format(gpa);
    	// Cut to three decimals after the point. The four-decimal format plus the 0.0005 added
    	// above give rounding to three places, not truncation.
    	if (gpaArray[i].length() > (gpaArray[i].indexOf(".") + 4)){
    		gpaArray[i] = gpaArray[i].substring(0,gpaArray[i].indexOf(".") + 4);
    	}
    	// The ten blanks stand in for a zero, so missing, null or unparsable GPAs show as an empty
    	// cell.
    	if (gpaArray[i].equals("0.000")) gpaArray[i] = "          ";
    }
    return gpaArray;
  }

  private String[] initGradeDisplay(
    final String inyrS,
    final String indistS,
    final String inschS,
    final String grade
  ){
    // Defaults used when no SWITCHES row covers this grade. Index 2 "Y" matches none of the GPA
    // types, so GPAs show blank in that case.
    final String[] gradeDisplay = {"B", "Y", "Y", "N", "Y"};

    try{
    	final PreparedStatement ps = dl.prepareStatement(
      	"SELECT swrcdispsem,swrcdispfin,swrcgpatype,swrcsemestergpa,swrcfinalgpa "+
        "FROM SWITCHES "+
        "WHERE swrectype = '04' AND swyear = ?  AND swschool = ? AND swdistrict = ? "+
        "AND to_number(swrcgdfrom,'00') <= to_number(?, '00') "+
        "AND to_number(swrcgdthru,'00') >= to_number(?, '00') ",false);
      ps.setString(1,inyrS);
      ps.setString(2,inschS);
      ps.setString(3,indistS);
      ps.setString(4,grade);
      ps.setString(5,grade);
      ResultSet rs = ps.executeQuery();

      rs.last();
      // Column order in the SELECT fixes the index meaning: sem display, final display, GPA type,
      // semester GPA, final GPA.
      if(rs.last()){
        for(int i=0; i<5; i++){
          gradeDisplay[i] = rs.getString(i+1);
          // A null switch becomes "", which matches no branch in getGPA. It does not fall back to
          // the default.
          gradeDisplay[i] = gradeDisplay[i] != null ? gradeDisplay[i].trim() : "";
        }
      }
      rs.close();
      rs = null;
    }catch(SQLException e){
      // On a database error the defaults are returned unchanged.
      System.out.println("GradeDisplay "+e.getMessage());
    }
    return gradeDisplay;
  }

  /**
   * Builds the team choice list: distinct non-blank teams from student records and from team
   * lists, with no duplicates, sorted. Optional entries go at the top.
   */
  Vector getTeams(boolean inclEmptyBool
   , boolean inclAllBool
   , String inyrS
   , String indistS
   , String inschS
  ){

    Vector rV = new Vector(1,1);
    try{
      // first insert the teams in the students file
      if(inyrS == null) inyrS = "";
      inyrS = inyrS.trim();
      if(indistS == null) indistS = "";
      indistS = indistS.trim();
      if(inschS == null) inschS = "";
      inschS = inschS.trim();

      String selS = "select distinct stteam from stu0001 where styear=? and stdistrict=? and stschool=? order by stteam";
      final PreparedStatement tPS = dl.prepareStatement(selS,false);
      tPS.setString(1,inyrS);
      tPS.setString(2,indistS);
      tPS.setString(3,inschS);
      final ResultSet tRS = tPS.executeQuery();
      if(tRS != null && tRS.first() ){
        do{
          String mteamS = tRS.getString("stteam");
          if(mteamS == null) mteamS = "";
          mteamS = mteamS.trim();
          // Blank team codes are skipped so the list never holds an empty team name from data.
          if(!mteamS.equals("")) rV.addElement(mteamS);
        }while(tRS.next() );
      }
    }catch(Exception readteams){readteams.printStackTrace();}
    try{
      // then add the teams in the lists file
      final String selS =
        "select distinct lsname from lists where lsdistrict=?"+
        " and lsschool=? "+
        "and lsrectype ='team' order by lsname";
      final PreparedStatement lPS = dl.prepareStatement(selS,false);
      lPS.setString(1,indistS);
      lPS.setString(2,inschS);
      final ResultSet tRS = lPS.executeQuery();
      if(tRS != null && tRS.first() ){
        do{
          String mteamS = tRS.getString("lsname");
          if(mteamS == null) mteamS = "";
          mteamS = mteamS.trim();
          // Skips teams already read from student records. Blanks trimmed to "" are dropped here
          // too.
          if(!mteamS.equals("") && !rV.contains(mteamS))rV.addElement(mteamS);
        }while(tRS.next() );
      }
    }catch(Exception readlistteams){readlistteams.printStackTrace();}

    if(rV == null) rV = new Vector(1,1);
    try{
      // Sorting happens before the special entries are added, so they stay on top.
      if(rV.size() > 0) Collections.sort(rV);
    }catch(Exception sortteams){sortteams.printStackTrace();}

    try{
      if(inclEmptyBool) rV.insertElementAt(noteamS,0);
      // Inserted after the no-team entry, so the all-teams entry ends up first when both are
      // requested.
      if(inclAllBool) rV.insertElementAt(allteamS,0);
      // Never returns an empty vector; a lone "" is added instead.
      if(rV.size() < 1) rV.addElement("");
    }catch(Exception addallblnk){addallblnk.printStackTrace();}
    return rV;
  }

  /**
   * Lists sponsor districts as "number name" for the setup dialog, limited to the selected year
   * when one is chosen.
   */
  Vector getDists(){
    final Vector distV = new Vector(1,1);
    try{
    	String myyrS = "";
      try{myyrS = setupDlg.yearComboBox.getSelectedItem().toString();
      }catch(Exception getselyr){getselyr.printStackTrace();}
      if(myyrS == null) myyrS = "";
      myyrS = myyrS.trim();
      String queryS = "select distinct spdistrict from sponsor";
      // The year filter and its parameter must be added together. Without a year the statement has
      // no parameters.
      if(!myyrS.equals("") ) queryS += " where spyear=? ";
      // No leading space is needed when the where clause is present, because the clause ends in
      // one. Without it the text reads "sponsororder".
      queryS += "order by spdistrict";
      ResultSet distRS = null;
      try{
        final PreparedStatement dPS = dl.prepareStatement(queryS,false);
        if(!myyrS.equals("") ) dPS.setString(1,myyrS);
        distRS = dPS.executeQuery();
      }catch(Exception rsEx){
        new showDialog(setupDlg.getContentPane(),
              "Unable to get districts from the sponsor file.\n"+
              "Problem with the query.\n"+
              "Contact your system administrator !!!");
        System.out.println( "rsEx is: " + rsEx + " - in 'getDists'" );
        System.out.println( "queryS is: " + queryS );
        // On a query failure the user is told and an empty list is returned.
        return distV;
      }
      try{
        String spdistnumS = "";
        if(distRS != null && distRS.first() ){
          do{
            spdistnumS = distRS.getString("spdistrict");
            if(spdistnumS == null) spdistnumS = "";
            spdistnumS = spdistnumS.trim();
            String distnameS = scUtility.getDistrictName(spdistnumS);
            if(distnameS == null) distnameS = "";
            distnameS = distnameS.trim();
            // With hasKP set and an original district other than "900", only that district is
            // offered. Otherwise every district is.
            if(hasKP && !origDistrictS.equals("900")){
              if(spdistnumS.equals(origDistrictS))
                distV.addElement(spdistnumS + " " + distnameS);
            }else{
              distV.addElement(spdistnumS + " " + distnameS);
            }
          }while(distRS.next() );
        }
      }catch(Exception processRSEx){
        new showDialog(setupDlg.getContentPane(),
              "Unable to get districts for selection.\n"+
              "Contact your system administrator !!!");
        System.out.println( "processRSEx is: " + processRSEx + " - in 'getDists'" );
      }
    }catch(Exception e){
      new showDialog(setupDlg.getContentPane(),
            "Unable to get district numbers.\n"+
            "Contact your system administrator !!!");
      System.out.println( "Exception e is: " + e + " in - getDists" );
    }
    return distV;
  }

  Vector getSchools(){
    final Vector schoolsV = new Vector(1,1);
    try{
      String yrS = "", distfS = "";
    	try{yrS = setupDlg.yearComboBox.getSelectedItem().toString();
      }catch(Exception getselyr){getselyr.printStackTrace();}
    	try{distfS = setupDlg.districtComboBox.getSelectedItem().toString();
      }catch(Exception getselfdist){getselfdist.printStackTrace();}
      if(yrS == null) yrS = "";
      yrS = yrS.trim();
      if(distfS == null) distfS = "";
      distfS = distfS.trim();
      // the district entry is "number name"; keep only the number
      if(distfS.indexOf(" ",0) > -1) distfS = distfS.substring(0,distfS.indexOf(" ",0));
      String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
      if(!yrS.equals("") ) queryS += "where spyear = ? ";
      if(!distfS.equals("") ){
      	// Picks "and" or "where" depending on whether the year filter was added first.
      	if(queryS.contains("where")) queryS += "and ";
        else queryS += "where ";
        queryS += "spdistrict = ? ";
      }
      queryS += " order by spschool";
      ResultSet resSponsorRdbRS = null;
      try{
        final PreparedStatement sPS = dl.prepareStatement(queryS,false);
        // The parameter index follows the clauses actually added. The district is parameter 1 when
        // there is no year and parameter 2 otherwise.
        int paramNo = 1;
        if(!yrS.equals("") ) sPS.setString(paramNo++,yrS);
        if(!distfS.equals("") ) sPS.setString(paramNo,distfS);
        resSponsorRdbRS = sPS.executeQuery();
      }catch(Exception rsEx){
        new showDialog(setupDlg.getContentPane(),
              "Unable to get school from sponsor file.\n"+
              "Problem with the query.\n"+
              "Contact your system administrator !!!");
        System.out.println( "rsEx is: " + rsEx + " - in 'getSchools'" );
        System.out.println( "queryS is: " + queryS );
        // On a query failure the user is told and an empty list is returned.
        return schoolsV;
      }
      try{
        String nextSchNumS = "";
        String nextSchNameS = "";
        String ndistS = "";
        if(resSponsorRdbRS != null && resSponsorRdbRS.first() ){
          do{
          	ndistS = resSponsorRdbRS.getString("spdistrict");
          	if(ndistS == null) ndistS = "";
          	ndistS = ndistS.trim();
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if(nextSchNumS == null) nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();
            nextSchNameS = resSponsorRdbRS.getString("spname");
            if(nextSchNameS == null) nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();
            // Rows missing either a school number or a name are left out.
            if(!nextSchNumS.equals("") && !nextSchNameS.equals("")){
              // With hasKP set and an original district other than "900", school "700" sees every
              // school returned; any other school sees only itself.
              if(hasKP && !origDistrictS.equals("900")){
                if(origSchoolS.equals("700") ||
                   (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS) ))
                  schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
              }else{
                schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
              }
            }
          }while(resSponsorRdbRS.next() );
        }
      }catch(Exception processRSEx){
        new showDialog(setupDlg.getContentPane(),
              "Unable to get schools for selection.\n"+
              "Contact your system administrator !!!");
        System.out.println( "processRSEx is: " + processRSEx + " - in 'getSchools'" );
      }
    }catch(Exception e){
      new showDialog(setupDlg.getContentPane(),
            "Unable to get school numbers.\n"+
            "Contact your system administrator !!!");
      System.out.println( "Exception e is: " + e + " in - getSchools" );
    }
    return schoolsV;
  }
    
}
