/*
 * Handles a year change on the drop-out screen. It asks GetEthnic for that year's codes over
 * Master's shared connection and refills both the ethFrom and ethTo combos with the same list, in
 * the same order.
 */
package pams.stumaster;

import PamsCoreLib.misc.GetEthnic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import pams.Master;

/**
 * Reloads both ethnic-code lists for the selected year.
 */
class StDropOutYearListener
    implements ActionListener {

  final stDropOut out;

  StDropOutYearListener(stDropOut out) {
    this.out = out;
  }

  public void actionPerformed(ActionEvent e) {
    // bring up ethnic codes
    GetEthnic Eth = new GetEthnic();

    // Remove ethnics from the previous selection
    this.out.ethFrom.removeAllItems();
    // Both lists are cleared first so that codes from an earlier year do not pile up.
    this.out.ethTo.removeAllItems();

    // Get Ethnic
    Vector temp = Eth.getEthnic(Master.getConnection(),
                                this.out.year.getSelectedItem().toString().trim());
    // display on screen
    for (int i = 0; i < temp.size(); i++) {

      // Both combos receive the same element at each index. With an empty result, the later index
      // is -1, which leaves ethTo with no selection.
      this.out.ethFrom.addItem(temp.elementAt(i));
      this.out.ethTo.addItem(temp.elementAt(i));
    }
    // set the last
    this.out.ethTo.setSelectedIndex(temp.size() - 1);

  }

}
