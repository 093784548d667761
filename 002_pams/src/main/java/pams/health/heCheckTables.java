/*
 * Brings the health-screening schema up to date whenever an object is constructed: both
 * constructors end by calling checkTables, which probes for tables, sequences, columns and an
 * index and creates what a probe reports missing. Each probe is a query run only to see whether it
 * throws, and a failure is taken to mean the object is absent, so the matching create statement
 * follows. checkTables first handles the hearing, vision, dental, hehomemed, healthform,
 * healthplan and heihptype tables with their recnum sequences, then calls checkElement over a long
 * list of columns, renameColumn once and checkIndex. Work goes through the shared dLink, built
 * from m on first need, and in several places straight through m.getConnection(). Caught errors
 * are printed to standard output rather than rethrown, so construction carries on past failed
 * steps.
 */
package pams.health;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;
import pams.misc.DataLink;

public class heCheckTables {
    Master m = null;
    Connection con = null;
    /**
     * Shared by every method here; most steps create it from m when it is still null, so whichever
     * step runs first supplies it to the rest.
     */
    private DataLink dLink = null;

    /**
     * Running this constructor performs the whole schema check, so building the object has
     * database side effects.
     */
    public heCheckTables(Master master) {
        m = master;
        // The field starts null, so this always builds a fresh DataLink from the given Master
        // before checkTables runs.
        if (dLink == null) {
            dLink = new DataLink(m);
        }
        // Several steps in checkTables call m.getConnection() directly rather than going through
        // dLink, so those steps depend on m as well as dLink.
        checkTables();
    }

    /**
     * Uses an existing DataLink and leaves m unset; the schema check then runs at once, exactly as
     * in the other constructor.
     */
    public heCheckTables(DataLink DLink) {
        dLink = DLink;
        checkTables();
    }

    /**
     * Overwrites newColumn with the value of columnToCopy in every row of the table named by
     * database, since the UPDATE has no WHERE clause; an error is only printed.
     */
    private void copyColumn(String database, String columnToCopy,
                            String newColumn) {
        try {
            if (dLink == null) {
                dLink = new DataLink(m);
            }
            // Example: copyColumn("consultation", "corenamenurseid", "conurseid") builds "UPDATE
            // consultation set conurseid = corenamenurseid".
            String query = "UPDATE " + database + " set " +
                    newColumn + " = " + columnToCopy;
            dLink.executeUpdate(query,true);
        } catch (SQLException sq) {
            System.out.println("In copy column and " + sq);
        }
    }

    /**
     * Changes a column's type while keeping its data, using tempColName both as a holding column
     * and as a marker that the change was already done. Example: renameColumn("corenamenurseid",
     * "consultation", "conurseid", "char(12)") probes corenamenurseid; if it is missing, conurseid
     * is renamed to corenamenurseid, checkElement adds a new conurseid char(12), and copyColumn
     * fills it from corenamenurseid. On later runs the probe succeeds and nothing happens.
     */
    private void renameColumn(String tempColName, String database,
                              String oldColName, String whatType) {
        try {

            if(dLink == null){dLink = new DataLink(m);}
            // Only whether this query throws matters; the result set is closed unread, and a table
            // with zero rows still succeeds.
            String query = "SELECT " + tempColName + " from " +
                    database + " limit 1";
            ResultSet rs = dLink.executeQuery(query,true);
            rs.close();

        } catch (SQLException se) {
            System.out.println("In outside rs and " + se);
            // The temporary column counts as missing only when the error text contains its name;
            // any other failure, such as an absent table, leaves the column as it is and does
            // nothing beyond the print above.
            if (se.getMessage().indexOf(tempColName) >= 0) {
                // Builds "ALTER TABLE <table> RENAME <old> to <temp>", so the existing data ends
                // up under the temporary name.
                String renameQuery = "ALTER TABLE " +
                        database +
                        " RENAME " +
                        "" + oldColName + " to " +
                        tempColName + "";
                try {
                    // If this call throws, the catch only prints, and the add and copy steps below
                    // still run.
                    ResultSet rs2 = dLink.executeQuery(renameQuery,true);
                    rs2.close();
                } catch (SQLException sq) {
                    System.out.println("In inside rs and " + sq);
                }
                // Order matters: the old name is free only after the rename, so checkElement finds
                // it missing and adds it with the new type; the copy then needs both columns
                // present.
                checkElement(database, oldColName, whatType);
                copyColumn(database, tempColName, oldColName);
            }
        }
    }

