/*
 * PAMSFrame whose content pane lays out left-aligned with zero gaps, colored from the given
 * Master's defaults.
 */
package pams;

import java.awt.Container;
import java.awt.FlowLayout;

import pams.misc.PAMSFrame;

public class menu extends PAMSFrame {
    public menu(Master m){
        super(m);
        pane = getContentPane();
        pane.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        pane.setBackground(m.getDefaultColor(5));
    }

    private Container pane = null;
}
