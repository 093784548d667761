/*
 * Builds a panel with a fixed background color holding one transparent inner panel in its
 * BorderLayout centre, so the background shows through it. A failure during setup is printed, not
 * thrown.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

public class stPermissions extends JPanel
{
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel mainPanel = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();

  public stPermissions()
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception
  {
    this.setBackground(new Color(102, 153, 153));
    this.setLayout(borderLayout1);
    mainPanel.setLayout(borderLayout2);
    mainPanel.setOpaque(false);
    this.add(mainPanel, BorderLayout.CENTER);
  }
}
