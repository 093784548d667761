package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.sql.Date;

/**
 * Holds one row of grade-point figures. Every String field starts as EMPTY_STRING, so its getter
 * never returns null even before a setter runs, while the two Date fields start as null. Each
 * String setter passes its value through scrub with the width shown in that field's trailing
 * comment, so a stored string is never longer than that width. Float and int setters store the
 * value exactly as given, with no range or sign check.
 */
public class gpaRecord  implements Serializable{
    /**
     * scrub returns this value for null or zero-width input, so every String field is either this
     * value or trimmed, quote-free text. It is neither final nor static, so a subclass that
     * reassigns it changes the defaults and scrub's result for each instance.
     */
    protected String EMPTY_STRING="";

	/**
	 * RECNUM is the only int field and its setter does not go through any check, so zero is both
	 * the default and a value a caller can set.
	 */
	private int RECNUM=0;
	/**
	 * GPDISTRICT has no width comment, but its setter truncates to 6 characters, the same as
	 * GPSCHOOL.
	 */
	private String GPDISTRICT=EMPTY_STRING;
    
	private String GPSCHOOL=EMPTY_STRING;//6
    
	private String GPYEAR=EMPTY_STRING;//4
    private String GPSIDNO=EMPTY_STRING;//9
    private String GPGRADE=EMPTY_STRING;//2
  
    /**
     * These one-character flags keep at most one character after scrub. "AB" is stored as "A", and
     * a blank or null input is stored as the empty string.
     */
    private String GPLOWP1=EMPTY_STRING;//1
    private String GPLOWP2=EMPTY_STRING;//1
    private String GPLOWP3=EMPTY_STRING;//1
    private String GPLOWP4=EMPTY_STRING;//1
    private String GPLOWP5=EMPTY_STRING;//1
    private String GPLOWP6=EMPTY_STRING;//1
    private String GPLOWP7=EMPTY_STRING;//1
    private String GPLOWP8=EMPTY_STRING;//1
    private String GPLOWS1=EMPTY_STRING;//1
    private String GPLOWS1D=EMPTY_STRING;//1
    private String GPLOWS2=EMPTY_STRING;//1
    private String GPLOWS2D=EMPTY_STRING;//1
    private String GPLOWS3=EMPTY_STRING;//1
    private String GPLOWS3D=EMPTY_STRING;//1
    private String GPLOWS4=EMPTY_STRING;//1
    private String GPLOWS4D=EMPTY_STRING;//1
    private String GPLOWF1=EMPTY_STRING;//1
    private String GPLOWF1S=EMPTY_STRING;//1
    private String GPLOWF1D=EMPTY_STRING;//1
    private String GPLOWF2=EMPTY_STRING;//1
    private String GPLOWF2S=EMPTY_STRING;//1
    private String GPLOWF2D=EMPTY_STRING;//1
    private String GPLOWE1=EMPTY_STRING;//1
    private String GPLOWE2=EMPTY_STRING;//1
    private String GPLOWE3=EMPTY_STRING;//1
    private String GPLOWE4=EMPTY_STRING;//1
    /**
     * GPHOMETEA and GPCUMWHO hold up to 25 characters. Longer input is cut after trimming, so "  "
     * followed by 30 letters keeps the first 25 letters.
     */
    private String GPHOMETEA=EMPTY_STRING;//25
    private String GPSNU=EMPTY_STRING;//1
    private String GPPROGRAM=EMPTY_STRING;//10
    /**
     * GPCHAR0 to GPCHAR9 each truncate to 10 characters in their setters.
     */
    private String GPCHAR0=EMPTY_STRING;//10
    private String GPCHAR1=EMPTY_STRING;//10
    private String GPCHAR2=EMPTY_STRING;//10
    private String GPCHAR3=EMPTY_STRING;//10
    private String GPCHAR4=EMPTY_STRING;//10
    private String GPCHAR5=EMPTY_STRING;//10
    private String GPCHAR6=EMPTY_STRING;//10
    private String GPCHAR7=EMPTY_STRING;//10
    private String GPCHAR8=EMPTY_STRING;//10
    private String GPCHAR9=EMPTY_STRING;//10
    private String GPCUMWHO=EMPTY_STRING;//25
    /**
     * Both dates default to null, unlike the String fields, so readers must handle a missing date.
     */
    private Date GPRANKDATE;
    private Date GPCUMRECDATE;        

    //NUMBER OF POINTS PER GRADE IN EACH PROGRAM FOR EACH COURSE/CLASS
    private float GPGPAALPP1=0;
    /**
     * The ALP, NUM, ADJALP, ADJNUM and RAW blocks use the same suffix set (P, S with optional D,
     * F1/F2 with F, S or D, and E1 to E4). Code that walks these groups by suffix has to keep all
     * of them in step when a suffix is added or removed. P7 and P8 are declared further down, not
     * in these blocks.
     */
    private float GPGPAALPP2=0;
    private float GPGPAALPP3=0;
    private float GPGPAALPP4=0;
    private float GPGPAALPP5=0;
    private float GPGPAALPP6=0;
    private float GPGPAALPS1=0;
    private float GPGPAALPS1D=0;
    private float GPGPAALPS2=0;
    private float GPGPAALPS2D=0;
    private float GPGPAALPS3=0;
    private float GPGPAALPS3D=0;
    private float GPGPAALPS4=0;
    private float GPGPAALPS4D=0;
    private float GPGPAALPF1F=0;
    private float GPGPAALPF1S=0;
    private float GPGPAALPF1D=0;
    private float GPGPAALPF2F=0;
    private float GPGPAALPF2S=0;
    private float GPGPAALPF2D=0;
    private float GPGPAALPE1=0;
    private float GPGPAALPE2=0;
    private float GPGPAALPE3=0;    
    private float GPGPAALPE4=0;   
    private float GPGPANUMP1=0;
    private float GPGPANUMP2=0;
    private float GPGPANUMP3=0;
    private float GPGPANUMP4=0;
    private float GPGPANUMP5=0;
    private float GPGPANUMP6=0;
    private float GPGPANUMS1=0;
    private float GPGPANUMS1D=0;
    private float GPGPANUMS2=0;
    private float GPGPANUMS2D=0;
    private float GPGPANUMS3=0;
    private float GPGPANUMS3D=0;
    private float GPGPANUMS4=0;
    private float GPGPANUMS4D=0;
    private float GPGPANUMF1F=0;
    private float GPGPANUMF1S=0;
    private float GPGPANUMF1D=0;
    private float GPGPANUMF2F=0;
    private float GPGPANUMF2S=0;
    private float GPGPANUMF2D=0;
    private float GPGPANUME1=0;
    private float GPGPANUME2=0;
    private float GPGPANUME3=0;
    private float GPGPANUME4=0;
    
    private float GPGPAADJALPP1=0;
    private float GPGPAADJALPP2=0;
    private float GPGPAADJALPP3=0;
    private float GPGPAADJALPP4=0;
    private float GPGPAADJALPP5=0;
    private float GPGPAADJALPP6=0;
    private float GPGPAADJALPS1=0;
    private float GPGPAADJALPS1D=0;
    private float GPGPAADJALPS2=0;
    private float GPGPAADJALPS2D=0;
    private float GPGPAADJALPS3=0;
    private float GPGPAADJALPS3D=0;
    private float GPGPAADJALPS4=0;
    private float GPGPAADJALPS4D=0;
    private float GPGPAADJALPF1F=0;
    private float GPGPAADJALPF1S=0;
    private float GPGPAADJALPF1D=0;
    private float GPGPAADJALPF2F=0;
    private float GPGPAADJALPF2S=0;
    private float GPGPAADJALPF2D=0;
    private float GPGPAADJALPE1=0;
    private float GPGPAADJALPE2=0;
    private float GPGPAADJALPE3=0;    
    private float GPGPAADJALPE4=0;   
    private float GPGPAADJNUMP1=0;
    private float GPGPAADJNUMP2=0;
    private float GPGPAADJNUMP3=0;
    private float GPGPAADJNUMP4=0;
    private float GPGPAADJNUMP5=0;
    private float GPGPAADJNUMP6=0;
    private float GPGPAADJNUMS1=0;
    private float GPGPAADJNUMS1D=0;
    private float GPGPAADJNUMS2=0;
    private float GPGPAADJNUMS2D=0;
    private float GPGPAADJNUMS3=0;
    private float GPGPAADJNUMS3D=0;
    private float GPGPAADJNUMS4=0;
    private float GPGPAADJNUMS4D=0;
    private float GPGPAADJNUMF1F=0;
    private float GPGPAADJNUMF1S=0;
    private float GPGPAADJNUMF1D=0;
    private float GPGPAADJNUMF2F=0;
    private float GPGPAADJNUMF2S=0;
    private float GPGPAADJNUMF2D=0;
    private float GPGPAADJNUME1=0;
    private float GPGPAADJNUME2=0;
    private float GPGPAADJNUME3=0;
    private float GPGPAADJNUME4=0; //FIM(SBSI1)

    private float GPCUMGPAALPUI =0;
    private float GPCUMGPAALPUR =0;
    private float GPCUMGPAALPLI =0;
    private float GPCUMGPAALPLR =0;
    private float GPCUMGPANUMUI =0;
    private float GPCUMGPANUMUR =0;
    private float GPCUMGPANUMLI =0;
    private float GPCUMGPANUMLR =0; //FIM(SBSI2)
            
    private float GPTOPGPAALPUI =0;
    private float GPTOPGPANUMUI =0;
    private float GPTOPGPAALPUR =0;
    private float GPTOPGPANUMUR =0; //FIM(SBSI3)


    private float GPSTUCOUNT =0;
    private float GPGPACREDITSI =0;
    private float GPGPACREDITSR =0;
    private float GPCARNUNITSP =0;
    private float GPCARNUNITSE =0; //FIM(SBSI4)

    private float GPNEGRANK =0;
    private float GPGPAUSED =0;
    private float GPTIEBREAKER =0;
    private float GPNUMOFGRADES =0;
    private float GPNUMINCLASS =0;            
    private float GPRANKINCLASS =0; //FIM(SBSI5)

    private float GPTOTGP1 =0;
    private float GPTOTGP2 =0;
    private float GPTOTGP3 =0;
    private float GPTOTGP4 =0;
    private float GPTOTGP5 =0;
    private float GPTOTGP6 =0;
    private float GPTOTGP7 =0;
    private float GPTOTGP8 =0;
    private float GPTOTGP9 =0;
    private float GPTOTGP0 =0; //FIM(SBSI6)

    private float GPP1A =0;
    private float GPP1B =0;
    private float GPP1C =0;
    private float GPP1D =0;
    private float GPP1F =0;
    private float GPP1I =0; //FIM(SBSI7)

    private float GPGPAALPCF=0;
    private float GPGPAALPCS=0;
    private float GPGPAALPCD=0;
    private float GPGPANUMCF=0;
    private float GPGPANUMCS=0;
    private float GPGPANUMCD=0;
    private float GPGPAADJALPCF=0;
    private float GPGPAADJALPCS=0;
    private float GPGPAADJALPCD=0;
    private float GPGPAADJNUMCF=0;
    private float GPGPAADJNUMCS=0;
    private float GPGPAADJNUMCD=0; //FIM(SBSI8)

    private float GPFLOAT0=0;
    private float GPFLOAT1=0;
    private float GPFLOAT2=0;
    private float GPFLOAT3=0;
    private float GPFLOAT4=0;
    private float GPFLOAT5=0;
    private float GPFLOAT6=0;
    private float GPFLOAT7=0;
    private float GPFLOAT8=0;
    private float GPFLOAT9=0; //FIM(SBSI9)

    private float GPCUMTOTALQPUI=0;
    private float GPCUMTOTALQPUR=0;
    private float GPCUMTOTALQPLI=0;
    private float GPCUMTOTALQPLR=0;
    private float GPCUMTOTALNPUI=0;
    private float GPCUMTOTALNPUR=0;
    private float GPCUMTOTALNPLI=0;
    private float GPCUMTOTALNPLR=0; //FIM(SBSI10)

    //CORE PROGRAMS-UNWEIGHTED OR PRIOR (SEE ALP ABOVE)
    private float GPGPAALPP7=0;
    private float GPGPAALPP8=0;
    private float GPGPANUMP7=0;
    private float GPGPANUMP8=0;
    
    private float GPGPAADJALPP7=0;
    private float GPGPAADJALPP8=0;
    private float GPGPAADJNUMP7=0;
    private float GPGPAADJNUMP8=0;

