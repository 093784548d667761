/*
 * Holds only constants and no logic: two String values, four String keys, a run of int codes from
 * 0 to 13, and a much longer run of int codes that starts again at 0 and climbs to 827, with gaps
 * such as 29, 30 and 666. Every member is public static final and set from a literal, so each is a
 * compile-time constant that the compiler copies into any class that uses it. Because both int
 * runs begin at 0, a bare number only identifies a constant once the caller knows which run it
 * came from.
 */
package com.belbetec.PamsDataTypes.Types;

/**
 * Asks the compiler to suppress all of its warnings for this class body; it has no effect at run
 * time, and any member added here later is also covered, so it gets no warnings either.
 */
@SuppressWarnings("all")
public class ProcessJPAMSData 
{
	/*********************************************************************
	 This class simply contains the constants used to process JPAMS
	 information.
	 *********************************************************************/

	public static final String NOLOGIN = "NOLOGIN";
	/**
	 * A compile-time String constant, so each class that reads it holds its own copy of the text
	 * from when that class was compiled; changing it here only reaches callers that are rebuilt.
	 * It is a plain String, so compareTo orders it character by character, not part by part as
	 * numbers: "12.9" sorts after "12.15" because '9' is greater than '1'.
	 */
	public static final String VERSION = "12.15.17.15.01";
	
	/**
	 * First int run: fourteen codes from 0 to 13, each one higher than the line before with no
	 * gap. They are plain int values, not an enum, so the compiler accepts any int where one of
	 * them is expected; a value such as 14 or -1 still compiles and simply equals none of the
	 * names in this run.
	 */
	public static final int skipOutEmail =  0;
	public static final int skipInEmail  =  1;
	/**
	 * Both int runs start at 0, so values collide across them: lateEmail and getYears are both 2,
	 * and code handed only the number 2 cannot tell from the value which of the two was meant.
	 */
	public static final int lateEmail =  2; 
	public static final int tardyEmail =  3;
	public static final int healthSymptomsEmail =  4;
	/**
	 * dailyAbsRptEmail is 5, while atDailyAbsRpt in the long run is 179; the shared wording in the
	 * names does not carry over to the values.
	 */
	public static final int dailyAbsRptEmail =  5;
	/**
	 * rollCallVerifyEmail is 6, while atRollCallVerify in the long run is 184, so a number taken
	 * from one cannot stand in for the other.
	 */
	public static final int rollCallVerifyEmail =  6;
	public static final int excessAbsEmail =  7;
	public static final int tardyRptEmail =  8;
	public static final int dayAttendEmail =  9;
	/**
	 * Values 10 and 11 here are also setUserPreference and findOne in the second run, another pair
	 * of collisions between the two runs.
	 */
	public static final int deleteAtndEmail = 10;
	public static final int deleteDiscEmail = 11;
	/**
	 * The last two codes drop the Email suffix but still continue this run at 12 and 13;
	 * adjustDate and scCorCatRecs in the second run hold the same two numbers.
	 */
	public static final int checkUnexcusedAbsences = 12;
	public static final int atRollCallTeachers = 13;

	/**
	 * Four String keys, each a lowercase word. Being compile-time constants, they are interned, so
	 * == holds between two references to the same constant, but a key read from outside input at
	 * run time matches only through equals.
	 */
	public static final String CODE = "code";
	public static final String TRANS = "trans";
	/**
	 * Unlike its neighbours, the value is not the lowercase of the constant's name: it is the full
	 * word "description", so text built as "desc" would not match it.
	 */
	public static final String DESC = "description";
	public static final String TOOLTIP = "tooltip";

	/**
	 * Second int run restarts at 0 instead of continuing past 13, so its first fourteen values
	 * repeat the email codes one for one. Worked example: a single switch with case skipOutEmail
	 * and case stRecruitList would fail to compile with a duplicate case label, since both are 0.
	 * From 0 up to 28 this stretch rises by one on each line.
	 */
	public static final int stRecruitList 		=  0;
	public static final int discReports 		  =  1;
	public static final int getYears			    =  2;
	public static final int getDistricts		  =  3;
	public static final int getSchools			  =  4;
	/**
	 * getGrades is 5, the same number as dailyAbsRptEmail in the first run; only the context the
	 * number is used in separates them.
	 */
	public static final int getGrades   		  =  5;
	public static final int atndReports  		= 6;
	public static final int getCourseList 	= 7;
	public static final int getHomeroomTeachers 	= 8;
	/**
	 * getUserPreferences (plural, 9) and setUserPreference (singular, 10) differ in more than the
	 * get/set prefix; setSpecificPreference (403) and getSpecificPreferences (404) follow the same
	 * singular/plural split, and Java identifiers must be spelled exactly.
	 */
	public static final int getUserPreferences = 9;
	public static final int setUserPreference  =10;
	/**
	 * findOne is 11, equal to deleteDiscEmail, so the two cannot share one switch.
	 */
	public static final int findOne  			    =11;
	/**
	 * adjustDate is 12, while adjustDay further down is 132; the names differ by one word but the
	 * values are unrelated.
	 */
	public static final int adjustDate			    =12;
	public static final int scCorCatRecs				=13;
	public static final int getCreditValues	  =14;
	public static final int getHonorValues	  	=15;
	public static final int getStandardValues	=16;
	public static final int getSemesterValues	=17;
	public static final int getNumClsPdValues	=18;
	public static final int getSchedPtyValues	=19;
	public static final int getTGroupValues  	=20;
	/**
	 * discLoadStu is 21, stuMasterLoadStu is 38 and stuMasterLoadStuRecord is 50; the similar
	 * names carry three separate values.
	 */
	public static final int discLoadStu  			=21;
	/**
	 * getCurrentTimestamp is 22; getCurrYear is 44 and getCalYears is 334, so date-related names
	 * are scattered across the range.
	 */
	public static final int getCurrentTimestamp=22;
	public static final int getObjectFunction	=23;
	public static final int getVocationalCluster=24;
	public static final int getClassPeriods  	=25;
	public static final int reMasterSchedule  	=26;
	public static final int scMastSchedRecord  =27;
	/**
	 * getBoolVector at 28 is the highest value of this opening stretch; the next assigned value is
	 * 31.
	 */
	public static final int getBoolVector  		=28;

