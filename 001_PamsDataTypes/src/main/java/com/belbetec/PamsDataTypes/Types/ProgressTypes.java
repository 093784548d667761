/*
 * Integer codes 0 to 3 naming the upload, processing, complete and cancelled stages.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class ProgressTypes implements Serializable {
public static final int Upload =0;
public static final int Processing=1;
public static final int Complete=2;
public static final int Cancelled=3;
}
