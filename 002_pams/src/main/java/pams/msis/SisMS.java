/*
 * Builds the Mississippi SIS transmissions window, with a mainPanel in the center and a buildPanel
 * below it. The buildPanel is handed that same mainPanel, so its buttons act on it. The frame
 * listens to its own internal-frame events and ignores all of them except closing, which
 * constructs an XmlSave.
 */
package pams.msis;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.sql.Connection;

import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import pams.Master;
import pams.misc.PAMSFrame;

public class SisMS extends PAMSFrame implements InternalFrameListener{


    Font font = new Font("Courier", Font.ITALIC, 26);
    /**
     * These fields are static, so every SisMS instance shares them, and each constructor call
     * reassigns window to its own content pane.
     */
    private static Container window =null;
    public static Connection con = null;
    private static Master master = null;

    public SisMS(Master m) {
        setTitle("PAMS Mississippi SIS Transmissions");



        window = getContentPane();
        window.setLayout( new BorderLayout() );

        mainPanel mp = new mainPanel();
        window.add(mp, BorderLayout.CENTER);
        window.add(new buildPanel(mp), BorderLayout.SOUTH);
        addInternalFrameListener(this);
    }

    public void internalFrameOpened(InternalFrameEvent e){}
    public void internalFrameClosing(InternalFrameEvent e){
         new XmlSave();
     }
    public void internalFrameClosed(InternalFrameEvent e){}
    public void internalFrameIconified(InternalFrameEvent e){}
    public void internalFrameDeiconified(InternalFrameEvent e){}
    public void internalFrameActivated(InternalFrameEvent e){}
    public void internalFrameDeactivated(InternalFrameEvent e){}

}
