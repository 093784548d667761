package com.belbetec.PamsDataTypes.Types;

/**
 * Shared constants for chart building: numeric chart codes, matching string names, parameter keys
 * and column indices. The class holds only static finals, so every value is inlined into callers
 * at compile time; changing one needs callers rebuilt.
 */
public class JPAMSGraph {
    static public final int PIE = 0; /* Prog builds a 2d PIE chart */
    static public final int PIE_3D = 1; /* Prog builds a 3d PIE chart */
    static public final int PIE_EXPLODED = 2; /* Prog builds an exploded PIE chart */
    static public final int BAR = 3; /* Prog builds a default BAR chart */
    static public final int BAR_3D = 4; /* Prog builds a 3d BAR chart */
    static public final int BAR_WATERFALL = 5; /* Prog builds waterfall chart */
    static public final int BAR_SERIES = 6; /* Prog builds a series BAR chart */
    static public final int LINE = 7; /* Prog builds a simple LINE chart */
    static public final int XY = 8; /* Prog builds simple XY chart */
    static public final int SCATTER = 9; /* Prog builds SCATTER chart */
    static public final int TIME = 10; /* Prog builds time chart */
    static public final int TIME_AVG = 11; /* Prog builds average time chart */
    static public final int HLOC = 12; /* Prog builds high/low/open/close chart */
    static public final int HISTOGRAM = 13; /* Prog builds a histogram chart */
    static public final int AREA = 14; /* Prog builds an area chart */
    static public final int AREA_STACKED = 15; /* Prog builds an area stacked chart */
    static public final int DIFFERENCE = 16; /* Prog builds a difference chart */
    static public final int STEP = 17; /* Prog builds a step chart */
    static public final int GANTT = 18; /* Prog builds Gantt chart */
    static public final int MULTI = 19; /* Prog builds multiple one above the over */
    /**
     * OVERLAID reuses 10, the same value as TIME, so an int code alone cannot tell an overlaid
     * chart from a time chart. Code that switches on these ints cannot list both as cases, because
     * duplicate case labels fail to compile.
     */
    static public final int OVERLAID = 10; /* Prog builds multiple overlaid (TIME) */
    /**
     * COMBINED reuses 11, the same value as TIME_AVG, so the two cannot be told apart by code.
     * Only the string names CHART_OVERLAID and CHART_COMBINED keep them distinct.
     */
    static public final int COMBINED = 11; /* Prog builds multiple overlaid (XY) */

    /**
     * String names for the chart types, one per int code above. Each name must stay unique,
     * because a lookup by name would otherwise resolve to the wrong chart.
     */
    static public final String CHART_PIE = "pie";
    static final public String CHART_PIE_3D = "pie3d";
    static public final String CHART_PIE_EXPLODED = "pieexploded";
    static public final String CHART_BAR = "bar";
    static public final String CHART_BAR_3D = "bar3d";
    static public final String CHART_BAR_WATERFALL = "barwaterfall";
    static public final String CHART_BAR_SERIES = "barseries";
    /**
     * The LINE and XY names carry a "bar" prefix even though they are not bar types. Match them by
     * the exact text here, not by the prefix.
     */
    static public final String CHART_LINE = "barline";
    static public final String CHART_XY = "barxy";
    static public final String CHART_SCATTER = "scatter";
    static public final String CHART_TIME = "time";
    static public final String CHART_TIME_AVG = "timeavg";
    static public final String CHART_HLOC = "hloc";
    static public final String CHART_HISTOGRAM = "histogram";
    static public final String CHART_AREA = "area";
    static public final String CHART_AREA_STACKED = "stacked";
    static public final String CHART_DIFFERENCE = "difference";
    static public final String CHART_STEP = "step";
    static public final String CHART_GANTT = "gantt";
    static public final String CHART_MULTI = "multi";
    static public final String CHART_OVERLAID = "overlaid";
    static public final String CHART_COMBINED = "combined";

    /**
     * Parameter keys under which the chart type, program and data map are passed. The producer and
     * consumer of a parameter map must use the same key text.
     */
    static public final String CHART_TYPE = "chartType";
    static public final String CHART_PROGRAM = "chartProgram";
    static public final String CHART_HASH_MAP = "chartHashMap";

    static public final String TITLE = "chartTitle";

