/*
 * Declares string constants used as keys for code data. The CD_ keys name general code fields, the
 * CT_ keys name per-school alternatives, and the USER_ keys name two user settings. The class has
 * no state or methods.
 */
package com.belbetec.PamsDataTypes.Types;

public class codeReader {

	//CODES
	 public static final String CD_CODE       = "code";
	 public static final String CD_TRANS      = "trans";
	 public static final String CD_DESC       = "description";
	 public static final String CD_TOOLTIP    = "tooltip";
	 public static final String CD_CREATEWHO  = "createwho";
	 public static final String CD_CREATEIP   = "createip";
	 public static final String CD_CREATEDATE = "createdate";
	 public static final String CD_CHANGEWHO  = "changewho";
	 public static final String CD_CHANGEIP   = "changeip";
	 public static final String CD_CHANGEDATE = "changedate";
	
	//PER SCHOOL CODES
	 public static final String CT_CODE         = "code";
	 public static final String CT_ALTDESC      = "ctaltdescription";
	 public static final String CT_ALTTOOLTIP   = "ctalttooltip";
	 public static final String CT_CREATEWHO    = "ctcreatewho";
	 public static final String CT_CREATEIP     = "ctcreateip";
	 public static final String CT_CREATEDATE   = "ctcreatedate";
	 public static final String CT_CHANGEWHO    = "ctchangewho";
	 public static final String CT_CHANGEIP     = "ctchangeip";
	 public static final String CT_CHANGEDATE    = "ctchangedate";

	 //User
	 public static final String USER_DEF    = "userdefined";
	 public static final String USER_DISPLAY    = "userdisplay";
	
}
