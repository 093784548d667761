/*
 * Stand-in for com.sun.java.swing.plaf.windows.WindowsInternalFrameUI, which this JDK does not
 * ship (the Windows look and feel exists only on Windows and is not exported). Uses the basic UI.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class WindowsInternalFrameUI extends BasicInternalFrameUI {
    public WindowsInternalFrameUI(JInternalFrame frame) {
        super(frame);
    }
}