   //GRADE POINTS PER CORE PROGRAMS-ALWAYS UNWEIGHTED (SEE NUM ABOVE)
    private float GPGPARAWP1=0;
    private float GPGPARAWP2=0;
    private float GPGPARAWP3=0;
    private float GPGPARAWP4=0;
    private float GPGPARAWP5=0;
    private float GPGPARAWP6=0;
    private float GPGPARAWP7=0;
    private float GPGPARAWP8=0;
    private float GPGPARAWS1=0;
    private float GPGPARAWS1D=0;
    private float GPGPARAWS2=0;
    private float GPGPARAWS2D=0;
    private float GPGPARAWS3=0;
    private float GPGPARAWS3D=0;
    private float GPGPARAWS4=0;
    private float GPGPARAWS4D=0;
    private float GPGPARAWF1F=0;
    private float GPGPARAWF1S=0;
    private float GPGPARAWF1D=0;
    private float GPGPARAWF2F=0;
    private float GPGPARAWF2S=0;
    private float GPGPARAWF2D=0;
    private float GPGPARAWE1=0;
    private float GPGPARAWE2=0;
    private float GPGPARAWE3=0;    
    private float GPGPARAWE4=0;   
    private float GPGPARAWCF=0;
    private float GPGPARAWCS=0;
    private float GPGPARAWCD=0;
        
    public float getGPGPARAWP1() {
        return GPGPARAWP1;
    }

    public void setGPGPARAWP1(float GPGPARAWP1) {
        this.GPGPARAWP1 = GPGPARAWP1;
    }

    public float getGPGPARAWP2() {
        return GPGPARAWP2;
    }

    public void setGPGPARAWP2(float GPGPARAWP2) {
        this.GPGPARAWP2 = GPGPARAWP2;
    }

    public float getGPGPARAWP3() {
        return GPGPARAWP3;
    }

    public void setGPGPARAWP3(float GPGPARAWP3) {
        this.GPGPARAWP3 = GPGPARAWP3;
    }

    public float getGPGPARAWP4() {
        return GPGPARAWP4;
    }

    public void setGPGPARAWP4(float GPGPARAWP4) {
        this.GPGPARAWP4 = GPGPARAWP4;
    }

    public float getGPGPARAWP5() {
        return GPGPARAWP5;
    }

    public void setGPGPARAWP5(float GPGPARAWP5) {
        this.GPGPARAWP5 = GPGPARAWP5;
    }

    public float getGPGPARAWP6() {
        return GPGPARAWP6;
    }

    public void setGPGPARAWP6(float GPGPARAWP6) {
        this.GPGPARAWP6 = GPGPARAWP6;
    }

    public float getGPGPARAWP7() {
        return GPGPARAWP7;
    }

    public void setGPGPARAWP7(float GPGPARAWP7) {
        this.GPGPARAWP7 = GPGPARAWP7;
    }

    public float getGPGPARAWP8() {
        return GPGPARAWP8;
    }

    public void setGPGPARAWP8(float GPGPARAWP8) {
        this.GPGPARAWP8 = GPGPARAWP8;
    }

    public float getGPGPARAWS1() {
        return GPGPARAWS1;
    }

    public void setGPGPARAWS1(float GPGPARAWS1) {
        this.GPGPARAWS1 = GPGPARAWS1;
    }

    public float getGPGPARAWS1D() {
        return GPGPARAWS1D;
    }

    public void setGPGPARAWS1D(float GPGPARAWS1D) {
        this.GPGPARAWS1D = GPGPARAWS1D;
    }

    public float getGPGPARAWS2() {
        return GPGPARAWS2;
    }

    public void setGPGPARAWS2(float GPGPARAWS2) {
        this.GPGPARAWS2 = GPGPARAWS2;
    }

    public float getGPGPARAWS2D() {
        return GPGPARAWS2D;
    }

    public void setGPGPARAWS2D(float GPGPARAWS2D) {
        this.GPGPARAWS2D = GPGPARAWS2D;
    }

    public float getGPGPARAWS3() {
        return GPGPARAWS3;
    }

    public void setGPGPARAWS3(float GPGPARAWS3) {
        this.GPGPARAWS3 = GPGPARAWS3;
    }

    public float getGPGPARAWS3D() {
        return GPGPARAWS3D;
    }

    public void setGPGPARAWS3D(float GPGPARAWS3D) {
        this.GPGPARAWS3D = GPGPARAWS3D;
    }

    public float getGPGPARAWS4() {
        return GPGPARAWS4;
    }

    public void setGPGPARAWS4(float GPGPARAWS4) {
        this.GPGPARAWS4 = GPGPARAWS4;
    }

    public float getGPGPARAWS4D() {
        return GPGPARAWS4D;
    }

    public void setGPGPARAWS4D(float GPGPARAWS4D) {
        this.GPGPARAWS4D = GPGPARAWS4D;
    }

    public float getGPGPARAWF1F() {
        return GPGPARAWF1F;
    }

    public void setGPGPARAWF1F(float GPGPARAWF1F) {
        this.GPGPARAWF1F = GPGPARAWF1F;
    }

    public float getGPGPARAWF1S() {
        return GPGPARAWF1S;
    }

    public void setGPGPARAWF1S(float GPGPARAWF1S) {
        this.GPGPARAWF1S = GPGPARAWF1S;
    }

    public float getGPGPARAWF1D() {
        return GPGPARAWF1D;
    }

    public void setGPGPARAWF1D(float GPGPARAWF1D) {
        this.GPGPARAWF1D = GPGPARAWF1D;
    }

    public float getGPGPARAWF2F() {
        return GPGPARAWF2F;
    }

    public void setGPGPARAWF2F(float GPGPARAWF2F) {
        this.GPGPARAWF2F = GPGPARAWF2F;
    }

    public float getGPGPARAWF2S() {
        return GPGPARAWF2S;
    }

    public void setGPGPARAWF2S(float GPGPARAWF2S) {
        this.GPGPARAWF2S = GPGPARAWF2S;
    }

    public float getGPGPARAWF2D() {
        return GPGPARAWF2D;
    }

    public void setGPGPARAWF2D(float GPGPARAWF2D) {
        this.GPGPARAWF2D = GPGPARAWF2D;
    }

    public float getGPGPARAWE1() {
        return GPGPARAWE1;
    }

    public void setGPGPARAWE1(float GPGPARAWE1) {
        this.GPGPARAWE1 = GPGPARAWE1;
    }

    public float getGPGPARAWE2() {
        return GPGPARAWE2;
    }

    public void setGPGPARAWE2(float GPGPARAWE2) {
        this.GPGPARAWE2 = GPGPARAWE2;
    }

    public float getGPGPARAWE3() {
        return GPGPARAWE3;
    }

    public void setGPGPARAWE3(float GPGPARAWE3) {
        this.GPGPARAWE3 = GPGPARAWE3;
    }

    public float getGPGPARAWE4() {
        return GPGPARAWE4;
    }

    public void setGPGPARAWE4(float GPGPARAWE4) {
        this.GPGPARAWE4 = GPGPARAWE4;
    }

    public float getGPGPARAWCF() {
        return GPGPARAWCF;
    }

    public void setGPGPARAWCF(float GPGPARAWCF) {
        this.GPGPARAWCF = GPGPARAWCF;
    }

    public float getGPGPARAWCS() {
        return GPGPARAWCS;
    }

    public void setGPGPARAWCS(float GPGPARAWCS) {
        this.GPGPARAWCS = GPGPARAWCS;
    }

    public float getGPGPARAWCD() {
        return GPGPARAWCD;
    }

    public void setGPGPARAWCD(float GPGPARAWCD) {
        this.GPGPARAWCD = GPGPARAWCD;
    }
        
        
        
    /**
     * Normalises text before it is stored. The steps run in this order: width check, null to
     * empty, trim, then quote and carriage-return replacement, then truncation. A max of zero or
     * less returns EMPTY_STRING even for null input. Each replacement swaps one character for one
     * character, so truncating last still yields at most max characters. For example, "  O'Neil  "
     * with max 6 becomes "O`Neil", and "a\r\nb" becomes "a\n\nb", which is four characters.
     */
    public String scrub(String inS,int max) {
        // Checking max first keeps substring from being called with a negative end index.
        if (max<=0) return EMPTY_STRING;
        // Null is mapped to empty so that trim and replaceAll never run on a null reference.
        if (inS==null) inS=EMPTY_STRING;
        // Trimming happens before truncation, so leading spaces never use up the allowed width.
        // For example, "   12" with max 2 gives "12", not a blank.
        inS=inS.trim();
        // replaceAll treats its first argument as a regular expression. A quote character has no
        // special meaning there, so this replaces every single quote with a backtick.
        inS=inS.replaceAll("\'","`");
        // Double quotes also become backticks, so stored text never contains either quote
        // character.
        inS=inS.replaceAll("\"","`");
        // Each carriage return becomes a newline rather than being removed, so a CRLF pair turns
        // into two newlines and the length is unchanged.
        inS=inS.replaceAll("\r","\n");
        // Truncation counts UTF-16 chars, so a cut can split a surrogate pair at the boundary.
        if (inS.length()>max) inS=inS.substring(0,max);
        return inS;
    }

    /**
     * @return the GPDISTRICT
     */
    public String getGPDISTRICT() {
        return GPDISTRICT;
    }

    /**
     * @param GPDISTRICT the GPDISTRICT to set
     */
    public void setGPDISTRICT(String GPDISTRICT) {
        // Input is trimmed, has its quotes replaced and is cut to 6 characters. Null becomes the
        // empty string.
        this.GPDISTRICT = scrub(GPDISTRICT,6);
    }



    /**
     * @return the GPGPAADJALPCD
     */
    public float getGPGPAADJALPCD() {
        return GPGPAADJALPCD;
    }

    /**
     * @param GPGPAADJALPCD the GPGPAADJALPCD to set
     */
    public void setGPGPAADJALPCD(float GPGPAADJALPCD) {
        this.GPGPAADJALPCD = GPGPAADJALPCD;
    }

    /**
     * @return the GPGPAADJALPCF
     */
    public float getGPGPAADJALPCF() {
        return GPGPAADJALPCF;
    }

    /**
     * @param GPGPAADJALPCF the GPGPAADJALPCF to set
     */
    public void setGPGPAADJALPCF(float GPGPAADJALPCF) {
        this.GPGPAADJALPCF = GPGPAADJALPCF;
    }

    /**
     * @return the GPGPAADJALPCS
     */
    public float getGPGPAADJALPCS() {
        return GPGPAADJALPCS;
    }

    /**
     * @param GPGPAADJALPCS the GPGPAADJALPCS to set
     */
    public void setGPGPAADJALPCS(float GPGPAADJALPCS) {
        this.GPGPAADJALPCS = GPGPAADJALPCS;
    }

    /**
     * @return the GPGPAADJNUMCD
     */
    public float getGPGPAADJNUMCD() {
        return GPGPAADJNUMCD;
    }

    /**
     * @param GPGPAADJNUMCD the GPGPAADJNUMCD to set
     */
    public void setGPGPAADJNUMCD(float GPGPAADJNUMCD) {
        this.GPGPAADJNUMCD = GPGPAADJNUMCD;
    }

    /**
     * @return the GPGPAADJNUMCF
     */
    public float getGPGPAADJNUMCF() {
        return GPGPAADJNUMCF;
    }

    /**
     * @param GPGPAADJNUMCF the GPGPAADJNUMCF to set
     */
    public void setGPGPAADJNUMCF(float GPGPAADJNUMCF) {
        this.GPGPAADJNUMCF = GPGPAADJNUMCF;
    }

    /**
     * @return the GPGPAADJNUMCS
     */
    public float getGPGPAADJNUMCS() {
        return GPGPAADJNUMCS;
    }

    /**
     * @param GPGPAADJNUMCS the GPGPAADJNUMCS to set
     */
    public void setGPGPAADJNUMCS(float GPGPAADJNUMCS) {
        this.GPGPAADJNUMCS = GPGPAADJNUMCS;
    }

    /**
     * @return the GPGPAALPCD
     */
    public float getGPGPAALPCD() {
        return GPGPAALPCD;
    }

    /**
     * @param GPGPAALPCD the GPGPAALPCD to set
     */
    public void setGPGPAALPCD(float GPGPAALPCD) {
        this.GPGPAALPCD = GPGPAALPCD;
    }

    /**
     * @return the GPGPAALPCF
     */
    public float getGPGPAALPCF() {
        return GPGPAALPCF;
    }

    /**
     * @param GPGPAALPCF the GPGPAALPCF to set
     */
    public void setGPGPAALPCF(float GPGPAALPCF) {
        this.GPGPAALPCF = GPGPAALPCF;
    }

    /**
     * @return the GPGPAALPCS
     */
    public float getGPGPAALPCS() {
        return GPGPAALPCS;
    }

    /**
     * @param GPGPAALPCS the GPGPAALPCS to set
     */
    public void setGPGPAALPCS(float GPGPAALPCS) {
        this.GPGPAALPCS = GPGPAALPCS;
    }

    /**
     * @return the GPGPANUMCD
     */
    public float getGPGPANUMCD() {
        return GPGPANUMCD;
    }

    /**
     * @param GPGPANUMCD the GPGPANUMCD to set
     */
    public void setGPGPANUMCD(float GPGPANUMCD) {
        this.GPGPANUMCD = GPGPANUMCD;
    }

