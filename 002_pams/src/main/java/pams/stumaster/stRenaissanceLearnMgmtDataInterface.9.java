package pams.stumaster;

import java.awt.Container;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.Functions;
import pams.misc.showDialog;

/*
 * Builds the student, personnel, course and class result tables from the loaded result sets
 * and the report column lists, then hands each table to the screen.
 */
public class stRenaissanceLearnMgmtDataInterface extends JFrame
{
	/**
	 * These default grade bounds let every grade from -1 to 99 through the filter.
	 */
	String stugdFromS = "-1";
	String stugdToS = "99";
	ResultSet stu0001RS = null;
	ResultSet coursesRS = null;
	ResultSet resourceRS = null;

	Vector stuRptinfoV = new Vector(1,1);
	Vector personRptinfoV = new Vector(1,1);
	Vector courseRptinfoV = new Vector(1,1);
	Vector classRptinfoV = new Vector(1,1);

  showDialog  myDialog;

	/**
	 * Builds one row per student whose numeric grade lies within the stugdFromS..stugdToS range,
	 * with the cells in the order of stuRptinfoV, and shows them with createScreensTable.
	 */
	void displaystudentresults(Container inPane)
	{
		String funcnameS = "displaystudentresults";
		try {

			Vector stusV = new Vector(1,1);

			try {

			  if (stu0001RS != null && stu0001RS.first()) {

	          // data in result set so see if in range
	          int sgdfrI = -10;
	          int sgdtoI = -10;

	          try {
	            // A from-grade that fails to parse becomes -1, and any value below -1 is raised to
	            // -1, so the lower bound is never under -1.
	            sgdfrI = Functions.atoi(stugdFromS);
	          } catch (Exception convuserfgd) {
	            System.out.println("in method '" + funcnameS + "', exception 'convuserfgd' is:  " + convuserfgd.toString());
	            convuserfgd.printStackTrace();
	            sgdfrI = -1;
	          }
	          if (sgdfrI < -1) sgdfrI = -1;

	          try {
	            // A to-grade below -1 is replaced by 99, which keeps the upper bound from sitting
	            // under the lower clamp. For example, "-5" gives 99.
	            sgdtoI = Functions.atoi(stugdToS);
	          } catch (Exception convusertgd) {
	            System.out.println("in method '" + funcnameS + "', exception 'convusertgd' is:  " + convusertgd.toString());
	            convusertgd.printStackTrace();
	            sgdtoI = -1;
	          }
	          if (sgdtoI < -1) sgdtoI = 99;

	          do {

	            String stugdS = stu0001RS.getString("stgrade");
	            if (stugdS == null) stugdS = "";
	            stugdS = stugdS.trim();
	            // A grade that is blank or fails to parse stays -10, which is below the lowest
	            // allowed lower bound of -1, so that student is left out.
	            int stugdI = -10;
	            try {
	              stugdI = Functions.atoi(stugdS);
	            } catch (Exception convstugd) {
	              System.out.println("in method '" + funcnameS + "', exception 'convstugd' is:  " + convstugd.toString());
	              convstugd.printStackTrace();
	            }

	            // Both bounds are inclusive. With the defaults -1 and 99, every grade from -1 to
	            // 99 passes.
	            if (stugdI >= sgdfrI && stugdI <= sgdtoI) {

	              String schS = stu0001RS.getString("stschool");
	              String ssnS = stu0001RS.getString("stssn");
	              String sidnoS = stu0001RS.getString("stsidno");
	              String fnameS = stu0001RS.getString("stfname");
	              String mnameS = stu0001RS.getString("stmidname");
	              String lnameS = stu0001RS.getString("stlname");
	              String gendS = stu0001RS.getString("stgender");

	              if (schS == null) schS = "";
	              schS = schS.trim();
	              // A blank school stays blank. A shorter code is left-padded with zeros to three
	              // characters, so "7" becomes "007", and a longer code is left unchanged.
	              if (! schS.equals("")) {
	                if (schS.length() < 3) {
	                  do {
	                    schS = "0" + schS;
	                  } while (schS.length() < 3);
	                }
	              }

	              if (ssnS == null) ssnS = "";
	              ssnS = ssnS.trim();
	              // format a nine digit SSN as nnn-nn-nnnn
	              if (! ssnS.equals("") && ssnS.length() == 9) {
	                String newssnS = "";
	                try {
	                  newssnS = ssnS.substring(0, 3) + "-" + ssnS.substring(3, 5) + "-" + ssnS.substring(5, ssnS.length());
	                  ssnS = newssnS;
	                } catch (Exception parsessns) {
	                  System.out.println("in method '" + funcnameS + "', exception 'parsessns' is:  " + parsessns.toString());
	                  parsessns.printStackTrace();
	                }
	              }
	              if (ssnS == null) ssnS = "";
	              ssnS = ssnS.trim();

	              if (sidnoS == null) sidnoS = "";
	              sidnoS = sidnoS.trim();
	              if (fnameS == null) fnameS = "";
	              fnameS = fnameS.trim();
	              if (mnameS == null) mnameS = "";
	              mnameS = mnameS.trim();
	              if (lnameS == null) lnameS = "";
	              lnameS = lnameS.trim();
	              if (gendS == null) gendS = "";
	              gendS = gendS.trim();

	              Vector colsV = new Vector(1,1);

	              schS = truncvals(schS, 20);
	              ssnS = truncvals(ssnS, 11);
	              sidnoS = truncvals(sidnoS, 20);
	              fnameS = truncvals(fnameS, 35);
	              mnameS = truncvals(mnameS, 35);
	              lnameS = truncvals(lnameS, 35);
	              gendS = truncvals(gendS, 10);
	              stugdS = truncvals(stugdS, 50);

	              // Each entry of stuRptinfoV is a Vector whose first element is the column
	              // header. Cells are added in the order of those headers, and a header not named
	              // here adds no cell.
	              for (int nI = 0; nI < stuRptinfoV.size(); nI++) {
	                Vector rptV = null;
	                rptV = (Vector) stuRptinfoV.elementAt(nI);
	                String hS = rptV.elementAt(0).toString();
	                if (hS == null) hS = "";
	                hS = hS.trim();
	                rptV = null;
	                if (hS.equals("SCH")) {
	                  colsV.addElement(schS);
	                } else if (hS.equals("SSN")) {
	                  colsV.addElement(ssnS);
	                } else if (hS.equals("PREV ID")) {
	                  colsV.addElement(sidnoS);
	                } else if (hS.equals("FNAME")) {
	                  colsV.addElement(fnameS);
	                } else if (hS.equals("MNAME")) {
	                  colsV.addElement(mnameS);
	                } else if (hS.equals("LNAME")) {
	                  colsV.addElement(lnameS);
	                } else if (hS.equals("GENDER")) {
	                  colsV.addElement(gendS);
	                } else if (hS.equals("GRADE")) {
	                  colsV.addElement(stugdS);
	                }
	              }
	              // Rows are added in result-set order. A student outside the grade range adds no
	              // row at all.
	              stusV.addElement(colsV);
	              colsV = null;

	            }

	          } while (stu0001RS.next());

			  } else {

            myDialog = new showDialog(inPane,
              "No student information found to display on the screen.\n", true);

			  }

        // createScreensTable always receives at least one row. When nothing matched, that row
        // holds one blank per report column.
        if (stusV == null || stusV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for (int nI = 0; nI < stuRptinfoV.size(); nI++) {
    		     colsV.addElement("");
    			}
    			stusV.addElement(colsV);
    			colsV = null;

					myDialog = new showDialog(inPane,
              "No student records generated to display.\n", true);

        }

        try {

          createScreensTable(stusV, stuRptinfoV);

        } catch (Exception disptblerr) {

          System.out.println("in method '" + funcnameS + "', exception 'disptblerr' is:  " + disptblerr.toString());
  		    disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,
              "Problem displaying the student information on the screen.\n\n" + 
              "ERROR:\n\n" + disptblerr.toString(), true);

        }

      } catch (Exception teststurserr) {

			 System.out.println("in method '" + funcnameS + "', exception 'teststurserr' is:  " + teststurserr.toString());
  		    teststurserr.printStackTrace();
  			myDialog = new showDialog(inPane,
           "Problem creating the student information to display on the screen.\n\n" + 
           "ERROR:\n\n" + 
           teststurserr.toString(), true);

      }

		} catch (Exception displaystudentresultserr) {

			System.out.println("in method '" + funcnameS + "', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
  		displaystudentresultserr.printStackTrace();
			myDialog = new showDialog(inPane,
           "Problem creating the student information to display on the screen.\n\n" + 
           "ERROR:\n\n" + displaystudentresultserr.toString(), true);

    }

  }

