/*
 * Holds the billing form and calls its exitForm with the closing event, the only window event it
 * overrides.
 */
package pams.sped;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Routes the billing window's close button to the form's own exit handling instead of a plain
 * dispose.
 */
class SeMedBillingWindowListener extends WindowAdapter
{
  final seMedBilling billing;
  
  SeMedBillingWindowListener(seMedBilling billingForm)
  {
    billing = billingForm;
  }
  
  public void windowClosing(WindowEvent evt)
  {
    billing.exitForm(evt);
  }
}
