package pams.grades;

import java.util.Vector;

//============================================================================================
// Calculates statistics for an inputted set of numbers
//============================================================================================
public class grStatistics
{
 /**
  * Each value updates the running totals and is also kept as text in numbers, which getMedian
  * sorts. reset must restore every field to these same starting values.
  */
 private int    num            = 0;
 private double max            = 0;
 private double min            = 1000;
 private double sum            = 0;
 private double sumOfSquares   = 0;
 private Vector numbers        = new Vector(1,1);

 //============================================================================================
 // add data to the stack
 //============================================================================================
 public void addDatum(double value)
 {
  num++;
  max = ((value > max) ? value : max);
  min = ((value < min) ? value : min);
  sum += value;
  sumOfSquares += value*value;
  // Stored as a String. sort and getMedian parse each element back with Double, so every element
  // of numbers must be a String holding a number.
  numbers.addElement(String.valueOf(value));
 }

 //============================================================================================
 // get max of all inputted values
 //============================================================================================
 public int getMax()
 {
  return getIntegerValue(max);
 }

 //============================================================================================
 // get smallest value of all inputted values
 //============================================================================================
 public int getMin()
 {
  return getIntegerValue(min);
 }

 //============================================================================================
 // get range of stack 
 //============================================================================================
 public int getRange()
 {
  return getIntegerValue((max-min));
 }

 //============================================================================================
 // calculate the mean value of the stack
 //============================================================================================
 public int getMean()
 {
  // With no data this is 0.0/0, which is NaN, and getIntegerValue turns NaN into 0.
  return getIntegerValue((sum / num));
 }

 //============================================================================================
 // find the percent of the mean against the given denominator
 //============================================================================================
 public int getMeanPercent(float denominator)
 {
  // The mean is rounded before the percent is taken: a mean of 7.6 becomes 8, and 8 against 10
  // gives 80.
  return getPercent(getMean(),denominator);
 }

 //============================================================================================
 // find the standard deviation of the mean 
 //============================================================================================
 public double getStandardDeviation()
 {
  // Population standard deviation, dividing by num rather than num - 1. For 2 and 4: sum 6,
  // squares 20, (20 - 36/2)/2 = 1, so the result is 1.0. With no data the result is NaN.
  return Math.sqrt((sumOfSquares-((sum*sum)/num))/num);
 }

 //============================================================================================
 // find the number of values in the stack
 //============================================================================================
 public int getNum()
 {
  return num;
 }

 //============================================================================================
 // get the sum of the values in the stack
 //============================================================================================
 public int getSum()
 {
  return getIntegerValue(sum);
 }

 //============================================================================================
 // get the sum of the squares of the values in the stack
 //============================================================================================
 public double getSumOfSquares()
 {
  return sumOfSquares;
 }

 //============================================================================================
 // resets this object
 //============================================================================================
 public void reset()
 {
  num           = 0;
  sum           = 0;
  sumOfSquares  = 0;
  min           = 1000;
  max           = 0;
  numbers.clear();
 }

 //============================================================================================
 // get the statistical median of the set of numbers(sorted)
 //============================================================================================
 public int getMedian()
 {
  double median = 0;

  // Sorting reorders numbers in place. Nothing else in this class reads the insertion order.
  sort();

  try
  {
   // An even count averages the two middle values: 1, 3, 5, 8 gives (3 + 5)/2 = 4. With no data
   // num is 0 and elementAt(0) throws, so the catch leaves the median at 0.
   if (num % 2 == 0)
   {
    median = (new Double((String)numbers.elementAt(num/2)).doubleValue() + new Double((String)numbers.elementAt((num/2) - 1)).doubleValue())/2;
   }
   else
   {
    median = new Double((String)numbers.elementAt(num/2)).doubleValue();
   }
  }
  catch(ArrayIndexOutOfBoundsException oob)
  {
  } 

  return getIntegerValue(median);
 }

 //============================================================================================
 // returns an integer percentage for the two inputted numbers (divides num/den*100)
 //============================================================================================
 public int getPercent(double numerator, float denominator)
 {
  double percent = 0;
  try
  {
   // A denominator of zero or less yields 100. A numerator of 0 or less then forces 0. Otherwise
   // 45 over 60 gives 75.
   percent = ((denominator > 0) ? ((numerator/denominator)*100) : 100);
   percent = ((numerator > 0)   ? (percent) : 0);
  }
  catch(NumberFormatException nfe) 
  {
  }

  return getIntegerValue(percent);
 }

 //============================================================================================
 // converts/rounds a double to an int value
 //============================================================================================
 private int getIntegerValue(double value)
 {
  int iValue = 0;

  // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
  iValue = (int)Math.round(value);
  return iValue;
 }

 //============================================================================================
 // sorts the inputted list of numbers into ascending numerical order
 //============================================================================================
 private void sort()
 {
  // Selection sort, ascending by numeric value rather than by string order, so "10.0" lands after
  // "9.0". Cost grows with the square of num.
  for (int curIndex = 0, minIndex = 0, checkIndex = 0; curIndex < num; curIndex++)
  {
   minIndex = curIndex;

   for (checkIndex = curIndex; checkIndex < num; checkIndex++)
   {
    if (new Double((String)numbers.elementAt(checkIndex)).doubleValue() < new Double((String)numbers.elementAt(minIndex)).doubleValue())
    {
     minIndex = checkIndex;
    }
   }

   // Swap. The text written back is String.valueOf of the parsed double, which matches the stored
   // text because every element was made by String.valueOf(double).
   double tmp = new Double((String)numbers.elementAt(curIndex)).doubleValue();
   numbers.setElementAt(numbers.elementAt(minIndex),curIndex);
   numbers.setElementAt(String.valueOf(tmp),minIndex);
  }
 }
}