    /**
     * @return the GPGPANUMCF
     */
    public float getGPGPANUMCF() {
        return GPGPANUMCF;
    }

    /**
     * @param GPGPANUMCF the GPGPANUMCF to set
     */
    public void setGPGPANUMCF(float GPGPANUMCF) {
        this.GPGPANUMCF = GPGPANUMCF;
    }

    /**
     * @return the GPGPANUMCS
     */
    public float getGPGPANUMCS() {
        return GPGPANUMCS;
    }

    /**
     * @param GPGPANUMCS the GPGPANUMCS to set
     */
    public void setGPGPANUMCS(float GPGPANUMCS) {
        this.GPGPANUMCS = GPGPANUMCS;
    }



 


    /**
     * @return the GPCARNUNITSE
     */
    public float getGPCARNUNITSE() {
        return GPCARNUNITSE;
    }

    /**
     * @param GPCARNUNITSE the GPCARNUNITSE to set
     */
    public void setGPCARNUNITSE(float GPCARNUNITSE) {
        this.GPCARNUNITSE = GPCARNUNITSE;
    }

    /**
     * @return the GPCARNUNITSP
     */
    public float getGPCARNUNITSP() {
        return GPCARNUNITSP;
    }

    /**
     * @param GPCARNUNITSP the GPCARNUNITSP to set
     */
    public void setGPCARNUNITSP(float GPCARNUNITSP) {
        this.GPCARNUNITSP = GPCARNUNITSP;
    }

    /**
     * @return the GPCHAR0
     */
    public String getGPCHAR0() {
        return GPCHAR0;
    }

    /**
     * @param GPCHAR0 the GPCHAR0 to set
     */
    public void setGPCHAR0(String GPCHAR0) {
        // All GPCHAR setters use width 10, so "ABCDEFGHIJK" is stored as "ABCDEFGHIJ".
        this.GPCHAR0 = scrub(GPCHAR0,10);
    }

    /**
     * @return the GPCHAR1
     */
    public String getGPCHAR1() {
        return GPCHAR1;
    }

    /**
     * @param GPCHAR1 the GPCHAR1 to set
     */
    public void setGPCHAR1(String GPCHAR1) {
        this.GPCHAR1 = scrub(GPCHAR1,10);
    }

    /**
     * @return the GPCHAR2
     */
    public String getGPCHAR2() {
        return GPCHAR2;
    }

    /**
     * @param GPCHAR2 the GPCHAR2 to set
     */
    public void setGPCHAR2(String GPCHAR2) {
        this.GPCHAR2 = scrub(GPCHAR2,10);
    }

    /**
     * @return the GPCHAR3
     */
    public String getGPCHAR3() {
        return GPCHAR3;
    }

    /**
     * @param GPCHAR3 the GPCHAR3 to set
     */
    public void setGPCHAR3(String GPCHAR3) {
        this.GPCHAR3 = scrub(GPCHAR3,10);
    }

    /**
     * @return the GPCHAR4
     */
    public String getGPCHAR4() {
        return GPCHAR4;
    }

    /**
     * @param GPCHAR4 the GPCHAR4 to set
     */
    public void setGPCHAR4(String GPCHAR4) {
        this.GPCHAR4 = scrub(GPCHAR4,10);
    }

    /**
     * @return the GPCHAR5
     */
    public String getGPCHAR5() {
        return GPCHAR5;
    }

    /**
     * @param GPCHAR5 the GPCHAR5 to set
     */
    public void setGPCHAR5(String GPCHAR5) {
        this.GPCHAR5 = scrub(GPCHAR5,10);
    }

    /**
     * @return the GPCHAR6
     */
    public String getGPCHAR6() {
        return GPCHAR6;
    }

    /**
     * @param GPCHAR6 the GPCHAR6 to set
     */
    public void setGPCHAR6(String GPCHAR6) {
        this.GPCHAR6 = scrub(GPCHAR6,10);
    }

    /**
     * @return the GPCHAR7
     */
    public String getGPCHAR7() {
        return GPCHAR7;
    }

    /**
     * @param GPCHAR7 the GPCHAR7 to set
     */
    public void setGPCHAR7(String GPCHAR7) {
        this.GPCHAR7 = scrub(GPCHAR7,10);
    }

    /**
     * @return the GPCHAR8
     */
    public String getGPCHAR8() {
        return GPCHAR8;
    }

    /**
     * @param GPCHAR8 the GPCHAR8 to set
     */
    public void setGPCHAR8(String GPCHAR8) {
        this.GPCHAR8 = scrub(GPCHAR8,10);
    }

    /**
     * @return the GPCHAR9
     */
    public String getGPCHAR9() {
        return GPCHAR9;
    }

    /**
     * @param GPCHAR9 the GPCHAR9 to set
     */
    public void setGPCHAR9(String GPCHAR9) {
        this.GPCHAR9 = scrub(GPCHAR9,10);
    }

    /**
     * @return the GPCUMGPAALPLI
     */
    public float getGPCUMGPAALPLI() {
        return GPCUMGPAALPLI;
    }

    /**
     * @param GPCUMGPAALPLI the GPCUMGPAALPLI to set
     */
    public void setGPCUMGPAALPLI(float GPCUMGPAALPLI) {
        this.GPCUMGPAALPLI = GPCUMGPAALPLI;
    }

    /**
     * @return the GPCUMGPAALPLR
     */
    public float getGPCUMGPAALPLR() {
        return GPCUMGPAALPLR;
    }

    /**
     * @param GPCUMGPAALPLR the GPCUMGPAALPLR to set
     */
    public void setGPCUMGPAALPLR(float GPCUMGPAALPLR) {
        this.GPCUMGPAALPLR = GPCUMGPAALPLR;
    }

    /**
     * @return the GPCUMGPAALPUI
     */
    public float getGPCUMGPAALPUI() {
        return GPCUMGPAALPUI;
    }

    /**
     * @param GPCUMGPAALPUI the GPCUMGPAALPUI to set
     */
    public void setGPCUMGPAALPUI(float GPCUMGPAALPUI) {
        this.GPCUMGPAALPUI = GPCUMGPAALPUI;
    }

    /**
     * @return the GPCUMGPAALPUR
     */
    public float getGPCUMGPAALPUR() {
        return GPCUMGPAALPUR;
    }

    /**
     * @param GPCUMGPAALPUR the GPCUMGPAALPUR to set
     */
    public void setGPCUMGPAALPUR(float GPCUMGPAALPUR) {
        this.GPCUMGPAALPUR = GPCUMGPAALPUR;
    }

    /**
     * @return the GPCUMGPANUMLI
     */
    public float getGPCUMGPANUMLI() {
        return GPCUMGPANUMLI;
    }

    /**
     * @param GPCUMGPANUMLI the GPCUMGPANUMLI to set
     */
    public void setGPCUMGPANUMLI(float GPCUMGPANUMLI) {
        this.GPCUMGPANUMLI = GPCUMGPANUMLI;
    }

    /**
     * @return the GPCUMGPANUMLR
     */
    public float getGPCUMGPANUMLR() {
        return GPCUMGPANUMLR;
    }

    /**
     * @param GPCUMGPANUMLR the GPCUMGPANUMLR to set
     */
    public void setGPCUMGPANUMLR(float GPCUMGPANUMLR) {
        this.GPCUMGPANUMLR = GPCUMGPANUMLR;
    }

    /**
     * @return the GPCUMGPANUMUI
     */
    public float getGPCUMGPANUMUI() {
        return GPCUMGPANUMUI;
    }

    /**
     * @param GPCUMGPANUMUI the GPCUMGPANUMUI to set
     */
    public void setGPCUMGPANUMUI(float GPCUMGPANUMUI) {
        this.GPCUMGPANUMUI = GPCUMGPANUMUI;
    }

    /**
     * @return the GPCUMGPANUMUR
     */
    public float getGPCUMGPANUMUR() {
        return GPCUMGPANUMUR;
    }

    /**
     * @param GPCUMGPANUMUR the GPCUMGPANUMUR to set
     */
    public void setGPCUMGPANUMUR(float GPCUMGPANUMUR) {
        this.GPCUMGPANUMUR = GPCUMGPANUMUR;
    }

    /**
     * @return the GPCUMTOTALNPLI
     */
    public float getGPCUMTOTALNPLI() {
        return GPCUMTOTALNPLI;
    }

    /**
     * @param GPCUMTOTALNPLI the GPCUMTOTALNPLI to set
     */
    public void setGPCUMTOTALNPLI(float GPCUMTOTALNPLI) {
        this.GPCUMTOTALNPLI = GPCUMTOTALNPLI;
    }

    /**
     * @return the GPCUMTOTALNPLR
     */
    public float getGPCUMTOTALNPLR() {
        return GPCUMTOTALNPLR;
    }

    /**
     * @param GPCUMTOTALNPLR the GPCUMTOTALNPLR to set
     */
    public void setGPCUMTOTALNPLR(float GPCUMTOTALNPLR) {
        this.GPCUMTOTALNPLR = GPCUMTOTALNPLR;
    }

    /**
     * @return the GPCUMTOTALNPUI
     */
    public float getGPCUMTOTALNPUI() {
        return GPCUMTOTALNPUI;
    }

    /**
     * @param GPCUMTOTALNPUI the GPCUMTOTALNPUI to set
     */
    public void setGPCUMTOTALNPUI(float GPCUMTOTALNPUI) {
        this.GPCUMTOTALNPUI = GPCUMTOTALNPUI;
    }

    /**
     * @return the GPCUMTOTALNPUR
     */
    public float getGPCUMTOTALNPUR() {
        return GPCUMTOTALNPUR;
    }

    /**
     * @param GPCUMTOTALNPUR the GPCUMTOTALNPUR to set
     */
    public void setGPCUMTOTALNPUR(float GPCUMTOTALNPUR) {
        this.GPCUMTOTALNPUR = GPCUMTOTALNPUR;
    }

    /**
     * @return the GPCUMTOTALQPLI
     */
    public float getGPCUMTOTALQPLI() {
        return GPCUMTOTALQPLI;
    }

    /**
     * @param GPCUMTOTALQPLI the GPCUMTOTALQPLI to set
     */
    public void setGPCUMTOTALQPLI(float GPCUMTOTALQPLI) {
        this.GPCUMTOTALQPLI = GPCUMTOTALQPLI;
    }

    /**
     * @return the GPCUMTOTALQPLR
     */
    public float getGPCUMTOTALQPLR() {
        return GPCUMTOTALQPLR;
    }

    /**
     * @param GPCUMTOTALQPLR the GPCUMTOTALQPLR to set
     */
    public void setGPCUMTOTALQPLR(float GPCUMTOTALQPLR) {
        this.GPCUMTOTALQPLR = GPCUMTOTALQPLR;
    }

    /**
     * @return the GPCUMTOTALQPUI
     */
    public float getGPCUMTOTALQPUI() {
        return GPCUMTOTALQPUI;
    }

    /**
     * @param GPCUMTOTALQPUI the GPCUMTOTALQPUI to set
     */
    public void setGPCUMTOTALQPUI(float GPCUMTOTALQPUI) {
        this.GPCUMTOTALQPUI = GPCUMTOTALQPUI;
    }

    /**
     * @return the GPCUMTOTALQPUR
     */
    public float getGPCUMTOTALQPUR() {
        return GPCUMTOTALQPUR;
    }

    /**
     * @param GPCUMTOTALQPUR the GPCUMTOTALQPUR to set
     */
    public void setGPCUMTOTALQPUR(float GPCUMTOTALQPUR) {
        this.GPCUMTOTALQPUR = GPCUMTOTALQPUR;
    }

    /**
     * @return the GPCUMWHO
     */
    public String getGPCUMWHO() {
        return GPCUMWHO;
    }

    /**
     * @param GPCUMWHO the GPCUMWHO to set
     */
    public void setGPCUMWHO(String GPCUMWHO) {
        // GPCUMWHO is trimmed and cut to 25 characters, the same width as GPHOMETEA.
        this.GPCUMWHO = scrub(GPCUMWHO,25);
    }

    /**
     * @return the GPFLOAT0
     */
    public float getGPFLOAT0() {
        return GPFLOAT0;
    }

    /**
     * @param GPFLOAT0 the GPFLOAT0 to set
     */
    public void setGPFLOAT0(float GPFLOAT0) {
        this.GPFLOAT0 = GPFLOAT0;
    }

    /**
     * @return the GPFLOAT1
     */
    public float getGPFLOAT1() {
        return GPFLOAT1;
    }

    /**
     * @param GPFLOAT1 the GPFLOAT1 to set
     */
    public void setGPFLOAT1(float GPFLOAT1) {
        this.GPFLOAT1 = GPFLOAT1;
    }

    /**
     * @return the GPFLOAT2
     */
    public float getGPFLOAT2() {
        return GPFLOAT2;
    }

    /**
     * @param GPFLOAT2 the GPFLOAT2 to set
     */
    public void setGPFLOAT2(float GPFLOAT2) {
        this.GPFLOAT2 = GPFLOAT2;
    }