     /**
      * Works in one fixed order. Tables come first, each followed by its recnum sequence; then
      * columns, the column type change and the index, so that every table created here exists
      * before its columns are probed. The hearing, vision and dental sections sit inside one outer
      * try, and the sections from hehomemed onward run after it whatever happened there.
      */
     private void checkTables() {
        try {
            // Any exception from this probe, not only a missing table, sends control to the create
            // branch below.
            String sql = "select recnum from hearing limit 1";
                try {
                    if(dLink == null){dLink = new DataLink(m);}
                    dLink.executeQuery(sql,true);
                } catch(Exception e) {
                  System.out.println("Hearing table does not exists...create it");
                  // SERIAL makes recnum an auto-numbered integer key. The column list already
                  // includes hrr1 through hrnurse, so the checkElement calls for those columns
                  // later find them on a freshly created table.
                  String hearingTable = "CREATE TABLE hearing (recnum SERIAL PRIMARY KEY,        "+
                  "hrsidno character(9) NOT NULL,"+
                  "hrlname character(25),"+
                  "hrfname character(25),"+
                  "hrmidname character(25),"+
                  "hrsuffix character(5),"+
                  "hrssn character(9),"+
                  "hrschool character(9),"+
                  "hrgrade character(2),"+
                  "hrscreendate date,"+
                  "hrright character(25),"+
                  "hrleft character(25),"+
                  "hrimpedr character(1),"+
                  "hrimpedl character(1),"+
                  "hrimpedrf character(1),"+
                  "hrimpedkm character(1),"+
                  "hrfollowdate1 date,"+
                  "hrfollowdate2 date,"+
                  "hrcomments text,"+
                  "hrchangedate timestamp with time zone,"+
                  "hrr1 char(3), "+
                  "hrr2 char(3), "+
                  "hrr4 char(3),"+
                  "hrl1 char(3),"+
                  "hrl2 char(3),"+
                  "hrl4 char(3),"+
                  "hrnurse char(50))";

                  try {
                    if(dLink == null){dLink = new DataLink(m);}
                    dLink.execute(hearingTable,true);
                 } catch (SQLException sqle) {
                    System.out.println("ERROR WHILE BUILDING NEW TABLE!");
                    sqle.printStackTrace();
                  }
                }

                // Stays 0 when the max query fails, which makes the sequence start at 1.
                int maxHearing=0;
                // Probes for the sequence by selecting from it; it is created only when this
                // select throws.
                String hearingseq = "select * from hearing_recnum_seq";
                try {
                    // Goes through m's connection with a scrollable result type so that first()
                    // can be used on the max query below; the result here is never read.
                    ResultSet recRS = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                    ResultSet.CONCUR_READ_ONLY).executeQuery(hearingseq);
                } catch(Exception e) {
                  // Finding the highest existing recnum keeps the new sequence from handing out
                  // numbers already in use.
                  String maxHearingquery = "select max(recnum) from hearing";
                  try {
                    ResultSet maxHearingRs = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                     ResultSet.CONCUR_READ_ONLY).executeQuery(maxHearingquery);
                    // first() moves to the single aggregate row. On an empty table max(recnum) is
                    // SQL NULL, and JDBC getInt returns 0 for NULL, so the start becomes 1.
                    maxHearingRs.first();
                    maxHearing = maxHearingRs.getInt(1);
                  } catch (SQLException sqle) {
                    System.out.println("ERROR WHILE  GETTING HEARING MAX RECNUM!" );
                  }
                  // Example: with 41 as the highest recnum the statement reads "Create sequence
                  // hearing_recnum_seq start 42 increment 1 maxvalue 2147483647 minvalue 1 cache
                  // 1". 2147483647 is the largest 32-bit signed integer, the top of the integer
                  // recnum column, and cache 1 hands out one value per call.
                  String createHearingStatement = "Create sequence hearing_recnum_seq "+
                  "start "+(maxHearing+1)+" " +
                  "increment 1 "+
                  "maxvalue 2147483647 minvalue 1 "+
                  "cache 1";
                  try {
                     if(dLink == null){dLink = new DataLink(m); }
                     dLink.execute(createHearingStatement,true);

                  } catch (SQLException sle) {
                    System.out.println("ERROR WHILE BUILDING CREATING HEARING SEQUENCE !");
                    sle.printStackTrace();
                  }
    }

    // Same pattern as the hearing section: probe the table, create it on any exception, then make
    // sure its recnum sequence exists.
    String visionsql = "select recnum from vision limit 1";
    try {
      if(dLink == null){dLink = new DataLink(m);}
      dLink.executeQuery(visionsql,true);
    } catch (Exception e) {
      // Includes viscreen through viacl, which the later checkElement calls then find present;
      // vinearright and vinearleft are not listed, so a table created here gets them from
      // checkElement.
      String visionTable = "CREATE TABLE vision (recnum SERIAL PRIMARY KEY, "+
                "visidno character(9) NOT NULL, "+
                "vilname character(25), "+
                "vifname character(25), "+
                "vimidname character(25), "+
                "visuffix character(5), "+
                "vissn character(9), "+
                "vischool character(9), "+
                "vigrade character(2), "+
                "viscreendate date, "+
                "viglasses character(1), "+
                "viright character(25), "+
                "vileft character(25), "+
                "vipl character(1), "+
                "vimb character(1), "+
                "vicv character(1), "+
                "virf character(1), "+
                "vikm character(1), "+
                "vipi character(1), "+
                "vifollowdate1 date, "+
                "vifollowdate2 date, "+
                "vicomments text, "+
                "vichangedate timestamp with time zone, "+
                "viboth integer, "+
                "viscreen char(1),"+
                "vimf char(1), "+
                "viacr char(5), "+
                "vimbal char(2), "+
                "viprescrip char(1), "+
                "viscntool char(2), "+
                "vinurse char(50),"+
                "viacl char(5))";

        try {
          // A local copy of the field; every use of m in these blocks reads the same object.
          Master m = this.m;
          // Unlike the hearing table, this create goes through a plain Statement on m's connection
          // rather than through dLink.
          m.getConnection().createStatement().execute(visionTable);
        } catch (SQLException sqle) {
            System.out.println("ERROR WHILE BUILDING NEW TABLE!");
            sqle.printStackTrace();
        }
    }


