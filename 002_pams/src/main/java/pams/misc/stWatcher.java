package pams.misc;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.text.JTextComponent;

import pams.Master;

/**
 * Formats the text of registered text components as keys are released.
 *
 * Create the watcher:  stWatcher key = new stWatcher();
 * then register a text component with the wanted check:
 *
 * key.addKeyCheck(jComponent, key.CAPSLOCK);<br>
 * ** This will capitalize all letters
 *
 * key.addKeyCheck(jComponent, key.NUMBERS);<br>
 * ** This will allow only numbers and whitespace
 *
 * key.addKeyCheck(jComponent, key.) <br>
 * etc.
 */
public class stWatcher implements KeyListener
{

  public stWatcher()
  {
    this(null);
  }

  public stWatcher(Master m)
  {
    master = m;
  }

  public stWatcher(Master m, int type)
  {
    master = m;
    keyCourt = true;
    val = type;
    courtType = type;
  }
  /**
   * When true the format type given to the constructor is used instead of the per-field type.
   */
  private boolean keyCourt = false;
  private int courtType = 0;

  public static final int CAPSLOCK = 1;
  public static final int NUMBERS =  2;
  public static final int ALPHALOCK = 3;
  public static final int DATE = 4;
  public static final int STATEABBR = 5;
  public static final int NO_VALUE = -1;
  public static final int HIDDEN = 6;
  public static final int MONEY = 7;
  public static final int NUMBERSLIM = 8;
  public static final int ALPHALOCKLIM = 9;
  public static final int CAPSLOCKLIM = 10;
  public static final int ALPHANUMLOCK = 11;
  /**
   * Reformats the source component's text, cutting it to the field length if needed.
   * @param e KeyEvent
   */
  public void keyReleased(KeyEvent e)
  {
    jc = (JTextComponent)e.getSource();
    if(jc == null) return;
    if(!fields.containsKey(jc)) return;
    if(invalidKeys(e)) return;

    if(!keyCourt)
      val = ((Integer)fields.get(jc)).intValue();
    else
    {
      int crp = ((Integer)fields.get(jc)).intValue();
      val = courtType;
    }
      System.out.println("Entered key released: value:" + val);

    length = ((Integer)fieldLength.get(jc)).intValue();
    limit = length;
    stringToCheck = jc.getText();
    if((!MiscFunctions.nullCheck(stringToCheck))) return;

    if(!checkFieldLength())
    {

      System.out.println("\u0007");
      int c = jc.getCaretPosition();
      correctString = correctLength(stringToCheck);
      correctString=getFormat(correctString);
      jc.setText(correctString);
      try
      {
        jc.setCaretPosition(c);
      }
      catch (Exception ex)
      {
        ;
      }
      return;
    }
    int c = jc.getCaretPosition();
    jc.setText(getFormat(stringToCheck));
    try
    {
      jc.setCaretPosition(c);
    }
    catch (Exception ex)
    {
      ;
    }

  }

  public String getFormat(String str)
  {
    switch (val)
    {
    case -1:
      return str;

    case 1:
      return doCapsLock(str);

    case 2:
      return doNumbers(str);

    case 3:
      return doAlphaLock(str);

    case 4:
      return str;

    case 5:
      return str;

    case 6:
      return doHidden(str);

    case 7:
      return doMoney(str);

    case 8:
      return doNumbersLimit(str);

    case 9:
      return doAlphaLockLimit(str);

    case 10:
      return doCapsLockLimit(str);

    case 11:
      return doAlphaNumLock(str);

    default: return str;
    }

  }

  private String doCapsLock(String str)
  {
    return str.toUpperCase();
  }

  private String doCapsLockLimit(String str)
  {
    return cutToLimit(str.toUpperCase());
  }

  private String cutToLimit(String t)
  {
    if (limit < 0 || t.length() <= limit) return t;
    return t.substring(0, limit);
  }

  private String doNumbers(String str)
  {
    String t = ""; //return
    //Fill t with all numbers included in the field.  This means to find all numbers and whitespace
    for(int ii=0; ii<str.length(); ii++)
    {
      if(Character.isDigit(str.charAt(ii)) || str.charAt(ii) == ' ')
      {
        t += str.charAt(ii);
      }
    }

    return t;
  }

  private String doNumbersLimit(String str)
  {
    String t = "";
    for(int ii=0; ii<str.length(); ii++)
    {
      if(Character.isDigit(str.charAt(ii)) || str.charAt(ii) == ' ')
      {
        t += str.charAt(ii);
      }
    }
    System.out.println("Entered numbers should cut: " + t + "   At: " + limit);
    t = cutToLimit(t);
    System.out.println("Did it??? : " + t);
    return t;
  }

