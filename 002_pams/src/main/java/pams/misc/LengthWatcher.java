/*
 * A thread that loops with no pause, printing "longer" whenever the field's text exceeds
 * maxLength; the string argument is only stored.
 */
package pams.misc;

import javax.swing.JTextField;

class LengthWatcher
    extends Thread {

  public LengthWatcher(JTextField Jtc, String string, int maxLength) {
    jtc = Jtc;
    this.string = string;
    length = maxLength;
  }

  public void run() {
    while (true) {
      if (jtc.getText().length() > length) {
        System.out.println("longer");
      }
    }
  }

  private int length = 0;
  private String string = "";
  private JTextField jtc = null;

}