	/**
	 * Builds one teacher row for each change of staff number, teacher name or school between
	 * consecutive resource rows, with the cells in the order of personRptinfoV.
	 */
	void displaypersonnelresults(Container inPane)
	{
		String funcnameS = "displaypersonnelresults";
		try {

			Vector tschoolV = new Vector(1,1);
			String schS = "";
			String idS = "";
			String teaS = "";
			String fnameS = "";
			String mnameS = "";
			String lnameS = "";
			String lastidS = "";
			String lastteaS = "";
			String lastschS = "";

	    try {

  			if (resourceRS != null) {

					if (resourceRS.first()) {

	          // not empty resource file here
	          do {

		          schS = resourceRS.getString("reschool");
              if (schS == null) schS = "";
              schS = schS.trim();
              if (! schS.equals("")) {
                if (schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  } while (schS.length() < 3);
                } 
              }

				    	idS = resourceRS.getString("restaffnum");
              if (idS == null) idS = "";
              idS = idS.trim();

		       	teaS = resourceRS.getString("reteacher");
              if (teaS == null) teaS = "";
              teaS = teaS.trim();

              // one row per distinct teacher within a school
              if ((! idS.equals(lastidS)) || ((! teaS.equals(lastteaS))) || ((! schS.equals(lastschS)))) {

                // These are updated before the name is split, because schS and idS are later
                // passed through truncvals and must not affect the next comparison.
                lastidS = idS;
                lastteaS = teaS;
                lastschS = schS;

                // The name parts are cleared first so that a blank teacher name yields blank name
                // cells rather than the previous teacher's values.
                fnameS = "";
                mnameS = "";
                lnameS = "";
                if (! teaS.equals("")) {

                  // teacher name is stored as "LAST FIRST MIDDLE"
                  if (teaS.indexOf(" ", 0) > -1) {

                    int spclocI = teaS.indexOf(" ", 0);
                    // The middle name is everything after the second space, so extra words stay
                    // with it. For example, "SMITH ANN MARIE LEE" gives last "SMITH", first "ANN"
                    // and middle "MARIE LEE".
                    int spcloc2I = teaS.indexOf(" ", (spclocI+1));

                    if (spclocI > -1) {

                      lnameS = teaS.substring(0, spclocI);

                      if (spcloc2I > -1) {
                        fnameS = teaS.substring((spclocI+1), spcloc2I);
                      } else {
                        fnameS = teaS.substring((spclocI+1), teaS.length());

                      }

                    }

                    if (spcloc2I > -1) {
                      mnameS = teaS.substring((spcloc2I+1), teaS.length());

                    }

                  } else {
                    // A name with no space is treated entirely as the last name.
                    lnameS = teaS;

                  }
                }

                schS = truncvals(schS, 20);
                idS = truncvals(idS, 20);
                fnameS = truncvals(fnameS, 35);
                mnameS = truncvals(mnameS, 35);
                lnameS = truncvals(lnameS, 35);

                Vector colsV = new Vector(1,1);
                for (int nI = 0; nI < personRptinfoV.size(); nI++) {
                  Vector rptV = null;
                  rptV = (Vector) personRptinfoV.elementAt(nI);
                  String hS = rptV.elementAt(0).toString();
                  if (hS == null) hS = "";
                  hS = hS.trim();
                  rptV = null;
                  if (hS.equals("SCH")) {
                    colsV.addElement(schS);
                  } else if (hS.equals("PREV ID")) {
                    colsV.addElement(idS);
                  } else if (hS.equals("FNAME")) {
                    colsV.addElement(fnameS);
                  } else if (hS.equals("MNAME")) {
                    colsV.addElement(mnameS);
                  } else if (hS.equals("LNAME")) {
                    colsV.addElement(lnameS);
                  } else if (hS.equals("POS ID")) {
                    // Every row from this table gets "T" as its position id.
                    colsV.addElement("T");
                  }
                }
                tschoolV.addElement(colsV);
                colsV = null;

              }

            } while (resourceRS.next());

					} else {

						myDialog = new showDialog(inPane,
                "No class (master schedule) information found to\ndisplay on the screen.\n", true);

					}

        } else {
				  myDialog = new showDialog(inPane,
              "No class (master schedule) information found to\ndisplay on the screen.\n", true);

			  }

        // Both the null-result-set case and the empty-result-set case show a dialog and then still
        // fall through to build a table with a single blank row.
        if (tschoolV == null) tschoolV = new Vector(1,1);

        if (tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for (int nI = 0; nI < personRptinfoV.size(); nI++) {
            colsV.addElement("");
    			}
    			tschoolV.addElement(colsV);
    			colsV = null;
      		myDialog = new showDialog(inPane,
              "No class results records generated to display.\n", true);

        }

        try {
			    createScreensTable(tschoolV, personRptinfoV);

        } catch (Exception disptblerr) {

          System.out.println("in method '" + funcnameS + "', exception 'disptblerr' is:  " + disptblerr.toString());
  		    disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,
              "Problem displaying the class (master schedule) information on\n" + 
              "the screen.\n\nERROR:\n\n" + disptblerr.toString(), true); 

        } 

      } catch (Exception testresorserr) {

			  System.out.println("in method '" + funcnameS + "', exception 'testresorserr' is:  " + testresorserr.toString());
				testresorserr.printStackTrace();
				myDialog = new showDialog(inPane,
            "Problem testing for class (master schedule) information to\n" + 
            "display on the screen.\n\n" +  
            "ERROR:\n\n" +
            testresorserr.toString(), true);

      }

    } catch (Exception displayclassresultserr) {

			System.out.println("in method '" + funcnameS + "', exception 'displayclassresultserr' is:  " + displayclassresultserr.toString());
  		displayclassresultserr.printStackTrace();
			myDialog = new showDialog(inPane,
           "Problem creating the class information to display on the screen.\n\n" +  
           "ERROR:\n\n" + displayclassresultserr.toString(), true);

    }

	}

  /**
   * Builds one row per course record, with the cells in the order of courseRptinfoV.
   */
  void displaycourseresults(Container inPane)
	{
		String funcnameS = "displaycourseresults";
		try {

			Vector tschoolV = new Vector(1,1);
			String schS = "";
			String crsidS = "";
			String crsnameS = "";
      String gdS = "";

	    try {

  			if (coursesRS != null) {

					if (coursesRS.first()) {

	          do {

		        crsidS = "";
		        schS = coursesRS.getString("coschool");
            if (schS == null) schS = "";
            schS = schS.trim();
            if (! schS.equals("")) {
              if (schS.length() < 3) {
                do {
                  schS = "0" + schS;
                } while (schS.length() < 3);
              } 
            }

		        crsnameS = coursesRS.getString("cocorlocal");
            if (crsnameS == null) crsnameS = "";
            crsnameS = crsnameS.trim();

		        gdS = coursesRS.getString("cogdfrom");
            if (gdS == null) gdS = "";
            gdS = gdS.trim();
            // A one-character grade gets a single leading zero, so "9" becomes "09". Blank and
            // longer values are left unchanged.
            if (! gdS.equals("")) {
              if (gdS.length() < 2) {
                gdS = "0" + gdS;
              } 
            }

						Vector colsV = new Vector(1,1);
					  // The course id is the local course name, a space and the padded grade. For
					  // example, "ALG1" and "09" give "ALG1 09", and an empty grade leaves a
					  // trailing space.
					  crsidS = crsnameS + " " + gdS;

            // The id is built from the full, untruncated name, and only the combined string is
            // limited to 20.
            crsidS  = truncvals(crsidS, 20);
            schS = truncvals(schS, 20);
            crsnameS = truncvals(crsnameS, 100);
            gdS = truncvals(gdS, 5);

					  for (int nI = 0; nI < courseRptinfoV.size(); nI++) {
    					Vector rptV = null;
    					rptV = (Vector) courseRptinfoV.elementAt(nI);
    					String hS = rptV.elementAt(0).toString();
  						if (hS == null) hS = "";
  						hS = hS.trim();
    					rptV = null;
              if (hS.equals("COURSE ID")) {
    		        colsV.addElement(crsidS);
					    } else if (hS.equals("SCH")) {
    		        colsV.addElement(schS);
					    } else if (hS.equals("COURSE NAME")) {
    		        colsV.addElement(crsnameS);
					    } else if (hS.equals("GD LEVEL")) {
    		        colsV.addElement(gdS);
					    }
    			  }
            tschoolV.addElement(colsV);
            colsV = null;

            } while (coursesRS.next());

					} else {

						myDialog = new showDialog(inPane,
                "No course information found to display on the screen.\n", true);

					}

        } else {
				  myDialog = new showDialog(inPane,
              "No course information found to display on the screen.\n", true);

			  }

        if (tschoolV == null) tschoolV = new Vector(1,1);

        if (tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for (int nI = 0; nI < courseRptinfoV.size(); nI++) {
            colsV.addElement("");
    			}
    			tschoolV.addElement(colsV);
    			colsV = null;
      		myDialog = new showDialog(inPane,
              "No course records generated to display.\n", true);

        } 

        try {
			    createScreensTable(tschoolV, courseRptinfoV);

        } catch (Exception disptblerr) {

          System.out.println("in method '" + funcnameS + "', exception 'disptblerr' is:  " + disptblerr.toString());
  		    disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,
              "Problem displaying the course information on the screen.\n\n" + 
              "ERROR:\n\n" + disptblerr.toString(), true);

        } 

      } catch (Exception testcrsrserr) {

			  System.out.println("in method '" + funcnameS + "', exception 'testcrsrserr' is:  " + testcrsrserr.toString());
				testcrsrserr.printStackTrace();
				myDialog = new showDialog(inPane,
            "Problem testing for course information to display on the screen.\n\n" + 
            "ERROR:\n\n" +  testcrsrserr.toString(), true);

      }

    } catch (Exception displaycourseresultserr) {

			System.out.println("in method '" + funcnameS + "', exception 'displaycourseresultserr' is:  " + displaycourseresultserr.toString());
  		displaycourseresultserr.printStackTrace();
			myDialog = new showDialog(inPane,
           "Problem creating the course information to display on the screen.\n\n" +  
           "ERROR:\n\n" + displaycourseresultserr.toString(), true);

    }

	}

  /**
   * Builds rows from resourceRS with up to four rows per class, one for each semester flag set to
   * "Y", with the cells in the order of classRptinfoV.
   */
  void displayclassresults(Container inPane)
	{
		String funcnameS = "displayclassresults";
		try {

	    try {

			  Vector tschoolV = new Vector(1,1);

  			if (resourceRS != null && resourceRS.first()) {

	          do {

	            String stopteaS = resourceRS.getString("reteacher");
	            if (stopteaS != null && stopteaS.trim().equals("DOE JANE Q")) {
	              System.out.println("stopping on DOE JANE Q");
	            }

	            String sectionS = resourceRS.getString("resection");
	            if (sectionS == null) sectionS = "";
	            sectionS = sectionS.trim();

	            String schS = resourceRS.getString("reschool");
	            if (schS == null) schS = "";
	            schS = schS.trim();
	            if (! schS.equals("")) {
	              if (schS.length() < 3) {
	                do {
	                  schS = "0" + schS;
	                } while (schS.length() < 3);
	              }
	            }

	            String crsnameS = resourceRS.getString("recourse");
	            if (crsnameS == null) crsnameS = "";
	            crsnameS = crsnameS.trim();

	            String gdS = resourceRS.getString("regrade");
	            if (gdS == null) gdS = "";
	            gdS = gdS.trim();
	            // The grade is padded the same way as in the course table, so the COURSE ID values
	            // built here match the form "NAME 09".
	            if (! gdS.equals("")) {
	              if (gdS.length() < 2) {
	                gdS = "0" + gdS;
	              }
	            }

	            String seme1S = resourceRS.getString("resemester");
	            if (seme1S == null) seme1S = "";
	            seme1S = seme1S.trim();
	            String seme2S = resourceRS.getString("resemester2");
	            if (seme2S == null) seme2S = "";
	            seme2S = seme2S.trim();
	            String seme3S = resourceRS.getString("resemester3");
	            if (seme3S == null) seme3S = "";
	            seme3S = seme3S.trim();
	            String seme4S = resourceRS.getString("resemester4");
	            if (seme4S == null) seme4S = "";
	            seme4S = seme4S.trim();

	            sectionS = truncvals(sectionS, 20);
	            schS = truncvals(schS, 20);
	            // The course id is built from the untruncated name and then limited to 20 as a
	            // whole, the same way as in displaycourseresults.
	            String crsidS = crsnameS + " " + gdS;
	            crsidS = truncvals(crsidS, 20);

	            // one row for each semester the class runs in
	            Vector colsV = new Vector(1,1);
	            // The slots map in fixed order: resemester to S1, resemester2 to S2, resemester3
	            // to S3 and resemester4 to S4. A class with no "Y" flag adds no row. The check is
	            // case-sensitive, so "y" does not count.
	            for (int nxtsemI = 0; nxtsemI < 4; nxtsemI++) {
	              String semeS = "";
	              // A new Vector is created for each semester because each added row keeps its own
	              // reference.
	              colsV = new Vector(1,1);
	              switch (nxtsemI) {
	                case 0:
	                  if (seme1S.equals("Y")) {
	                    semeS = "S1";
	                  }
	                  break;
	                case 1:
	                  if (seme2S.equals("Y")) {
	                    semeS = "S2";
	                  }
	                  break;
	                case 2:
	                  if (seme3S.equals("Y")) {
	                    semeS = "S3";
	                  }
	                  break;
	                case 3:
	                  if (seme4S.equals("Y")) {
	                    semeS = "S4";
	                  }
	                  break;
	                default:
	                  break;
	              }

	              if (! semeS.equals("")) {
	                for (int nI = 0; nI < classRptinfoV.size(); nI++) {
	                  Vector rptV = null;
	                  rptV = (Vector) classRptinfoV.elementAt(nI);
	                  String hS = rptV.elementAt(0).toString();
	                  if (hS == null) hS = "";
	                  hS = hS.trim();
	                  rptV = null;
	                  // CLASS ID is the section, so a class that runs in several semesters repeats
	                  // the same section with different SCH PD ID values.
	                  if (hS.equals("CLASS ID")) {
	                    colsV.addElement(sectionS);
	                  } else if (hS.equals("SCH")) {
	                    colsV.addElement(schS);
	                  } else if (hS.equals("SCH PD ID")) {
	                    colsV.addElement(semeS);
	                  } else if (hS.equals("COURSE ID")) {
	                    colsV.addElement(crsidS);
	                  }
	                }
	                tschoolV.addElement(colsV);
	                colsV = null;
	              }
	            }

	          } while (resourceRS.next());

        } else {
				  myDialog = new showDialog(inPane,
              "No class (master schedule) information found to\ndisplay on the screen.\n", true);

			  }

        // As in the other tables, an empty result still passes one row of blanks to
        // createScreensTable so the table can be drawn with its headers.
        if (tschoolV == null || tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for (int nI = 0; nI < classRptinfoV.size(); nI++) {
            colsV.addElement("");
    			}
    			tschoolV.addElement(colsV);
    			colsV = null;
      		myDialog = new showDialog(inPane,
              "No class results records generated to display.\n", true);

        }

        try {
			    createScreensTable(tschoolV, classRptinfoV);

        } catch (Exception disptblerr) {

          System.out.println("in method '" + funcnameS + "', exception 'disptblerr' is:  " + disptblerr.toString());
  		    disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,
              "Problem displaying the class (master schedule) information on\n" + 
              "the screen.\n\nERROR:\n\n" + disptblerr.toString(), true); 

        } 

      } catch (Exception testresorserr) {

			  System.out.println("in method '" + funcnameS + "', exception 'testresorserr' is:  " + testresorserr.toString());
				testresorserr.printStackTrace();
				myDialog = new showDialog(inPane,
            "Problem testing for class (master schedule) information to\n" + 
            "display on the screen.\n\n" +  
            "ERROR:\n\n" +
            testresorserr.toString(), true);

      }

    } catch (Exception displayclassresultserr) {

			System.out.println("in method '" + funcnameS + "', exception 'displayclassresultserr' is:  " + displayclassresultserr.toString());
  		displayclassresultserr.printStackTrace();
			myDialog = new showDialog(inPane,
           "Problem creating the class information to display on the screen.\n\n" +  
           "ERROR:\n\n" + displayclassresultserr.toString(), true);

    }

	}

}
