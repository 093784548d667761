/*
 * A raw HashMap whose constructor preloads nine keys, each mapped to an empty string, so lookups
 * of these keys return "" rather than null until a caller stores a value.
 */
package com.belbetec.PamsDataTypes.Types;

import java.util.HashMap;

public class DashboardValues
    extends HashMap {

    /**
     * Each key constant's value is its own name, so get("STUDENT_YEAR") and get(STUDENT_YEAR) find
     * the same entry.
     */
    public static final String STUDENT_YEAR = "STUDENT_YEAR";
    public static final String STUDENT_SCHOOL = "STUDENT_SCHOOL";
    public static final String STUDENT_COURSE = "STUDENT_COURSE";
    public static final String STUDENT_GRADE = "STUDENT_GRADE";
    public static final String STUDENT_ETH = "STUDENT_ETH";
    public static final String STUDENT_GEND = "STUDENT_GEND";
    public static final String TEST_YEAR = "TEST_YEAR";
    public static final String TEST_TYPE = "TEST_TYPE";
    public static final String TEST_SCORE_TYPE = "TEST_SCORE_TYPE";


    public DashboardValues() {
               put( STUDENT_YEAR, "");
               put( STUDENT_SCHOOL, "");
               put( STUDENT_COURSE, "");
               put( STUDENT_GRADE, "");
               put( STUDENT_ETH, "");
               put( STUDENT_GEND, "");
               put( TEST_YEAR, "");
               put( TEST_TYPE, "");
               put( TEST_SCORE_TYPE, "");

    }
}
