package com.asprise.util.jtwain.lowlevel;

/** Abstract class for value containers */
public abstract class ValueContainer implements com.asprise.util.jtwain.JTwainConstants
{
  /** the TWTY_XXXX type code */
  protected int itemType;

  private int containerType;

  /** Returns the type of this container */
  public int getItemType()
  {
    return itemType;
  }

  /**
   * Subclasses call this as items are stored, so the item type follows the contents.
   */
  protected void setItemType(int type)
  {
    itemType = type;
  }

  /* Returns the container type code */
  public int getContainerType()
  {
    return containerType;
  }

  /**
   * The base class returns an empty string, and getObject returns null. The shown subclasses
   * override both.
   */
  public String toString()
  {
    return "";
  }

  /** Returns the object representation of this container.
    * The return type depends on the ContainerType and the ItemType of the 
    * content.
    */
  public Object getObject()
  {
    return null;
  }
}