    /**
     * @return the GPFLOAT3
     */
    public float getGPFLOAT3() {
        return GPFLOAT3;
    }

    /**
     * @param GPFLOAT3 the GPFLOAT3 to set
     */
    public void setGPFLOAT3(float GPFLOAT3) {
        this.GPFLOAT3 = GPFLOAT3;
    }

    /**
     * @return the GPFLOAT4
     */
    public float getGPFLOAT4() {
        return GPFLOAT4;
    }

    /**
     * @param GPFLOAT4 the GPFLOAT4 to set
     */
    public void setGPFLOAT4(float GPFLOAT4) {
        this.GPFLOAT4 = GPFLOAT4;
    }

    /**
     * @return the GPFLOAT5
     */
    public float getGPFLOAT5() {
        return GPFLOAT5;
    }

    /**
     * @param GPFLOAT5 the GPFLOAT5 to set
     */
    public void setGPFLOAT5(float GPFLOAT5) {
        this.GPFLOAT5 = GPFLOAT5;
    }

    /**
     * @return the GPFLOAT6
     */
    public float getGPFLOAT6() {
        return GPFLOAT6;
    }

    /**
     * @param GPFLOAT6 the GPFLOAT6 to set
     */
    public void setGPFLOAT6(float GPFLOAT6) {
        this.GPFLOAT6 = GPFLOAT6;
    }

    /**
     * @return the GPFLOAT7
     */
    public float getGPFLOAT7() {
        return GPFLOAT7;
    }

    /**
     * @param GPFLOAT7 the GPFLOAT7 to set
     */
    public void setGPFLOAT7(float GPFLOAT7) {
        this.GPFLOAT7 = GPFLOAT7;
    }

    /**
     * @return the GPFLOAT8
     */
    public float getGPFLOAT8() {
        return GPFLOAT8;
    }

    /**
     * @param GPFLOAT8 the GPFLOAT8 to set
     */
    public void setGPFLOAT8(float GPFLOAT8) {
        this.GPFLOAT8 = GPFLOAT8;
    }

    /**
     * @return the GPFLOAT9
     */
    public float getGPFLOAT9() {
        return GPFLOAT9;
    }

    /**
     * @param GPFLOAT9 the GPFLOAT9 to set
     */
    public void setGPFLOAT9(float GPFLOAT9) {
        this.GPFLOAT9 = GPFLOAT9;
    }

    /**
     * @return the GPGPAADJALPE1
     */
    public float getGPGPAADJALPE1() {
        return GPGPAADJALPE1;
    }

    /**
     * @param GPGPAADJALPE1 the GPGPAADJALPE1 to set
     */
    public void setGPGPAADJALPE1(float GPGPAADJALPE1) {
        this.GPGPAADJALPE1 = GPGPAADJALPE1;
    }

    /**
     * @return the GPGPAADJALPE2
     */
    public float getGPGPAADJALPE2() {
        return GPGPAADJALPE2;
    }

    /**
     * @param GPGPAADJALPE2 the GPGPAADJALPE2 to set
     */
    public void setGPGPAADJALPE2(float GPGPAADJALPE2) {
        this.GPGPAADJALPE2 = GPGPAADJALPE2;
    }

    /**
     * @return the GPGPAADJALPE3
     */
    public float getGPGPAADJALPE3() {
        return GPGPAADJALPE3;
    }

    /**
     * @param GPGPAADJALPE3 the GPGPAADJALPE3 to set
     */
    public void setGPGPAADJALPE3(float GPGPAADJALPE3) {
        this.GPGPAADJALPE3 = GPGPAADJALPE3;
    }

    /**
     * @return the GPGPAADJALPE4
     */
    public float getGPGPAADJALPE4() {
        return GPGPAADJALPE4;
    }

    /**
     * @param GPGPAADJALPE4 the GPGPAADJALPE4 to set
     */
    public void setGPGPAADJALPE4(float GPGPAADJALPE4) {
        this.GPGPAADJALPE4 = GPGPAADJALPE4;
    }

    /**
     * @return the GPGPAADJALPF1D
     */
    public float getGPGPAADJALPF1D() {
        return GPGPAADJALPF1D;
    }

    /**
     * @param GPGPAADJALPF1D the GPGPAADJALPF1D to set
     */
    public void setGPGPAADJALPF1D(float GPGPAADJALPF1D) {
        this.GPGPAADJALPF1D = GPGPAADJALPF1D;
    }

    /**
     * @return the GPGPAADJALPF1F
     */
    public float getGPGPAADJALPF1F() {
        return GPGPAADJALPF1F;
    }

    /**
     * @param GPGPAADJALPF1F the GPGPAADJALPF1F to set
     */
    public void setGPGPAADJALPF1F(float GPGPAADJALPF1F) {
        this.GPGPAADJALPF1F = GPGPAADJALPF1F;
    }

    /**
     * @return the GPGPAADJALPF1S
     */
    public float getGPGPAADJALPF1S() {
        return GPGPAADJALPF1S;
    }

    /**
     * @param GPGPAADJALPF1S the GPGPAADJALPF1S to set
     */
    public void setGPGPAADJALPF1S(float GPGPAADJALPF1S) {
        this.GPGPAADJALPF1S = GPGPAADJALPF1S;
    }

    /**
     * @return the GPGPAADJALPF2D
     */
    public float getGPGPAADJALPF2D() {
        return GPGPAADJALPF2D;
    }

    /**
     * @param GPGPAADJALPF2D the GPGPAADJALPF2D to set
     */
    public void setGPGPAADJALPF2D(float GPGPAADJALPF2D) {
        this.GPGPAADJALPF2D = GPGPAADJALPF2D;
    }

    /**
     * @return the GPGPAADJALPF2F
     */
    public float getGPGPAADJALPF2F() {
        return GPGPAADJALPF2F;
    }

    /**
     * @param GPGPAADJALPF2F the GPGPAADJALPF2F to set
     */
    public void setGPGPAADJALPF2F(float GPGPAADJALPF2F) {
        this.GPGPAADJALPF2F = GPGPAADJALPF2F;
    }

    /**
     * @return the GPGPAADJALPF2S
     */
    public float getGPGPAADJALPF2S() {
        return GPGPAADJALPF2S;
    }

    /**
     * @param GPGPAADJALPF2S the GPGPAADJALPF2S to set
     */
    public void setGPGPAADJALPF2S(float GPGPAADJALPF2S) {
        this.GPGPAADJALPF2S = GPGPAADJALPF2S;
    }

    /**
     * @return the GPGPAADJALPP1
     */
    public float getGPGPAADJALPP1() {
        return GPGPAADJALPP1;
    }

    /**
     * @param GPGPAADJALPP1 the GPGPAADJALPP1 to set
     */
    public void setGPGPAADJALPP1(float GPGPAADJALPP1) {
        this.GPGPAADJALPP1 = GPGPAADJALPP1;
    }

    /**
     * @return the GPGPAADJALPP2
     */
    public float getGPGPAADJALPP2() {
        return GPGPAADJALPP2;
    }

    /**
     * @param GPGPAADJALPP2 the GPGPAADJALPP2 to set
     */
    public void setGPGPAADJALPP2(float GPGPAADJALPP2) {
        this.GPGPAADJALPP2 = GPGPAADJALPP2;
    }

    /**
     * @return the GPGPAADJALPP3
     */
    public float getGPGPAADJALPP3() {
        return GPGPAADJALPP3;
    }

    /**
     * @param GPGPAADJALPP3 the GPGPAADJALPP3 to set
     */
    public void setGPGPAADJALPP3(float GPGPAADJALPP3) {
        this.GPGPAADJALPP3 = GPGPAADJALPP3;
    }

    /**
     * @return the GPGPAADJALPP4
     */
    public float getGPGPAADJALPP4() {
        return GPGPAADJALPP4;
    }

    /**
     * @param GPGPAADJALPP4 the GPGPAADJALPP4 to set
     */
    public void setGPGPAADJALPP4(float GPGPAADJALPP4) {
        this.GPGPAADJALPP4 = GPGPAADJALPP4;
    }

    /**
     * @return the GPGPAADJALPP5
     */
    public float getGPGPAADJALPP5() {
        return GPGPAADJALPP5;
    }

    /**
     * @param GPGPAADJALPP5 the GPGPAADJALPP5 to set
     */
    public void setGPGPAADJALPP5(float GPGPAADJALPP5) {
        this.GPGPAADJALPP5 = GPGPAADJALPP5;
    }

    /**
     * @return the GPGPAADJALPP6
     */
    public float getGPGPAADJALPP6() {
        return GPGPAADJALPP6;
    }

    /**
     * @param GPGPAADJALPP6 the GPGPAADJALPP6 to set
     */
    public void setGPGPAADJALPP6(float GPGPAADJALPP6) {
        this.GPGPAADJALPP6 = GPGPAADJALPP6;
    }

    /**
     * @return the GPGPAADJALPP7
     */
    public float getGPGPAADJALPP7() {
        return GPGPAADJALPP7;
    }

    /**
     * @param GPGPAADJALPP7 the GPGPAADJALPP7 to set
     */
    public void setGPGPAADJALPP7(float GPGPAADJALPP7) {
        this.GPGPAADJALPP7 = GPGPAADJALPP7;
    }

    /**
     * @return the GPGPAADJALPP8
     */
    public float getGPGPAADJALPP8() {
        return GPGPAADJALPP8;
    }

    /**
     * @param GPGPAADJALPP8 the GPGPAADJALPP8 to set
     */
    public void setGPGPAADJALPP8(float GPGPAADJALPP8) {
        this.GPGPAADJALPP8 = GPGPAADJALPP8;
    }

    /**
     * @return the GPGPAADJALPS1
     */
    public float getGPGPAADJALPS1() {
        return GPGPAADJALPS1;
    }

    /**
     * @param GPGPAADJALPS1 the GPGPAADJALPS1 to set
     */
    public void setGPGPAADJALPS1(float GPGPAADJALPS1) {
        this.GPGPAADJALPS1 = GPGPAADJALPS1;
    }

    /**
     * @return the GPGPAADJALPS1D
     */
    public float getGPGPAADJALPS1D() {
        return GPGPAADJALPS1D;
    }

    /**
     * @param GPGPAADJALPS1D the GPGPAADJALPS1D to set
     */
    public void setGPGPAADJALPS1D(float GPGPAADJALPS1D) {
        this.GPGPAADJALPS1D = GPGPAADJALPS1D;
    }

    /**
     * @return the GPGPAADJALPS2
     */
    public float getGPGPAADJALPS2() {
        return GPGPAADJALPS2;
    }

    /**
     * @param GPGPAADJALPS2 the GPGPAADJALPS2 to set
     */
    public void setGPGPAADJALPS2(float GPGPAADJALPS2) {
        this.GPGPAADJALPS2 = GPGPAADJALPS2;
    }

    /**
     * @return the GPGPAADJALPS2D
     */
    public float getGPGPAADJALPS2D() {
        return GPGPAADJALPS2D;
    }

    /**
     * @param GPGPAADJALPS2D the GPGPAADJALPS2D to set
     */
    public void setGPGPAADJALPS2D(float GPGPAADJALPS2D) {
        this.GPGPAADJALPS2D = GPGPAADJALPS2D;
    }

    /**
     * @return the GPGPAADJALPS3
     */
    public float getGPGPAADJALPS3() {
        return GPGPAADJALPS3;
    }

    /**
     * @param GPGPAADJALPS3 the GPGPAADJALPS3 to set
     */
    public void setGPGPAADJALPS3(float GPGPAADJALPS3) {
        this.GPGPAADJALPS3 = GPGPAADJALPS3;
    }

    /**
     * @return the GPGPAADJALPS3D
     */
    public float getGPGPAADJALPS3D() {
        return GPGPAADJALPS3D;
    }

    /**
     * @param GPGPAADJALPS3D the GPGPAADJALPS3D to set
     */
    public void setGPGPAADJALPS3D(float GPGPAADJALPS3D) {
        this.GPGPAADJALPS3D = GPGPAADJALPS3D;
    }

    /**
     * @return the GPGPAADJALPS4
     */
    public float getGPGPAADJALPS4() {
        return GPGPAADJALPS4;
    }

    /**
     * @param GPGPAADJALPS4 the GPGPAADJALPS4 to set
     */
    public void setGPGPAADJALPS4(float GPGPAADJALPS4) {
        this.GPGPAADJALPS4 = GPGPAADJALPS4;
    }

    /**
     * @return the GPGPAADJALPS4D
     */
    public float getGPGPAADJALPS4D() {
        return GPGPAADJALPS4D;
    }

    /**
     * @param GPGPAADJALPS4D the GPGPAADJALPS4D to set
     */
    public void setGPGPAADJALPS4D(float GPGPAADJALPS4D) {
        this.GPGPAADJALPS4D = GPGPAADJALPS4D;
    }

    /**
     * @return the GPGPAADJNUME1
     */
    public float getGPGPAADJNUME1() {
        return GPGPAADJNUME1;
    }

