package com.belbetec.PamsDataTypes.Types;

/**
 * Shared print and export constants: report ids, file format codes, MIME types, extensions,
 * delimiters, page heights, template paths and parameter keys. All are static finals and are
 * inlined into callers at compile time.
 */
public class JPAMSPrint {
    /**
     * Report ids form one dense sequence from 0 to 180. Append new reports at the end with the
     * next free number; reusing or renumbering an id would send callers to a different report.
     */
    static public final int miscPrintJasperReport = 0;              /* Misc Print Jasper Report */
    static public final int disciplineBehaviorReport1 = 1;          /* Discipline Behavior Action Report Mode Type 1*/
    static public final int disciplineBehaviorReport2 = 2;          /* Discipline Behavior Action Report Mode Type 2*/
    static public final int disciplineRecommendExp = 3;             /* Discipline Recommend Expulsion Report */
    static public final int disciplineRecommendExp2 = 4;            /* Discipline Recommend Expulsion Report 2 */
    static public final int disciplineStudentAssignmentSheet = 5;   /* Discipline Student Assignment Sheet */
    static public final int disciplineStats = 6;                    /* Discipline Stats Report */
    /**
     * Entry 7 has no description; its meaning comes only from its name.
     */
    static public final int blank99letters = 7;
    static public final int pointsPrintStnt = 8;                    /* Student Points Values */
    static public final int homeroomTeacherAffidavit = 9;           /* Homeroom Teacher Affidavit */
    static public final int stHmrmSignatures = 10;                  /* All Student Signature List Report */
    static public final int recExpulsionPrintStnt = 11;             /* Recommend Expulsion */
    static public final int atWorkSheetsHR3wk = 12;                 /* Attendance Workbook for HomeRoom 3 Weeks*/
    static public final int atWorkSheetsHR = 13;                    /* Attendance Workbook for HomeRoom */
    static public final int atHomeRoomWeekLog = 14;                 /* Attendance Workbook for HomeRoom Week Log */
    static public final int atWeekLog = 15;                         /* Attendance Workbook Week Log */
    static public final int disciplineDetPrint = 16;                /* Discipline Detail Print */
    static public final int disciplineParentLetter = 17;            /* Discipline Parent Letter */
    static public final int disciplineBusSuspLetter = 18;           /* Discipline Bus Suspension Letter */
    static public final int disciplineDriverSusp = 19;              /* Discipline Drive Suspension Letter */
    static public final int studentdemographic = 20;                /* Student Demographic Report */
    static public final int disciplineSuspForm = 21;                /* Discipline Suspension Form */
    static public final int disciplineExpForm = 22;                 /* Discipline Expulsion Form */
    static public final int atndAdmits = 23;                        /* Admits Report */
    static public final int atDailyAbsRpt = 24;                     /* Daily Absences Report */
    static public final int diCAP = 25;                             /* Discipline CAP Report */
    static public final int grLessonPlanReview = 26;                /* Teacher Review Report */
    static public final int scPrintStuSchedule = 27;                /* Student Schedule */
    static public final int sbTSDL = 28;                            /* Student Referral Grid Report */
    static public final int atExcessiveAbs =29;                     /* Excessive State Absence Report */
    static public final int AttendanceByDay = 30;                   /* Absence By Day Report */
    static public final int trTranscriptWorkstation = 31;           /* College Transcript */
    static public final int sbCourtReport = 32;                     /* Court Report */
    static public final int atWorkSheetsHR9wk = 33;                 /* Attendance Homeroom Worksheets for Nine Weeks */
    static public final int disciplineBullyReport = 34;             /* Discipline Bully Report */
    static public final int sblcReferral = 35;                      /* SBLC Referral Report */
    static public final int imagePrint = 36;                        /* Image Print */
    static public final int grStudentTestAnalysis = 37;             /* Student Test Score Analysis */
    static public final int diCorpPunishment = 38;                  /* Discipline corpal Punishment Report */
    static public final int scRequestMatrix = 39;                   /* Request Matrix Report */
    static public final int scPrintBlockSchedule = 40;              /* Print Block Schedule Report Local */
    static public final int scPrintBlockScheduleBatch = 41;         /* Student Block Schedule Report Batch */
    static public final int grGradebookGraph = 42;                  /* Gradebook Graph */
    static public final int scStuLocatorMultiLinePrint = 43;        /* Student Locator Mulit Line Print */
    static public final int atEODNotices = 44;                      /* Attendance End of Day Noticies */
    static public final int grKAttend = 45;                         /* Attendance for Kindergarten */
    static public final int grEOYLabels5264A = 46;                  /* Grading EOY Labels */
    static public final int atAbsenteeStats = 47;                   /* Absentee Stats */
    static public final int curriculumChecklist = 48;               /* Curriculum Checklist */
    static public final int studentPermissions = 49;                /* Student Permissions Report */
    static public final int atAttendRollbook = 50;                  /* Attendance Rollbook */
    static public final int SectionTermGrades = 51;                 /* Grading Section Details */
    static public final int GradeBookReport = 52;                   /* Grade Book Report */
    static public final int grLogRoster = 53;                       /* Log Roster Report */
    static public final int grAttendRollbook = 54;                  /* Attend Rollbook Report*/
    static public final int grProgressReport = 55;                  /* Grade Progress Report*/
    static public final int stLeavePackage = 56;                    /* Leave Package */
    static public final int stEnrollmentStatusForm = 57;            /* Enrollment Status Form */
    static public final int grCurrentGrades = 58;                   /* Current Grades Report */
    static public final int grReportCard = 59;                      /* Report Card */
    static public final int EmergencyPlan = 60;                     /* Emergency Plan */
    static public final int AsthmaForm = 61;                        /* Asthma Form */
    static public final int HealthAllert = 62;                      /* Health Alert Form */
    static public final int IHPCoverForm = 63;                      /* IHP Cover Form */
    static public final int IHPCarePlan = 64;                       /* IHP Care Plan */
    static public final int scPrintClassRosters = 65;               /* Student Class Rosters */
    static public final int stStuShortFrom = 66;                    /* Student Short Form */
    static public final int curriculumMonitor = 67;                 /* Curriculum Monitor Report */
    static public final int grAssignmentReport = 68;                /* Assignment Report */
    static public final int grHonorRoll = 69;                       /* Honor Roll Report */
    static public final int stMfpAudit = 70;                        /* Medicaid Audit Report */
    static public final int peMailRoomLabels = 71;                  /* Mail Room Labels */
    static public final int sySponsor = 72;                         /* Sponsors Report */
    static public final int syAdminPrintAll = 73;                   /* System Admin Print All Reports */
    static public final int syAdminPrint = 74;                      /* System Admin Print User Access Report */
    static public final int grSkillsTemplateEditor = 75;            /* Skills Template Editor Report */
    static public final int stLabel8160 = 76;                       /* Label 8160 Report */
    static public final int stuSchedByTime = 77;                    /* Student Schedule by Time Report */
    static public final int trTransByYear = 78;                     /* College Transcript by year Report */
    static public final int stShortFormList = 79;                   /* Short Form List Report */
    static public final int grSkillRCPrint = 80;                    /* Gradebook Skills Report Card */
    static public final int grGradeSheet = 81;                      /* Gradebook Sheet Report */
    static public final int grSeatingChart = 82;                    /* Grade Book Report Seating Chart */
    static public final int grFlexCard = 83;                        /* Grade Book Report Flex Card */
    static public final int scCourseRequestForm = 84;               /* Course Request Form Report */
    static public final int grTestScoreEditor = 85;                 /* Test Score Editor Report */
    static public final int heMultiPrintPackage = 86;               /* Health Multi Print Package */
    static public final int heLetterPrint = 87;                     /* Health Letter Print Report  */
    static public final int stHomeroomRosterL = 88;                 /* Student Homeroom Roster Report  */
    static public final int stCumulativeCardLabel = 89;             /* Student Cumulative Card Label  */
    static public final int siSponsorForm = 90;                     /* Sponsor Forms */
    static public final int grCumeLabelAvery8164 = 91;              /* Cumulative History Label Avery 8164 */
    static public final int grCumeHistoryLabel = 92;                /* Cumulative History Label */
    static public final int stAddressEditor = 93;                   /* Student Address Editor Report */
    static public final int syCalendar = 94;                        /* System Calendar Report */
    static public final int heMedicationReceipt = 95;               /* Health Medication Receipt */
    static public final int scPrintAlternateClassRosters = 96;      /* Alternative Class Rosters Report */
    static public final int scPrintAlternateStudentSchedules = 97;  /* Alternative Student Schedules Report */
    static public final int sbRTIReferral = 98;                     /* RTI Referrals Report */
    static public final int unsafeSchools = 99;                     /* Unsafe Schools Report */
    static public final int grMassTestScoreCards = 100;             /* Mass Test Score Card Report */
    static public final int sblcGraph = 101;                        /* SBLC Graph */
    static public final int printSVGImage = 102;                    /* SVG Image Report */
    static public final int heEmergencyInformationForm = 103;       /* Health Emergency Information Form */
    static public final int heVisionLetterForm = 104;               /* Health Vision Letter Form */
    static public final int heColorVisionLetter = 105;              /* Health Color Vision Letter Form */
    static public final int heHearingLetterForm = 106;              /* Health Hearing Letter Form */
    static public final int heImmunizationRequirementLetter = 107;  /* Health Immunization Requirement Letter Form */
    static public final int heEmergencyPlanLetterForm = 108;        /* Health Emergency Plan Letter Form */
    static public final int heAccidentIncidentLetterForm = 109;     /* Health Accident Incident Letter Form */
    static public final int heImmunizationReferralLetterForm = 110; /* Health Immunization Referral Letter Form */
    static public final int heBMILetterForm = 111;                  /* Health BMI Letter Form */
    static public final int heStudentHealthReferralForm = 112;      /* Health Student Referral Letter Form */
    static public final int heYearEndSummaryForm = 113;             /* Health Year End Summary Letter Form */
    static public final int peStaffForm = 114;                      /* PE Staff Report */
    static public final int peSubForm = 115;                        /* PE Sub Report */
    static public final int scBellSched = 116;                      /* Bell Schedule Report */
    static public final int atAttendLog = 117;                      /* Attend Log Report */
    static public final int atRollCallNT = 118;                     /* Roll Call Non-Teacher Report */
    static public final int atRollCallT = 119;                      /* Roll Call Teacher Report */
    static public final int trElementaryTranscript = 120;           /* Elementary Transcript Report */
    static public final int FileExport = 121;                       /* File Export Type Report */
    static public final int scVocationalMFP = 122;                  /* School Vocational MFP Report */
    static public final int pePayrollIntegratorResults = 123;       /* Payroll Integrator Results Report */
    static public final int stUsEdOCR1314 = 124;                    /* US Ed OCR Final Report */
    static public final int stFeesPrint = 125;                      /* Student Individual Fee Details */
    static public final int fiReceipt = 126;                        /* Receipt Report */
    static public final int fiReceipt2 = 127;                       /* Receipt 2 Report */
    static public final int fiPrintChecks = 128;                    /* Print Checks Report */
    static public final int fiBankReconSummary = 129;               /* Bank Recon Summary Report */
    static public final int peTeacherWalkThruResults = 130;         /* Teacher Walk Thru Results Report */
    static public final int fiPostTransactions = 131;               /* Post Transactions Report */
    static public final int fiBeginBalance = 132;                   /* Begin Balance Report */
    static public final int fiChartOfAccounts = 133;                /* Finance Chart of Accounts Report */
    static public final int fiVendorEditor = 134;                   /* Finance Vendor Editor Report */
    static public final int fiAdjustmentReport = 135;               /* Finance Adjustment Report */
    static public final int fiAmountList = 136;                     /* Finance Amount List Report */
    static public final int fiBankRecon = 137;                      /* Finance Bank Recon Report */
    static public final int fiCheckList = 138;                      /* Finance Check List Report */
    static public final int fiReceiptReport = 139;                  /* Finance Receipt Report */
    static public final int fiEOYCloseOut = 140;                    /* Finance End of Year Closeout  Report */
    static public final int fiMTDTransSummary = 141;                /* Finance Month to Date Summary Report */
    static public final int fiMTDTransDetail = 142;                 /* Finance Month to Date Detail Report */
    static public final int fiPrintCheck = 143;                     /* Finance Print Check Report */
    static public final int fiVendorReport = 144;                   /* Finance Vendor Report */
    static public final int scStuRequestForm = 145;                 /* Student Request Form Report */
    static public final int peImportEmployeeDemographics = 146;     /* Payroll Import Employee Demographics Report */
    static public final int diPoints = 147;                         /* Discipline Points Report */
    static public final int fiPaidUnpaidReport = 148;               /* Finance Paid UnPaid Report */
    static public final int stMassPrintCourtReport = 149;           /* Student Mass Print Court Report */
    static public final int diISSFins = 150;                        /* Discipline ISS  Fines */
    static public final int fiMonthlyComparison = 151;              /* Monthly Comparison Report */
    static public final int scClassSizeCharReport = 152;            /* Class Size Char Report */
    static public final int stuLoginPassword = 153;                 /* Student Login Password Report  */
    static public final int fiMonthlyComparisonDetail = 154;        /* Monthly Comparison Detail Report */
    static public final int scPrintStuScheduleWithShortForm = 155;  /* Print Student Schedule with Short Form Report */
    static public final int se504IAPForm = 156;                     /* Special Education 504 IAP Form Report */
    static public final int stORSZoneLetter = 157;                  /* ORS Zone Letter Report */
    static public final int stORSStudentApps = 158;                 /* ORS Student Apps Report */
    static public final int thaiTW = 159;                           /* Thai Withdrawl form Report */
    static public final int atWeeklyTimecardPrint = 160;            /* Timecard Weekly Print Report */
    static public final int atMonthlyTimecardPrint = 161;           /* Timecard Monthly Print Report */
    static public final int thaiMOE3Report = 162;                   /* MOE3 Report */
    static public final int thaiMOE2Report = 163;                   /* MOE2 Report */
    static public final int diLetters = 164;                        /* Discpline Letters Report */
    static public final int stUsEdOCR1516 = 165;                    /* US Ed OCR Report */
    static public final int fiVendorDetailReport = 166;             /* Vendor Detail Report */
    static public final int diLettersWithCR = 167;                  /* Discipline Letters With CR Report */
    static public final int stIGPForm = 168;                        /* Student IGP Form Report */
    static public final int st504Form = 169;                        /* Student 504 Form Report */
    static public final int seSpedMultiPrintPackage = 170;          /* Special Ed. Multi Print Package */
    static public final int LEPForm = 171;                          /* LEP Form */
    static public final int SpedForm = 172;                         /* Sped Form */
    static public final int stPrintDiplomas = 173;                  /* Print Diploma Form */
    static public final int atSignatureForm = 174;                  /* Attendance Signature Form */
    static public final int peWalkThruResults = 175;                /* PE Walk Thru Results  */
    static public final int thaiListofCertificateStudents = 176;    /* Thai List of Certificate Students Report  */
    static public final int atWeekLogGrd = 177;                     /* Week Log Grade Report  */
    static public final int stMassPrintIGP = 178;                   /* Mass Print IGP Report */
    static public final int st504MassPrint = 179;                   /* Mass Print 504 Report */
    static public final int stHmrmNameSignatures = 180;             /* Student Homeroom name Report */


