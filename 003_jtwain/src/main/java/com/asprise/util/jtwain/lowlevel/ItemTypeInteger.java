/*
 * Holds one TWAIN integer or boolean value as a long tagged with its TWTY code, which the
 * constructor fixes once. setValue checks every assignment against the range of that code, so the
 * constructor must set the code before storing the value. getObject boxes the value as a Long.
 */
package com.asprise.util.jtwain.lowlevel;

import com.asprise.util.jtwain.JTwainConstants;

/** represents all the integer type: TW_INT16, TW_UINT8 ... */
public class ItemTypeInteger extends ItemType implements JTwainConstants
{
  private long value;

  public ItemTypeInteger(int type)
  {
    // The one-argument form starts at 0, which passes every supported range, BOOL included.
    this(type, 0);
  }

  public ItemTypeInteger(int type, long value)
  {
    switch (type)
    {
    case TWTY_INT8:
    case TWTY_INT16:
    case TWTY_INT32:
    case TWTY_UINT8:
    case TWTY_UINT16:
    case TWTY_UINT32:
    case TWTY_BOOL:
      setItemTypeCode(type);
      setValue(value);
      return;
    // Any other code, such as TWTY_FIX32 or a string type, is refused before any field is set.
    default:
      throw new IllegalArgumentException("This type is not supported by " + "ItemTypeInteger!");
    }
  }

  public long getValue()
  {
    return value;
  }

  public void setValue(long value)
  {
    // Ranges follow the signed or unsigned width of each type; a long holds all of them, including
    // UINT32 up to 4294967295, which an int could not.
    switch (getItemTypeCode())
    {
    case TWTY_INT8: 
      if ((value < -128) || (value > 127))
        throw new IllegalArgumentException("Type TWTY_INT8 value " + "range is [-128, 127]. Your " + "input is: " + value);
      break;
    case TWTY_INT16:
      if ((value < -32768) || (value > 32767))
        throw new IllegalArgumentException("Type TWTY_INT16 value " + "range is [-32768, 32767]. Your " + "input is: " + value);
      break;
    case TWTY_INT32:
      if ((value < -2147483648) || (value > 2147483647))
        throw new IllegalArgumentException("Type TWTY_INT32 value " + "range is [-2147483648, 2147483647]. " + "Your input is: " + value);
      break;
    case TWTY_UINT8:
      if ((value < 0) || (value > 255))
        throw new IllegalArgumentException("Type TWTY_UINT8 value " + "range is [0, 255]. Your " + "input is: " + value);
      break;
    case TWTY_UINT16:
      if ((value < 0) || (value > 65535))
        throw new IllegalArgumentException("Type TWTY_UINT16 value " + "range is [0, 65535]. " + "Your input is: " + value);
      break;
    case TWTY_UINT32:
      if ((value < 0) || (value > 4294967295l))
        throw new IllegalArgumentException("Type TWTY_UINT32 value " + "range is [0, 4294967295]. " + "Your input is: " + value);
      break;
    // BOOL accepts exactly 0 or 1, so 2 throws even though it is a small number.
    case TWTY_BOOL:
      if ((value == 0) || (value == 1))
        break;
      else
        throw new IllegalArgumentException("Type TWTY_BOOL shoule be " + "either 0 or 1. Your " + "input is: " + value);
    default:
      throw new IllegalArgumentException("Unknown type: " + getItemTypeCode());
    }
    // Reached only after the check passed, so a rejected value leaves the previous one in place.
    this.value = value;
  }

  public String toString()
  {
    return (value + "\t[" + getTypeRepresentation(getItemTypeCode()) + "]");
  }

  public Object getObject()
  {
    return new Long(getValue());
  }
}
