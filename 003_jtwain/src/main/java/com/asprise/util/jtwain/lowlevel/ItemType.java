package com.asprise.util.jtwain.lowlevel;

import com.asprise.util.jtwain.JTwainConstants;

/** Abstract class for item types. This class does not hold the value of the item but only 
 * type information. */
public abstract class ItemType implements JTwainConstants
{
  /**
   * Each subclass constructor sets this before storing a value, because the value checks switch on
   * this code.
   */
  private int ItemTypeCode;

  /** Returns the item type representation in twain.h, such as TWTY_INT16 */
  public int getItemTypeCode()
  {
    return ItemTypeCode;
  }

  public void setItemTypeCode(int code)
  {
    ItemTypeCode = code;
  }
  
  /** Returns the object representation of this ItemType. 
    * The return type depends on the ItemType.
    */
  public Object getObject()
  {
    // The base class returns null. The shown subclasses override this with a boxed value.
    return null;
  }

  /**
   * Maps a TWTY_ code to a short label used by the toString methods. Any code not listed here
   * yields "Unknown" rather than an exception.
   */
  public static String getTypeRepresentation(int itemType)
  {
    switch (itemType)
    {
    case TWTY_INT8: 
      return "INT8";
    case TWTY_INT16:
      return "INT16";
    case TWTY_INT32:
      return "INT32";
    case TWTY_UINT8:
      return "UINT8";
    case TWTY_UINT16:
      return "UINT16";
    case TWTY_UINT32:
      return "UINT32";
    case TWTY_BOOL:
      return "BOOL";

    case TWTY_FIX32:
      return "FIX32";

    case TWTY_FRAME:
      return "FRAME";

    case TWTY_STR32:
      return "STR32";
    case TWTY_STR64:
      return "STR64";
    case TWTY_STR128:
      return "STR128";
    case TWTY_STR255:
      return "STR255";
    case TWTY_STR1024:
      return "STR1024";
    case TWTY_UNI512:
      return "UNI512";
    }
    return "Unknown";
  }
}