    /* secondary types of reports to support */
    static public final int PDF_FILE = 0;
    /**
     * Output format codes skip 2, so the formats are not a dense 0-based range. Do not size an
     * array or loop over them by count.
     */
    static public final int RTF_FILE = 1;
    static public final int XLS_FILE = 3;
    static public final int CSV_FILE = 4;
    static public final int ODF_FILE = 5;
    static public final int HTML_FILE = 6;

    /* Types for media and files to support */
    static public final String PDF_TYPE = "application/pdf";
    static public final String RTF_TYPE = "application/rtf";
    static public final String XLS_TYPE = "application/vnd.ms-excel";
    static public final String CSV_TYPE = "text/csv";
    /**
     * "text/txt" is kept as written. Clients that expect "text/plain" may not recognise it.
     */
    static public final String TXT_TYPE = "text/txt";
    static public final String ODF_TYPE = "application/odf";
    static public final String HTML_TYPE = "text/html";
    static public final String GIF_TYPE = "image/gif";
    static public final String JPG_TYPE = "image/jpeg";
    static public final String PNG_TYPE = "image/png";
    static public final String TIF_TYPE = "image/tif";
    static public final String DOC_TYPE = "application/msword";
    /**
     * DOCX_TYPE equals DOC_TYPE, so a .docx file is sent with the older Word MIME type. The
     * extension, not the type, tells the two apart.
     */
    static public final String DOCX_TYPE = "application/msword";
    static public final String MP4_TYPE = "video/mp4";

