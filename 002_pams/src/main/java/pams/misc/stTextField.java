package pams.misc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
* Entered text is formatted based on input when initiated<br>
* The Types of answers possible are:<br>
* <UL>
* <LI>stTextfield.STRING</LI>
* <LI>stTextfield.INT</LI>
* <LI>stTextfield.MULTI</LI></UL>
* These are requied for setting string or integer type<br>
* The casetypes are:<br>
* <UL>
* <LI>stTextfield.UPPER </LI>
* <LI>stTextfield.LOWER</LI>
* <LI>stTextfield.MIXED</LI></UL>
* These are required for setting string case or mixed.
* <P>
*/

public class stTextField extends JTextField
{
/**
   static variable reference for a string type field<br>
*/
   public static int STRING = 0;
/**
   static variable reference for an int type field<br>
*/
   public static int INT = 1;
/**
   static variable reference for a multi type field<br>
*/
   public static int MULTI = 2;

/**
   static variable reference for type uppercase<br>
*/
   static public int UPPER = 0;

/**
   static variable reference for type lowercase<br>
*/
   static public int LOWER = 1;

/**
   static variable reference for type mixed case<br>
*/
   static public int MIXED = 2;

   boolean inttype = false;
   boolean strtype = false;
   boolean multitype = false;

   boolean uppercase = false;
   boolean lowercase = false;
   boolean mixedcase = false;

   int maxlen = 0;
   boolean consume = false;

   /**
   * Constructor - Sets field length, type, and case type<br>
   * len - length of the field<br>
   * type - index for type of text allowed (STRING, INT or MULTI)<br>
   * ctype - casetype - used to determine case allowed (UPPER, LOWER or MIXED)
   * <P>
   */

   public stTextField(int len, int type, int ctype)
   {
      init(len, type, ctype);
   }
   /**
   * Constructor - Sets field length, type, and defaults to all uppercase<br>
   * len - length of the field<br>
   * type - index for type of text allowed (String, Integer, or Multi-Type&#46 Defaults<br>
   * to uppercase<br>
   * <P>
   */
   public stTextField(int len, int type)
   {
     init(len, type, UPPER);
   }

   void init(int len, int type, int ctype)
   {
      // Compared against the literal values of the UPPER, LOWER and MIXED constants; any other
      // value sets no flag. The same applies to the type flags below.
      if(ctype == 0) uppercase = true;
      if(ctype == 1) lowercase = true;
      if(ctype == 2) mixedcase = true;
      maxlen = len;
      if(type == 0) strtype = true;
      if(type == 1) inttype = true;
      if(type == 2) multitype = true;

      this.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent e)
        {
          checkConsume(e);
        }
        public void keyPressed(KeyEvent e)
        {
          checkKey(e);
        }
        public void keyReleased(KeyEvent e)
        {}
      });

   }
   /**
    * Runs on keyPressed and only sets the consume flag; the keyTyped that follows is the event
    * actually swallowed in checkConsume.
    */
   void checkKey(KeyEvent e)
   {
      int length = this.getText().length();
      consume = false;
      // Once the text reaches maxlen, every key except backspace is blocked. A maxlen of -1 turns
      // the length limit off.
      if(length >= maxlen)
      {
         if(maxlen != -1)
         {
           System.out.println(e.getKeyChar());
           System.out.println(e.getKeyCode());
           if( (e.getKeyCode() == KeyEvent.VK_BACK_SPACE))
           {
              consume = false;
            }
            else consume = true;
         }
      }
      if(strtype)
      {
        // A STRING field rejects digits and this set of punctuation, but lets every other
        // character through.
        if(Character.isDigit(e.getKeyChar())) consume = true;
        if(e.getKeyChar() == ',') consume = true;
        if(e.getKeyChar() == '\'') consume = true;
        if(e.getKeyChar() == '.') consume = true;
        if(e.getKeyChar() == '\"') consume = true;
        if(e.getKeyChar() == '(') consume = true;
        if(e.getKeyChar() == ')') consume = true;
        if(e.getKeyChar() == '[') consume = true;
        if(e.getKeyChar() == ']') consume = true;
      }
      if(inttype)
      {
        if(!Character.isDigit(e.getKeyChar())) consume = true;
        // Backspace is let through even though it is not a digit.
        if(e.getKeyCode() == KeyEvent.VK_BACK_SPACE) consume = false;
      }
   }
   void checkConsume(KeyEvent e)
   {
     System.out.println(consume);
     if(consume)
     {
       e.consume();
       // The flag is cleared so the next key starts unblocked.
       consume = false;
     }
     // Case is changed on the typed character before it is inserted; MIXED leaves it as typed, and
     // INT fields are never changed.
     if(strtype || multitype)
     {
       if(uppercase) e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
       else if(lowercase) e.setKeyChar(Character.toLowerCase(e.getKeyChar()));
     }

   }

}
