/*
 * Normalises credit-hour strings. ConvertCreditStringToCombo pads a value to at least two decimal
 * places with a digit before the point, and RemoveExtraZeros strips trailing zeros again for
 * display.
 */
package pams.misc;

public class CreditValueConversion{

  public static String ConvertCreditStringToCombo(String myCreditS)
  {
    String returnNewCreditS="";
    if(!myCreditS.equals(""))
    {
      int decPosI=myCreditS.indexOf(".",0);
      if(decPosI>-1)
      {
        String creditValS=myCreditS.substring(0,decPosI);
        int creditValI=Functions.atoi(myCreditS.substring(0,decPosI));
        // An empty whole part such as ".5" gets a leading zero, giving "0.5". decPosI is moved up
        // by one so it still points at the decimal point.
        if(creditValI==0&!creditValS.equals("0"))
        {
          myCreditS="0"+myCreditS;
          decPosI++;
        }

        String remS=myCreditS.substring(decPosI+1,myCreditS.length());
        // A single decimal digit is padded, so "0.5" becomes "0.50"; longer fractions are kept as
        // they are.
        if(remS.length()<2)
          myCreditS=myCreditS+"0";
      }
      else
        myCreditS=myCreditS+".00";
    }
    else
      myCreditS="0.00";
    returnNewCreditS = myCreditS.trim();
    return returnNewCreditS;
  }

  public static String RemoveExtraZeros(String myCrWithZS)
  {
    //returns the value without the extra zeros.
    String returnNewCreditS="";
    if(myCrWithZS==null)
    {
      myCrWithZS="";
    }
    myCrWithZS = myCrWithZS.trim();
    // Null, "", "0" and "0.00" all come back as "0".
    if(!myCrWithZS.equals("")&!myCrWithZS.equals("0")&!myCrWithZS.equals("0.00"))
    {
      int decPosI=myCrWithZS.indexOf(".",0);
      if(decPosI>-1)
      {
        String remS=myCrWithZS.substring(decPosI+1,myCrWithZS.length());
        // "3.00" becomes "3". "3.50" becomes "3.5" because its second fraction digit is 0. Any
        // other fraction is returned whole.
        if(remS.equals("00"))
        {
          returnNewCreditS = myCrWithZS.substring(0,decPosI);
        }
        else if(remS.substring(1,remS.length()).equals("0"))
        {
          returnNewCreditS = myCrWithZS.substring(0,decPosI+2);
        }
        else
          returnNewCreditS = myCrWithZS;
      }
      else
        returnNewCreditS = myCrWithZS;
    }
    else
      returnNewCreditS = "0";

    return returnNewCreditS;
  }

}
