/*
 * Static limits, -1 markers for sequence and lock positions, and the column headings and HTML
 * tooltip strings for a run statistics table.
 */
package com.belbetec.PamsDataTypes.Types;

public class scAutoSchedConstants {
	
	public static final int MAX_NUMBER_OF_SCHOOLS = 60; 
	public static final int STU_TRIES = 1;
	public static final String TIP_FORMAT = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";
	public static final int NOT_IN_SEQUENCE = -1;
	
	//used for locking
	public static final int NOT_IN_LOCK = -1;
	
	public static final int MAX_OVER = 5;
	
	public static final int NUMBER_STAT_ROWS = 1; 
	public static final String[] STAT_HEAD = {"Run#","Permutations","Abandons","Total","Complete"};
	
	/**
	 * STAT_TIPS lines up by index with STAT_HEAD, five entries each, so adding a column means
	 * adding to both. Each tip starts with TIP_FORMAT, so it renders as HTML.
	 */
	public static final String STAT_TIPS[]={TIP_FORMAT + "The run number.  Click to select run for scheduling.",
											TIP_FORMAT + "Number of changes made to the master schedule in that run.",
											TIP_FORMAT + "Number of requests that could not be scheduled in that run.",
											TIP_FORMAT + "Total permutations and requests during run.",
											TIP_FORMAT + "Indicates if run has been completed or not."};
	
	public static final float AUTO_CODE = 33;
	public static final String TRIPLE_ZERO = "000";
	
}