	// 29, 30 are missing
  
	public static final int getPersonnelRecord = 31;
	public static final int getDistLearn = 32;
	public static final int getSpedSetting = 33;
	/**
	 * The three send constants sit on consecutive values 34, 35 and 36.
	 */
	public static final int sendDiscOfficeEmail=34;
	public static final int sendDiscMinorEmail =35;
	public static final int sendDiscModifiedEmail=36; 
	public static final int getEthnic = 37;
	public static final int stuMasterLoadStu = 38;
	public static final int getCounselor = 39;
	/**
	 * getTeams is 40, while getMasterScheduleTeams is 243, getTeamsWithEmptySel 315, getTeamsList
	 * 425 and getTeamsMap 469; picking by name prefix yields unrelated numbers.
	 */
	public static final int getTeams = 40;
  
	/**
	 * From here the run climbs by one on each declaration; the column alignment and mix of tabs
	 * and spaces in these lines change no value.
	 */
	public static final int stBirthList              =41;
	public static final int st911AddressList         =42;
	public static final int stTestingList            =43;
	public static final int getCurrYear              =44;
	public static final int stEngProfList            =45;
	public static final int stSpecCodeList           =46;
	public static final int diISSList                =47;
	public static final int diReferral               =48;
	/**
	 * stuMasterRecordsLoad (49) and stuMasterLoadStuRecord (50) are adjacent values with
	 * near-identical names; swapping one for the other still compiles, so only the exact name
	 * guards which number is used.
	 */
	public static final int stuMasterRecordsLoad     =49;
	public static final int stuMasterLoadStuRecord   =50;
	public static final int stPoints                 =51;
	public static final int cmEvents                 =52;
	public static final int getCoreMessages          =53;
	public static final int stuMasterEnrollHistory   =54;
	public static final int getStuList               =55;
	public static final int getSpecLoadList          =56;
	public static final int stuMasterSaveData        =57;
	public static final int numericValuesRangeList   =58;
	public static final int insertIntoMessengerAndGetList =59;
	public static final int updateCoreMessageNew     =60;
	public static final int stWebTaylorAwards        =61;
	public static final int stLeaveReport            =62;
	public static final int stOutOfDistrict          =63;
	public static final int stStreetReport           =64;
	public static final int stHomelessList           =65;
	public static final int stuMasterProgramsLoad    =66;
	public static final int stSpedRpt                =67;
	public static final int stLunchAudit             =68;
	public static final int stMilitaryInfoReport     =69;
	public static final int stWebFeeList             =70;
	public static final int stProspectiveGradList    =71;
	public static final int stWebMinEnrollmentList   =72;
	public static final int stAlarmCodeList          =73;
	public static final int stLunchLoader            =74;
	public static final int stNAEPList               =75;
	public static final int stWebLA4Report           =76;
	/**
	 * checkSec is 77 and checkMultiSec is 436; the names share a stem but the values are far
	 * apart.
	 */
	public static final int checkSec                 =77;
	public static final int stTownshipRangeRpt       =78;
	public static final int stCensusRpt              =79;
	public static final int stNextSchoolFastLoader   =80;
	public static final int stClubLoader             =81;
	public static final int stSportLoader            =82;
	public static final int stProgramUpdateLoader    =83;
	public static final int stDateRequestAudit       =84;
	public static final int stTransferFromLoader     =85;
	public static final int stFeesLoader             =86;
	public static final int stHomeroomLoader         =87;
	public static final int stAdvisorLoader          =88;
	public static final int stPermLoader             =89;
	public static final int stSBLCLoader             =90;
	public static final int scStudentLocator         =91;
	public static final int stCounselorLoader        =92;
	public static final int stLockerLoader           =93;
	public static final int getSemesterSchedTypes	  =94;
	public static final int getScheduleMaxPeriods    =95;
	public static final int getScheduleSemesterValues=96;
	public static final int getAdvisor				   		=97;
	public static final int getRewardsReview				   =98;
	/**
	 * Values move from two digits to three at this point (99 then 100) with no change in how they
	 * are declared; the run keeps rising by one.
	 */
	public static final int genRightTable              =99;
	public static final int stMissingContactList       =100;
	public static final int stRoster                   =101;
	public static final int st911Audit                 =102;
	public static final int stCustodyReportList        =103;
	public static final int stuMasterVocationLoad      =104;
	public static final int stHrTeacherCount           =105;
	public static final int stuMasterStuaddLoad        =106;
	public static final int stTeacherAffidavitList     =107;
	public static final int stEnrollmentTracking       =108;
	public static final int stuMasterGetSidno          =109;
	public static final int stGradeVSAgeCount          =110;
	public static final int stuMasterReenrollStudent   =111;
	public static final int stuMasterReenrollImportLoad=112;
	public static final int stuMasterImportStudent     =113;
	public static final int stGainLoss                 =114;
	public static final int stLetterMaint              =115;
	public static final int stActivityAttendance       =116;
	/**
	 * getBusses is 117 while getBusStopWithEmptySel is 549; related-looking names are again
	 * assigned far apart.
	 */
	public static final int getBusses                  =117;
	public static final int diSuspendCount             =118;
	public static final int diDetenList                =119;
	public static final int siDisciplineAudit          =120;
	public static final int miscGetCalender            =121;
	public static final int stuMasterGenerateTempSSN   =122;
	public static final int stHrCountByGrade           =123;
	public static final int stDropExitAnalysis         =124;
	public static final int stAtRiskMem                =125;
	public static final int stHouseholdsPerSchool      =126;
	public static final int deleteStuMasterData        =127;
	public static final int stStuMFP                   =128;
	public static final int stStuMFPStudentList        =129;
	public static final int stGainLossMS               =130;
	public static final int stRetainedPromotedList     =131;
	/**
	 * adjustDay is 132 and is separate from adjustDate (12) in the opening stretch.
	 */
	public static final int adjustDay                  =132;
	public static final int stHomeroomAudit            =133;
	public static final int getPrincipal               =134;
	public static final int stBreakdown                =135;
        /**
         * From about here the lines are indented with spaces instead of tabs; this is whitespace
         * only and does not affect the declarations or their values.
         */
        public static final int stAdvisorRoster            =136;
	public static final int diRecommendReferrals       =137;
        public static final int diNewGrid                  =138;
        public static final int diStuStatisticReview       =139;
        /**
         * getPECounselor is 140; getCounselor is 39, getCounselorWithNoSel 317 and getHRCounselors
         * 407, so each counselor-named constant is its own code.
         */
        public static final int getPECounselor             =140;
        public static final int stHmrmSignaturesList       =141;
        public static final int atWorkSheetsHRLogic        =142;
        public static final int atHomeRoomWeekLogList      =143;
        public static final int atWeekLogList              =144;
        public static final int miscGetEths                =145;
        public static final int diPoints                   =146;
        /**
         * AtndDashCodes begins with a capital letter, as do NoDiscipline (149), CheckInstrDayPD
         * (155) and others below; they are still ordinary static final int members, and references
         * must use that exact capitalisation.
         */
        public static final int AtndDashCodes              =147;
        public static final int getSchoolTimes             =148;
        public static final int NoDiscipline               =149;
        public static final int sbGradChargeDelivery       =150;
        public static final int cmCallOverview             =151;
        public static final int stMilitarySiblingList      =152;
        public static final int st504StudentData           =153;
        public static final int getFileX                   =154;
        public static final int CheckInstrDayPD            =155;
        public static final int st504RecordDetail          =156;
        public static final int st504LastRecord            =157;
        public static final int st504SaveData              =158;
        public static final int cmMsgBreakdown             =159;
        /**
         * Values follow declaration order, not name prefixes: gr, cm, di, st and sc names are
         * interleaved, so a prefix does not mark a numeric range. For example, grPostGradeMaster
         * is 160 and grGetSectionsByTeacher is 164, with other prefixes between them.
         */
        public static final int grPostGradeMaster		    =160;
        public static final int cmCallBreakdown       	    =161;
        public static final int grGetTeacherBySecurity     =162;
        public static final int getStuPicture              =163;
        public static final int grGetSectionsByTeacher     =164;
        public static final int cmVersionCheck         	=165;
        public static final int diSuspOccurReport		    =166;
        public static final int diIncAction			    =167;
        public static final int stLogStudentData           =168;
        public static final int getStuClub                 =169;
        public static final int getStuSport                =170;
        public static final int diReportByTeaGrade         =171;
        public static final int sbLADOEFeederTrends        =172;
        public static final int atMessages	                =173;
        public static final int scScheduleMaintenance      =174;
        public static final int diStuHist      	        =175;
        public static final int diSuspHist    	            =176;
        public static final int diNoReferrals              =177;
        public static final int diEthGenGrd                =178;
        public static final int atDailyAbsRpt              =179;
        public static final int getSchoolDates             =180;
        public static final int getTeacherEmails           =181;
        public static final int diIncActMatrix             =182;
        public static final int stEnrollAudit              =183;
        public static final int atRollCallVerify           =184;
        public static final int diUnsafeSchools            =185;
        public static final int st504List                  =186;
        public static final int atExcessAbsCount           =187;
        public static final int diUnsafeSchoolsCellClick   =188;
        public static final int atEarlyLate                =189; // Early late Tardy Report
        public static final int diSummary                  =190;
        public static final int atMissAbsRptList           =191;
        public static final int atTardy                    =192; // Absolute Tardy Report
        public static final int atTruancyRS     	        =193; // Truancy Intervention at Risk
        /**
         * diCAP is 194, while diCAPProgReport is 427 and stCAPProgReport is 369; the shared middle
         * of the names does not group their values.
         */
        public static final int diCAP              = 194;
        public static final int diSummaryCellClick         =195;
        public static final int diHotList                  =196;
        /**
         * getDays is 197, separate from getSchoolDates (180) and AttendanceByDay (216).
         */
        public static final int getDays             = 197;
        public static final int hotListCellClick           =198;
        public static final int atMonthlyReport	        =199; // Monthly Attendance Report
        public static final int processGraph               =200;
        public static final int diReferralDetail           =201;
        public static final int grLessonPlanReview         =202;
        public static final int diEthnicRef                =203;
        public static final int cmCodeBreakdown            =204;
        public static final int st504DeleteData            =205;
        public static final int scPrintStuSchedule         =206;
        public static final int stuMasterSearch            =207;
        public static final int grMissGradesAudit         =208;
        public static final int spHQClassRosters         =209;
        /**
         * getTeachers is 210, while getTeachersSections is 328 and getAllTeachersSections is 627.
         */
        public static final int getTeachers         = 210;
        public static final int diEthnicRefDetail          =211;
        public static final int sbTSDL                     =212;
        public static final int miscSessionVar             =213; // Generic process to set and get session var
        public static final int SpedEDStuCounselingList    =214;
        public static final int stStuCustodyList           =215;
        public static final int AttendanceByDay            =216;
        public static final int stFirstPdStuRpt            =217;
        public static final int stPhoneContactList         =218;
        public static final int stReligionInstList         =219;
        public static final int stMilitaryAccessFile       =220;
        public static final int stPhotoFile                =221;
        public static final int stLaGearUp                 =222;
        public static final int scRequestLoader            =223;
        public static final int stOregonExport                 =224;
        public static final int stDemoHomeExport               =225;
        public static final int trTranscriptWorkstation        =226;
        public static final int atPrdAtndRpt                   =227;
        public static final int grGradebook                    =228;
        public static final int grGetTermsBySection            =229;
        public static final int stSpedDetailData               =230;
        /**
         * getGraph is 231; processGraph is 200, printGraph 248 and getGradeGraph 513, each a
         * distinct code.
         */
        public static final int getGraph                   =231;
        public static final int diFreq                     =232;
        public static final int grStudentTestAnalysis          =233;
        public static final int scRequestAudit                 =234;
        public static final int st504DetailData                =235;
        public static final int sbParentRegCount               =236;
        public static final int getSbReferral                  =237;
        public static final int diEvent                =238;
        public static final int saveSbReferral         =239;
        public static final int grCurriculumMonitor    =240;
        public static final int grCurrentGrades        =241;
        public static final int sbGetMeeting           =242;
        public static final int getMasterScheduleTeams  =243;
        public static final int scSeatCountAudit        =244;
        public static final int sblcSave                =245;
        public static final int grGradesDistribution    =246;
        public static final int grAthleticEligibility  =247;
        public static final int printGraph              =248;
        public static final int reRemoteSchedule         =249;
        public static final int scBlockFastLoader        =250;
        public static final int atPerfAtndRpt            =251;
        public static final int sbAtRisk                 =252;
        public static final int scRequestMatrix          =253;
        public static final int sessionTimer             =254;
        public static final int trTestData               =255;
        public static final int scPrintBlockSchedule     =256;
        /**
         * The bell-named codes do not form one block: getBellSched 257 and getBellRec 258, then
         * bellSchedSave 260 and bellRecordsLoad 261, with grCurrentGPA 259 and scIowaScoresYears
         * 262 placed among them before bellRecordsDelete 263 and getBellRecnums 264.
         */
        public static final int getBellSched             =257;
        public static final int getBellRec               =258;
        public static final int grCurrentGPA         =259;
        public static final int bellSchedSave            =260;
        /**
         * grEOYLabels5264 is 298; digits inside a name, here and in names such as stLabel8160 and
         * grCumeLabelAvery8164, are not the constant's value.
         */
        public static final int bellRecordsLoad          =261;
        public static final int scIowaScoresYears        =262;
        public static final int bellRecordsDelete         =263;
        /**
         * getAllSchools is 301, while getSchools is 4 and getSchoolsMultiCombined is 779.
         */
        public static final int getBellRecnums         =264;
        public static final int getCurriculumUnits         =265;
        /**
         * grGetMarkingPeriods is 303 and grGetMarkingPeriodsWithGrade is 368.
         */
        public static final int getCurriculumTopics         =266;
        public static final int getCurriculumGles         =267;
        public static final int diPrintLists            =268;
        public static final int stLetterUtil              =269;
        public static final int atSummaryReport              =270;
        public static final int grIncompleteGradesAudit              =271;
        public static final int cmStaffEvent              =272;
        public static final int getLetters              =273;
        public static final int getFacList              =274;
        public static final int facMessageIns           =275;
        public static final int getStaffMsgs            =276;
        public static final int grPossibleFailures            =277;
        /**
         * These four consecutive codes, 315 to 318, are separate from the shorter names they
         * extend: getTeams 40, getHomeroomTeachers 8, getCounselor 39 and getAdvisor 97, so the
         * two spellings of each name carry different numbers.
         */
        public static final int atEOD            =278;
        public static final int siTanf                    =279;
        public static final int atDupAudit                    =280;
        public static final int cmEventVersion                =281;
        public static final int scABDOWSchedule                =282;
        public static final int grGPARankingReport                =283;
        public static final int atExcuseList                =284;
        public static final int atNIDAudit                =285;
        public static final int atSchAbsGrid                =286;
        public static final int atParentLetters                =287;
        public static final int scTeaGridSquares                =288;
        public static final int grCurGpaAudit                =289;
        public static final int grVocRoster                =290;
        public static final int atByPD                =291;
        public static final int grKAttend                =292;
        public static final int scSelfContained          =293;
        public static final int atStuAtndDaysSelCodes              =294;
        public static final int stStudentRollOver       =295;
        public static final int grLessonBook                   =296;
        public static final int sbNonAcFailure              =297;
        public static final int grEOYLabels5264                  =298;
        public static final int scFeeder = 299;
        public static final int atAbsenteeStats = 300;
        public static final int getAllSchools                  =301;
        public static final int getFutureYears                 =302;
        public static final int grGetMarkingPeriods            = 303;
        public static final int getStuCount                    = 304;
        public static final int atAbsenteesByGrade             = 305;
        public static final int atLeaversConsAbs               = 306;
        public static final int heHealthSystem                 = 307;
        /**
         * The wide gap before the name is whitespace only; the declaration is an ordinary int
         * constant equal to 308.
         */
        public static final int                     getPEHomerooms = 308;
        public static final int atTrends              =309;
        public static final int atSuspAudit            =310;
        public static final int scNewMastSched           =311;
        public static final int scTeamScheduling              =312;
        public static final int getConductCodeList               =313;
        public static final int atAbsByGrade               =314;
        public static final int getTeamsWithEmptySel       =315;
        public static final int getHomeroomTeachersWithNoSel       =316;
        public static final int getCounselorWithNoSel       =317;
        public static final int getAdvisorWithNoSel       =318;
        public static final int atAttendRollbook       =319;
        public static final int webHealthSystemLoad       =320;
        public static final int scStateCourse       =321;
        public static final int getFacCount       =322;
        public static final int getPhoneUserPass       =323; // Logic for creating logins based on phone numbers
        public static final int leLetterLogRpt       =324;
        public static final int stSISLoader       =325;
        public static final int stuMasterProcess       =326;
        public static final int diPointsLoader       =327;
        public static final int getTeachersSections       =328;
        public static final int grAssignmentAudit       =329;
        public static final int scRosterByTGrp       =330;
        public static final int stEnrollmentStatusForm       =331;
        public static final int grReportCard       =332;
        public static final int stNLTS       =333;
        /**
         * getCalYears is 334; getYears is 2, getCurrYear 44, getFutureYears 302 and
         * getPreviousYears 377, so each year-related code stands apart.
         */
        public static final int getCalYears       =334;
        public static final int stHealthDetailData       =335;
        public static final int grTestScoreEditor       =336;
        public static final int peTeaClassHQAudit       =337;
        public static final int peTeaClassHQAuditCellClick       =338;
        public static final int scPrintClassRoster       =339;
        public static final int scMastSchedPrintRoom       =340;
        public static final int scSchedChangeAudit       =341;
        public static final int scAuditMSchedToCourses       =342;
        /**
         * codeReader is 380 and getCodeCountry through getCodeSchool run 381 to 384, but
         * peMailRoomReport takes 385 before getCodeIndex 386 and getCodeList 387, so the
         * code-named values are not one unbroken block.
         */
        public static final int stDemoFastLoaderList       =343;
        public static final int scPatternBoard       =344;
        public static final int deleteSbReferral       =345;
        public static final int grGPACalculation       =346;
        public static final int stStaffLoader  = 347;
        public static final int getContactPerms = 348;
        public static final int stuDemoFastLoader = 349;
        public static final int getPrintShortFormData = 350;
        public static final int grLessonBookStatus = 351;
        public static final int getPrintShortFormDataMulti = 352;
        public static final int scResoEthGendCount = 353;
        public static final int scPrintStuRequestFormCourseLoad = 354;
        public static final int scRequestNoStuMastAudit = 355;
        public static final int scCourseCompare = 356;
        public static final int trDualEnrollmentAudit = 357;
        public static final int scCourseRequestList = 358;
        public static final int scSeatsPerGrade = 359;
        public static final int scSeatsPerGradeCellClk = 360;
        public static final int scResoSummary = 361;
        public static final int getBellClsPeriods = 362;
        public static final int scCoursePriorityLoader = 363;
        public static final int stProgramSave = 364;
        public static final int scManualSchedRequests = 365;
        public static final int scHomeroomRosterPrint = 366;
        public static final int scStudentAutoScheduler = 367;
        public static final int grGetMarkingPeriodsWithGrade = 368;
        public static final int stCAPProgReport = 369;
        public static final int grHonorRoll = 370;
        public static final int seCAPSpedServiceTrackingReport = 371;
        public static final int getManuals = 372;
        public static final int atConsecutiveAbs = 373;
        public static final int scLimeLight = 374;
        public static final int getNotifications = 375;
        public static final int saveNotification = 376;
        public static final int getPreviousYears = 377;
        public static final int peTeacherServiceAgeLogic = 378;
        public static final int scDeleteSchedStusBySection = 379;
        public static final int codeReader = 380;
        public static final int getCodeCountry = 381;
        public static final int getCodeState = 382;
        public static final int getCodeDistrict = 383;
        public static final int getCodeSchool = 384;
        public static final int peMailRoomReport = 385;
        public static final int getCodeIndex = 386;
        public static final int getCodeList = 387;
        public static final int printMfpAudit = 388;
        public static final int scMoveScheduledStus = 389;
        public static final int sponsorLoadRecnums = 390;
        public static final int HREthnicGenderSchoolLogic = 391;
        public static final int grSkillsTemplateEditor = 392;
        public static final int sySystemAdmin = 393;
        public static final int stPictureMaster = 394;
        /**
         * getSponsorRecord, saveSponsor, deleteSponsor and printSponsor take consecutive values
         * 395 to 398; other sponsor-named codes are elsewhere, such as sponsorLoadRecnums 390,
         * sySponsor 510 and saveSponsorSignatures 778.
         */
        public static final int getSponsorRecord = 395;
        public static final int saveSponsor = 396;
        public static final int deleteSponsor = 397;
        public static final int printSponsor = 398;
        public static final int stuMasterBirthDayLine = 399;
        public static final int diSuspDays = 400;
        /**
         * deleteSwitches is 401 and copySwitchesData is 522; the two are far apart in value.
         */
        public static final int deleteSwitches = 401;
        public static final int stLabel8160 = 402;
        public static final int setSpecificPreference = 403;
        public static final int getSpecificPreferences = 404;
        public static final int stBellScheduleLoader = 405;
        public static final int getBellNames = 406;
        public static final int getHRCounselors = 407;
        public static final int stBusLoader = 408;
        public static final int scLoadStuSchedules = 409;
        public static final int saveOOZData = 410;
        public static final int grSkillsRCGradeEntry = 411;
        public static final int trTranscriptByYear = 412;
        public static final int peCallGroupLoader = 413;
        public static final int stShortFormList = 414;
        public static final int scMoveGrades = 415;
        public static final int buildCourseList = 416;
        public static final int stExportEdusoft = 417; 
        public static final int callGC = 418; 
        public static final int grSkillsPrint = 419;
        public static final int scRemoteSectionsReport = 420;
        public static final int grPostGradesByStudent = 421;
        public static final int grGradeSheet = 422;
        public static final int grGradingPeriodLock = 423;
        public static final int atMassPosting = 424;
        public static final int getTeamsList = 425;
        public static final int stDaycareList = 426;
        public static final int diCAPProgReport = 427;
        public static final int scStudentRequestFastLoader = 428;
        public static final int alarmProcess = 429;
        public static final int stStudentProgramList = 430;
        public static final int syAuditLog = 431;
        public static final int stOutOfZoneList = 432;
        public static final int grMathletes = 433;
        public static final int scCourseRequestFastLoader = 434;
        public static final int stHomeroomRosterList = 435;
        public static final int checkMultiSec = 436;
        public static final int heMedicationSystem = 437;
        public static final int sySponsorList = 438;
        public static final int grCSViewer = 439;
        public static final int getBlankShortForm = 440;
        public static final int stCumulativeCardLabel = 441;
        public static final int grGradesExport = 442;
        public static final int seGeneratePassword = 443;
        public static final int stStuLoginEditor = 444;
        public static final int grCumeLabelAvery8164 = 445;
        public static final int stSPCAudit = 446;
        public static final int grCumeHistoryLabel = 447;
        public static final int stAddressEditor = 448;
        public static final int cmScheduledCalls = 449;
        public static final int stVocationalLoader = 450;
        public static final int grGradesCloseoutEOY = 451;
        public static final int sbDistrictDEWS = 452;
        public static final int stOutOfZoneLoader = 453;
        public static final int stOutOfZoneCount = 454;
        public static final int stOutOfZoneCountList = 455;
        public static final int syCalendar = 456;
        public static final int syCommConfig = 457;
        public static final int trCarnUnits = 458;
        public static final int diSuspExpReport = 459;
        public static final int stSpecialEdTrans = 460;
        public static final int sbABCReport = 461;
        /**
         * The five sbRTI codes from 462 to 466 are consecutive; sbRTIGetPrefs is 477, outside that
         * block. The similarly named st504 codes use other values such as 153, 156, 157, 158 and
         * 205.
         */
        public static final int sbRTIDeleteData = 462;
        public static final int sbRTILastRecord = 463;
        public static final int sbRTISaveData = 464;
        public static final int sbRTIStudentData = 465;
        public static final int sbRTIRecordDetail = 466;
        public static final int grGraphLogic = 467;
        public static final int scStudentsWithoutSchedules = 468;
        public static final int getTeamsMap = 469;
        public static final int scAlternateScheduler = 470;
        public static final int scAlternateScheduleRosters = 471;
        public static final int scPrintAlternateSchedules = 472;
        public static final int stDSCExport = 473;
        public static final int stClassesByBell = 474;
        public static final int stISteepExport = 475;
        public static final int peEmpSubPost = 476;
        public static final int sbRTIGetPrefs = 477;
        public static final int sbIntervList = 478;
        public static final int stTSGold = 479;
        public static final int scGroupTeaCrsRpt = 480;
        public static final int atTardyList = 481;
        public static final int cmEventSummaryBreakdown = 482;
        public static final int cmEventSummaryDetailBreakdown = 483;
        public static final int stParentLoginInfo = 484;
        public static final int scChangeHomeroomTeachers = 485;
        public static final int stSPCStuLoginReport = 486;
        public static final int scCrsGradeType = 487;
        public static final int peAtProofList = 488;
        public static final int peAttendanceByReasonCode = 489;
        public static final int peStaffForm = 490;
        public static final int peSubForm = 491;
        public static final int scTemplate = 492;
        public static final int heVisionLoader = 493;
        public static final int grStudentPermissions = 494;
        public static final int peEmpList = 495;
        public static final int stParentContactLog = 496;
        public static final int grMassTestScoreCards = 497;
        public static final int trGPAHistoryReport = 498;
        /**
         * stSISstudents is 499 and stSISLoader is 325, so the shared stem does not pair the
         * values.
         */
        public static final int stSISstudents = 499;
        public static final int pePerfectAttendanceByDate = 500;
        public static final int heScoliosisLoader = 501;
        public static final int heConsultationFastLoader = 502;
        public static final int stEndofYrCurrYrMissing = 503;
        public static final int heBMILoader = 504;
        public static final int stCohortYearLoader = 505;
        public static final int syInactiveFastLoader = 506;
        public static final int heDailyMarReport = 507;
        public static final int stMagellanReport = 508;
        public static final int stOldSSNReport = 509;
        public static final int sySponsor = 510;
        public static final int scStudentAlternateLocator = 511;
        public static final int sbRefIntTrends = 512;
        public static final int getGradeGraph = 513;
        public static final int scAlternateAlternateRoster = 514;
        public static final int syValidForm = 515;
        public static final int stParentContactCounts = 516;
        public static final int scSections = 517;
        public static final int syDisplayForm = 518;
        public static final int heAdminLogReport = 519;
        public static final int copySponsorData = 520;
        public static final int heConsultByDateRangeReport = 521;
        public static final int copySwitchesData = 522;
        public static final int heEmergencyInformationReport = 523;
        public static final int heLetters = 524;
        public static final int syANSMEG = 525;
        public static final int stStateIDImport = 526;
        public static final int getFourSemTermList = 527;
        public static final int trCohortDualEnrollmentReport = 528;
        public static final int stCohortTrailing = 529;
        public static final int stIBCList = 530;
        public static final int grSkillsTemplate = 531;
        public static final int seSERImport = 532;
        /**
         * stUsEdOCR1314 is 570 and stUsEdOCR1516 is 767; the digits in these names are not the
         * values and are not ordered with them in any fixed step.
         */
        public static final int scPrintRequestForms = 533;
        public static final int progressWindow = 534;
        public static final int stTransportation = 535;
        public static final int AddressValidationSystem = 536;
        public static final int diMonthSuspCount = 537;
        public static final int seInProcess = 538;
        public static final int stCohortImport = 539;
        public static final int testWarUpdateProcess = 540;
        public static final int getZipCodes = 541;
        public static final int scMSCrsPdGetMainData = 542;
        public static final int scMSCrsPdCellClk = 543;
        /**
         * getCalendarStartDate is 544, while getCalendarEndDate is 781; the pair is split far
         * apart in value.
         */
        public static final int getCalendarStartDate = 544;
        public static final int heConsultationCountReport = 545;
        public static final int rtiFrequencyReport = 546;
        public static final int getLettersWithNoSel = 547;
        public static final int heIHPReport = 548;
        public static final int getBusStopWithEmptySel = 549;
        public static final int cmSchoolNotes = 550;
        public static final int sySPC = 551;
        public static final int DistrictMappingService = 552;
        public static final int heStudentListReport = 553;
        public static final int grEOCReport = 554;
        public static final int atAttendLog = 555;
        public static final int bellSchedCopyYear = 556;
        public static final int peTeacherWalkThru = 557;
        public static final int getWalkThruRecs = 558;
        public static final int saveWalkThruData = 559;
        public static final int cmManageParentLogins = 560;
        public static final int peSubList = 561;
        public static final int trElementaryTranscript = 562;
        public static final int stAspireInterface = 563;
        public static final int rtiFrequencyGraph = 564;
        public static final int pePayrollIntegrator = 565;
        public static final int peWalkThruResults = 566;
        public static final int scVocationalMFP = 567;
        public static final int cmSPCFrequencyReport = 568;
        public static final int stDirectCertImport = 569;
        public static final int stUsEdOCR1314 = 570;
        public static final int atPointScan = 571;
        public static final int peBirthdayList = 572;
        public static final int diManPointsList = 573; // Manual Points List
        public static final int atAttndAnalysis = 574;
        public static final int grIncompleteAssignmentAudit = 575;
        public static final int scSchedEnrollDateAudit = 576;
        public static final int stDropOut = 577;
        public static final int cmEmail = 578;
        public static final int grLessonPlanCommentList = 579;
        public static final int scStuGradeRatio = 580;
        public static final int stAvgStay = 581;
        public static final int stEnrollCount = 582;
        public static final int peFTEDetermination = 583;
        public static final int stFeesManage = 584;
        public static final int scCopyOctMSched = 585;
        public static final int syWeightManager = 586;
        
