/*
 * Action listener for the integrator's cancel button; it keeps only the etMcAleerPayrollIntegrator
 * it was built with, and the owner's closeall and setVisible(false) do the work. Because the frame
 * is only hidden, the same integrator object can be shown again later.
 */
package pams.emptran;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class EtMcAleerPayrollIntegratorCancelListener - Monitor the clicks of the
 * close button from the user of the program. If the user hits the close
 * button the program closes everything and hides the window.
 */
class EtMcAleerPayrollIntegratorCancelListener implements ActionListener
{
  final etMcAleerPayrollIntegrator owner;
  
  EtMcAleerPayrollIntegratorCancelListener(etMcAleerPayrollIntegrator integrator)
  {
    owner = integrator;
  } //constructor

  public void actionPerformed(ActionEvent e)
   {
	// Everything the owner holds is closed before the window is hidden; the frame is hidden, not
	// disposed.
	owner.closeall();
    owner.setVisible(false);
   } //actionPerformed

} //class EtMcAleerPayrollIntegratorCancelListener