    // Same start rule as hearing: the highest vision recnum plus one, or 1 when the table is empty
    // or the max query fails.
    int max = 0;
    String visionseq = "select * from vision_recnum_seq";
    try {
        Master m = this.m;
        ResultSet recRS = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY).executeQuery(visionseq);
    } catch(Exception e) {

            // Reached only when vision_recnum_seq cannot be selected; a table created with SERIAL
            // above normally has that sequence already.
            String maxquery = "select max(recnum) from vision";
            try {
                Master m = this.m;
                ResultSet maxRs = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                 ResultSet.CONCUR_READ_ONLY).executeQuery(maxquery);
                maxRs.first();
                max = maxRs.getInt(1);
            } catch (SQLException sqle) {
                System.out.println("ERROR WHILE  GETTING VISION MAX RECNUM!" );
            }

            // Example: an empty vision table gives max 0 and so "start 1", the same as minvalue.
            String createStatement = "Create sequence vision_recnum_seq "+
                    "start "+(max+1)+" " +
                    "increment 1 "+
                    "maxvalue 2147483647 minvalue 1 "+
                    "cache 1";

            try {
                Master m = this.m;
                m.getConnection().createStatement().execute(createStatement);

            } catch (SQLException sle) {
                System.out.println("ERROR WHILE BUILDING CREATING VISION SEQUENCE !");
                sle.printStackTrace();
            }

        }

    // Dental uses the same probe-then-create steps as hearing and vision, with the table created
    // through m's connection.
    String dentalsql = "select recnum from dental limit 1";
    try {
      if(dLink == null){dLink = new DataLink(m);}
      dLink.executeQuery(dentalsql,true);
    } catch (Exception e) {
      // desealantamount, delunch and the dental audit columns are not in this list; the
      // checkElement calls further down add them to a table created here.
      String dentalTable = "CREATE TABLE dental (recnum SERIAL PRIMARY KEY, "+
            "desidno character(9) NOT NULL, delname character(25), "+
            "defname character(25), demidname character(25), "+
            "desuffix character(5), dessn character(9), "+
            "deschool character(9), degrade character(2), "+
            "descreendate date, deage integer, "+
            "dekm character(1), deethnicity character(1), "+
            "deuntreatedcav character(1), decaries character(1), "+
            "desealants character(1), detreatmentneeded character(1), "+
            "defreelunch character(1), decomments text, "+
            "denurse character(50), dedentist character(75), "+
            "dedentistphone character(10), derf character(1), "+
            "defollowup date, dechangedate date) ";
      try {
        Master m = this.m;
        m.getConnection().createStatement().execute(dentalTable);
      } catch (SQLException sqle) {
        System.out.println("ERROR WHILE BUILDING NEW DENTAL TABLE!");
        sqle.printStackTrace();
      }
    }

    // Kept separate from max above; it stays 0 unless the dental max query succeeds.
    int max2 = 0;
    String dentalseq = "select * from dental_recnum_seq";

    try {
      Master m = this.m;
      ResultSet recRS = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY).executeQuery(dentalseq);
    } catch (Exception e) {
      String maxquery = "select max(recnum) from dental";
      try {
          Master m = this.m;
          // A scrollable, read-only statement is needed because the code calls first() on the
          // result before reading it.
          ResultSet maxRs = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                ResultSet.CONCUR_READ_ONLY).executeQuery(maxquery);
          maxRs.first();
          max2 = maxRs.getInt(1);
      } catch (SQLException sqle) {
          System.out.println("ERROR WHILE  GETTING DENTAL MAX RECNUM!" );
      }

      // Example: a highest dental recnum of 7 gives "start 8".
      String createStatement = "Create sequence dental_recnum_seq "+
                  "start "+(max2+1)+" " +
                  "increment 1 "+
                  "maxvalue 2147483647 minvalue 1 "+
                  "cache 1";

      try {
          Master m = this.m;
          m.getConnection().createStatement().execute(createStatement);
      } catch (SQLException sle) {
          System.out.println("ERROR WHILE BUILDING CREATING DENTAL SEQUENCE !");
          sle.printStackTrace();
      }
    }


     } catch(Exception s) {
       // Catches whatever escapes the hearing, vision and dental sections; an uncaught exception
       // there skips the rest of those three sections but not the work that follows.
       System.out.println("ERROR IN CHECKTABLES !");
       s.printStackTrace();
     }

    // Home medication table: probe with dLink, creating dLink first if needed, and build the table
    // on any exception.
    String dentalsql = "select recnum from hehomemed limit 1";
    try {
      if(dLink == null){dLink = new DataLink(m);}
      dLink.executeQuery(dentalsql,true);
    } catch (Exception e) {
      // Uses varchar rather than character columns, boolean weekday flags and real numbers for the
      // dosage values.
      String dentalTable = "CREATE TABLE hehomemed (recnum SERIAL PRIMARY KEY, "+
            "hmschool varchar(9), "+
            "hmdistrict varchar(6),"+
            "hmsidno varchar(9) NOT NULL, "+
            "hmlname varchar(25), "+
            "hmfname varchar(25), "+
            "hmmidname varchar(25), "+
            "hmsuffix varchar(5), "+
            "hmssn varchar(9), "+
            "hmmedication varchar(25), "+
            "hmmedadminister real, "+
            "hmdosage real, "+
            "hmdosagetype varchar(25), "+
            "hmbegindate date, "+
            "hmenddate date, "+
            "hmmonday boolean, "+
            "hmtuesday boolean, "+
            "hmwednesday boolean, "+
            "hmthursday boolean, "+
            "hmfriday boolean, "+
            "hmsaturday boolean, "+
            "hmsunday boolean, "+
            "hmcomments text, "+
            "hmcreatewho varchar(25), "+
            "hmcreatedate timestamp with time zone, "+
            "hmchangewho varchar(25), "+
            "hmchangedate timestamp with time zone) ";
      try {
        // dLink was set just above before the probe, so no null check is needed here; this and the
        // later sections pass false where the earlier ones pass true.
        dLink.execute(dentalTable,false);
      } catch (SQLException sqle) {
        System.out.println("ERROR WHILE BUILDING NEW HOME MEDICATION TABLE!");
        sqle.printStackTrace();
      }
    }

    // A new variable in this scope; the earlier max lived inside the outer try block.
    int max=0;
    String visionseq = "select * from hehomemed_recnum_seq";
    try {
        Master m = this.m;
        ResultSet recRS = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY).executeQuery(visionseq);
    } catch(Exception e) {

            // The sequence is sized from the highest existing row, giving a start of max plus one
            // as in the earlier sections.
            String maxquery = "select max(recnum) from hehomemed";
            try {
                Master m = this.m;
                ResultSet maxRs = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                 ResultSet.CONCUR_READ_ONLY).executeQuery(maxquery);
                maxRs.first();
                // This catch takes any Exception, not only SQLException, so a failure here still
                // falls through to creating the sequence with start 1.
                max = maxRs.getInt(1);
            } catch (Exception sqle) {
                System.out.println("ERROR WHILE  GETTING HOME MEDICATION MAX RECNUM!" );
            }

            String createStatement = "Create sequence hehomemed_recnum_seq "+
                    "start "+(max+1)+" " +
                    "increment 1 "+
                    "maxvalue 2147483647 minvalue 1 "+
                    "cache 1";

            try {
                // The sequence is created through dLink, while the sequence probe and max query
                // above use m's connection.
                dLink.execute(createStatement,false);
            } catch (SQLException sle) {
                System.out.println("ERROR WHILE BUILDING CREATING HOME MEDICATION SEQUENCE !");
                sle.printStackTrace();
            }

        }

    /* Health Form */
    try {
      // The probe query is built inside the try, so a failure while creating dLink also leads to
      // the create branch.
      String heform = "select recnum from healthform limit 1";
      if(dLink == null){dLink = new DataLink(m);}
      dLink.executeQuery(heform,true);
    } catch (Exception e) {
      // Unlike the earlier tables there is no SERIAL here: recnum defaults to nextval of
      // healthform_recnum_seq, so inserts that rely on the default need the sequence that the next
      // block creates when it is missing.
      String createSQL = "CREATE TABLE healthform (" +
        "recnum integer DEFAULT nextval ('healthform_recnum_seq'::text) NOT NULL," +
        "hffname varchar(25)," +
        "hfmidname varchar(25)," +
        "hflname varchar(25)," +
        "hfsidno varchar(7)," +
        "hfyear varchar(4)," +
        "hfdistrict varchar(6)," +
        "hfschool varchar(6)," +
        "hfcheckiep boolean," +
        "hfcheck504 boolean," +
        "hfmodification text," +
        "hfhistory text," +
        "hfprocedure1 text," +
        "hfprocedure2 text," +
        "hfprocedure3 text," +
        "hfprocedure4 text," +
        "hfprocedure5 text," +
        "hfprocedure6 text," +
        "hfprocedure7 text," +
        "hfprocedure8 text," +
        "hfadminister1 varchar(50)," +
        "hfadminister2 varchar(50)," +
        "hfadminister3 varchar(50)," +
        "hfadminister4 varchar(50)," +
        "hfadminister5 varchar(50)," +
        "hfadminister6 varchar(50)," +
        "hfadminister7 varchar(50)," +
        "hfadminister8 varchar(50)," +
        "hfequipment1 text," +
        "hfequipment2 text," +
        "hfequipment3 text," +
        "hfequipment4 text," +
        "hfequipment5 text," +
        "hfequipment6 text," +
        "hfequipment7 text," +
        "hfequipment8 text," +
        "hfmaintain1 varchar(50)," +
        "hfmaintain2 varchar(50)," +
        "hfmaintain3 varchar(50)," +
        "hfmaintain4 varchar(50)," +
        "hfmaintain5 varchar(50)," +
        "hfmaintain6 varchar(50)," +
        "hfmaintain7 varchar(50)," +
        "hfmaintain8 varchar(50)," +
        "hfauthorize1 varchar(50)," +
        "hfauthorize2 varchar(50)," +
        "hfauthorize3 varchar(50)," +
        "hfauthorize4 varchar(50)," +
        "hfauthorize5 varchar(50)," +
        "hfauthorize6 varchar(50)," +
        "hfauthorize7 varchar(50)," +
        "hfauthorize8 varchar(50)," +
        "hfsocial text," +
        "hfmedication text," +
        "hfallergiesy boolean," +
        "hfallergiesdescription text," +
        "hftransportationtype varchar(25)," +
        "hftransportationneeds text," +
        "hfsuppliesprovider varchar(50)," +
        "hfstuparticipation boolean," +
        "hfselfcareskill text," +
        "hfsafetymeasure1 boolean," +
        "hfsafetymeasure2 boolean," +
        "hfsafetymeasure3 boolean," +
        "hfsafetymeasuredescription text," +
        "hfdiettype varchar(50)," +
        "hfdiet text," +
        "hfactivitylevel varchar(50)," +
        "hfactivityleveldescription text," +
        "hfcreatedate timestamp with time zone," +
        "hfcreatewho text," +
        "hfchangewho text," +
        "hfchangedate timestamp with time zone" +
        ")";

      // If this create fails, the error is only printed and the sequence block below still runs.
      try {
        dLink.execute(createSQL,false);
      } catch (SQLException sqle) {
        System.out.println("ERROR WHILE BUILDING NEW HEALTH FORM TABLE!");
        sqle.printStackTrace();
      }
    }

    // Runs whether or not the table was just created; on a new empty table the max is 0 and the
    // sequence starts at 1.
    try {
      String heform = "select * from healthform_recnum_seq";
      Master m = this.m;
      ResultSet recRS = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY).executeQuery(heform);
    } catch (Exception e) {
      // Declared inside the catch, so each sequence block from here on has its own counter.
      int max2 = 0;
      String maxquery = "select max(recnum) from healthform";
      try {
          Master m = this.m;
          ResultSet maxRs = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                ResultSet.CONCUR_READ_ONLY).executeQuery(maxquery);
          maxRs.first();
          max2 = maxRs.getInt(1);
      } catch (Exception sqle) {
          System.out.println("ERROR WHILE  GETTING HEALTH FORM MAX RECNUM!" );
      }

      // Example: a highest healthform recnum of 120 gives "start 121".
      String createStatement = "Create sequence healthform_recnum_seq "+
                  "start "+(max2+1)+" " +
                  "increment 1 "+
                  "maxvalue 2147483647 minvalue 1 "+
                  "cache 1";

      try {
          dLink.execute(createStatement,false);
      } catch (SQLException sle) {
          System.out.println("ERROR WHILE BUILDING CREATING HEALTH FORM SEQUENCE !");
          sle.printStackTrace();
      }
    }
    
    /* Health Plan */
    // Confirm it exists
    try {
      // Health plan table and then its sequence, in the same order and with the same failure
      // handling as the health form.
      String heplansql = "select recnum from healthplan limit 1";
      if(dLink == null){dLink = new DataLink(m);}
      dLink.executeQuery(heplansql,true);
    } catch (Exception e) {
      String tableName = "healthplan";
      // recnum again defaults to healthplan_recnum_seq, which only the following block creates.
      String createSQL = "CREATE TABLE healthplan (" +
      						"recnum integer DEFAULT nextval ('healthplan_recnum_seq'::text) NOT NULL," +
      						"hpfname varchar(25)," +
      						"hpmidname varchar(25)," +
      						"hplname varchar(25)," +
      						"hpsidno varchar(7)," +
      						"hpyear varchar(4)," +
      						"hpdistrict varchar(6)," +
      						"hpschool varchar(6)," +
      						"hpstartdate date," +
      						"hpenddate date," +
      						"hpplantype varchar(50)," +
      						"hpplantypecode int," +
      						"hpihpcodes text," +
      						"hpassessment text," +
      						"hpdiagnosis text," +
      						"hpgoals text," +
      						"hpinterventions text," +
      						"hpoutcomes text," +
      						"hpcreatedate timestamp with time zone," +
      						"hpcreatewho text," +
      						"hpchangewho text," + 
      						"hpchangedate timestamp with time zone" +
      						")";

      try {
        dLink.execute(createSQL, false);
      } catch (SQLException sqle) {
        System.out.println("ERROR WHILE BUILDING NEW HEALTH PLAN TABLE!");
        sqle.printStackTrace();
      }
    }
    
    // Creates healthplan_recnum_seq only when selecting from it throws, starting one past the
    // highest healthplan recnum.
    try {
        String heplanseq = "select * from healthplan_recnum_seq";
        Master m = this.m;
        ResultSet recRS = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                          ResultSet.CONCUR_READ_ONLY).executeQuery(heplanseq);
     } catch (Exception e) {
        int max2 = 0;
        String maxquery = "select max(recnum) from healthplan";
        try {
            Master m = this.m;
            ResultSet maxRs = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                  ResultSet.CONCUR_READ_ONLY).executeQuery(maxquery);
            maxRs.first();
            max2 = maxRs.getInt(1);
        } catch (Exception sqle) {
            System.out.println("ERROR WHILE  GETTING HEALTH PLAN MAX RECNUM!" );
        }

        // With an empty healthplan table the max is 0, so this reads "start 1".
        String createStatement = "Create sequence healthplan_recnum_seq "+
                    "start "+(max2+1)+" " +
                    "increment 1 "+
                    "maxvalue 2147483647 minvalue 1 "+
                    "cache 1";

        try {
            dLink.execute(createStatement,false);
        } catch (SQLException sle) {
            System.out.println("ERROR WHILE BUILDING CREATING HEALTH PLAN SEQUENCE !");
            sle.printStackTrace();
        }
    }    
    
    /* IHP Codes */
    // Confirm it exists
    try {
      // Last table section: heihptype and its sequence, in the same pattern as healthform and
      // healthplan.
      String heihptypesql = "select recnum from heihptype limit 1";
      if(dLink == null){dLink = new DataLink(m);}
      dLink.executeQuery(heihptypesql,true);
    } catch (Exception e) {
      String tableName = "heihptype";
      // recnum defaults to heihptype_recnum_seq, created in the next block when missing.
      String createSQL = "CREATE TABLE heihptype ("
    		  				+ "recnum integer DEFAULT nextval ('heihptype_recnum_seq'::text) NOT NULL,"
    		  				+ "hetypecode integer,"
    		  				+ "hename varchar(50),"
    		  				+ "heassessment text,"
    		  				+ "hegoal text,"
    		  				+ "heoutcome text)";

      try {
        dLink.execute(createSQL, false);
      } catch (SQLException sqle) {
        System.out.println("ERROR WHILE BUILDING NEW heihptype TABLE!");
        sqle.printStackTrace();
      }
    }
    
    // The probe result is never read; only whether the select throws decides if the sequence is
    // created.
    try {
        String heplanseq = "select * from heihptype_recnum_seq";
        Master m = this.m;
        ResultSet recRS = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                          ResultSet.CONCUR_READ_ONLY).executeQuery(heplanseq);
     } catch (Exception e) {
        int max2 = 0;
        String maxquery = "select max(recnum) from heihptype";
        try {
            Master m = this.m;
            ResultSet maxRs = m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                  ResultSet.CONCUR_READ_ONLY).executeQuery(maxquery);
            maxRs.first();
            max2 = maxRs.getInt(1);
        } catch (Exception sqle) {
            System.out.println("ERROR WHILE  GETTING heihptype MAX RECNUM!" );
        }

        // Example: a highest heihptype recnum of 3 gives "start 4".
        String createStatement = "Create sequence heihptype_recnum_seq "+
                    "start "+(max2+1)+" " +
                    "increment 1 "+
                    "maxvalue 2147483647 minvalue 1 "+
                    "cache 1";

        try {
            dLink.execute(createStatement,false);
        } catch (SQLException sle) {
            System.out.println("ERROR WHILE BUILDING CREATING heihptype SEQUENCE !");
            sle.printStackTrace();
        }
    }        


    // Column upgrades run after all table creation so tables built above are already there to
    // probe. Each call adds the column only if its probe fails with an error naming it; a column
    // that already exists is left as it is, even if its type differs.
    checkElement("hearing", "hrr1", "char(3)");
    checkElement("hearing", "hrr2", "char(3)");
    checkElement("hearing", "hrr4", "char(3)");
    // hrr500 is not in the hearing create statement, so a table created above gets it here as
    // varchar(3).
    checkElement("hearing", "hrr500", "varchar(3)");
    checkElement("hearing", "hrl1", "char(3)");
    checkElement("hearing", "hrl2", "char(3)");
    checkElement("hearing", "hrl4", "char(3)");
    checkElement("hearing", "hrl500", "varchar(3)");
    checkElement("hearing", "hrnurse", "char(50)");
    checkElement("hearing", "hrright", "char(25)");
    checkElement("hearing", "hrleft", "char(25)");

    checkElement("vision", "viscreen", "char(1)");
    checkElement("vision", "vimf", "char(1)");
    checkElement("vision", "viacr", "char(5)");
    checkElement("vision", "vimbal", "char(2)");
    checkElement("vision", "viprescrip", "char(1)");
    checkElement("vision", "viscntool", "char(2)");
    checkElement("vision", "vinurse", "char(50)");
    checkElement("vision", "viacl", "char(5)");
    checkElement("vision", "vinearright", "char(5)");
    checkElement("vision", "vinearleft", "char(5)");
    checkElement("vision", "viright", "char(25)");
    checkElement("vision", "vileft", "char(25)");
    
    // Tables such as scoliosis, health, weight and consultation are never created in this class;
    // their columns can be added only when the table already exists.
    checkElement("scoliosis", "slnurse", "char(50)");


    checkElement("health","hepregnant","char(1)");
    checkElement("health","headdadhd","char(1)");


    checkElement("health", "hesicklecell", "char(1)");
    checkElement("health", "heanemia", "char(1)");
    checkElement("health", "hecancer", "char(1)");
    checkElement("health", "hedepression", "char(1)");
    checkElement("health", "hecerebralpalsy", "char(1)");
    checkElement("health", "heemotionalpsychological", "char(1)");
    checkElement("health", "hedigestivedisorder", "char(1)");
    checkElement("health", "hecysticfibrosis", "char(1)");
    checkElement("health", "heasthmaexercise", "char(1)");

    // new text fields for detailed explanation
    checkElement("health", "heasthmatrigenviro", "text");
    checkElement("health", "heasthmatrigchempest", "text");
    checkElement("health", "heasthmatrigother", "text");
    checkElement("health", "heprobdetails", "text");
    checkElement("health", "heallergiesotherdesc", "text");
    checkElement("health", "heallergiesother", "char(1)");

    // dental
    checkElement("dental", "desealantamount", "integer");
    // Each call is independent, so a failure for one table or column does not stop the calls after
    // it.
    checkElement("weight", "wenurse", "char(50)");

    // dentist fields
    checkElement("health", "hedentist", "char(100)");
    checkElement("health", "hedentistphone", "char(13)");
    checkElement("health", "hedentalcomments", "text");

     //consultation
    checkElement("consultation", "codxcode", "char(10)");

    checkElement("dental", "delunch", "char(3)");

    checkElement("vision","viclaimno","integer");
    checkElement("hearing","hrclaimno","integer");
    checkElement("immunizations","imcptcode","integer");
    checkElement("immunizations","imcdccode","integer");

    // conurseid must be present before renameColumn below, which moves it aside and adds it again
    // as char(12); on a fresh table it is first added here as char(6).
    checkElement("consultation", "conurseid", "char(6)");
    checkElement("consultation","cotransmitdate", "date");
    checkElement("consultation","comedicaidtransmit", "date");
    checkElement("medicaidservice", "mcservhealthrecnum", "char(9)");
    checkElement("medicaiddefaults", "mdnpikidmed", "char(10)");

    // Changes conurseid to char(12) while keeping its values; on later runs corenamenurseid
    // already exists, so this does nothing.
    renameColumn("corenamenurseid", "consultation", "conurseid", "char(12)");
    // Runs on every construction; the CREATE INDEX simply fails once the index exists.
    checkIndex();

    checkElement("vision", "vimedsent", "date");
    checkElement("vision", "vitransmit", "date");
    checkElement("vision", "visc", "char(1)");
    checkElement("vision", "visuspcond", "char(4)");
    checkElement("vision", "visuspcondcare", "char(1)");
    checkElement("vision", "virefreason", "char(32)");
    checkElement("vision", "virefdrfname", "char(25)");
    checkElement("vision", "virefdrlname", "char(25)");
    checkElement("vision", "virefdrac", "char(3)");
    checkElement("vision", "virefdrprefix", "char(3)");
    checkElement("vision", "virefdrphone", "char(4)");
    checkElement("hearing", "hrmedsent", "date");
    checkElement("hearing", "hrtransmit", "date");
    checkElement("hearing", "hrsc", "char(1)");
    checkElement("hearing", "hrsuspcond", "char(4)");
    checkElement("hearing", "hrsuspcondcare", "char(1)");
    checkElement("hearing", "hrrefreason", "char(32)");
    checkElement("hearing", "hrrefdrfname", "char(25)");
    checkElement("hearing", "hrrefdrlname", "char(25)");
    checkElement("hearing", "hrrefdrac", "char(3)");
    checkElement("hearing", "hrrefdrprefix", "char(3)");
    checkElement("hearing", "hrrefdrphone", "char(4)");
    checkElement("health", "heimmuptodate", "char(1)");
    checkElement("health", "heimmuptodatereason", "char(1)");
    checkElement("vision", "viimmcomp", "char(1)");
    checkElement("vision", "viimmcompreason", "char(1)");
    checkElement("vision", "viapptdate", "date");
    checkElement("hearing", "hrimmcomp", "char(1)");
    checkElement("hearing", "hrimmcompreason", "char(1)");
    checkElement("hearing", "hrapptdate", "date");
   // The medicaidservice columns follow the same per-column check as the vision and hearing ones
   // above.
   checkElement("medicaidservice", "smcservsc", "char(1)");
   checkElement("medicaidservice", "mcservsuspcond", "char(4)");
   checkElement("medicaidservice", "mcservsuspcondcare", "char(1)");
   checkElement("medicaidservice", "mcservrefreason", "char(32)");
   checkElement("medicaidservice", "mcservrefdrfname", "char(25)");
   checkElement("medicaidservice", "mcservrefdrlname", "char(25)");
   checkElement("medicaidservice", "mcservrefdrac", "char(3)");
   checkElement("medicaidservice", "mcservrefdrprefix", "char(3)");
   checkElement("medicaidservice", "mcservrefdrphone", "char(4)");
   checkElement("medicaidservice", "mcservimmuptodate", "char(1)");
   checkElement("medicaidservice", "mcservimmuptodatereas", "char(1)");
   checkElement("medicaidservice", "mcservapptdate", "date");
   checkElement("medicaidservice", "mcservicn", "char(9)");
   checkElement("medicaid", "mcicn", "char(9)");
   checkElement("medicaiddefaults", "mdsiteno", "char(3)");
   checkElement("medicaiddefaults", "mdvhsitecode", "char(3)");
   checkElement("medicaid", "mcdistrict", "char(6)");

    // create/change audit columns
    checkElement("health", "hecreatedate", "timestamp with time zone");
    checkElement("health", "hecreatewho", "char(25)");
    checkElement("health", "hecreateip", "text");
    checkElement("health", "hechangedate", "timestamp with time zone");
    checkElement("health", "hechangewho", "char(25)");
    checkElement("health", "hechangeip", "text");

    checkElement("vision", "vidistrict", "char(6)");
    checkElement("vision", "vicreatedate", "timestamp with time zone");
    checkElement("vision", "vicreatewho", "char(25)");
    checkElement("vision", "vicreateip", "text");
    checkElement("vision", "vichangedate", "timestamp with time zone");
    checkElement("vision", "vichangewho", "char(25)");
    checkElement("vision", "vichangeip", "text");

    checkElement("hearing", "hrdistrict", "char(6)");
    checkElement("hearing", "hrcreatedate", "timestamp with time zone");
    checkElement("hearing", "hrcreatewho", "char(25)");
    checkElement("hearing", "hrcreateip", "text");
    checkElement("hearing", "hrchangedate", "timestamp with time zone");
    checkElement("hearing", "hrchangewho", "char(25)");
    checkElement("hearing", "hrchangeip", "text");

    checkElement("immunizations", "imdistrict", "char(6)");
    checkElement("immunizations", "imcreatedate", "timestamp with time zone");
    checkElement("immunizations", "imcreatewho", "char(25)");
    checkElement("immunizations", "imcreateip", "text");
    checkElement("immunizations", "imchangedate", "timestamp with time zone");
    checkElement("immunizations", "imchangewho", "char(25)");
    checkElement("immunizations", "imchangeip", "text");

    checkElement("scoliosis", "sldistrict", "char(6)");
    checkElement("scoliosis", "slcreatedate", "timestamp with time zone");
    checkElement("scoliosis", "slcreatewho", "char(25)");
    checkElement("scoliosis", "slcreateip", "text");
    checkElement("scoliosis", "slchangedate", "timestamp with time zone");
    checkElement("scoliosis", "slchangewho", "char(25)");
    checkElement("scoliosis", "slchangeip", "text");

    checkElement("weight", "webpsystolic", "char(5)");
    checkElement("weight", "webpdyastolic", "char(5)");
    checkElement("weight", "wedistrict", "char(6)");
    checkElement("weight", "wecreatedate", "timestamp with time zone");
    checkElement("weight", "wecreatewho", "char(25)");
    checkElement("weight", "wecreateip", "text");
    checkElement("weight", "wechangedate", "timestamp with time zone");
    checkElement("weight", "wechangewho", "char(25)");
    checkElement("weight", "wechangeip", "text");

    checkElement("medication", "meddistrict", "char(6)");
    checkElement("medication", "medcreatedate", "timestamp with time zone");
    checkElement("medication", "medcreatewho", "char(25)");
    checkElement("medication", "medcreateip", "text");
    checkElement("medication", "medchangedate", "timestamp with time zone");
    checkElement("medication", "medchangewho", "char(25)");
    checkElement("medication", "medchangeip", "text");

    checkElement("healthlog", "helogdistrict", "char(6)");
    checkElement("healthlog", "helogcreatedate", "timestamp with time zone");
    checkElement("healthlog", "helogcreatewho", "char(25)");
    checkElement("healthlog", "helogcreateip", "text");
    checkElement("healthlog", "helogchangedate", "timestamp with time zone");
    checkElement("healthlog", "helogchangewho", "char(25)");
    checkElement("healthlog", "helogchangeip", "text");
    
    checkElement("healthsibling", "hesibdistrict", "char(6)");
    checkElement("healthsibling", "hesibcreatedate", "timestamp with time zone");
    checkElement("healthsibling", "hesibcreatewho", "char(25)");
    checkElement("healthsibling", "hesibcreateip", "text");
    checkElement("healthsibling", "hesibchangedate", "timestamp with time zone");
    checkElement("healthsibling", "hesibchangewho", "char(25)");
    checkElement("healthsibling", "hesibchangeip", "text");

    checkElement("consultation", "codistrict", "char(6)");
    checkElement("consultation", "cocreatedate", "timestamp with time zone");
    checkElement("consultation", "cocreatewho", "char(25)");
    checkElement("consultation", "cocreateip", "text");
    checkElement("consultation", "cochangedate", "timestamp with time zone");
    checkElement("consultation", "cochangewho", "char(25)");
    checkElement("consultation", "cochangeip", "text");

    checkElement("medicaidservice", "mcservdistrict", "char(6)");
    checkElement("medicaidservice", "mcservcreatedate", "timestamp with time zone");
    checkElement("medicaidservice", "mcservcreatewho", "char(25)");
    checkElement("medicaidservice", "mcservcreateip", "text");
    checkElement("medicaidservice", "mcservchangedate", "timestamp with time zone");
    checkElement("medicaidservice", "mcservchangewho", "char(25)");
    checkElement("medicaidservice", "mcservchangeip", "text");

    checkElement("emergency", "emdistrict", "char(6)");
    checkElement("emergency", "emschool", "char(9)");
    checkElement("emergency", "emcreatedate", "timestamp with time zone");
    checkElement("emergency", "emcreatewho", "char(25)");
    checkElement("emergency", "emcreateip", "text");
    checkElement("emergency", "emchangedate", "timestamp with time zone");
    checkElement("emergency", "emchangewho", "char(25)");
    checkElement("emergency", "emchangeip", "text");

    checkElement("dental", "dedistrict", "char(6)");
    checkElement("dental", "decreatedate", "timestamp with time zone");
    checkElement("dental", "decreatewho", "char(25)");
    checkElement("dental", "decreateip", "text");
    checkElement("dental", "dechangedate", "timestamp with time zone");
    checkElement("dental", "dechangewho", "char(25)");
    checkElement("dental", "dechangeip", "text");

    // prescription and prescriptionlog also get school and dosage columns along with the audit
    // set.
    checkElement("prescription", "prsaturday", "char(3)");
    checkElement("prescription", "prsunday", "char(3)");
    checkElement("prescription", "prdistrict", "char(6)");
    checkElement("prescription", "prschool", "char(9)");
    checkElement("prescription", "prdosageqty", "char(10)");
    checkElement("prescription", "prdosagetype", "char(10)");
    checkElement("prescription", "prcreatedate", "timestamp with time zone");
    checkElement("prescription", "prcreatewho", "char(25)");
    checkElement("prescription", "prcreateip", "text");
    checkElement("prescription", "prchangedate", "timestamp with time zone");
    checkElement("prescription", "prchangewho", "char(25)");
    checkElement("prescription", "prchangeip", "text");

    checkElement("prescriptionlog", "pldistrict", "char(6)");
    checkElement("prescriptionlog", "plschool", "char(9)");
    checkElement("prescriptionlog", "pldosageqty", "char(10)");
    checkElement("prescriptionlog", "pldosagetype", "char(10)");
    checkElement("prescriptionlog", "plcreatedate", "timestamp with time zone");
    checkElement("prescriptionlog", "plcreatewho", "char(25)");
    checkElement("prescriptionlog", "plcreateip", "text");
    checkElement("prescriptionlog", "plchangedate", "timestamp with time zone");
    checkElement("prescriptionlog", "plchangewho", "char(25)");
    checkElement("prescriptionlog", "plchangeip", "text");

    // These health columns are single-character flags added the same way as the rest.
    checkElement("health", "hecochlear", "char(1)");
    checkElement("health", "heprostheticeye", "char(1)");
    checkElement("health", "heshunt", "char(1)");
    checkElement("health", "heushers", "char(1)");
    checkElement("health", "hefeedingtube", "char(1)");
    checkElement("health", "hetracheostomy", "char(1)");
    checkElement("health", "hechickenpox", "char(1)");
    checkElement("health", "hemeningitis", "char(1)");
    checkElement("health", "hecmv", "char(1)");
  }

  /**
   * Tries to create the index and treats a failure as the index being present; there is no
   * separate probe.
   */
  private void checkIndex() {
     String sql="";
     try {
        // Indexes consultation by cosidno; the table must already exist, since it is never created
        // here.
        sql= "CREATE INDEX cosidno_idx ON consultation (cosidno)";
        dLink.execute(sql,true);
        System.out.println("Index cosidno_idx created");
     } catch(SQLException sqle) {
        // Any SQLException lands here, which on repeat runs is the index already existing; the
        // message does not check the cause.
        System.out.println("Index cosidno_idx already exists");
     }
  }

