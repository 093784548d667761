/*
 * Constant codes: the ints 1 to 4 name data sets, and the strings name list modes.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class ProcessData implements Serializable {

    public static final int DEWS_TOTAL_TABLE = 1;
    public static final int DISTRICT_PANDEMIC_FILE_LIST = 2;
    public static final int DISTRICT_ATTENDANCE_FILE_LIST = 3;
    public static final int THREE_DAY_ABS_TREND = 4;
    
    public static final String LOADER_MODE_GET_LIST="GET";
    public static final String LOADER_MODE_UPDATE_LIST="UPDATE";
    /**
     * These share their values with the LOADER modes, so a mode string alone cannot tell the two
     * families apart.
     */
    public static final String COUNT_MODE_GET_LIST="GET";
    public static final String COUNT_MODE_POPUP_WINDOW="UPDATE";
}
