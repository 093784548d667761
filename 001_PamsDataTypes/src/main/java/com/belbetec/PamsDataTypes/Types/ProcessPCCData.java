/*
 * Holds section codes: ints 0 through 30, consecutive and distinct, plus two groups of lowercase
 * string keys. The ints and strings are separate schemes; ATTENDANCE is the int 0, while P_ATND is
 * the string attendance.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class ProcessPCCData implements Serializable {

    /**
     * Because the codes run from 0 with no gaps, they can index a 31-slot array, and a repeated
     * value would make two sections indistinguishable.
     */
    public static final int ATTENDANCE = 0;
    public static final int DISCIPLINE = 1;
    public static final int CONDUCT = 2;
    public static final int OTHER = 3;
    public static final int GRADES = 4;
    public static final int TEST = 5;
    public static final int LESSON = 6;
    public static final int COURSE = 7;
    public static final int CALENDAR = 8;
    public static final int TRANSCRIPT = 9;
    public static final int PROGRESS = 10;
    public static final int COMMUNICATION = 11;
    public static final int START = 12;
    public static final int PARENT = 13;
    public static final int STAFF = 14;
    public static final int FIRST = 15;
    public static final int BROWSE = 16;
    public static final int OPTIONS=17;
    public static final int LINKSTUDENT=18;
    public static final int REGISTER=19;
    public static final int CONTACT=20;
    public static final int LOG_PARENT=21;
    public static final int REQUEST=22;
    public static final int ATTACHMENT=23;
    public static final int LMS=24;
    public static final int STUCONTACT=25;
    public static final int DOCUMENT=26;
    public static final int SetupValue=27;
    public static final int stuRegistration=28;
    public static final int customText=29;
    public static final int forgotPassword=30;
    
    /**
     * The values, not the constant names, are what match; B_ASSIGN holds assignment.
     */
    public static final String B_DISTRICT="district";
    public static final String B_SCHOOL="school";
    public static final String B_TEACHER="teacher";
    public static final String B_COURSE="course";
    public static final String B_ASSIGN="assignment";
    
    /**
     * P_ keys spell out the words their names abbreviate, such as P_TRANS holding transcript.
     */
    public static final String P_ATND="attendance";
    public static final String P_CAL="calendar";
    public static final String P_COMM="communication";
    public static final String P_DISC="discipline";
    public static final String P_GRADE="grade";
    public static final String P_TEST="test";
    public static final String P_TRANS="transcript";
    public static final String P_REQ="request";
}
