/*
 * Thread that only stores the given Master and ServerSocket; it overrides no run method.
 */
package pams;

import java.net.ServerSocket;

class socketHandler extends Thread {
  
  public socketHandler(Master master, ServerSocket sk) {
    mast = master;
    sock = sk;
  }
  private Master mast = null;
  private ServerSocket sock = null;

}
