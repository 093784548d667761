/*
 * Window listener tied to an etMcAleerPayrollIntegrator: a close request on the watched window
 * disposes the integrator frame at once, without running closeall first as the cancel button does.
 */
package pams.emptran;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EtMcAleerPayrollIntegratorMessWindowListener extends WindowAdapter
{
  final etMcAleerPayrollIntegrator owner;

  EtMcAleerPayrollIntegratorMessWindowListener(etMcAleerPayrollIntegrator integrator)
  {
    super();
    owner = integrator;
  } //constructor

  /**
   * Closing the window disposes the owner integrator frame.
   */
  public void windowClosing(WindowEvent we)
   {
    owner.dispose();
   } //windowClosing

} //class EtMcAleerPayrollIntegratorMessWindowListener