    /* File extentions to support */
    static public final String PDF_EXT = ".pdf";
    static public final String RTF_EXT = ".rtf";
    static public final String XLS_EXT = ".xls";
    static public final String CSV_EXT = ".csv";
    static public final String ODF_EXT = ".odf";
    static public final String HTML_EXT = ".html";
    static public final String GIF_EXT = ".gif";
    static public final String JPG_EXT = ".jpg";
    /**
     * JPEG_EXT equals JPG_EXT, so both spellings produce ".jpg" files.
     */
    static public final String JPEG_EXT = ".jpg";
    static public final String PNG_EXT = ".png";
    static public final String TIF_EXT = ".tif";
    static public final String DOC_EXT = ".doc";
    static public final String DOCX_EXT = ".docx";
    static public final String JRXML_EXT = ".jrxml";
    static public final String MP4_EXT = ".mp4";

    /* Type for Delimited files to support */
    static public final String COMMA_QUOTE_DELIMITER = "\",\"";
    static public final String COMMA_TYPE = ",";
    static public final String TAB_TYPE = "\t";
    static public final String PIPE_TYPE = "|";
    /**
     * Record separator for quoted output: it closes the last field, adds a newline and opens the
     * next record's first field. It pairs with COMMA_QUOTE_DELIMITER; using one without the other
     * breaks the quoting.
     */
    static public final String DBL_QUOTE_RECORD_DELIMITER = "\"\n\"";
    static public final String NEW_LINE_RECORD_DELIMITER = "\n";

