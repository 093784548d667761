/*
 * Stand-in for com.sun.java.swing.plaf.windows.WindowsScrollBarUI, which this JDK does not ship
 * (the Windows look and feel exists only on Windows and is not exported). Uses the basic UI.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicScrollBarUI;

public class WindowsScrollBarUI extends BasicScrollBarUI {
    public WindowsScrollBarUI() {
    }
}