/**
 * Adds one column when it is missing. Example: checkElement("hearing", "hrr500", "varchar(3)")
 * runs "select hrr500 from hearing limit 1"; if that fails with an error naming hrr500 it runs
 * "alter table hearing add hrr500 varchar(3)". The type string is appended as given, so multi-word
 * types such as "timestamp with time zone" work.
 */
private void checkElement(String table, String element, String type) {
    ResultSet testRs = null;
    try {
      // limit 1 keeps the probe cheap, and an empty table still answers without error, so only a
      // missing column or table makes it throw.
      String testSQL = "select "+element+" from "+table+" limit 1";
      testRs = dLink.executeQuery(testSQL,true);
      // The result set is closed right away because only success or failure is used.
      testRs.close();
      testRs = null;
    } catch(Exception e) {
      // a missing column shows up as an error naming it; add it then
      if(e.getMessage().indexOf(element)>=0) {
        // The match is a substring search, so any error whose text contains the column name leads
        // to the ALTER.
        try {
          dLink.execute("alter table "+table+
             " add "+element+" "+type,true);
        } catch(SQLException sqle) {
          System.out.println("Error while modifiying table: "+table+
              " and element: "+element);
          sqle.printStackTrace();
        }
      } else {
          // Errors that do not mention the column, for example one about the table itself, are
          // printed and no change is made.
          System.out.println(e.getMessage());
      }
    }

  }

}