    /**
     * Page heights for HTML output per paper size and orientation. Landscape is always shorter
     * than portrait; for example letter is 648 landscape against 869 portrait.
     */
    static public final int HTML_LETTER_LANDSCAPE_HEIGHT = 648;
    static public final int HTML_LETTER_PORTRIAT_HEIGHT = 869;
    static public final int HTML_LEGAL_LANDSCAPE_HEIGHT = 704;
    static public final int HTML_LEGAL_PORTRIAT_HEIGHT = 930;
    static public final int HTML_A4_LANDSCAPE_HEIGHT = 635;
    static public final int HTML_A4_PORTRIAT_HEIGHT = 872;
    

    /**
     * Warning text shown before exporting student data.
     */
    static public final String EXPORT_MSG = "You are about to create student data information outside of your " +
        "security umbrella resulting in an unknown disposition and use.  Any legal situation is not the responsibility of the " +
        "software vendor, and your district will be solely responsible for this action.";

    /* Starting print type (report types) */
    static public final int LANDSCAPE = 1;
    static public final int PORTRAIT = 2;
    static public final int PIECHART = 3;
    static public final int BARCHART = 4;
    static public final int LINECHART = 5;
    static public final int IMAGE = 6;
    static public final int LEGAL_LANDSCAPE = 7;
    static public final int LEGAL_PORTRAIT = 8;
    static public final int A4_LANDSCAPE = 9;
    static public final int A4_PORTRAIT = 10;
    static public final int SVG_IMAGE = 11;