    /* Bar Chart parameter names that app usses also */
    static public final String BAR_DOMAIN_AXIS_LABEL = "barDomainAxisLabel";
    /**
     * Bar chart parameter keys. The line chart keys below follow the same pattern with a "line"
     * prefix, so each family has its own set of keys.
     */
    static public final String BAR_RANGE_AXIS_LABEL = "barRangeAxisLabel";
    static public final String BAR_ORIENTATION = "barOrientation";
    static public final String BAR_INCLUDE_LEGEND = "barIncludeLegend";
    static public final String BAR_INCLUDE_TOOLTIPS = "barIncludeTooltips";
    static public final String BAR_INCLUDE_URLS = "barIncludeURLS";

    /* Line Chart parameter names that app usses also */
    static public final String LINE_DOMAIN_AXIS_LABEL = "lineDomainAxisLabel";
    static public final String LINE_RANGE_AXIS_LABEL = "lineRangeAxisLabel";
    static public final String LINE_ORIENTATION = "lineOrientation";
    static public final String LINE_INCLUDE_LEGEND = "lineIncludeLegend";
    static public final String LINE_INCLUDE_TOOLTIPS = "lineIncludeTooltips";
    static public final String LINE_INCLUDE_URLS = "lineIncludeURLS";

    /* indices into student demographic categories */
    static public final int REF = 0;
    static public final int STU = 1;
    static public final int FRE = 2;
    static public final int PER = 3;
    static public final int ACT = 4;
    static public final int INC = 5;
    static public final int LOC = 6;
    static public final int MON = 7;
    static public final int TIM = 8;
    static public final int STA = 9;
    static public final int DAY = 10;
    static public final int DOW = 11;
    static public final int ADM = 12;

    /* indices into disciple incident frequency report */
    static public final String diTYPE = "diType";
    /**
     * Parameter key naming the column used by the discipline incident frequency report. The column
     * indices GEN to YR3 below go with it.
     */
    static public final String diColumn = "diColumn";

    static public final int GEN = 0;    /* Gender */
    static public final int ETH = 1;    /* Ethnic */
    static public final int SPED = 2;   /* Special Education */
    static public final int GRD = 3;    /* Grade */
    static public final int TM = 4;     /* Time */
    static public final int SITE = 5;   /* Site */
    static public final int TOD = 6;    /* Time of Day */
    /**
     * Lowercase dow (7) is a different constant from DOW (11) above. They index different reports,
     * so choose by context.
     */
    static public final int dow = 7;    /* Day of the Week */
    static public final int YR3 = 8;    /* Three Years */

    /* indices into student attendance report */
    static public final String atCol = "atCol";

    /* indices into student behavior report */
    static public final String sbColumn = "sbColumn";

    /**
     * Column indices 0 to 14 for the student behavior report, read through the sbColumn key. The
     * text after the colon in each comment names what the column counts.
     */
    static public final int sbAttn = 0;     /* Attention :referrals */
    static public final int sbDisc = 1;     /* Disciplinary :referrals */
    static public final int sbGrade = 2;    /* Grade :referrals */
    static public final int sbDTOT = 3;     /* Disc: total :referrals */
    static public final int sbRead = 4;     /* Reading :referrals */
    static public final int sbMath = 5;     /* Math :referrals */
    static public final int sbOther = 6;    /* Other Academic :referrals */
    static public final int sbNTOT = 7;     /* Non Disc: total :referrals */
    static public final int sbRTOT = 8;     /* Remediation: total :referrals */
    static public final int sbReason = 9;   /* Top Reasons for Referral :referrals */
    static public final int sbNI = 10;      /* Non Instructional Referrals :referrals */
    static public final int sbInterv = 11;  /* All Interventions :interventions */
    static public final int sbMonth = 12;   /* Monthly Breakdown: referral :referrals */
    static public final int sbCodes = 13;   /* Top Referral Codes: referral :referrals */
    static public final int sbSch = 14;    /* By School :referrals */

    /* indeces into RTI Summary Reports */
    static public final String rtiColumn = "rtiColumn";
    
    /**
     * RTI summary columns 0 to 3, read through the rtiColumn key.
     */
    static public final int rti1 = 0;    /* rti1  :students */
    static public final int rti2 = 1;    /* rti2  :students */
    static public final int rti3 = 2;    /* rti3  :students */
    static public final int rti4 = 3;    /* rti4  :students */

    /* indices into PAMSWelcome department charts */
    static public final int welcome_enroll  = 0;    /* Enrollment */
    static public final int welcome_ethnic  = 1;    /* Ethnicity */
    static public final int difreq_action   = 2;    /* Referrals */
    static public final int grsta_scores    = 3;    /* Course Grade Distribution */
    static public final int atTrends        = 4;    /* Absences */
    static public final int sbTrends_action = 5;    /* Referral Action Taken */
    static public final int rtiFreq         = 6;    /* RTI Tiers / Levels */
}
