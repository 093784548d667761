package pams.sched;

import PamsCoreLib.misc.manReader;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.AbstractTableModel;
import pams.misc.DataLink;
import pams.misc.showDialog;

public class scSeatsAudit extends JFrame
  {

    DataLink dl;

    boolean useTeamsBool;    // Boolean of whether to audit by teams or not teams switch.
    boolean showCommsBool;    // Boolean of whether to show team comments or not.

    Vector teamsV;

    JRadioButton showTeamsRB;    // Used in dialog.
    JTable teamsSelTbl;    // Used in dialog.
      Vector teamsSelHeaderV;
      JPanel teamSelTblPanel;
      JPanel teamButtonPanel;

      int setupWidthNoTeamsI;
      int setupWidthWithTeamsI;
      int setupHeightNoTeamsI;
      int setupHeightWithTeamsI;
      int teamSelTblHeightI;

    showDialog myDialog;
    Color panelbg;

    Vector headers;

    JDialog setupDial;

    /**
     * Returns the GPA for the student whose id and district match a row of ingpaRS, formatted with
     * exactly two decimals, such as "3.50". No match, an unknown currGpaTypeS or a column read
     * error gives "0.00". stuSchool is trimmed but not used in the match.
     */
    String getstugpa(ResultSet ingpaRS, String currGpaTypeS, String semeTypeS,
        String stuDistrict, String stuSchool, String stuNo)
      {
        float w_gpa = 0.0f;		// Variables used to return a float (converted to string) and a string.
        String newgpaS = "0.00";
        String tdistS = "";
        String tsidnoS = "";    // Temp district and id.
        boolean notFoundBool = true;    // Boolean for whether the GPA record was found or not.
        int decPosI = 0;
        String remS = "";

        if(currGpaTypeS == null){ currGpaTypeS = ""; }
        currGpaTypeS = currGpaTypeS.trim();
        if(semeTypeS == null){ semeTypeS = ""; }
        semeTypeS = semeTypeS.trim();
        if(stuDistrict == null){ stuDistrict = ""; }
        stuDistrict = stuDistrict.trim();
        if(stuSchool == null){ stuSchool = ""; }
        stuSchool = stuSchool.trim();
        if(stuNo == null){ stuNo = ""; }
        stuNo = stuNo.trim();
        
        try
          {
            // The result set is scanned from its first row on every call, so it must be
            // scrollable, and each lookup is linear in its size.
            if(ingpaRS != null && ingpaRS.first()){
                do{
                    tsidnoS = "";
                    tdistS = "";
                    tsidnoS = ingpaRS.getString("gpsidno");
                    tdistS = ingpaRS.getString("gpdistrict");
                    if(tsidnoS == null){ tsidnoS = ""; }
                    tsidnoS = tsidnoS.trim();
                    if(tdistS == null){ tdistS = ""; }
                    // A null or blank gpsidno never matches, so a blank stuNo cannot pick up the
                    // first row with a blank id.
                    tdistS = tdistS.trim();
                    if(tsidnoS.equals(stuNo) && !tsidnoS.equals("") && tdistS.equals(stuDistrict)){ notFoundBool = false; }
                }while(notFoundBool && ingpaRS.next());
                if(!notFoundBool){
                    // Both branches read the same columns for each GPA type, so semeTypeS does not
                    // change the value returned.
                    if(semeTypeS.equals("6") || semeTypeS.equals("9")){
                        if(currGpaTypeS.equals("AB")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaalpcd");
                              }catch(Exception getabfldfltex){ System.out.println("exception getabfldfltex is:  " + getabfldfltex); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("NB")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpanumcd");
                              }catch(Exception getnbfldfltex){ System.out.println("exception getnbfldfltex is:  " + getnbfldfltex); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("AL")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaadjalpcd");
                              }catch(Exception getalfldfltex){ System.out.println("exception getalfldfltex is:  " + getalfldfltex); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("NL")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaadjnumcd");
                              }catch(Exception getnlfldfltex){ System.out.println("exception getnlfldfltex is:  " + getnlfldfltex); w_gpa = 0.0f; }
                        }
                    }else{
                        if(currGpaTypeS.equals("AB")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaalpcd");
                              }catch(Exception getabfldfltex2){ System.out.println("exception getabfldfltex2 is:  " + getabfldfltex2); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("NB")){
                            try
                              {
                              	w_gpa = ingpaRS.getFloat("gpgpanumcd");
                              }catch(Exception getnbfldfltex2){ System.out.println("exception getnbfldfltex2 is:  " + getnbfldfltex2); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("AL")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaadjalpcd");
                              }catch(Exception getalfldfltex3){ System.out.println("exception getalfldfltex3 is:  " + getalfldfltex3); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("NL")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaadjnumcd");
                              }catch(Exception getnlfldfltex4){ System.out.println("exception getnlfldfltex4 is:  " + getnlfldfltex4); w_gpa = 0.0f; }
                        }
                    }
                }
            }
          }catch(Exception getgpaerr){ System.out.println("exception getgpaerr is:  " + getgpaerr); }

          // Float text like "3.5" is padded to "3.50000" and then cut to "3.50". A value printed
          // in exponent form, such as "1.0E-4", keeps its decimal point, so the two digits after
          // it ("0E") are used as they stand.
          newgpaS = "";
          newgpaS += w_gpa;
          newgpaS = padOut(newgpaS);
          decPosI = newgpaS.indexOf(".", 0);
          remS = newgpaS.substring(decPosI + 1, newgpaS.length());
          if(remS == null){ remS = ""; }
          // Keeps exactly two digits after the decimal point. Extra digits are truncated, not
          // rounded, so "2.679" becomes "2.67".
          if(remS.length() > 2){ remS = remS.substring(0, 2); } else if(remS.length() < 2){ do{ remS += "0"; }while(remS.length() < 2); }
          newgpaS = newgpaS.substring(0, decPosI + 1) + remS;

        return newgpaS;
      }



    /**
     * Pads a number string so it has at least four digits after the decimal point: "3" gives
     * "3.0000" and "3.5" gives "3.50000". Three or more existing decimals are left alone. Null is
     * returned as null and "" as "".
     */
    String padOut(String swtmpString)
      {
        String returnS = "";
        int decimalIndex = 0;

        if(swtmpString != null){
            if(swtmpString.equals("")){ return ""; }
            swtmpString = swtmpString.trim();
            decimalIndex = swtmpString.indexOf(".");
            if(decimalIndex < 0){
                // NO DECIMAL YET
                swtmpString += ".0000";
            }else{
                // These tests run in order and each one checks the length left by the one before
                // it, so at most one of them adds zeros.
                if(swtmpString.length() == (decimalIndex + 3)){ swtmpString += "00"; }
                if(swtmpString.length() == (decimalIndex + 2)){ swtmpString += "000"; }
                if(swtmpString.length() == (decimalIndex + 1)){ swtmpString += "0000"; }
            }
        }
        returnS = swtmpString;
        return returnS;
      }




    /**
     * Builds a sorted list of teams for the year, district and school list. Each entry is a
     * 7-element Vector: team, section, course, grade, teacher, school, comments. If any input is
     * blank, an empty Vector is returned. When getTeamedOnlyBool is false, only untitled (blank
     * team) rows match, and the loops below skip blank teams, so the result is empty.
     */
    Vector getTeams(String inyrS, String indistS, String inschnumS, boolean getTeamedOnlyBool)
      {
        Vector getteamV = new Vector(1, 1);
        boolean includeBool = true;
        String inlistS = "";

        try
          {
            if(inyrS == null){ inyrS = ""; }
            inyrS = inyrS.trim();
            if(indistS == null){ indistS = ""; }
            indistS = indistS.trim();
            if(inschnumS == null){ inschnumS = ""; }
            inschnumS = inschnumS.trim();
            if(!inyrS.equals("") && !indistS.equals("") && !inschnumS.equals("")){
                // The school argument may hold several schools, so each one is bound as its own
                // placeholder instead of pasting the list into the SQL.
                Vector schoolsV = splitSchoolList(inschnumS);
                String schMarksS = "";
                for(int sI = 0; sI < schoolsV.size(); sI++){
                    // For 3 schools this gives "?,?,?". The school values are bound from parameter
                    // 3 on, after year and district.
                    schMarksS += (sI == 0) ? "?" : ",?";
                }
                String tsqlS = "select case when reteam is null then '' else reteam end as reteam, resection,recourse,regrade,reteacher,reschool, case when recomments is null then '' else btrim(recomments) end as recomments from resource where reyear=? and redistrict=? and reschool in (" + schMarksS + ") ";
                if(getTeamedOnlyBool){
                    tsqlS += "and (reteam is not null and reteam <> '') ";
                }else{
                    tsqlS += "and (reteam is null or reteam = '') ";
                }
                tsqlS += "order by reschool,reteam";
                // When comments are shown, each distinct comment of a team counts as its own
                // entry, so the rows are ordered by comment as well.
                if(showCommsBool){ tsqlS += ",recomments"; }
                PreparedStatement tPS = dl.prepareStatement(tsqlS, false);

                tPS.setString(1, inyrS);
                tPS.setString(2, indistS);
                for(int sI = 0; sI < schoolsV.size(); sI++){
                    tPS.setString(3 + sI, schoolsV.elementAt(sI).toString());
                }
                ResultSet tRS = tPS.executeQuery();

                inlistS = "";
                String lastteamS = "";
                String lastschoolS = "";
                String lastcommentsS = "";

                if(tRS != null && tRS.first()){
                    Vector existV = new Vector(1, 1);
                    do{
                    String teamS = tRS.getString("reteam");
                    String sectS = tRS.getString("resection");
                    String courseS = tRS.getString("recourse");
                    String gdS = tRS.getString("regrade");
                    String teaS = tRS.getString("reteacher");
                    String teamschoolS = tRS.getString("reschool");
                    String commentsS = tRS.getString("recomments");
                    if(commentsS == null){ commentsS = ""; }
                    commentsS = commentsS.trim();

                    if(teamS == null){ teamS = ""; }
                    teamS = teamS.trim();
                    if(sectS == null){ sectS = ""; }
                    sectS = sectS.trim();
                    if(courseS == null){ courseS = ""; }
                    courseS = courseS.trim();
                    if(teamschoolS == null){ teamschoolS = ""; }
                    teamschoolS = teamschoolS.trim();
                    if(gdS == null){ gdS = ""; }
                    gdS = gdS.trim();
                    // One-digit grades get a leading zero so "5" and "05" compare alike. For
                    // example, "5" becomes "05".
                    if(!gdS.equals("")){
                        if(gdS.length() < 2){
                            do{
                                gdS = "0" + gdS;
                            }while(gdS.length() < 2);
                        }
                    }

                    includeBool = testCourseForTGroup(teamschoolS, courseS, gdS);

                    if(includeBool){
                        if(teaS == null){ teaS = ""; }
                        teaS = teaS.trim();

                        // Resource rows with a blank team, course, grade, teacher or school are
                        // dropped, both from the list and from inlistS.
                        if(!teamS.equals("") && !courseS.equals("") && !gdS.equals("") && !teaS.equals("") && !teamschoolS.equals("")){

                            // existV holds school+team, plus the comments when they are shown. It
                            // keeps the first row for each key, so section, course and teacher
                            // come from that row.
                            if((!showCommsBool && !existV.contains(teamschoolS + teamS)) || (showCommsBool && !existV.contains(teamschoolS + teamS + commentsS))){
                                Vector tV = new Vector(1, 1);
                                tV.addElement(teamS);
                                tV.addElement(sectS);
                                tV.addElement(courseS);
                                tV.addElement(gdS);
                                tV.addElement(teaS);
                                tV.addElement(teamschoolS);
                                tV.addElement(commentsS);

                                getteamV.addElement(tV);
                                tV = null;

                                // Store the same key that the check above looks for.
                                existV.add(showCommsBool ? teamschoolS + teamS + commentsS : teamschoolS + teamS);
                            }
                            // Adds the team to the exclusion list whenever the team, school or
                            // shown comment changes from the last row. A team can appear more than
                            // once in inlistS, which the NOT IN clause allows.
                            if(!(teamS.equals(lastteamS)) || !(teamschoolS.equals(lastschoolS)) ||
                              (showCommsBool && !commentsS.equals(lastcommentsS)) ||
                              (showCommsBool && teamS.equals(lastteamS) && !commentsS.equals(lastcommentsS))){
                                // Quotes in team names are doubled for the SQL literal list.
                                if(!inlistS.equals("")){
                                    inlistS += ",\'" + teamS.replace("'", "''") + "\'";
                                }else{
                                    inlistS = "\'" + teamS.replace("'", "''") + "\'";
                                }
                            }

                            lastteamS = teamS;
                            lastschoolS = teamschoolS;
                            lastcommentsS = commentsS;
                        }

                    }    // End if include check for grade/course

                    }while(tRS.next());
                }

                // THEN GET TEAM NUMBERS ASSIGNED IN THE STUDENT RECORD THAT MAY NOT BE IN THE RESOURCE RECORDS.
                String tsql2S = "select distinct stteam,stschool from stu0001 where styear=? and stdistrict=? and stschool in (" + schMarksS + ") ";
                if(getTeamedOnlyBool){
                    tsql2S += "and (stteam is not null and stteam <> '') ";
                    // inlistS is built from quoted values, not placeholders. Single quotes are
                    // doubled so a team name stays one SQL literal.
                    if(!inlistS.equals("")){ tsql2S += "and stteam not in (" + inlistS + ") "; }
                }else{
                    tsql2S += "and (stteam is null or stteam = '') ";
                }
                tsql2S += "order by stschool,stteam";
                PreparedStatement t2PS = dl.prepareStatement(tsql2S, false);
                t2PS.setString(1, inyrS);
                t2PS.setString(2, indistS);
                for(int sI = 0; sI < schoolsV.size(); sI++){
                    t2PS.setString(3 + sI, schoolsV.elementAt(sI).toString());
                }
                System.out.println("METHOD \'getTeams\' query is:  " + t2PS.toString());
                tRS = null;
                tRS = t2PS.executeQuery();
                lastteamS = "";
                if(tRS != null && tRS.first()){
                    do{
                    String teamS = tRS.getString("stteam");
                    if(teamS == null){ teamS = ""; }
                    teamS = teamS.trim();
                    String teamschS = tRS.getString("stschool");
                    if(teamschS == null){ teamschS = ""; }
                    teamschS = teamschS.trim();
                    if(!teamS.equals("")){
                        Vector tV = new Vector(1, 1);
                        tV.addElement(teamS);
                        tV.addElement("");
                        tV.addElement("");
                        tV.addElement("");
                        tV.addElement("");
                        tV.addElement(teamschS);
                        tV.addElement("");

                        getteamV.addElement(tV);
                        tV = null;
                    }
                    }while(tRS.next());
                }

                // Entries are sorted by team name, which is column 0, so both sources end up
                // merged in team order.
                getteamV = sortvector(getteamV, 0);

            }    // End if something in in-vars.

          }catch(Exception getteamerr){ System.out.println("in method \'getTeams\', exception getteamerr is:  " + getteamerr.toString());
            // Any failure shows a dialog and returns whatever entries were collected so far, which
            // may be an empty list.
            myDialog = new showDialog(getContentPane(), "Problem found while trying to store existing teams.\n\n" + "ERROR:\n\n" + getteamerr.toString(), true); }

        return getteamV;
      }



    // Splits a comma separated school list (plain or single quoted values) into its values.
    private Vector splitSchoolList(String inS)
      {
        Vector outV = new Vector(1, 1);
        // Each piece may be a bare value or a quoted one like 'A''B'. Empty pieces are dropped, so
        // "'',1" yields only "1".
        String[] partsA = inS.split(",");
        for(int pI = 0; pI < partsA.length; pI++){
            String pS = partsA[pI].trim();
            if(pS.length() >= 2 && pS.startsWith("'") && pS.endsWith("'")){
                pS = pS.substring(1, pS.length() - 1).replace("''", "'");
            }
            if(!pS.equals("")){ outV.addElement(pS); }
        }
        return outV;
      }



    
    
    
    /**
     * Builds a quoted, comma-separated list of codes from the "sped1" manual lines. A code is
     * included when it starts with "OL" and its line contains "Op3". If nothing is found, a dialog
     * is shown and "" is returned.
     */
    String getOptionCodes()
      {
        String optcdlistS = "";
        
        try
          {
            manReader mr = new manReader();
            Vector codesV = mr.getVector("sped1");
            if(codesV == null){ codesV = new Vector(1, 1); }
            mr = null;
            
            for(int cI = 0; cI < codesV.size(); cI++){
                String lineS = codesV.elementAt(cI).toString();
                if(lineS == null){ lineS = ""; }
                lineS = lineS.trim();
                if(!lineS.equals("")){
                
                    // The code is the first word of the line.
                    String codeS = lineS;
                    if(lineS.indexOf(" ", 0) > -1){
                        codeS = lineS.substring(0, lineS.indexOf(" ", 0));
                        codeS = codeS.trim();
                    }
                
                    // "Op3" is looked for anywhere in the line, not only in the code word.
                    if(codeS.startsWith("OL") && lineS.contains("Op3")){
                        if(!optcdlistS.equals("")){
                            optcdlistS += ",\'" + codeS + "\'";
                        }else{
                            optcdlistS = "\'" + codeS + "\'";
                        }
                    }
                
                }
            }
          }catch(Exception getocodes){ getocodes.printStackTrace(); }
        
        if(optcdlistS == null){ optcdlistS = ""; }
        optcdlistS = optcdlistS.trim();
        
        if(optcdlistS.equals("")){
            showDialog sd = new showDialog(getContentPane(), "No option codes were found in the manual.\n" +
                "The program can not filter the students\n" +
                "using their option codes.", true);
            sd = null;
        }
        
        return optcdlistS;
      }




    /**
     * Table model for the team selection table. Column 0 holds the checkbox Boolean and column 1
     * the team name. The row and column counts are fixed when the model is built, so the data
     * Vector must not shrink afterwards.
     */
    class scSeatsAuditTeamSelModel extends AbstractTableModel
      {
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;

        public scSeatsAuditTeamSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
          {
              obj = dataSource;
              h = headers;
              numRowsI = numTableRows;
              numColsI = numTableCols;
          }

        public boolean isCellEditable(int row, int col)
          {
            return false;
          }

        public int getRowCount()
          {
            return numRowsI;
          }

        public int getColumnCount()
          {
            return numColsI;
          }

        public Object getValueAt(int row, int col)
          {
            return ((Vector)obj.elementAt(row)).elementAt(col);
          }

        public void setValueAt(Object tblObj, int myRowI, int myColI)
          {
            try
              {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if(tmpObj != null){
                    tmpS = tmpObj.toString();
                }else{
                    tmpS = "";
                }

                if(tmpS == null){ tmpS = ""; }
                tmpS = tmpS.trim();

                // Only the exact text "true" checks the box. Null, blank or any other value stores
                // Boolean false.
                if(myColI == 0){
                    // THIS IS THE PLACE WHERE WE HAVE TO CONVERT THE OBJECT'S VALUE TO BOOLEAN TO DISPLAY A CHECKBOX.
                    if(!tmpS.equals("true")){ tmpS = "false"; }
                    if(tmpS.equals("false")){
                        tmpObj = new Boolean(false);
                    }else{
                        tmpObj = new Boolean(true);
                    }
                }

                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try { this.fireTableCellUpdated(myRowI, myColI); } catch(Exception e){ System.out.println(e); System.out.println("ERROR in the \'setValueAt\' table method MODEL during table cell update, exception e is:  " + e.toString()); e.printStackTrace(); }
              }catch(Exception setValueEx){ System.out.println("ERROR in the \'setValueAt\' CLASS PERIOD TABLE MODEL, exception setValueEx is:  " + setValueEx.toString());
                setValueEx.printStackTrace(); }
          }

        public Class getColumnClass(int col)
          {
            Class returnClass = String.class;

            // Declaring column 0 as Boolean makes JTable draw it as a checkbox.
            if(col == 0){ returnClass = Boolean.class; }

            return returnClass;
          }

        public String getColumnName(int col)
          {
            return h.elementAt(col).toString();
          }

      }






    /**
     * Read-only display model. All columns are shown as strings, and setValueAt stores the object
     * without converting it.
     */
    class scSeatsAuditTeamDispModel extends AbstractTableModel
      {
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;

        public scSeatsAuditTeamDispModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
          {
              obj = dataSource;
              h = headers;
              numRowsI = numTableRows;
              numColsI = numTableCols;
          }

        public boolean isCellEditable(int row, int col)
          {
            return false;
          }

        public int getRowCount()
          {
            return numRowsI;
          }

        public int getColumnCount()
          {
            return numColsI;
          }

        public Object getValueAt(int row, int col)
          {
            return ((Vector)obj.elementAt(row)).elementAt(col);
          }

        public void setValueAt(Object tblObj, int myRowI, int myColI)
          {
            try
              {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if(tmpObj != null){
                    tmpS = tmpObj.toString();
                }else{
                    tmpS = "";
                }

                if(tmpS == null){ tmpS = ""; }
                tmpS = tmpS.trim();

                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try { this.fireTableCellUpdated(myRowI, myColI); } catch(Exception e){ System.out.println(e); System.out.println("ERROR in the \'setValueAt\' table method MODEL during table cell update, exception e is:  " + e.toString()); e.printStackTrace(); }
              }catch(Exception setValueEx){ System.out.println("ERROR in the \'setValueAt\' table method MODEL, exception setValueEx is:  " + setValueEx.toString());
                setValueEx.printStackTrace(); }
          }

        public Class getColumnClass(int col)
          {
            Class returnClass = String.class;

            return returnClass;
          }

        public String getColumnName(int col)
          {
            return h.elementAt(col).toString();
          }

      }




    //////////////////////////////////////////////////////
    //		METHOD 'REFRESHTEAMCONTROLS' -- REFRESH THE 'USE TEAMS' BUTTON AND 'TEAM SELECTION' TABLE
    //	WHEN THE USER CHANGES THE YEAR / DISTRICT / SCHOOL WHILE THE 'SETUP' DIALOG WINDOW IS OPEN.
    //
    //////////////////////////////////////////////////////
    void refreshTeamControls(String inyrS, String indistS, String inschS, JPanel inPanel)
      {

        try
          {
            String lastteamS = "";

            teamsV = getTeams(inyrS, indistS, inschS, true);

            if(teamsV != null && teamsV.size() >= 1){
                inPanel.setVisible(true);
                String teamhelpS = "  PROCESS TEAMS:  Select this option to process \'teams\',\n" +
                "  then select teams in the table below to process.\n  Selected teams, and records with no team will be\n" +
                "  audited if \'Process Teams\' is selected.  Unselect\n  \'Process Teams\' if you wish to audit all courses\n  whether the course is assigned to a team, or not\n  assigned to a team.";
                JTextArea teamhelpTA = new JTextArea(teamhelpS);
                teamhelpTA.setEditable(false);
                teamhelpTA.setBackground(panelbg);
                teamhelpTA.setForeground(Color.yellow);
                teamButtonPanel.add(showTeamsRB, BorderLayout.NORTH);
                teamButtonPanel.add(teamhelpTA, BorderLayout.CENTER);
                showTeamsRB.setVisible(true);
                showTeamsRB.setSelected(useTeamsBool);
                setupDial.setSize(new Dimension(setupWidthWithTeamsI, setupHeightWithTeamsI));
                teamSelTblPanel.setPreferredSize(new Dimension(setupDial.getWidth() - 50, teamSelTblHeightI));
                // ADD TABLE AND UPDATE TABLE DATA.
                Vector tmpteamsV = new Vector(1, 1);
                lastteamS = "";
                // The table gets one unchecked row per team name. This relies on teamsV being
                // sorted by name, because only consecutive repeats are skipped.
                for(int hI = 0; hI < teamsV.size(); hI++){
                    Vector cV = (Vector)teamsV.elementAt(hI);
                    String tnameS = cV.elementAt(0).toString();

                    if(tnameS == null){ tnameS = ""; }
                    tnameS = tnameS.trim();

                    if(!tnameS.equals("") && !tnameS.equals(lastteamS)){
                        cV = new Vector(1, 1);
                        cV.addElement(new Boolean(false));
                        cV.addElement(tnameS);
                        tmpteamsV.addElement(cV);
                        cV = null;
                        lastteamS = tnameS;
                    }
                }

                showSetupsTeamTable(setupDial, tmpteamsV, teamsSelHeaderV);

                try { inPanel.add(teamButtonPanel, BorderLayout.NORTH); } catch(Exception e){ }
                try { inPanel.add(teamSelTblPanel, BorderLayout.CENTER); } catch(Exception e){ }

            }else{
                try
                  {
                    // CLEAR THE TABLE.
                    for(int tI = 0; tI < teamsSelTbl.getModel().getRowCount(); tI++){
                        // Unchecking every row keeps a team selected for an earlier school from
                        // carrying over once the controls are hidden.
                        teamsSelTbl.getModel().setValueAt(new Boolean(false), tI, 0);
                    }
                    teamsSelTbl.repaint();
                  }catch(Exception removselteams1){ System.out.println("exception removselteams1 is:  " + removselteams1.toString()); }
                showTeamsRB.setVisible(false);
                showTeamsRB.setSelected(false);
                useTeamsBool = false;
                try { inPanel.remove(teamButtonPanel); } catch(Exception e){ }
                try { inPanel.remove(teamSelTblPanel); } catch(Exception e){ }
                inPanel.setVisible(false);
                setupDial.setSize(new Dimension(setupWidthNoTeamsI, setupHeightNoTeamsI));
            }


          }catch(Exception refteamcont){ System.out.println("in method \'refreshTeamControls\', exception refteamcont is:  " + refteamcont.toString()); }

        // Revalidation is needed after adding or removing panels, so the new layout is applied
        // while the dialog is open.
        try { inPanel.repaint(); inPanel.revalidate(); } catch(Exception e) { }
        try { setupDial.repaint(); } catch(Exception e){ }

      }




  }