    /**
     * @param GPGPAADJNUME1 the GPGPAADJNUME1 to set
     */
    public void setGPGPAADJNUME1(float GPGPAADJNUME1) {
        this.GPGPAADJNUME1 = GPGPAADJNUME1;
    }

    /**
     * @return the GPGPAADJNUME2
     */
    public float getGPGPAADJNUME2() {
        return GPGPAADJNUME2;
    }

    /**
     * @param GPGPAADJNUME2 the GPGPAADJNUME2 to set
     */
    public void setGPGPAADJNUME2(float GPGPAADJNUME2) {
        this.GPGPAADJNUME2 = GPGPAADJNUME2;
    }

    /**
     * @return the GPGPAADJNUME3
     */
    public float getGPGPAADJNUME3() {
        return GPGPAADJNUME3;
    }

    /**
     * @param GPGPAADJNUME3 the GPGPAADJNUME3 to set
     */
    public void setGPGPAADJNUME3(float GPGPAADJNUME3) {
        this.GPGPAADJNUME3 = GPGPAADJNUME3;
    }

    /**
     * @return the GPGPAADJNUME4
     */
    public float getGPGPAADJNUME4() {
        return GPGPAADJNUME4;
    }

    /**
     * @param GPGPAADJNUME4 the GPGPAADJNUME4 to set
     */
    public void setGPGPAADJNUME4(float GPGPAADJNUME4) {
        this.GPGPAADJNUME4 = GPGPAADJNUME4;
    }

    /**
     * @return the GPGPAADJNUMF1D
     */
    public float getGPGPAADJNUMF1D() {
        return GPGPAADJNUMF1D;
    }

    /**
     * @param GPGPAADJNUMF1D the GPGPAADJNUMF1D to set
     */
    public void setGPGPAADJNUMF1D(float GPGPAADJNUMF1D) {
        this.GPGPAADJNUMF1D = GPGPAADJNUMF1D;
    }

    /**
     * @return the GPGPAADJNUMF1F
     */
    public float getGPGPAADJNUMF1F() {
        return GPGPAADJNUMF1F;
    }

    /**
     * @param GPGPAADJNUMF1F the GPGPAADJNUMF1F to set
     */
    public void setGPGPAADJNUMF1F(float GPGPAADJNUMF1F) {
        this.GPGPAADJNUMF1F = GPGPAADJNUMF1F;
    }

    /**
     * @return the GPGPAADJNUMF1S
     */
    public float getGPGPAADJNUMF1S() {
        return GPGPAADJNUMF1S;
    }

    /**
     * @param GPGPAADJNUMF1S the GPGPAADJNUMF1S to set
     */
    public void setGPGPAADJNUMF1S(float GPGPAADJNUMF1S) {
        this.GPGPAADJNUMF1S = GPGPAADJNUMF1S;
    }

    /**
     * @return the GPGPAADJNUMF2D
     */
    public float getGPGPAADJNUMF2D() {
        return GPGPAADJNUMF2D;
    }

    /**
     * @param GPGPAADJNUMF2D the GPGPAADJNUMF2D to set
     */
    public void setGPGPAADJNUMF2D(float GPGPAADJNUMF2D) {
        this.GPGPAADJNUMF2D = GPGPAADJNUMF2D;
    }

    /**
     * @return the GPGPAADJNUMF2F
     */
    public float getGPGPAADJNUMF2F() {
        return GPGPAADJNUMF2F;
    }

    /**
     * @param GPGPAADJNUMF2F the GPGPAADJNUMF2F to set
     */
    public void setGPGPAADJNUMF2F(float GPGPAADJNUMF2F) {
        this.GPGPAADJNUMF2F = GPGPAADJNUMF2F;
    }

    /**
     * @return the GPGPAADJNUMF2S
     */
    public float getGPGPAADJNUMF2S() {
        return GPGPAADJNUMF2S;
    }

    /**
     * @param GPGPAADJNUMF2S the GPGPAADJNUMF2S to set
     */
    public void setGPGPAADJNUMF2S(float GPGPAADJNUMF2S) {
        this.GPGPAADJNUMF2S = GPGPAADJNUMF2S;
    }

    /**
     * @return the GPGPAADJNUMP1
     */
    public float getGPGPAADJNUMP1() {
        return GPGPAADJNUMP1;
    }

    /**
     * @param GPGPAADJNUMP1 the GPGPAADJNUMP1 to set
     */
    public void setGPGPAADJNUMP1(float GPGPAADJNUMP1) {
        this.GPGPAADJNUMP1 = GPGPAADJNUMP1;
    }

    /**
     * @return the GPGPAADJNUMP2
     */
    public float getGPGPAADJNUMP2() {
        return GPGPAADJNUMP2;
    }

    /**
     * @param GPGPAADJNUMP2 the GPGPAADJNUMP2 to set
     */
    public void setGPGPAADJNUMP2(float GPGPAADJNUMP2) {
        this.GPGPAADJNUMP2 = GPGPAADJNUMP2;
    }

    /**
     * @return the GPGPAADJNUMP3
     */
    public float getGPGPAADJNUMP3() {
        return GPGPAADJNUMP3;
    }

    /**
     * @param GPGPAADJNUMP3 the GPGPAADJNUMP3 to set
     */
    public void setGPGPAADJNUMP3(float GPGPAADJNUMP3) {
        this.GPGPAADJNUMP3 = GPGPAADJNUMP3;
    }

    /**
     * @return the GPGPAADJNUMP4
     */
    public float getGPGPAADJNUMP4() {
        return GPGPAADJNUMP4;
    }

    /**
     * @param GPGPAADJNUMP4 the GPGPAADJNUMP4 to set
     */
    public void setGPGPAADJNUMP4(float GPGPAADJNUMP4) {
        this.GPGPAADJNUMP4 = GPGPAADJNUMP4;
    }

    /**
     * @return the GPGPAADJNUMP5
     */
    public float getGPGPAADJNUMP5() {
        return GPGPAADJNUMP5;
    }

    /**
     * @param GPGPAADJNUMP5 the GPGPAADJNUMP5 to set
     */
    public void setGPGPAADJNUMP5(float GPGPAADJNUMP5) {
        this.GPGPAADJNUMP5 = GPGPAADJNUMP5;
    }

    /**
     * @return the GPGPAADJNUMP6
     */
    public float getGPGPAADJNUMP6() {
        return GPGPAADJNUMP6;
    }

    /**
     * @param GPGPAADJNUMP6 the GPGPAADJNUMP6 to set
     */
    public void setGPGPAADJNUMP6(float GPGPAADJNUMP6) {
        this.GPGPAADJNUMP6 = GPGPAADJNUMP6;
    }

    /**
     * @return the GPGPAADJNUMP7
     */
    public float getGPGPAADJNUMP7() {
        return GPGPAADJNUMP7;
    }

    /**
     * @param GPGPAADJNUMP7 the GPGPAADJNUMP7 to set
     */
    public void setGPGPAADJNUMP7(float GPGPAADJNUMP7) {
        this.GPGPAADJNUMP7 = GPGPAADJNUMP7;
    }

    /**
     * @return the GPGPAADJNUMP8
     */
    public float getGPGPAADJNUMP8() {
        return GPGPAADJNUMP8;
    }

    /**
     * @param GPGPAADJNUMP8 the GPGPAADJNUMP8 to set
     */
    public void setGPGPAADJNUMP8(float GPGPAADJNUMP8) {
        this.GPGPAADJNUMP8 = GPGPAADJNUMP8;
    }

    /**
     * @return the GPGPAADJNUMS1
     */
    public float getGPGPAADJNUMS1() {
        return GPGPAADJNUMS1;
    }

    /**
     * @param GPGPAADJNUMS1 the GPGPAADJNUMS1 to set
     */
    public void setGPGPAADJNUMS1(float GPGPAADJNUMS1) {
        this.GPGPAADJNUMS1 = GPGPAADJNUMS1;
    }

    /**
     * @return the GPGPAADJNUMS1D
     */
    public float getGPGPAADJNUMS1D() {
        return GPGPAADJNUMS1D;
    }

    /**
     * @param GPGPAADJNUMS1D the GPGPAADJNUMS1D to set
     */
    public void setGPGPAADJNUMS1D(float GPGPAADJNUMS1D) {
        this.GPGPAADJNUMS1D = GPGPAADJNUMS1D;
    }

    /**
     * @return the GPGPAADJNUMS2
     */
    public float getGPGPAADJNUMS2() {
        return GPGPAADJNUMS2;
    }

    /**
     * @param GPGPAADJNUMS2 the GPGPAADJNUMS2 to set
     */
    public void setGPGPAADJNUMS2(float GPGPAADJNUMS2) {
        this.GPGPAADJNUMS2 = GPGPAADJNUMS2;
    }

    /**
     * @return the GPGPAADJNUMS2D
     */
    public float getGPGPAADJNUMS2D() {
        return GPGPAADJNUMS2D;
    }

    /**
     * @param GPGPAADJNUMS2D the GPGPAADJNUMS2D to set
     */
    public void setGPGPAADJNUMS2D(float GPGPAADJNUMS2D) {
        this.GPGPAADJNUMS2D = GPGPAADJNUMS2D;
    }

    /**
     * @return the GPGPAADJNUMS3
     */
    public float getGPGPAADJNUMS3() {
        return GPGPAADJNUMS3;
    }

    /**
     * @param GPGPAADJNUMS3 the GPGPAADJNUMS3 to set
     */
    public void setGPGPAADJNUMS3(float GPGPAADJNUMS3) {
        this.GPGPAADJNUMS3 = GPGPAADJNUMS3;
    }

    /**
     * @return the GPGPAADJNUMS3D
     */
    public float getGPGPAADJNUMS3D() {
        return GPGPAADJNUMS3D;
    }

    /**
     * @param GPGPAADJNUMS3D the GPGPAADJNUMS3D to set
     */
    public void setGPGPAADJNUMS3D(float GPGPAADJNUMS3D) {
        this.GPGPAADJNUMS3D = GPGPAADJNUMS3D;
    }

    /**
     * @return the GPGPAADJNUMS4
     */
    public float getGPGPAADJNUMS4() {
        return GPGPAADJNUMS4;
    }

    /**
     * @param GPGPAADJNUMS4 the GPGPAADJNUMS4 to set
     */
    public void setGPGPAADJNUMS4(float GPGPAADJNUMS4) {
        this.GPGPAADJNUMS4 = GPGPAADJNUMS4;
    }

    /**
     * @return the GPGPAADJNUMS4D
     */
    public float getGPGPAADJNUMS4D() {
        return GPGPAADJNUMS4D;
    }

    /**
     * @param GPGPAADJNUMS4D the GPGPAADJNUMS4D to set
     */
    public void setGPGPAADJNUMS4D(float GPGPAADJNUMS4D) {
        this.GPGPAADJNUMS4D = GPGPAADJNUMS4D;
    }

    /**
     * @return the GPGPAALPE1
     */
    public float getGPGPAALPE1() {
        return GPGPAALPE1;
    }

    /**
     * @param GPGPAALPE1 the GPGPAALPE1 to set
     */
    public void setGPGPAALPE1(float GPGPAALPE1) {
        this.GPGPAALPE1 = GPGPAALPE1;
    }

    /**
     * @return the GPGPAALPE2
     */
    public float getGPGPAALPE2() {
        return GPGPAALPE2;
    }

    /**
     * @param GPGPAALPE2 the GPGPAALPE2 to set
     */
    public void setGPGPAALPE2(float GPGPAALPE2) {
        this.GPGPAALPE2 = GPGPAALPE2;
    }

    /**
     * @return the GPGPAALPE3
     */
    public float getGPGPAALPE3() {
        return GPGPAALPE3;
    }

    /**
     * @param GPGPAALPE3 the GPGPAALPE3 to set
     */
    public void setGPGPAALPE3(float GPGPAALPE3) {
        this.GPGPAALPE3 = GPGPAALPE3;
    }

    /**
     * @return the GPGPAALPE4
     */
    public float getGPGPAALPE4() {
        return GPGPAALPE4;
    }

    /**
     * @param GPGPAALPE4 the GPGPAALPE4 to set
     */
    public void setGPGPAALPE4(float GPGPAALPE4) {
        this.GPGPAALPE4 = GPGPAALPE4;
    }

    /**
     * @return the GPGPAALPF1D
     */
    public float getGPGPAALPF1D() {
        return GPGPAALPF1D;
    }

    /**
     * @param GPGPAALPF1D the GPGPAALPF1D to set
     */
    public void setGPGPAALPF1D(float GPGPAALPF1D) {
        this.GPGPAALPF1D = GPGPAALPF1D;
    }

    /**
     * @return the GPGPAALPF1F
     */
    public float getGPGPAALPF1F() {
        return GPGPAALPF1F;
    }

    /**
     * @param GPGPAALPF1F the GPGPAALPF1F to set
     */
    public void setGPGPAALPF1F(float GPGPAALPF1F) {
        this.GPGPAALPF1F = GPGPAALPF1F;
    }

