/*
 * Wraps a double tagged TWTY_FIX32, rounded to three decimals on every set, and getObject hands it
 * out as a Double.
 */
package com.asprise.util.jtwain.lowlevel;

/** represents the TW_FIX32 type */
public class ItemTypeFix32 extends ItemType
{
  private static final int PRECISION = 3;
  private static final double MULTIPLY = 1000.;

  private double value;

  public ItemTypeFix32(double value)
  {
    setItemTypeCode(TWTY_FIX32);
    setValue(value);
  }

  public double getValue()
  {
    return value;
  }

  public void setValue(double newValue)
  {
    // Example: 1.23456 times 1000 is 1234.56, which rounds to 1235, stored as 1.235.
    double v = Math.round(newValue * MULTIPLY);
    value = v / MULTIPLY;
  }

  public String toString()
  {
    return (value + "\t[" + getTypeRepresentation(getItemTypeCode()) + "]");
  }

  public Object getObject()
  {
    return new Double(getValue());
  }
}
