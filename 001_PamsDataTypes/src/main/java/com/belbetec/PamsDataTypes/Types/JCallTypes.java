package com.belbetec.PamsDataTypes.Types;

/**
 * Integer code constants in two separate groups whose numbering overlaps.
 */
public class JCallTypes {

	// primary call type
	public static final int CMP = 0;
	/**
	 * CMP and OTF share values 0 and 1 with SMS and AVR, so only context tells the groups apart.
	 */
	public static final int OTF = 1;

	// data type
	public static final int SMS = 0;
	public static final int AVR = 1;
	public static final int T2S = 2; // Text to Speech
	public static final int EML = 3; // Email
	public static final int WAV = 4;
	public static final int FBM = 5;

} //class
