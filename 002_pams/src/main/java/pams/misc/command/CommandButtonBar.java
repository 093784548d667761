/*
 * Builds a left-aligned toolbar from a CommandModel. For each group it fills a GridLayout panel
 * with a CommandButton for each command whose showOnButtonBar_ flag is set. A panel is added only
 * if it got at least one button. mainInitialize clears the bar first, so setCommandModel can
 * rebuild it for a new model.
 */
package pams.misc.command;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import pams.misc.MyStatics;

public class CommandButtonBar extends JPanel {

    private JPanel[] subPanels;
    private CommandModel model_;
    private Vector commandButtons_;

    /**
     * The build is queued on the Swing event thread and reads model_, so a model has to be set
     * before it runs.
     */
    public CommandButtonBar() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mainInitialize();
            }
        });
    }

    public CommandButtonBar(CommandModel model) {
        model_ = model;
        mainInitialize();
    }

    private void mainInitialize() {
        this.removeAll();
        commandButtons_ = new Vector();

        Container c = this;

        c.setLayout(new FlowLayout(FlowLayout.LEFT, 8, 2));
        int nGrps = model_.getGroupNames().length;
        subPanels = new JPanel[nGrps];
        System.out.println("Number of groups:" + nGrps);
        for (int i = 0; i < nGrps; i++) {
            CommandModel cm = model_.getCommandGroup(model_.getGroupNames()[i]);
            int size = cm.size();
            subPanels[i] = new JPanel(new GridLayout());
            subPanels[i].setBorder(null);
            boolean addedAtLeastOne = false;
            for (int j = 0; j < size; j++) {
                Command cmd = cm.get(j);
                if (cmd.showOnButtonBar_) {
                    addedAtLeastOne = true;
                    CommandButton cb = new CommandButton(cmd);
                    subPanels[i].add(cb);
                }

            }
            // Groups with no flagged commands leave no empty gap in the bar.
            if (addedAtLeastOne)
                c.add(subPanels[i]);

            subPanels[i].setBackground(MyStatics.newLtGreen);

            // Every group panel except the one for the last group gets a border that divides it
            // from the next.
            if (i != nGrps - 1) {
                subPanels[i].setBorder(MyStatics.subToolbarBorder);
            } else {

                subPanels[i].setBorder(null);
            }

        }
        this.setBorder(MyStatics.toolbarBorder);
        this.setBackground(MyStatics.newLtGreen);

    }

    public void setCommandModel(CommandModel model) {
        model_ = model;
        mainInitialize();
    }

}