    /* Report type templates */
    static public final String LANDSCAPE_FILE = "/jasper/letter_landscape.jrxml";
    static public final String PORTRAIT_FILE = "/jasper/letter_portrait.jrxml";
    static public final String LEGAL_LANDSCAPE_FILE = "/jasper/legal_landscape.jrxml";
    static public final String LEGAL_PORTRAIT_FILE = "/jasper/legal_portrait.jrxml";
    static public final String A4_LANDSCAPE_FILE = "/jasper/a4_landscape.jrxml";
    static public final String A4_PORTRAIT_FILE = "/jasper/a4_portrait.jrxml";
    static public final String PIECHART_FILE = "/jasper/pie_chart.jrxml";
    static public final String BARCHART_FILE = "/jasper/bar_chart.jrxml";
    static public final String LINECHART_FILE = "/jasper/line_chart.jrxml";
    static public final String IMAGE_FILE = "/jasper/img_chart.jrxml";
    static public final String SVG_IMAGE_FILE = "/jasper/img_svg_chart.jasper";

    /* Parameter name passed for the report type */
    static public final String ReportType = "ReportType";

    /* Header and sub header passed FOR MSWORD */
    static public final String Header = "Header";
    static public final String SubHeader = "SubHeader";

    /* Table Header Section */
    static public final String HeaderTopLeft = "HeaderTopLeft";
    static public final String HeaderMiddleLeft = "HeaderMiddleLeft";
    static public final String HeaderBottomLeft = "HeaderBottomLeft";
    static public final String HeaderMiddleRight = "HeaderMiddleRight";
    static public final String HeaderBottomRight = "HeaderBottomRight";
    static public final String FooterTopLeft = "FooterTopLeft";
    static public final String FooterBottomLeft = "FooterBottomLeft";
    static public final String FooterTopRight = "FooterTopRight";
    