    /**
     * @return the GPGPAALPF1S
     */
    public float getGPGPAALPF1S() {
        return GPGPAALPF1S;
    }

    /**
     * @param GPGPAALPF1S the GPGPAALPF1S to set
     */
    public void setGPGPAALPF1S(float GPGPAALPF1S) {
        this.GPGPAALPF1S = GPGPAALPF1S;
    }

    /**
     * @return the GPGPAALPF2D
     */
    public float getGPGPAALPF2D() {
        return GPGPAALPF2D;
    }

    /**
     * @param GPGPAALPF2D the GPGPAALPF2D to set
     */
    public void setGPGPAALPF2D(float GPGPAALPF2D) {
        this.GPGPAALPF2D = GPGPAALPF2D;
    }

    /**
     * @return the GPGPAALPF2F
     */
    public float getGPGPAALPF2F() {
        return GPGPAALPF2F;
    }

    /**
     * @param GPGPAALPF2F the GPGPAALPF2F to set
     */
    public void setGPGPAALPF2F(float GPGPAALPF2F) {
        this.GPGPAALPF2F = GPGPAALPF2F;
    }

    /**
     * @return the GPGPAALPF2S
     */
    public float getGPGPAALPF2S() {
        return GPGPAALPF2S;
    }

    /**
     * @param GPGPAALPF2S the GPGPAALPF2S to set
     */
    public void setGPGPAALPF2S(float GPGPAALPF2S) {
        this.GPGPAALPF2S = GPGPAALPF2S;
    }

    /**
     * @return the GPGPAALPP1
     */
    public float getGPGPAALPP1() {
        return GPGPAALPP1;
    }

    /**
     * @param GPGPAALPP1 the GPGPAALPP1 to set
     */
    public void setGPGPAALPP1(float GPGPAALPP1) {
        this.GPGPAALPP1 = GPGPAALPP1;
    }

    /**
     * @return the GPGPAALPP2
     */
    public float getGPGPAALPP2() {
        return GPGPAALPP2;
    }

    /**
     * @param GPGPAALPP2 the GPGPAALPP2 to set
     */
    public void setGPGPAALPP2(float GPGPAALPP2) {
        this.GPGPAALPP2 = GPGPAALPP2;
    }

    /**
     * @return the GPGPAALPP3
     */
    public float getGPGPAALPP3() {
        return GPGPAALPP3;
    }

    /**
     * @param GPGPAALPP3 the GPGPAALPP3 to set
     */
    public void setGPGPAALPP3(float GPGPAALPP3) {
        this.GPGPAALPP3 = GPGPAALPP3;
    }

    /**
     * @return the GPGPAALPP4
     */
    public float getGPGPAALPP4() {
        return GPGPAALPP4;
    }

    /**
     * @param GPGPAALPP4 the GPGPAALPP4 to set
     */
    public void setGPGPAALPP4(float GPGPAALPP4) {
        this.GPGPAALPP4 = GPGPAALPP4;
    }

    /**
     * @return the GPGPAALPP5
     */
    public float getGPGPAALPP5() {
        return GPGPAALPP5;
    }

    /**
     * @param GPGPAALPP5 the GPGPAALPP5 to set
     */
    public void setGPGPAALPP5(float GPGPAALPP5) {
        this.GPGPAALPP5 = GPGPAALPP5;
    }

    /**
     * @return the GPGPAALPP6
     */
    public float getGPGPAALPP6() {
        return GPGPAALPP6;
    }

    /**
     * @param GPGPAALPP6 the GPGPAALPP6 to set
     */
    public void setGPGPAALPP6(float GPGPAALPP6) {
        this.GPGPAALPP6 = GPGPAALPP6;
    }

    /**
     * @return the GPGPAALPP7
     */
    public float getGPGPAALPP7() {
        return GPGPAALPP7;
    }

    /**
     * @param GPGPAALPP7 the GPGPAALPP7 to set
     */
    public void setGPGPAALPP7(float GPGPAALPP7) {
        this.GPGPAALPP7 = GPGPAALPP7;
    }

    /**
     * @return the GPGPAALPP8
     */
    public float getGPGPAALPP8() {
        return GPGPAALPP8;
    }

    /**
     * @param GPGPAALPP8 the GPGPAALPP8 to set
     */
    public void setGPGPAALPP8(float GPGPAALPP8) {
        this.GPGPAALPP8 = GPGPAALPP8;
    }

    /**
     * @return the GPGPAALPS1
     */
    public float getGPGPAALPS1() {
        return GPGPAALPS1;
    }

    /**
     * @param GPGPAALPS1 the GPGPAALPS1 to set
     */
    public void setGPGPAALPS1(float GPGPAALPS1) {
        this.GPGPAALPS1 = GPGPAALPS1;
    }

    /**
     * @return the GPGPAALPS1D
     */
    public float getGPGPAALPS1D() {
        return GPGPAALPS1D;
    }

    /**
     * @param GPGPAALPS1D the GPGPAALPS1D to set
     */
    public void setGPGPAALPS1D(float GPGPAALPS1D) {
        this.GPGPAALPS1D = GPGPAALPS1D;
    }

    /**
     * @return the GPGPAALPS2
     */
    public float getGPGPAALPS2() {
        return GPGPAALPS2;
    }

    /**
     * @param GPGPAALPS2 the GPGPAALPS2 to set
     */
    public void setGPGPAALPS2(float GPGPAALPS2) {
        this.GPGPAALPS2 = GPGPAALPS2;
    }

    /**
     * @return the GPGPAALPS2D
     */
    public float getGPGPAALPS2D() {
        return GPGPAALPS2D;
    }

    /**
     * @param GPGPAALPS2D the GPGPAALPS2D to set
     */
    public void setGPGPAALPS2D(float GPGPAALPS2D) {
        this.GPGPAALPS2D = GPGPAALPS2D;
    }

    /**
     * @return the GPGPAALPS3
     */
    public float getGPGPAALPS3() {
        return GPGPAALPS3;
    }

    /**
     * @param GPGPAALPS3 the GPGPAALPS3 to set
     */
    public void setGPGPAALPS3(float GPGPAALPS3) {
        this.GPGPAALPS3 = GPGPAALPS3;
    }

    /**
     * @return the GPGPAALPS3D
     */
    public float getGPGPAALPS3D() {
        return GPGPAALPS3D;
    }

    /**
     * @param GPGPAALPS3D the GPGPAALPS3D to set
     */
    public void setGPGPAALPS3D(float GPGPAALPS3D) {
        this.GPGPAALPS3D = GPGPAALPS3D;
    }

    /**
     * @return the GPGPAALPS4
     */
    public float getGPGPAALPS4() {
        return GPGPAALPS4;
    }

    /**
     * @param GPGPAALPS4 the GPGPAALPS4 to set
     */
    public void setGPGPAALPS4(float GPGPAALPS4) {
        this.GPGPAALPS4 = GPGPAALPS4;
    }

    /**
     * @return the GPGPAALPS4D
     */
    public float getGPGPAALPS4D() {
        return GPGPAALPS4D;
    }

    /**
     * @param GPGPAALPS4D the GPGPAALPS4D to set
     */
    public void setGPGPAALPS4D(float GPGPAALPS4D) {
        this.GPGPAALPS4D = GPGPAALPS4D;
    }

    /**
     * @return the GPGPACREDITSI
     */
    public float getGPGPACREDITSI() {
        return GPGPACREDITSI;
    }

    /**
     * @param GPGPACREDITSI the GPGPACREDITSI to set
     */
    public void setGPGPACREDITSI(float GPGPACREDITSI) {
        this.GPGPACREDITSI = GPGPACREDITSI;
    }

    /**
     * @return the GPGPACREDITSR
     */
    public float getGPGPACREDITSR() {
        return GPGPACREDITSR;
    }

    /**
     * @param GPGPACREDITSR the GPGPACREDITSR to set
     */
    public void setGPGPACREDITSR(float GPGPACREDITSR) {
        this.GPGPACREDITSR = GPGPACREDITSR;
    }

    /**
     * @return the GPGPANUME1
     */
    public float getGPGPANUME1() {
        return GPGPANUME1;
    }

    /**
     * @param GPGPANUME1 the GPGPANUME1 to set
     */
    public void setGPGPANUME1(float GPGPANUME1) {
        this.GPGPANUME1 = GPGPANUME1;
    }

    /**
     * @return the GPGPANUME2
     */
    public float getGPGPANUME2() {
        return GPGPANUME2;
    }

    /**
     * @param GPGPANUME2 the GPGPANUME2 to set
     */
    public void setGPGPANUME2(float GPGPANUME2) {
        this.GPGPANUME2 = GPGPANUME2;
    }

    /**
     * @return the GPGPANUME3
     */
    public float getGPGPANUME3() {
        return GPGPANUME3;
    }

    /**
     * @param GPGPANUME3 the GPGPANUME3 to set
     */
    public void setGPGPANUME3(float GPGPANUME3) {
        this.GPGPANUME3 = GPGPANUME3;
    }

    /**
     * @return the GPGPANUME4
     */
    public float getGPGPANUME4() {
        return GPGPANUME4;
    }

    /**
     * @param GPGPANUME4 the GPGPANUME4 to set
     */
    public void setGPGPANUME4(float GPGPANUME4) {
        this.GPGPANUME4 = GPGPANUME4;
    }

    /**
     * @return the GPGPANUMF1D
     */
    public float getGPGPANUMF1D() {
        return GPGPANUMF1D;
    }

    /**
     * @param GPGPANUMF1D the GPGPANUMF1D to set
     */
    public void setGPGPANUMF1D(float GPGPANUMF1D) {
        this.GPGPANUMF1D = GPGPANUMF1D;
    }

    /**
     * @return the GPGPANUMF1F
     */
    public float getGPGPANUMF1F() {
        return GPGPANUMF1F;
    }

    /**
     * @param GPGPANUMF1F the GPGPANUMF1F to set
     */
    public void setGPGPANUMF1F(float GPGPANUMF1F) {
        this.GPGPANUMF1F = GPGPANUMF1F;
    }

    /**
     * @return the GPGPANUMF1S
     */
    public float getGPGPANUMF1S() {
        return GPGPANUMF1S;
    }

    /**
     * @param GPGPANUMF1S the GPGPANUMF1S to set
     */
    public void setGPGPANUMF1S(float GPGPANUMF1S) {
        this.GPGPANUMF1S = GPGPANUMF1S;
    }

    /**
     * @return the GPGPANUMF2D
     */
    public float getGPGPANUMF2D() {
        return GPGPANUMF2D;
    }

    /**
     * @param GPGPANUMF2D the GPGPANUMF2D to set
     */
    public void setGPGPANUMF2D(float GPGPANUMF2D) {
        this.GPGPANUMF2D = GPGPANUMF2D;
    }

    /**
     * @return the GPGPANUMF2F
     */
    public float getGPGPANUMF2F() {
        return GPGPANUMF2F;
    }

    /**
     * @param GPGPANUMF2F the GPGPANUMF2F to set
     */
    public void setGPGPANUMF2F(float GPGPANUMF2F) {
        this.GPGPANUMF2F = GPGPANUMF2F;
    }

    /**
     * @return the GPGPANUMF2S
     */
    public float getGPGPANUMF2S() {
        return GPGPANUMF2S;
    }

    /**
     * @param GPGPANUMF2S the GPGPANUMF2S to set
     */
    public void setGPGPANUMF2S(float GPGPANUMF2S) {
        this.GPGPANUMF2S = GPGPANUMF2S;
    }

    /**
     * @return the GPGPANUMP1
     */
    public float getGPGPANUMP1() {
        return GPGPANUMP1;
    }

    /**
     * @param GPGPANUMP1 the GPGPANUMP1 to set
     */
    public void setGPGPANUMP1(float GPGPANUMP1) {
        this.GPGPANUMP1 = GPGPANUMP1;
    }

    /**
     * @return the GPGPANUMP2
     */
    public float getGPGPANUMP2() {
        return GPGPANUMP2;
    }

    /**
     * @param GPGPANUMP2 the GPGPANUMP2 to set
     */
    public void setGPGPANUMP2(float GPGPANUMP2) {
        this.GPGPANUMP2 = GPGPANUMP2;
    }

    /**
     * @return the GPGPANUMP3
     */
    public float getGPGPANUMP3() {
        return GPGPANUMP3;
    }

    /**
     * @param GPGPANUMP3 the GPGPANUMP3 to set
     */
    public void setGPGPANUMP3(float GPGPANUMP3) {
        this.GPGPANUMP3 = GPGPANUMP3;
    }

    /**
     * @return the GPGPANUMP4
     */
    public float getGPGPANUMP4() {
        return GPGPANUMP4;
    }

    /**
     * @param GPGPANUMP4 the GPGPANUMP4 to set
     */
    public void setGPGPANUMP4(float GPGPANUMP4) {
        this.GPGPANUMP4 = GPGPANUMP4;
    }