  private String doHidden(String str)
  {
    String t = "";
    for(int ii=0; ii<str.length(); ii++)
    {
      if(str.charAt(ii) != ' ')
      {
        t += "*";
      }
    }
    return t;
  }

  private String doMoney(String str)
  {
    String t = ""; //return
    int AfterPeriodCount = -1;
    for(int ii=0; ii<str.length(); ii++)
    {
      if(ii > -1 && str.charAt(ii) == '.') //if period add
      {
        if(AfterPeriodCount == -1)
        {
          t += ".";
          AfterPeriodCount++;
        }
      }
      else if(Character.isDigit(str.charAt(ii)))//if digit add
      {
        if(AfterPeriodCount > -1)
          AfterPeriodCount++; // count digits after the period, at most two are kept
        if(AfterPeriodCount < 3)
          t += str.charAt(ii);
      }
    }
    return t;
  }

  private String doAlphaLock(String str)
  {
    String t = ""; //return
    for(int ii=0; ii<str.length(); ii++)
    {
      if(Character.isLetter(str.charAt(ii)) || str.charAt(ii) == ' ')
      {
        t += str.charAt(ii);
      }
    }

    return t;
  }


  private String doAlphaNumLock (String str)
  {
    String t = ""; //return
    for(int ii=0; ii<str.length(); ii++)
    {
      if(Character.isLetterOrDigit((str.charAt(ii))) || str.charAt(ii) == ' ')
      {
        t += str.charAt(ii);
      }
    }
    return t;
  }

  private String doAlphaLockLimit(String str)
  {
    String t = "";
    for(int ii=0; ii<str.length(); ii++)
    {
      if(Character.isLetter(str.charAt(ii)) || str.charAt(ii) == ' ')
      {
        t += str.charAt(ii);
      }
    }
    t = cutToLimit(t);
    return t;
  }

  private String correctLength(String str)
  {
    String t = "";

    for (int ii = 0; ii < length; ii++)
    {
      t += str.charAt(ii);
    }

    return t;
  }

  /**
   * Registers the text component with the given check and adds this key listener to it.
   * @param ob JTextComponent
   */
  public void addKeyCheck(JTextComponent ob, int opt)
  {
    if(ob == null) return;
    addKeyCheck(ob, opt, -1);
  }

  public void addKeyCheck(JTextComponent ob, int opt, int len)
  {
    if(ob == null) return;
    if(fields.containsKey(ob))
    {
      removeKeyCheck(ob);
    }

    fields.put(ob, new Integer(opt));
    fieldLength.put(ob, new Integer(len));
    ob.addKeyListener(this);
  }

  /**
   * To remove the key check from this component
   * @param ob JTextComponent
   */
  public void removeKeyCheck(JTextComponent ob)
  {
    if(ob == null) return;
    if(fields.containsKey(ob))
    {
      fields.remove(ob);
      ob.removeKeyListener(this);
    }
  }

  /**
   * Used to remove all the key checks assigned to the keyListener
   */
  public void removeAllFieldChecks()
  {
    fields.clear();
  }

  public boolean checkFieldLength()
  {
    int crp = 0;

    crp = ((Integer) fieldLength.get(jc)).intValue();

    if (crp == -1) return true;

    if (jc.getText().length() > crp) return false;

    return true;
  }

  public void keyPressed(KeyEvent e)
  {
  }
  public void keyTyped(KeyEvent e)
  {
  }

  public boolean invalidKeys(KeyEvent e)
  {
   if (e.getKeyChar() == KeyEvent.VK_BACK_SPACE ||
       e.getKeyChar() == KeyEvent.CHAR_UNDEFINED)
    {
      return true;
    }
    if (e.getKeyChar() == KeyEvent.VK_DELETE || e.getKeyChar() == '&' || e.getKeyChar() == '\'')
    {
      return true;
    }
      return false;
  }

  public static int val = 0;
  public static int limit = 0;
  public static String tstr = "";
  public String[] states =
  {"AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID",
  "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO",
  "MT", "NE", "NV", "NH", "NJ", "NW", "NY", "NC", "ND", "OH", "OK", "OR", "PA",
  "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY"};
  public String returnString = "";
  private static final String upperAlphas = " ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  private static final String lowerAlphas = " abcdefghijklmnopqrstuvwxyz";
  private static final String unwantedCharacters = "&'";
  private static final String nums = "0123456789";

  private static JTextComponent jc;
  private char[] tstrCharArray;
  private int tstrLength = 0;
  private int length = 0;
  private int decimalCounter = 0;
  private boolean numberSwitch = false;
  private String crp = null;
  private HashMap fields = new HashMap();
  private HashMap fieldLength = new HashMap();
  private Master master = null;
  int caret = 0;
  private String correctString = "";
  private String stringToCheck = "";
}
