package pams.stumaster;
import java.awt.Container;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.showDialog;

public class stRenaissanceLearnMgmtDataInterface 
       extends JFrame {

String schoolYearS = "";
String centuryS = "";
String datecenturyS = "";
ResultSet calendarRS = null;
ResultSet switchesRS = null;
Vector schoolyearRptinfoV = new Vector(1,1);
Vector schperiodRptinfoV = new Vector(1,1);

showDialog myDialog;

  // EXTRACT SCHOOL YEAR DATA FOR DISPLAY ON THE SCREEN

  void displayschoolyearresults(Container inPane) {

    try {

      Vector tschoolV = new Vector(1,1); // THIS VECTOR WILL HOLD THE TABLE FOR THE REPORT

      try {

        // RESULT SET SHOULD BE ALREADY LOADED WITH THE NEEDED RECORDS

        if (calendarRS != null && calendarRS.first()) {

          String yrdescS = "";

          // The year description needs both the century and the school year. If either is empty,
          // YR DESC is blank for every row.
          if (!datecenturyS.equals("") && !schoolYearS.equals("")) {
            try {
              String fyrS = "";
              String tyrS = "";
              // schoolYearS is read as two two-digit years, e.g. "2324" with datecenturyS "20"
              // gives "2023-2024". Fewer than two characters throws, and the description stays
              // blank.
              fyrS = schoolYearS.substring(0,2);
              tyrS = schoolYearS.substring(2,schoolYearS.length());
              yrdescS = datecenturyS + fyrS + "-" + datecenturyS + tyrS;
            } catch(Exception createyrdesc) {
              yrdescS = "";
              System.out.println("in method 'displayschoolyearresults', exception 'createyrdesc' is:  "+createyrdesc.toString());
              createyrdesc.printStackTrace();
              myDialog = new showDialog(inPane,
              "Problem creating the year description.\n\n"+
              "ERROR:\n\n"+createyrdesc.toString(),
              true);
            }
          }

          if (yrdescS == null) { yrdescS = ""; }
          yrdescS = yrdescS.trim();
          yrdescS = truncvals(yrdescS,50);

          // The century and year description are the same for every calendar row, so they are
          // built once before the loop.
          String centS = truncvals(centuryS,20);
          if (centS == null) { centS = ""; }
          centS = centS.trim();

          // One output row per calendar record. first() above has already placed the cursor on the
          // first record, so do/while keeps that record.
          do {

            String schnumS = calendarRS.getString("clschool");
            if (schnumS == null) { schnumS = ""; }
            schnumS = schnumS.trim();

            String sdateS = calendarRS.getString("clstart");
            if (sdateS == null) { sdateS = ""; }
            sdateS = sdateS.trim();

            String edateS = calendarRS.getString("clend");
            if (edateS == null) { edateS = ""; }
            edateS = edateS.trim();

            // If formatting throws, each date keeps its value from before the failing call. That
            // can leave the start date formatted and the end date raw.
            try { 

              sdateS = formatDateForOutput(sdateS);
              edateS = formatDateForOutput(edateS);

            } catch(Exception formatperiodates) {
              System.out.println("in method 'displayschoolyearresults', exception 'formatperiodates' is:  "+formatperiodates.toString());
              formatperiodates.printStackTrace();
            }

            // NOW MAKE SURE NO NULLS

            if (sdateS == null) { sdateS = ""; }
            sdateS = sdateS.trim();

            if (edateS == null) { edateS = ""; }
            edateS = edateS.trim();

            Vector colsV = new Vector(1,1);

            schnumS = truncvals(schnumS,20);
            sdateS = truncvals(sdateS,10);
            edateS = truncvals(edateS,10);

            // Cells are added in the order of schoolyearRptinfoV. Element 0 of each entry is the
            // header key. A header not matched here adds no cell to the row.
            for (int nI = 0; nI < schoolyearRptinfoV.size(); nI++) {

              Vector rptV = (Vector)schoolyearRptinfoV.elementAt(nI);
              String hS = (rptV.elementAt(0)).toString();
              if (hS == null) { hS = ""; }
              hS = hS.trim();
              rptV = null;

              if (hS.equals("SCH")) { colsV.addElement(schnumS); }
              else if (hS.equals("SCH YR")) { colsV.addElement(centS); }
              else if (hS.equals("YR DESC")) { colsV.addElement(yrdescS); }
              else if (hS.equals("S DATE")) { colsV.addElement(sdateS); }
              else if (hS.equals("E DATE")) { colsV.addElement(edateS); }

            } // end for cols...

            tschoolV.addElement(colsV);
            colsV = null;

          } while(calendarRS.next()); // records
        } // if record found
        else {
          // An empty or missing calendar result only shows this notice. The blank-row step below
          // still runs, so a table is always built.
          myDialog = new showDialog(inPane,
          "No calendar information found to display on the screen\n"+
          "for the school year export.\n",
          true);
        }

        // MAKE SURE A DUMMY RECORD IS CREATED IF NONE EXISTS

        if (tschoolV == null || tschoolV.size() < 1) {

          Vector colsV = new Vector(1,1);
            
          for (int nI = 0; nI < schoolyearRptinfoV.size(); nI++) {
            colsV.addElement("");
          }

          tschoolV.addElement(colsV);
          colsV = null;

          myDialog = new showDialog(inPane,
          "No school year records generated to display.\n",
          true);
        }

        try {
          // Table errors are caught here, so the outer handlers only report failures from building
          // the rows.
          createScreensTable(tschoolV,schoolyearRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displayschoolyearresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane,
          "1 Problem displaying the school year information on the screen.\n\n"+
          "ERROR:\n\n"+disptblerr.toString(),
          true);
        }

      } catch(Exception testschyearcalerr) {

        System.out.println("in method 'displayschoolyearresults', exception 'testschyearcalerr' is:  "+testschyearcalerr.toString());
        testschyearcalerr.printStackTrace();
        myDialog = new showDialog(inPane,
        "2 Problem creating the school year information to display on the screen.\n\n"+
        "ERROR:\n\n"+testschyearcalerr.toString(),
        true);

      }

    } catch(Exception displayschoolyearresultserr) {

      System.out.println("in method 'displayschoolyearresults', exception 'displayschoolyearresultserr' is:  "+displayschoolyearresultserr.toString());
      displayschoolyearresultserr.printStackTrace();
      myDialog = new showDialog(inPane,
      "3 Problem creating the school year information\n"+
      "to display on the screen.\n\n"+
      "ERROR:\n\n"+displayschoolyearresultserr.toString(),
      true);

    }

  } // end method - displayschoolyearresults



  // EXTRACT SCHOOL PERIOD DATA FOR DISPLAY ON THE SCREEN

  void displayschoolperiodresults(Container inPane) {

    try {

      Vector tschoolV = new Vector(1,1); // THIS VECTOR WILL HOLD THE TABLE FOR THE REPORT

      try {

        // RESULT SET SHOULD ALREADY BE LOADED WITH THE NEEDED RECORDS

        // save for use as needed below...

        String s1S = "S1=FIRST SEMESTER";
        // Each id is "Sn=" plus a description. PD TYPE uses the first two characters, e.g. "S1",
        // and PD DESC uses the text from index 3, e.g. "FIRST SEMESTER".
        String s2S = "S2=SECOND SEMESTER";
        String s3S = "S3=THIRD SEMESTER";
        String s4S = "S4=FOURTH SEMESTER";

        // These are declared outside the loops, but every row sets them again in the switch before
        // use.
        String schperiodidS = "";
        String pdsdateS = "";
        String pdedateS = "";

        // One school per switches record. Records with a blank schedule type give no rows.
        if (switchesRS != null && switchesRS.first()) {

          do {

            String sdate1S = "";
            String edate1S = "";

            String sdate2S = "";
            String edate2S = "";

            String sdate3S = "";
            String edate3S = "";

            String sdate4S = "";
            String edate4S = "";

            String sdate5S = "";
            String edate5S = "";

            String sdate6S = "";
            String edate6S = "";

            String sdate7S = "";
            String edate7S = "";

            String sdate8S = "";
            String edate8S = "";

            String s1sdateS = "";
            String s1edateS = "";

            String s2sdateS = "";
            String s2edateS = "";

            String s3sdateS = "";
            String s3edateS = "";

            String s4sdateS = "";
            String s4edateS = "";

            String schedtypeS = switchesRS.getString("swgpschedtype");
            if (schedtypeS == null) { schedtypeS = ""; }
            schedtypeS = schedtypeS.trim();

            if (!schedtypeS.equals("")) {

              String schS = switchesRS.getString("swschool");
              if (schS == null) { schS = ""; }
              schS = schS.trim();

              // PAD THE SCHOOL NUMBER WITH LEADING ZEROS TO 3 CHARACTERS

              if (!schS.equals("") && schS.length() < 3) {
                // Left-pads with zeros to three characters, e.g. "7" becomes "007". An empty
                // number stays empty, and longer numbers are left unchanged.
                do {
                  schS = "0" + schS;
                } while(schS.length() < 3);
              }

              sdate1S = switchesRS.getString("swgp1fromdate");
              edate1S = switchesRS.getString("swgp1thrudate");

              sdate2S = switchesRS.getString("swgp2fromdate");
              edate2S = switchesRS.getString("swgp2thrudate");

              sdate3S = switchesRS.getString("swgp3fromdate");
              edate3S = switchesRS.getString("swgp3thrudate");

              sdate4S = switchesRS.getString("swgp4fromdate");
              edate4S = switchesRS.getString("swgp4thrudate");

              sdate5S = switchesRS.getString("swgp5fromdate");
              edate5S = switchesRS.getString("swgp5thrudate");

              sdate6S = switchesRS.getString("swgp6fromdate");
              edate6S = switchesRS.getString("swgp6thrudate");

              sdate7S = switchesRS.getString("swgp7fromdate");
              edate7S = switchesRS.getString("swgp7thrudate");

              sdate8S = switchesRS.getString("swgp8fromdate");
              edate8S = switchesRS.getString("swgp8thrudate");

              if (sdate1S == null) { sdate1S = ""; }
              sdate1S = sdate1S.trim();

              if (edate1S == null) { edate1S = ""; }
              edate1S = edate1S.trim();

              if (sdate2S == null) { sdate2S = ""; }
              sdate2S = sdate2S.trim();

              if (edate2S == null) { edate2S = ""; }
              edate2S = edate2S.trim();

              if (sdate3S == null) { sdate3S = ""; }
              sdate3S = sdate3S.trim();

              if (edate3S == null) { edate3S = ""; }
              edate3S = edate3S.trim();

              if (sdate4S == null) { sdate4S = ""; }
              sdate4S = sdate4S.trim();

              if (edate4S == null) { edate4S = ""; }
              edate4S = edate4S.trim();

              if (sdate5S == null) { sdate5S = ""; }
              sdate5S = sdate5S.trim();

              if (edate5S == null) { edate5S = ""; }
              edate5S = edate5S.trim();

              if (sdate6S == null) { sdate6S = ""; }
              sdate6S = sdate6S.trim();

              if (edate6S == null) { edate6S = ""; }
              edate6S = edate6S.trim();

              if (sdate7S == null) { sdate7S = ""; }
              sdate7S = sdate7S.trim();

              if (edate7S == null) { edate7S = ""; }
              edate7S = edate7S.trim();

              if (sdate8S == null) { sdate8S = ""; }
              sdate8S = sdate8S.trim();

              if (edate8S == null) { edate8S = ""; }
              edate8S = edate8S.trim();

              // Two rows is the default. Only schedule type "6" keeps it, because the other
              // branches set four.
              int numrecsI = 2;

              // FOR 8-PERIOD SCHOOLS, BUILD FOUR SEMESTER RECORDS FROM PAIRS OF PERIODS

              if (schedtypeS.equals("8")) {
                // Type "8" joins pairs of periods: periods 1-2 form S1, 3-4 form S2, 5-6 form S3,
                // and 7-8 form S4.
                s1sdateS = sdate1S;
                s1edateS = edate2S;
                s2sdateS = sdate3S;
                s2edateS = edate4S;
                s3sdateS = sdate5S;
                s3edateS = edate6S;
                s4sdateS = sdate7S;
                s4edateS = edate8S;
                numrecsI = 4;
              } // 8SEM SCHOOLS

              // OTHER NON-HEXMESTER SCHOOLS, BUILD FOUR SEMESTER RECORDS

              else if (!schedtypeS.equals("6")) {
                // Any type other than "8" or "6" maps periods 1-4 straight to S1-S4. Periods 5-8
                // are read but not used.
                s1sdateS = sdate1S;
                s1edateS = edate1S;
                s2sdateS = sdate2S;
                s2edateS = edate2S;
                s3sdateS = sdate3S;
                s3edateS = edate3S;
                s4sdateS = sdate4S;
                s4edateS = edate4S;
                numrecsI = 4;
              }

              // FOR HEXMESTER SCHOOLS, BUILD TWO SEMESTER RECORDS

              else {
                // Type "6" joins periods in threes: periods 1-3 form S1 and 4-6 form S2. Periods
                // 7-8 are not used.
                s1sdateS = sdate1S;
                s1edateS = edate3S;
                s2sdateS = sdate4S;
                s2edateS = edate6S;
              } // 6SEM SCHOOLS

              Vector colsV = new Vector(1,1);

              schS = truncvals(schS,20);

              // The case index picks S1..S4, so numrecsI must never be more than 4. The default
              // case would leave the previous row's values in place.
              for (int nxtrecI = 0; nxtrecI < numrecsI; nxtrecI++) {

                switch(nxtrecI) {
                case 0:
                  schperiodidS = s1S;
                  pdsdateS = s1sdateS;
                  pdedateS = s1edateS;
                break;
                case 1:
                  schperiodidS = s2S;
                  pdsdateS = s2sdateS;
                  pdedateS = s2edateS;
                break;
                case 2:
                  schperiodidS = s3S;
                  pdsdateS = s3sdateS;
                  pdedateS = s3edateS;
                break;
                case 3:
                  schperiodidS = s4S;
                  pdsdateS = s4sdateS;
                  pdedateS = s4edateS;
                break;
                default:
                break;
                } // end switch

                schperiodidS = truncvals(schperiodidS,20);

                String centS = truncvals(centuryS,20);
                if (centS == null) { centS = ""; }
                centS = centS.trim();

                // A date that fails to format stays as read from the switches record, apart from
                // the trimming done above.
                try {

                  pdsdateS = formatDateForOutput(pdsdateS);
                  pdedateS = formatDateForOutput(pdedateS);

                } catch(Exception formatperiodates) {
                  System.out.println("in method 'displayschoolperiodresults', exception 'formatperiodates' is:  "+formatperiodates.toString());
                  formatperiodates.printStackTrace();
                }

                // NOW MAKE SURE NO NULLS

                if (pdsdateS == null) { pdsdateS = ""; }
                pdsdateS = pdsdateS.trim();

                if (pdedateS == null) { pdedateS = ""; }
                pdedateS = pdedateS.trim();

                pdsdateS = truncvals(pdsdateS,10);
                pdedateS = truncvals(pdedateS,10);

                colsV = new Vector(1,1);

                // Cells follow the order of schperiodRptinfoV, keyed by element 0 of each entry,
                // as in the school year table.
                for (int nI = 0; nI < schperiodRptinfoV.size(); nI++) {

                  Vector rptV = (Vector)schperiodRptinfoV.elementAt(nI);
                  String hS = (rptV.elementAt(0)).toString();
                  if (hS == null) { hS = ""; }
                  hS = hS.trim();
                  rptV = null;

                  if (hS.equals("SCH PD ID")) { colsV.addElement(schperiodidS); }
                  else if (hS.equals("SCH")) { colsV.addElement(schS); }
                  else if (hS.equals("YEAR ID")) { colsV.addElement(centS); }
                  else if (hS.equals("PD TYPE")) { // USE THE FIRST TWO CHARACTERS OF THE SCHOOL PERIOD ID (I.E., "S1")
                    String pdtypeS = "";
                    try {
                      // A blank or short id makes substring throw. The type is then left empty and
                      // the row is still added.
                      pdtypeS = schperiodidS.substring(0,2);
                    } catch(Exception parsesemfortype) {
                      System.out.println("exception parsesemfortype is:  "+parsesemfortype.toString());
                    }
                    pdtypeS = truncvals(pdtypeS,20);
                    colsV.addElement(pdtypeS);
                  } // end of if checking for the specified field name
                  else if (hS.equals("PD DESC")) { // USE THE TEXT AFTER THE SCHOOL PERIOD ID PREFIX (I.E., "S1=")
                    String pddescS = "";
                    try {
                      // Skips the "Sn=" prefix. Any failure leaves the description empty.
                      pddescS = schperiodidS.substring(3,schperiodidS.length());
                    } catch(Exception parsesemfordesc) {
                      System.out.println("exception parsesemfordesc is:  "+parsesemfordesc.toString());
                    }
                    pddescS = truncvals(pddescS,50);
                    colsV.addElement(pddescS);
                  } // end of if checking for the specified field name
                  else if (hS.equals("S DATE")) { colsV.addElement(pdsdateS); }
                  else if (hS.equals("E DATE")) { colsV.addElement(pdedateS); }

                } // end for all fields....

                tschoolV.addElement(colsV);
                colsV = null;

              } // end for...next gp record

            } // if there was a switch type entered....

          } while(switchesRS.next()); // records
        } // if record found
        else {
          myDialog = new showDialog(inPane,
          "No school period information found to display on the screen.\n",
          true);
        }

        // MAKE SURE A DUMMY RECORD IS CREATED IF NONE EXISTS

        if (tschoolV == null || tschoolV.size() < 1) {

          Vector colsV = new Vector(1,1);
            
          for (int nI = 0; nI < schperiodRptinfoV.size(); nI++) {
            colsV.addElement("");
          }

          tschoolV.addElement(colsV);
          colsV = null;

          myDialog = new showDialog(inPane,
          "No school period records generated to display.\n",
          true);
        }

        try {
          createScreensTable(tschoolV,schperiodRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displayschoolperiodresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane,
          "Problem displaying the school period information on the screen.\n\n"+
          "ERROR:\n\n"+disptblerr.toString(),
          true);
        }

      } catch(Exception testschpdrserr) {

        System.out.println("in method 'displayschoolperiodresults', exception 'testschpdrserr' is:  "+testschpdrserr.toString());
        testschpdrserr.printStackTrace();
        myDialog = new showDialog(inPane,
        "Problem creating the school period information to display on the screen.\n\n"+
        "ERROR:\n\n"+testschpdrserr.toString(),
        true);

      }

    } catch(Exception displayschoolperiodresultserr) {

      System.out.println("in method 'displayschoolperiodresults', exception 'displayschoolperiodresultserr' is:  "+displayschoolperiodresultserr.toString());
      displayschoolperiodresultserr.printStackTrace();
      myDialog = new showDialog(inPane,
      "Problem creating the school period information\n"+
      "to display on the screen.\n\n"+
      "ERROR:\n\n"+displayschoolperiodresultserr.toString(),
      true);

    }

  } // end method - displayschoolperiodresults

} // end class