    /**
     * @return the GPGPANUMP5
     */
    public float getGPGPANUMP5() {
        return GPGPANUMP5;
    }

    /**
     * @param GPGPANUMP5 the GPGPANUMP5 to set
     */
    public void setGPGPANUMP5(float GPGPANUMP5) {
        this.GPGPANUMP5 = GPGPANUMP5;
    }

    /**
     * @return the GPGPANUMP6
     */
    public float getGPGPANUMP6() {
        return GPGPANUMP6;
    }

    /**
     * @param GPGPANUMP6 the GPGPANUMP6 to set
     */
    public void setGPGPANUMP6(float GPGPANUMP6) {
        this.GPGPANUMP6 = GPGPANUMP6;
    }

    /**
     * @return the GPGPANUMP7
     */
    public float getGPGPANUMP7() {
        return GPGPANUMP7;
    }

    /**
     * @param GPGPANUMP7 the GPGPANUMP7 to set
     */
    public void setGPGPANUMP7(float GPGPANUMP7) {
        this.GPGPANUMP7 = GPGPANUMP7;
    }

    /**
     * @return the GPGPANUMP8
     */
    public float getGPGPANUMP8() {
        return GPGPANUMP8;
    }

    /**
     * @param GPGPANUMP8 the GPGPANUMP8 to set
     */
    public void setGPGPANUMP8(float GPGPANUMP8) {
        this.GPGPANUMP8 = GPGPANUMP8;
    }

    /**
     * @return the GPGPANUMS1
     */
    public float getGPGPANUMS1() {
        return GPGPANUMS1;
    }

    /**
     * @param GPGPANUMS1 the GPGPANUMS1 to set
     */
    public void setGPGPANUMS1(float GPGPANUMS1) {
        this.GPGPANUMS1 = GPGPANUMS1;
    }

    /**
     * @return the GPGPANUMS1D
     */
    public float getGPGPANUMS1D() {
        return GPGPANUMS1D;
    }

    /**
     * @param GPGPANUMS1D the GPGPANUMS1D to set
     */
    public void setGPGPANUMS1D(float GPGPANUMS1D) {
        this.GPGPANUMS1D = GPGPANUMS1D;
    }

    /**
     * @return the GPGPANUMS2
     */
    public float getGPGPANUMS2() {
        return GPGPANUMS2;
    }

    /**
     * @param GPGPANUMS2 the GPGPANUMS2 to set
     */
    public void setGPGPANUMS2(float GPGPANUMS2) {
        this.GPGPANUMS2 = GPGPANUMS2;
    }

    /**
     * @return the GPGPANUMS2D
     */
    public float getGPGPANUMS2D() {
        return GPGPANUMS2D;
    }

    /**
     * @param GPGPANUMS2D the GPGPANUMS2D to set
     */
    public void setGPGPANUMS2D(float GPGPANUMS2D) {
        this.GPGPANUMS2D = GPGPANUMS2D;
    }

    /**
     * @return the GPGPANUMS3
     */
    public float getGPGPANUMS3() {
        return GPGPANUMS3;
    }

    /**
     * @param GPGPANUMS3 the GPGPANUMS3 to set
     */
    public void setGPGPANUMS3(float GPGPANUMS3) {
        this.GPGPANUMS3 = GPGPANUMS3;
    }

    /**
     * @return the GPGPANUMS3D
     */
    public float getGPGPANUMS3D() {
        return GPGPANUMS3D;
    }

    /**
     * @param GPGPANUMS3D the GPGPANUMS3D to set
     */
    public void setGPGPANUMS3D(float GPGPANUMS3D) {
        this.GPGPANUMS3D = GPGPANUMS3D;
    }

    /**
     * @return the GPGPANUMS4
     */
    public float getGPGPANUMS4() {
        return GPGPANUMS4;
    }

    /**
     * @param GPGPANUMS4 the GPGPANUMS4 to set
     */
    public void setGPGPANUMS4(float GPGPANUMS4) {
        this.GPGPANUMS4 = GPGPANUMS4;
    }

    /**
     * @return the GPGPANUMS4D
     */
    public float getGPGPANUMS4D() {
        return GPGPANUMS4D;
    }

    /**
     * @param GPGPANUMS4D the GPGPANUMS4D to set
     */
    public void setGPGPANUMS4D(float GPGPANUMS4D) {
        this.GPGPANUMS4D = GPGPANUMS4D;
    }

    /**
     * @return the GPGPAUSED
     */
    public float getGPGPAUSED() {
        return GPGPAUSED;
    }

    /**
     * @param GPGPAUSED the GPGPAUSED to set
     */
    public void setGPGPAUSED(float GPGPAUSED) {
        this.GPGPAUSED = GPGPAUSED;
    }

    /**
     * @return the GPHOMETEA
     */
    public String getGPHOMETEA() {
        return GPHOMETEA;
    }

    /**
     * @param GPHOMETEA the GPHOMETEA to set
     */
    public void setGPHOMETEA(String GPHOMETEA) {
        // Null becomes empty, and anything past 25 characters after trimming is dropped.
        this.GPHOMETEA = scrub(GPHOMETEA,25);
    }

    /**
     * @return the GPLOWE1
     */
    public String getGPLOWE1() {
        return GPLOWE1;
    }

    /**
     * @param GPLOWE1 the GPLOWE1 to set
     */
    public void setGPLOWE1(String GPLOWE1) {
        // The single-character width means only the first non-blank character survives. " x " is
        // stored as "x".
        this.GPLOWE1 = scrub(GPLOWE1,1);
    }

    /**
     * @return the GPLOWE2
     */
    public String getGPLOWE2() {
        return GPLOWE2;
    }

    /**
     * @param GPLOWE2 the GPLOWE2 to set
     */
    public void setGPLOWE2(String GPLOWE2) {
        this.GPLOWE2 = scrub(GPLOWE2,1);
    }

    /**
     * @return the GPLOWE3
     */
    public String getGPLOWE3() {
        return GPLOWE3;
    }

    /**
     * @param GPLOWE3 the GPLOWE3 to set
     */
    public void setGPLOWE3(String GPLOWE3) {
        this.GPLOWE3 = scrub(GPLOWE3,1);
    }

    /**
     * @return the GPLOWE4
     */
    public String getGPLOWE4() {
        return GPLOWE4;
    }

    /**
     * @param GPLOWE4 the GPLOWE4 to set
     */
    public void setGPLOWE4(String GPLOWE4) {
        this.GPLOWE4 = scrub(GPLOWE4,1);
    }

    /**
     * @return the GPLOWF1
     */
    public String getGPLOWF1() {
        return GPLOWF1;
    }

    /**
     * @param GPLOWF1 the GPLOWF1 to set
     */
    public void setGPLOWF1(String GPLOWF1) {
        this.GPLOWF1 = scrub(GPLOWF1,1);
    }

    /**
     * @return the GPLOWF1D
     */
    public String getGPLOWF1D() {
        return GPLOWF1D;
    }

    /**
     * @param GPLOWF1D the GPLOWF1D to set
     */
    public void setGPLOWF1D(String GPLOWF1D) {
        this.GPLOWF1D = scrub(GPLOWF1D,1);
    }

    /**
     * @return the GPLOWF1S
     */
    public String getGPLOWF1S() {
        return GPLOWF1S;
    }

    /**
     * @param GPLOWF1S the GPLOWF1S to set
     */
    public void setGPLOWF1S(String GPLOWF1S) {
        this.GPLOWF1S = scrub(GPLOWF1S,1);
    }

    /**
     * @return the GPLOWF2
     */
    public String getGPLOWF2() {
        return GPLOWF2;
    }

    /**
     * @param GPLOWF2 the GPLOWF2 to set
     */
    public void setGPLOWF2(String GPLOWF2) {
        this.GPLOWF2 = scrub(GPLOWF2,1);
    }

    /**
     * @return the GPLOWF2D
     */
    public String getGPLOWF2D() {
        return GPLOWF2D;
    }

    /**
     * @param GPLOWF2D the GPLOWF2D to set
     */
    public void setGPLOWF2D(String GPLOWF2D) {
        this.GPLOWF2D = scrub(GPLOWF2D,1);
    }

    /**
     * @return the GPLOWF2S
     */
    public String getGPLOWF2S() {
        return GPLOWF2S;
    }

    /**
     * @param GPLOWF2S the GPLOWF2S to set
     */
    public void setGPLOWF2S(String GPLOWF2S) {
        this.GPLOWF2S = scrub(GPLOWF2S,1);
    }

    /**
     * @return the GPLOWP1
     */
    public String getGPLOWP1() {
        return GPLOWP1;
    }

    /**
     * @param GPLOWP1 the GPLOWP1 to set
     */
    public void setGPLOWP1(String GPLOWP1) {
        this.GPLOWP1 = scrub(GPLOWP1,1);
    }

    /**
     * @return the GPLOWP2
     */
    public String getGPLOWP2() {
        return GPLOWP2;
    }

    /**
     * @param GPLOWP2 the GPLOWP2 to set
     */
    public void setGPLOWP2(String GPLOWP2) {
        this.GPLOWP2 = scrub(GPLOWP2,1);
    }

    /**
     * @return the GPLOWP3
     */
    public String getGPLOWP3() {
        return GPLOWP3;
    }

    /**
     * @param GPLOWP3 the GPLOWP3 to set
     */
    public void setGPLOWP3(String GPLOWP3) {
        this.GPLOWP3 = scrub(GPLOWP3,1);
    }

    /**
     * @return the GPLOWP4
     */
    public String getGPLOWP4() {
        return GPLOWP4;
    }

    /**
     * @param GPLOWP4 the GPLOWP4 to set
     */
    public void setGPLOWP4(String GPLOWP4) {
        this.GPLOWP4 = scrub(GPLOWP4,1);
    }

    /**
     * @return the GPLOWP5
     */
    public String getGPLOWP5() {
        return GPLOWP5;
    }

    /**
     * @param GPLOWP5 the GPLOWP5 to set
     */
    public void setGPLOWP5(String GPLOWP5) {
        this.GPLOWP5 = scrub(GPLOWP5,1);
    }

    /**
     * @return the GPLOWP6
     */
    public String getGPLOWP6() {
        return GPLOWP6;
    }

    /**
     * @param GPLOWP6 the GPLOWP6 to set
     */
    public void setGPLOWP6(String GPLOWP6) {
        this.GPLOWP6 = scrub(GPLOWP6,1);
    }

    /**
     * @return the GPLOWP7
     */
    public String getGPLOWP7() {
        return GPLOWP7;
    }

    /**
     * @param GPLOWP7 the GPLOWP7 to set
     */
    public void setGPLOWP7(String GPLOWP7) {
        this.GPLOWP7 = scrub(GPLOWP7,1);
    }

    /**
     * @return the GPLOWP8
     */
    public String getGPLOWP8() {
        return GPLOWP8;
    }

    /**
     * @param GPLOWP8 the GPLOWP8 to set
     */
    public void setGPLOWP8(String GPLOWP8) {
        this.GPLOWP8 = scrub(GPLOWP8,1);
    }

    /**
     * @return the GPLOWS1
     */
    public String getGPLOWS1() {
        return GPLOWS1;
    }

    /**
     * @param GPLOWS1 the GPLOWS1 to set
     */
    public void setGPLOWS1(String GPLOWS1) {
        this.GPLOWS1 = scrub(GPLOWS1,1);
    }

    /**
     * @return the GPLOWS1D
     */
    public String getGPLOWS1D() {
        return GPLOWS1D;
    }

    /**
     * @param GPLOWS1D the GPLOWS1D to set
     */
    public void setGPLOWS1D(String GPLOWS1D) {
        this.GPLOWS1D = scrub(GPLOWS1D,1);
    }

    /**
     * @return the GPLOWS2
     */
    public String getGPLOWS2() {
        return GPLOWS2;
    }

    /**
     * @param GPLOWS2 the GPLOWS2 to set
     */
    public void setGPLOWS2(String GPLOWS2) {
        this.GPLOWS2 = scrub(GPLOWS2,1);
    }

    /**
     * @return the GPLOWS2D
     */
    public String getGPLOWS2D() {
        return GPLOWS2D;
    }

    /**
     * @param GPLOWS2D the GPLOWS2D to set
     */
    public void setGPLOWS2D(String GPLOWS2D) {
        this.GPLOWS2D = scrub(GPLOWS2D,1);
    }

    /**
     * @return the GPLOWS3
     */
    public String getGPLOWS3() {
        return GPLOWS3;
    }

    /**
     * @param GPLOWS3 the GPLOWS3 to set
     */
    public void setGPLOWS3(String GPLOWS3) {
        this.GPLOWS3 = scrub(GPLOWS3,1);
    }

    /**
     * @return the GPLOWS3D
     */
    public String getGPLOWS3D() {
        return GPLOWS3D;
    }

    /**
     * @param GPLOWS3D the GPLOWS3D to set
     */
    public void setGPLOWS3D(String GPLOWS3D) {
        this.GPLOWS3D = scrub(GPLOWS3D,1);
    }