        /**
         * SaveScaleRecord, DeleteScaleRecord, SaveScale and DeleteScale take consecutive values
         * 587 to 590 and begin with capitals; syEOCScales is a separate code, 728.
         */
        public static final int SaveScaleRecord = 587;
        public static final int DeleteScaleRecord = 588;
        public static final int SaveScale = 589;
        public static final int DeleteScale = 590;
        public static final int fuFundsManagement = 591;
        public static final int getVendorList = 592;
        public static final int scLongCourseName = 593;
        public static final int getAccountList = 594;
        public static final int fiVendorReport = 595;
        public static final int fiVendorEditor = 596;
        public static final int fiChartOfAccounts = 597;
        public static final int fiMTDTransReport = 598;
        public static final int fiYTDTransReport = 599;
        /**
         * getCourseList2 is 600, while getCourseList is 7; the trailing digit in the name has no
         * bearing on the value.
         */
        public static final int getCourseList2 = 600;
        public static final int fiBeginBalance = 601;
        public static final int fiMonthlyCloseOut = 602;
        public static final int fiBankRecon = 603;
        public static final int fiReceiptReport = 604;
        public static final int fiAmountList = 605;
        public static final int fiCheckList = 606;
        public static final int grCategoryLoader = 607;
        public static final int fiPrintChecks = 608;
        public static final int fiAdjustmentReport = 609;
        public static final int grCategoryEditor = 610;
        public static final int cmJCallReporting = 611;
        public static final int fiEOYCloseOut = 612;
        public static final int stFeesManageLoader = 613;
        public static final int syDMSHeatMapLogic = 614;
        public static final int syRequestForm = 615;
        public static final int stLogLoader = 616;
        public static final int getComponentList = 617;
        public static final int peTeacherWalkThruResults = 618;
        public static final int peWalkThruCountsStaff = 619;
        public static final int peWalkThruCountsEval = 620;
        public static final int peWalkThruCountsComp = 621;
        public static final int scTeacherLoad = 622;
        public static final int scTeacherLoadCellClk = 623;
        public static final int grLessonBookShare = 624;
        public static final int cmManageVoiceRecordings = 625;
        public static final int sisLAUID = 626;
        public static final int getAllTeachersSections = 627;
        public static final int siLAUIDImport = 628;
        public static final int syTestDefinition = 629;
        public static final int stNextSchoolList = 630;
        public static final int seStudentList = 631;
        public static final int heLINKS = 632;
        public static final int syFormReplacement = 633;
        /**
         * jdrive is 634 and syJdriveConfig is 665; the two differ in capitalisation as well as
         * value.
         */
        public static final int jdrive = 634;
        public static final int seComplianceWorkReg = 635;
        public static final int seCompleteCaseload = 636;
        public static final int seIepEvaluationList = 637;
        public static final int grCustomTestScores = 638;
        public static final int getCalNumberPeriods = 639;
        public static final int seSupplementalCaseload = 640;
        public static final int seMonthlyCompliance = 641;
        public static final int seIepParticipants = 642;
        public static final int seReevalManagement = 643;
        public static final int seCompleteSpedData = 644;
        public static final int peImportEmployeeDemographics = 645;
        public static final int seDisciplineReport = 646;
        public static final int seTransferReport = 647;
        public static final int seSidnoAudit = 648;
        public static final int seStateIDMatchReport = 649;
        public static final int seGradePlacement = 650;
        public static final int seTestStatistics = 651;
        public static final int atAbsenceAnalysis = 652;
        public static final int scSectionBreakdown = 653;
        public static final int attachment = 654;
        public static final int scRemoteSchedReport = 655;
        public static final int fiPaidUnpaidReport = 656;
        public static final int sePlanDateList = 657;
        public static final int stVersaTrans = 658;
        public static final int grLessonStandardsList = 659;
        public static final int getFundsList = 660;
        public static final int stPermList = 661;
        public static final int heConditionsReport = 662;
        public static final int syPermissionEditor = 663;
        public static final int heVisionHearingCount = 664;
        /**
         * syJdriveConfig at 665 is the last value before the next gap.
         */
        public static final int syJdriveConfig = 665;
        // jump to 667, 666 is not used
        public static final int logout = 667; 
        public static final int hrMasterGenerateTempSSN = 668; 
        public static final int getPermissions = 669; 
        public static final int diPointsPurchasesList = 670; 
        public static final int peSeparationList = 671; 
        public static final int atAvgDailyAtndDetail = 672; 
        public static final int grGradesChangedAuditReport = 673; 
        public static final int stMassPrintCourtReport = 674; 
        public static final int lmsTestManager = 675;
        public static final int scTeacherCountbyGrade = 676;
        public static final int systemExecute = 677;
        public static final int scRequestTranscriptAudit =678;
        public static final int siLACalendar = 679;
        public static final int grEagleUpload = 680;
        public static final int peRollOverContracts = 681;
        public static final int grTestScoreImport = 682;
        public static final int scClassSizeCharacteristics = 683;
        public static final int grHonorRollPoints = 684;
        public static final int fiMonthlyComparison = 685;
        public static final int fiCategoryEditor = 686;
        public static final int getMedicaidBillingGroups = 687;
        public static final int stCareerLoader = 688;
        public static final int getBillingGroups = 689;
        public static final int stDoNotCallList = 690;
        public static final int seInputMedicaid = 691;
        public static final int diMinutesRemovedReport = 692;
        public static final int scCoreCourseBalAudit = 693;
        public static final int stSpecCodePriorYearReport = 694;
        public static final int stDRCEDirectExport = 695;
        public static final int stIBCLoader = 696;
        public static final int getGPAType = 697;
        public static final int scCourseCreditAudit = 698;
        public static final int scDualEnrollStus = 699;
        public static final int syDeleteLog = 700;
        public static final int stCohortEnrollmentList = 701;
        public static final int stRetainedCountByEthnicGender = 702;
        public static final int scGradeTypeLoader = 703;
        public static final int peConsortiaImport = 704;
        public static final int syTeaNameAudit = 705;
        public static final int docArchive = 706;
        public static final int heVisionReport = 707;
        public static final int heHearingReport = 708;
        public static final int stORSReviewForm = 709;
        public static final int stORSControlForm = 710;
        public static final int stTeaClasspdBreakDown = 711;
        public static final int stORSSummaryForm = 712;
        public static final int grAwardsReport = 713;
        public static final int syClubSportManager = 714;
        public static final int heAdministrationCountReport = 715;
        public static final int ORSDocument = 716;
        public static final int stLeaveCodeFastloader = 717;
        public static final int atAbsencebySchoolEthnic = 718;
        public static final int stORSZoneForm = 719;
        public static final int getAsOfDate = 720;
        public static final int seStudentLeaveList = 721;
        public static final int seAlternateAssessment = 722;
        public static final int grCategoryAvgOverMarkingPeriods = 723;
        public static final int seStudentEntryList = 724;
        public static final int thaiTW = 725;
        public static final int seSblcReport = 726;
        public static final int peEthnicGenderSchoolBreakDown = 727;
        public static final int syEOCScales = 728;
        public static final int stCohortDiplPath = 729;
        public static final int getDAS_CAT = 730;
        public static final int seExceptionSuppService = 731;
        public static final int seSpedLegend = 732;
        public static final int seTeacherCert = 733;
        public static final int seExceptionalityStats = 734;
        public static final int seSiteSupplemental = 735;
        public static final int seESYPService = 736;
        public static final int seIEPTeacherCount = 737;
        public static final int stCodeStoreFastLoader = 738;
        public static final int stCodeStoreMassLoad = 739;
        public static final int stFeesList = 740;
        public static final int seIEPbyPlacementCount = 741;
        public static final int seMFP = 742;
        public static final int sePupilAppraisalSummary = 743;
        public static final int diExcCPReport = 744;
        public static final int stCustomPermsList = 745;
        public static final int getCustomPerms = 746;
        public static final int sePupilAppraisalManagement = 747;
        public static final int grLessonBookSharingReport = 748;
        public static final int diTeacherActionList = 749;
        public static final int siLASIS = 750;
        public static final int seComplianceWorkReport2 = 751;
        public static final int stCustomPermLoader = 752;
        public static final int seYearlyReEvalReport = 753;
        /**
         * thaiTWTranscriptCertificateEditor is 754, apart from thaiTW (725). thaiMOE3Report is 756
         * and thaiMOE2Report is 757, so the digit in the names runs opposite to the values.
         */
        public static final int thaiTWTranscriptCertificateEditor = 754;
        public static final int longTask = 755;
        public static final int thaiMOE3Report = 756;
        public static final int thaiMOE2Report = 757;
        public static final int stFeesTransaction = 758;
        public static final int peImportEmpPepEOY = 759;
        public static final int stLogReport = 760;
        public static final int stLogUsers = 761;
        public static final int atTardiesByTeacher = 762;
        public static final int grGradeBookUserCountAudit = 763;
        public static final int seSpedMaster = 764;
        public static final int trCumulativeGpaReport = 765;
        public static final int stuMasterIGP = 766;
        public static final int stUsEdOCR1516 = 767;
        public static final int grStudentAccountabilitytracker = 768;
        public static final int syORSPreKReport = 769;
        public static final int peANSNotificationList = 770;
        public static final int stTransportationLoader = 771;
        public static final int scSPEDStudentsWithNoSchedules = 772;
        public static final int st504FormData = 773;
        public static final int trLASTS = 774;
        public static final int diInteractiveFrequency = 775;
        public static final int stPrintDiplomas = 776;
        public static final int sySponsorSigs = 777;
        public static final int saveSponsorSignatures = 778;
        public static final int getSchoolsMultiCombined = 779;
        public static final int atInteractiveFrequency = 780;
        public static final int getCalendarEndDate = 781;
        public static final int atSignatureList = 782;
        public static final int scGroupTeaCrsRptCellClick = 783;
        public static final int peEEOCReport = 784;
        public static final int peTeacherIncentiveFund = 785;
        public static final int stInterfacerIDLoader = 786;
        public static final int seServiceProvidedLogger = 787;
        public static final int rtiReferralList = 788;
        public static final int cmMessageManager = 789;
        public static final int stIBCCredentialsbyGrade = 790;
        public static final int stDiplomaEndorsementFastLoader = 791;
        public static final int stCNLunchLetters = 792;
        public static final int grSSDTesting = 793;
        public static final int stFeesManagePayEditor = 794;
        public static final int grThaiGPAX = 795;
        public static final int thaiListofCertificateStudents = 796;
        public static final int stConcourseLibExport = 797;
        public static final int stMassPrintIGP = 798;
        public static final int thaiCertificateStudents = 799;
        public static final int stStudentAcademicReport = 800;
        public static final int seServiceProviderLoader = 801;
        public static final int seServiceProviderLogList = 802;
        public static final int stP3Report = 803;
        public static final int grMspAprReport = 804;
        public static final int siLACur = 805;
        public static final int seServiceSupervisorLoader = 806;
        public static final int seServiceProviderAudit = 807;
        public static final int grGetSemesterBounds = 808;
        public static final int scConsolidateCourseRecords = 809;
        public static final int heConsultationLoader = 810;
        public static final int scRemoteStuSiteGrade = 811;
        public static final int siLAPEP = 812;
        public static final int heNurseLogEntryReport = 813;
        public static final int seUserFieldReport = 814;
        public static final int stNativeAmericanList = 815;
        public static final int stLEPLanguageFastLoader = 816;
        public static final int peTeacherCertificationReport = 817;
        /**
         * getStuRosterBySidnoList is 818; stuMasterGetSidno is 109 and seSidnoAudit 648, each a
         * separate code.
         */
        public static final int getStuRosterBySidnoList = 818;
        public static final int stNationalClearingHouseInterface = 819;
        public static final int siStudentSearch = 820;
        public static final int stEmailImport = 821;
        public static final int stFeederReport = 822;
        public static final int peEmployeeListCertification = 823;
        public static final int hePediculosisLoader = 824;
        public static final int grGradesCommentReport = 825;
        public static final int sbReferralList = 826;
        /**
         * 827 is the highest value in the class, so any int above 827 differs from every constant
         * shown here. Because callers keep inlined copies of these values, renumbering an existing
         * constant takes effect for a caller only when that caller is recompiled.
         */
        public static final int stEconomicallyDisadvantagedImport = 827;

        
}
