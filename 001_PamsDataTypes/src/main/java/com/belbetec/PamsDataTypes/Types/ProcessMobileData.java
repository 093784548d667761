/*
 * Distinct int codes 0 through 10, one per mobile feature, consecutive so they can index an
 * eleven-slot array or serve as switch cases.
 */
package com.belbetec.PamsDataTypes.Types;

public class ProcessMobileData {

    public static final int walkthru = 0;
    public static final int log = 1;
    public static final int student = 2;
    public static final int call = 3;
    public static final int checkSec = 4;
    public static final int attendance=5;
    public static final int discipline=6;
    public static final int mobileListPicker=7;
    public static final int docArchive=8;
    public static final int sped=9;
    public static final int entry=10;
}
