/*
 * Window adapter for an stEnrollTrend that deletes the owner's dates data and then disposes the
 * owner when the user closes the window.
 */
package pams.stumaster;

class StEnrollTrendMessWindowListener extends java.awt.event.WindowAdapter {
  final stEnrollTrend owner;

  StEnrollTrendMessWindowListener(stEnrollTrend o) {
      owner = o;
  }

  /**
   * The per-session dates data is removed before the window is disposed, so closing the window
   * never leaves it behind.
   */
  public void windowClosing(java.awt.event.WindowEvent we) {
      owner.deleteMydatesDBase();
      owner.dispose();
  }
}
