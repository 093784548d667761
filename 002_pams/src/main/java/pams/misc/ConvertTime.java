/*
 * Converts clock hours between 24-hour values and 12-hour values with an "a" (morning) or "p"
 * (afternoon) flag, and pads or trims hour and minute numbers to two characters for display. The
 * methods keep no state, and GetAmPm yields the same flag that ConvertToTwentyFourHour reads.
 */
package pams.misc;

public class ConvertTime {

   public ConvertTime()
   {
   }


   public int ConvertToTwelveHour(int twentyFourHrI)
   {
      // Hours 1 to 12 pass through unchanged. The switch maps 0 to 12 and 13 to 23 down by 12, so
      // 17 gives 5. Values outside 0 to 23 are returned as given.
      if(twentyFourHrI>0&twentyFourHrI<13)
         return twentyFourHrI;
      else
         switch (twentyFourHrI) {
         case 0:
            return 12;
         case 13:
            return 1;
         case 14:
            return 2;
         case 15:
            return 3;
         case 16:
            return 4;
         case 17:
            return 5;
         case 18:
            return 6;
         case 19:
            return 7;
         case 20:
            return 8;
         case 21:
            return 9;
         case 22:
            return 10;
         case 23:
            return 11;
         default:
            return twentyFourHrI;
         }
   }

   public int ConvertToTwentyFourHour(int twelveHrI, String AmPmS){
      if(AmPmS.trim().equals(""))
      {
         System.out.println("Convert To Twenty Four Hour error: can not determine am/pm");
         return twelveHrI;
      }
      else if(twelveHrI>0&twelveHrI<13&AmPmS.trim().equals("a"))
      {
         // Midnight: 12 with "a" maps to 0.
         if(twelveHrI==12)
            return 0;
         else
            return twelveHrI;
      }
      else
         switch(twelveHrI){
         // Any flag other than "a", or an hour outside 1 to 12, lands here. Hours 1 to 11 gain 12,
         // so 3 gives 15, while 12 and any other value are returned unchanged, so 12 "p" stays 12.
         case 1:
            return 13;
         case 2:
            return 14;
         case 3:
            return 15;
         case 4:
            return 16;
         case 5:
            return 17;
         case 6:
            return 18;
         case 7:
            return 19;
         case 8:
            return 20;
         case 9:
            return 21;
         case 10:
            return 22;
         case 11:
            return 23;
         default:
            return twelveHrI;
         }
   }
   public String GetAmPm(int hourI){
      int hourValI=hourI;
      // Hours 0 to 11 are "a" and 12 to 23 are "p". Anything else is logged and returns "", which
      // ConvertToTwentyFourHour treats as an unknown flag.
      if(hourValI>=0&hourValI<=23)
         if(hourValI>=0&hourValI<=11)
            return "a";
         else
            return "p";
      else {
         System.out.println("Integer value in GetAmPm is an invalid clock hour");
         return "";
      }
   }

   public String AddZeroToTime(int timeValI){
      String returnNum="";
      String timeStr="";
      timeStr=timeStr+timeValI;
      // Only the last two digits are kept, so 2015 becomes "15".
      returnNum=CheckTimeLength(timeStr);
      if(!returnNum.trim().equals(""))
      {
         // A result below 10 that does not already start with zero is padded, so 7 becomes "07".
         // An input of 105 trims to "05" and is left alone.
         if(Functions.atoi(returnNum)<10&(!returnNum.substring(0,1).equals("0")|(returnNum.substring(0,1).equals("0")&returnNum.length()<2)) )
            returnNum="0"+returnNum;
      }
      return returnNum;
   }

   public String CheckTimeLength(String timeValS){
      String returnNum=timeValS;
      int stringLength=returnNum.length();
      if(stringLength>2)
         returnNum=returnNum.substring(stringLength-2,stringLength);
      return returnNum;
   }

}