    /* table column reference for group header */
    static public final String GroupBy = "GroupBy";
    static public final String useGroupAsSubHeader = "useGroupAsSubHeader";

    /* Fonts and Group heights */
    static public final String HeaderFontSize = "HeaderFontSize";
    static public final String DetailFontSize = "DetailFontSize";
    static public final String StartColGrid = "StartColGrid";

    /* Field Height and Head Height */
    static public final String FieldHeight = "FieldHeight";
    static public final String HeaderHeight = "HeaderHeight";

    /* Styled Text reference */
    static public final String StyledText = "Styledtext";
    
    /* Cell alignment */
    static public final String CellAlign = "CellAlign";

    /* Output options */
    static public final String OutputType = "OutputType";
    static public final String FileName = "FileName";

    /* Text Header Fonts for the Text File */
    static public final String LabelFontName = "LabelFontName";
    /**
     * The constant named LabelBold holds the key "LabelFontStyle". Callers use the constant name,
     * but templates see the key text.
     */
    static public final String LabelBold = "LabelFontStyle";
    static public final String DetailFontName = "DetailFontName";
    
    /* Export media (Images) */
    static public final String Image = "Image";
    
    /* Widths for columns/fields */
    static public final String Widths = "widths";

    /* Delimited file setting - commad or tab delimited files */
    static public final String FIELD_DELIMITER = "FieldDelimiter";
    static public final String RECORD_DELIMITER = "RecordDelimiter";
    static public final String HideCSVTableHeaders = "HideCSVTableHeaders";

    /*
     *
     * Report files for server generation
     *
     */
    static public final String grGraph1 = "/jasper/GradeSummaryBar.jasper";
    static public final String grGraph2 = "/jasper/GradeSummary3dBar.jasper";
    static public final String grGraph3 = "/jasper/GradeSummaryPie.jasper";
    static public final String grGraph4 = "/jasper/GradeSummary3dPie.jasper";
    static public final String grGraph5 = "/jasper/GradeSummaryLine.jasper";
    static public final String grGraph6 = "/jasper/GradeSummaryLineAll.jasper";