    /**
     * @return the GPLOWS4
     */
    public String getGPLOWS4() {
        return GPLOWS4;
    }

    /**
     * @param GPLOWS4 the GPLOWS4 to set
     */
    public void setGPLOWS4(String GPLOWS4) {
        this.GPLOWS4 = scrub(GPLOWS4,1);
    }

    /**
     * @return the GPLOWS4D
     */
    public String getGPLOWS4D() {
        return GPLOWS4D;
    }

    /**
     * @param GPLOWS4D the GPLOWS4D to set
     */
    public void setGPLOWS4D(String GPLOWS4D) {
        this.GPLOWS4D = scrub(GPLOWS4D,1);
    }

    /**
     * @return the GPNEGRANK
     */
    public float getGPNEGRANK() {
        return GPNEGRANK;
    }

    /**
     * @param GPNEGRANK the GPNEGRANK to set
     */
    public void setGPNEGRANK(float GPNEGRANK) {
        this.GPNEGRANK = GPNEGRANK;
    }

    /**
     * @return the GPNUMINCLASS
     */
    public float getGPNUMINCLASS() {
        return GPNUMINCLASS;
    }

    /**
     * @param GPNUMINCLASS the GPNUMINCLASS to set
     */
    public void setGPNUMINCLASS(float GPNUMINCLASS) {
        this.GPNUMINCLASS = GPNUMINCLASS;
    }

    /**
     * @return the GPNUMOFGRADES
     */
    public float getGPNUMOFGRADES() {
        return GPNUMOFGRADES;
    }

    /**
     * @param GPNUMOFGRADES the GPNUMOFGRADES to set
     */
    public void setGPNUMOFGRADES(float GPNUMOFGRADES) {
        this.GPNUMOFGRADES = GPNUMOFGRADES;
    }

    /**
     * @return the GPP1A
     */
    public float getGPP1A() {
        return GPP1A;
    }

    /**
     * @param GPP1A the GPP1A to set
     */
    public void setGPP1A(float GPP1A) {
        this.GPP1A = GPP1A;
    }

    /**
     * @return the GPP1B
     */
    public float getGPP1B() {
        return GPP1B;
    }

    /**
     * @param GPP1B the GPP1B to set
     */
    public void setGPP1B(float GPP1B) {
        this.GPP1B = GPP1B;
    }

    /**
     * @return the GPP1C
     */
    public float getGPP1C() {
        return GPP1C;
    }

    /**
     * @param GPP1C the GPP1C to set
     */
    public void setGPP1C(float GPP1C) {
        this.GPP1C = GPP1C;
    }

    /**
     * @return the GPP1D
     */
    public float getGPP1D() {
        return GPP1D;
    }

    /**
     * @param GPP1D the GPP1D to set
     */
    public void setGPP1D(float GPP1D) {
        this.GPP1D = GPP1D;
    }

    /**
     * @return the GPP1F
     */
    public float getGPP1F() {
        return GPP1F;
    }

    /**
     * @param GPP1F the GPP1F to set
     */
    public void setGPP1F(float GPP1F) {
        this.GPP1F = GPP1F;
    }

    /**
     * @return the GPP1I
     */
    public float getGPP1I() {
        return GPP1I;
    }

    /**
     * @param GPP1I the GPP1I to set
     */
    public void setGPP1I(float GPP1I) {
        this.GPP1I = GPP1I;
    }

    /**
     * @return the GPPROGRAM
     */
    public String getGPPROGRAM() {
        return GPPROGRAM;
    }

    /**
     * @param GPPROGRAM the GPPROGRAM to set
     */
    public void setGPPROGRAM(String GPPROGRAM) {
        // GPPROGRAM keeps at most 10 characters.
        this.GPPROGRAM = scrub(GPPROGRAM,10);
    }

    /**
     * @return the GPRANKINCLASS
     */
    public float getGPRANKINCLASS() {
        return GPRANKINCLASS;
    }

    /**
     * @param GPRANKINCLASS the GPRANKINCLASS to set
     */
    public void setGPRANKINCLASS(float GPRANKINCLASS) {
        this.GPRANKINCLASS = GPRANKINCLASS;
    }

    /**
     * @return the GPSNU
     */
    public String getGPSNU() {
        return GPSNU;
    }

    /**
     * @param GPSNU the GPSNU to set
     */
    public void setGPSNU(String GPSNU) {
        // GPSNU keeps at most one character.
        this.GPSNU = scrub(GPSNU,1);
    }

    /**
     * @return the GPSTUCOUNT
     */
    public float getGPSTUCOUNT() {
        return GPSTUCOUNT;
    }

    /**
     * @param GPSTUCOUNT the GPSTUCOUNT to set
     */
    public void setGPSTUCOUNT(float GPSTUCOUNT) {
        this.GPSTUCOUNT = GPSTUCOUNT;
    }

    /**
     * @return the GPTIEBREAKER
     */
    public float getGPTIEBREAKER() {
        return GPTIEBREAKER;
    }

    /**
     * @param GPTIEBREAKER the GPTIEBREAKER to set
     */
    public void setGPTIEBREAKER(float GPTIEBREAKER) {
        this.GPTIEBREAKER = GPTIEBREAKER;
    }

    /**
     * @return the GPTOTGP0
     */
    public float getGPTOTGP0() {
        return GPTOTGP0;
    }

    /**
     * @param GPTOTGP0 the GPTOTGP0 to set
     */
    public void setGPTOTGP0(float GPTOTGP0) {
        this.GPTOTGP0 = GPTOTGP0;
    }

    /**
     * @return the GPTOTGP1
     */
    public float getGPTOTGP1() {
        return GPTOTGP1;
    }

    /**
     * @param GPTOTGP1 the GPTOTGP1 to set
     */
    public void setGPTOTGP1(float GPTOTGP1) {
        this.GPTOTGP1 = GPTOTGP1;
    }

    /**
     * @return the GPTOTGP2
     */
    public float getGPTOTGP2() {
        return GPTOTGP2;
    }

    /**
     * @param GPTOTGP2 the GPTOTGP2 to set
     */
    public void setGPTOTGP2(float GPTOTGP2) {
        this.GPTOTGP2 = GPTOTGP2;
    }

    /**
     * @return the GPTOTGP3
     */
    public float getGPTOTGP3() {
        return GPTOTGP3;
    }

    /**
     * @param GPTOTGP3 the GPTOTGP3 to set
     */
    public void setGPTOTGP3(float GPTOTGP3) {
        this.GPTOTGP3 = GPTOTGP3;
    }

    /**
     * @return the GPTOTGP4
     */
    public float getGPTOTGP4() {
        return GPTOTGP4;
    }

    /**
     * @param GPTOTGP4 the GPTOTGP4 to set
     */
    public void setGPTOTGP4(float GPTOTGP4) {
        this.GPTOTGP4 = GPTOTGP4;
    }

    /**
     * @return the GPTOTGP5
     */
    public float getGPTOTGP5() {
        return GPTOTGP5;
    }

    /**
     * @param GPTOTGP5 the GPTOTGP5 to set
     */
    public void setGPTOTGP5(float GPTOTGP5) {
        this.GPTOTGP5 = GPTOTGP5;
    }

    /**
     * @return the GPTOTGP6
     */
    public float getGPTOTGP6() {
        return GPTOTGP6;
    }

    /**
     * @param GPTOTGP6 the GPTOTGP6 to set
     */
    public void setGPTOTGP6(float GPTOTGP6) {
        this.GPTOTGP6 = GPTOTGP6;
    }

    /**
     * @return the GPTOTGP7
     */
    public float getGPTOTGP7() {
        return GPTOTGP7;
    }

    /**
     * @param GPTOTGP7 the GPTOTGP7 to set
     */
    public void setGPTOTGP7(float GPTOTGP7) {
        this.GPTOTGP7 = GPTOTGP7;
    }

    /**
     * @return the GPTOTGP8
     */
    public float getGPTOTGP8() {
        return GPTOTGP8;
    }

    /**
     * @param GPTOTGP8 the GPTOTGP8 to set
     */
    public void setGPTOTGP8(float GPTOTGP8) {
        this.GPTOTGP8 = GPTOTGP8;
    }

    /**
     * @return the GPTOTGP9
     */
    public float getGPTOTGP9() {
        return GPTOTGP9;
    }

    /**
     * @param GPTOTGP9 the GPTOTGP9 to set
     */
    public void setGPTOTGP9(float GPTOTGP9) {
        this.GPTOTGP9 = GPTOTGP9;
    }

    /**
     * @return the GPTOPGPAALPUI
     */
    public float getGPTOPGPAALPUI() {
        return GPTOPGPAALPUI;
    }

    /**
     * @param GPTOPGPAALPUI the GPTOPGPAALPUI to set
     */
    public void setGPTOPGPAALPUI(float GPTOPGPAALPUI) {
        this.GPTOPGPAALPUI = GPTOPGPAALPUI;
    }

    /**
     * @return the GPTOPGPAALPUR
     */
    public float getGPTOPGPAALPUR() {
        return GPTOPGPAALPUR;
    }

    /**
     * @param GPTOPGPAALPUR the GPTOPGPAALPUR to set
     */
    public void setGPTOPGPAALPUR(float GPTOPGPAALPUR) {
        this.GPTOPGPAALPUR = GPTOPGPAALPUR;
    }

    /**
     * @return the GPTOPGPANUMUI
     */
    public float getGPTOPGPANUMUI() {
        return GPTOPGPANUMUI;
    }

    /**
     * @param GPTOPGPANUMUI the GPTOPGPANUMUI to set
     */
    public void setGPTOPGPANUMUI(float GPTOPGPANUMUI) {
        this.GPTOPGPANUMUI = GPTOPGPANUMUI;
    }

    /**
     * @return the GPTOPGPANUMUR
     */
    public float getGPTOPGPANUMUR() {
        return GPTOPGPANUMUR;
    }

    /**
     * @param GPTOPGPANUMUR the GPTOPGPANUMUR to set
     */
    public void setGPTOPGPANUMUR(float GPTOPGPANUMUR) {
        this.GPTOPGPANUMUR = GPTOPGPANUMUR;
    }

    /**
     * @return the GPGRADE
     */
    public String getGPGRADE() {
        return GPGRADE;
    }

    /**
     * @param GPGRADE the GPGRADE to set
     */
    public void setGPGRADE(String GPGRADE) {
        // The width is 2, so " 10 " is stored as "10" and "123" is stored as "12".
        this.GPGRADE = scrub(GPGRADE,2);
    }

    /**
     * @return the RECNUM
     */
    public int getRECNUM() {
        return RECNUM;
    }

    /**
     * @param RECNUM the RECNUM to set
     */
    public void setRECNUM(int RECNUM) {
        // RECNUM is stored unchecked, so negative or zero values pass through.
        this.RECNUM = RECNUM;
    }

    /**
     * @return the GPSCHOOL
     */
    public String getGPSCHOOL() {
        return GPSCHOOL;
    }

    /**
     * @param GPSCHOOL the GPSCHOOL to set
     */
    public void setGPSCHOOL(String GPSCHOOL) {
        // GPSCHOOL shares GPDISTRICT's 6-character limit.
        this.GPSCHOOL = scrub(GPSCHOOL,6);
    }

    /**
     * @return the GPSIDNO
     */
    public String getGPSIDNO() {
        return GPSIDNO;
    }

    /**
     * @param GPSIDNO the GPSIDNO to set
     */
    public void setGPSIDNO(String GPSIDNO) {
        // The width is 9. Trimming happens first, so padded input of nine digits is kept whole,
        // while a tenth character is dropped.
        this.GPSIDNO = scrub(GPSIDNO,9);
    }

    /**
     * @return the GPYEAR
     */
    public String getGPYEAR() {
        return GPYEAR;
    }

    /**
     * @param GPYEAR the GPYEAR to set
     */
    public void setGPYEAR(String GPYEAR) {
        // The width is 4. "2024-25" would be stored as its first four characters.
        this.GPYEAR = scrub(GPYEAR,4);
    }

    /**
     * @return the GPCUMRECDATE
     */
    public Date getGPCUMRECDATE() {
        return GPCUMRECDATE;
    }

    /**
     * @param GPCUMRECDATE the GPCUMRECDATE to set
     */
    public void setGPCUMRECDATE(Date GPCUMRECDATE) {
        // The given Date object is kept as is, not copied, so later changes to it through another
        // reference show up here. Null is accepted.
        this.GPCUMRECDATE = GPCUMRECDATE;
    }

    /**
     * @return the GPRANKDATE
     */
    public Date getGPRANKDATE() {
        return GPRANKDATE;
    }

    /**
     * @param GPRANKDATE the GPRANKDATE to set
     */
    public void setGPRANKDATE(Date GPRANKDATE) {
        // Like GPCUMRECDATE, the reference is stored directly and null is allowed.
        this.GPRANKDATE = GPRANKDATE;
    }



}
