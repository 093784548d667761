package pams.misc;

import PamsCoreLib.grades.EnumeratedType;

/**
 * <p> A list of possible achievement types. </p>
 */


class AchievementType extends EnumeratedType
{
  /* For text serialization */
  private static final String type = AchievementType.class.getName();
  
  /** The blank achievement type. */
  public static AchievementType BLANK =
    new AchievementType("", "   ");


  /**
   * Each constant pairs a stored value with a three-character display text, which is why BLANK's
   * text is three spaces.
   */
  public static AchievementType UNS =
    new AchievementType("U", "UNS");
  public static AchievementType APP = 
    new AchievementType("AB", "APP");
  public static AchievementType BAS =
    new AchievementType("B", "BAS");
  public static AchievementType MAS =
    new AchievementType("M", "MAS");
  public static AchievementType ADV =
    new AchievementType("A", "ADV");
  public static AchievementType INC =
    new AchievementType("I", "INC");
  public static AchievementType EXE =
    new AchievementType("E", "EXE");
  public static AchievementType FND =
    new AchievementType("F", "FND");
  public static AchievementType PRE =
    new AchievementType("PF", "PRE");
  public static AchievementType EXC =
    new AchievementType("ES", "EXC");
  public static AchievementType STD =
    new AchievementType("MS", "STD");
  public static AchievementType WTS =
    new AchievementType("WS", "WTS");

  
  /**
   * Construct the object with a value and its text.
   * 
   * @param objValue      The value
   * @param objText       The text
   */
  public AchievementType(String objValue, String objText)
  {
    // All instances register under the same type name, which parseTextOf and parseValueOf use to
    // find them.
    super(type, objValue, objText);
  }
  
  /*---------------------------------------------------------------------------*/
  /*---------------------------------------------------------------------------*/


  /**
   * Parse the value from its text replacement
   * 
   * @param s   The text of the achievement type desired.
   */
  public static AchievementType parseText(String s)
  {
    // Looks up a type by its display text, such as "APP" giving APP; the lookup is keyed by this
    // class's name.
    return (AchievementType)parseTextOf(type, s);
  }
  
  
  /**
   * Parse the text representation from its value
   * 
   * @param s   The value of the achievement type desired.
   */
  public static AchievementType parseValue(String s)
  {
    // Looks up a type by its stored value, such as "AB" giving APP; values are one or two letters,
    // and BLANK uses the empty string.
    return (AchievementType)parseValueOf(type, s);
  }  
}