    /* Report Configuration passed to PrintReports from params */
    static public final String RC_YEAR = "year";                // year
    static public final String RC_DISTRICT = "district";        // district
    static public final String RC_SCHOOL = "school";            // school
    static public final String RC_GRADES = "grades";            // grades
    static public final String RC_GENDER = "gender";            // gender
    static public final String RC_RACE = "race";                // ethnic
    static public final String RC_HOMEROOM = "homeroom";        // homeroom
    static public final String RC_COUNSELOR = "counselor";      // counselor
    static public final String RC_ADVISOR = "advisor";          // advisor
    static public final String RC_CLUB = "club";                // club
    static public final String RC_SPORT = "sport";              // sport
    static public final String RC_TEAM = "team";                // team
    static public final String RC_ASOFDATE = "asofdate";        // -asofdate
    static public final String RC_DISPLAYDATE = "displaydate";  // displaydate
    static public final String RC_SPED = "sped";                // special ed.
    /**
     * The key text for RC_504 is just the digits "504".
     */
    static public final String RC_504 = "504";                  // 504 
    static public final String RC_LEP = "checkLEP";             // Limited English Proficiency
    static public final String RC_HOLD = "hold";                // hold reason
    static public final String RC_ORDERBY = "orderBy";          // order by option
    static public final String RC_TYPE = "type";                // report type
    static public final String RC_ORDERCOURSE = "ordercourse";  // course order
    static public final String RC_HIGHGP = "highgp";            // use weighted GPA
    static public final String RC_ELEMGP = "elemgp";            // use elementary GPA
    static public final String RC_SHOWSCHOOL = "showschoolname"; // show school name
    static public final String RC_SHOWSCALE = "showscale";       // show grading scale
    static public final String RC_SHOWADDR = "showaddress";      // show student address
    static public final String RC_SHOWCOMM = "showcomments";     // show grading comments
    static public final String RC_SHOWCOMMASSESS = "showcommentassessments";// show comment assessments
    static public final String RC_SHOWHMRM = "showhomeroom";     // show homeroom
    static public final String RC_SHOWCOUN = "showcounselor";    // show counselor
    static public final String RC_SHOWADVISOR = "showadvisor";   // show advisor
    static public final String RC_SHOWTEAM = "showteam";         // show team
    static public final String RC_SHOWEOC = "showeoc";           // show last eoc score
    static public final String RC_SHOWALLEOC = "showalleoc";     // show all eoc score
    static public final String RC_SHOWHIGHLIGHT = "showhighlight";// show highlight for DIS student
    static public final String RC_SHOWPERIOD = "showperiod";     // show period of course
    static public final String RC_SHOWFEES = "showfees";         // show student fees
    static public final String RC_ACTIVECOURSEONLY = "showactivecourseonly";// show active course
    static public final String RC_USELONGCOURSENAME = "uselongcoursename";// use long course name
    static public final String RC_POLICYFAILURE = "policyfailure";// pass failure to repeat 5 year policy
    static public final String RC_SHOWCABS = "showcourseabsence";     // show course absence for transcript
    static public final String RC_4X4OPTION = "4x4option";     // 4x4 print
    static public final String RC_SBLCOPTION = "sblcoption";   // sblc print
    static public final String RC_MAILOPTION = "mailoption";   // mailing labels print
    /**
     * The guardian keys use the spelling "guadian" as written. A request must send exactly this
     * text, or the value will not be found.
     */
    static public final String RC_GUARDIANSIG = "guadiansig";  // guardian signature line
    static public final String RC_GUARDIANTEXT = "guadiantext"; // guardian signature text
    static public final String RC_PRINCESIG = "principalsig";   // princpal signature line
    static public final String RC_PRINCETEXT = "principaltext"; // principal signature text
    static public final String RC_DATEFROM = "datefrom";        // date from
    static public final String RC_DATETHRU = "datethru";        // date thru
    static public final String RC_SHOWATNDDET = "attendancedetail";//  attendance detail
    static public final String RC_SHOWATNDSUM = "attendancesummary"; // attendance summary
    static public final String RC_SHOWDISC = "showdisc";         // discipline summary
    static public final String RC_SHOWGPA = "showgpaline";       // add on gpa line
    static public final String RC_SHOWRANK = "showrankline";     // add on rank line
    static public final String RC_SHOWCUM = "showcumgpaline";    // add on cum gpa line
    static public final String RC_CUMGPAON = "cumgpaon";         // cummulative gpa on
    static public final String RC_STULIST = "stulist";           // student list
    /**
     * The top and bottom message keys use field-style names ("jtaS", "jtaBottomS") rather than
     * descriptive text. Send them exactly as written.
     */
    static public final String RC_TOPMESSAGE= "jtaS";            // top message
    static public final String RC_BTMMESSAGE = "jtaBottomS";     // bottom message
    static public final String RC_SKIPCODES = "skipcodes";       // skip these absence/tardy codes
    static public final String RC_ZIPCODES = "zipcodes";         // zipcods to select students

    /* JTMDS tv5 product id for English, Spanish ,etc. */
    static public final String JTMDS_CODE = "jtmds-";

}
