/*
 * Holds a TWAIN string value tagged with one of the fixed-size string type codes. The constructor
 * sets the code first, since setString checks the length limit of that code; getString, getValue
 * and getObject all return the same stored String.
 */
package com.asprise.util.jtwain.lowlevel;

import com.asprise.util.jtwain.JTwainConstants;

/** Represents all the string type such as TW_STR32, TW_UNI512... */
public class ItemTypeString extends ItemType implements JTwainConstants
{
  private String value;

  public ItemTypeString(int type)
  {
    // The value starts as null, which setString skips, so getString returns null until a string is
    // set.
    this(type, null);
  }

  public ItemTypeString(int type, String value)
  {
    switch (type)
    {
    case TWTY_STR32:
    case TWTY_STR64:
    case TWTY_STR128:
    case TWTY_STR255:
    case TWTY_STR1024:
    case TWTY_UNI512:
      setItemTypeCode(type);
      setString(value);
      return;
    default:
      throw new IllegalArgumentException("Type not supported: " + type);
    }
  }


  public String getString()
  {
    return value;
  }

  public String getValue()
  {
    return getString();
  }

  public void setString(String value)
  {
    // Null is ignored rather than stored, so a later null leaves any earlier value in place.
    if (value == null)
      return;

    switch (getItemTypeCode())
    {
    case TWTY_STR32:

      // Each limit is the type's size minus one; e.g. STR32 takes up to 31 characters and 32
      // throws.
      if (value.length() > (32 - 1))
        throw new IllegalArgumentException(
          "String lenth is too long. " +
          "Max is 31, actual is: " +
          value.length());
      break;

    case TWTY_STR64:
      if (value.length() > (64 - 1))
        throw new IllegalArgumentException("String lenth is too long. " +
          "Max is 63, actual is: " + value.length());
      break;

    case TWTY_STR128:
      if (value.length() > (128 - 1))
        throw new IllegalArgumentException("String lenth is too long. " +
          "Max is 127, actual is: " + value.length());
      break;

    case TWTY_STR255:
      if (value.length() > (255 - 1))
        throw new IllegalArgumentException("String lenth is too long. " +
          "Max is 254, actual is: " + value.length());
      break;

    case TWTY_STR1024:
      if (value.length() > (1024 - 1))
        throw new IllegalArgumentException("String lenth is too long. " +
          "Max is 1023, actual is: " + value.length());
      break;

    case TWTY_UNI512:
      // For UNI512 the limit counts Java chars as returned by length(), so 511 of them pass.
      if (value.length() > (512 - 1))
        throw new IllegalArgumentException("String lenth is too long. " +
          "Max is 511, actual is: " + value.length());
      break;

    default:
      throw new IllegalArgumentException("Type not supported: " +
                                         getItemTypeCode());
    }

    // Only a string within the limit reaches here; a too-long one throws and the old value stays.
    this.value = value;
  }



  public String toString()
  {
    return (value + "\t[" + getTypeRepresentation(getItemTypeCode()) + "]");
  }

  public Object getObject()
  {
    return getValue();
  }
}
