/*
 * Keeps an ordered list of Commands together with the distinct group names and group.subGroup keys
 * seen so far, both in first-seen order and rebuilt as arrays on each add. getCommandGroup and
 * getCommandSubGroup filter by case-insensitive match into new models, which derive their own
 * names through the same add. The menu and button bars walk groups, then subgroups, then commands
 * through these calls.
 */
package pams.misc.command;

import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;

public class CommandModel {
    private Vector commands_ = new Vector();
    /**
     * Until the first add this holds one null entry, so an empty model reports one group with a
     * null name; subGroups_ stays null until then.
     */
    private String[] groups_ = new String[1];
    private String[] subGroups_;

    public CommandModel() {
        commands_ = new Vector();
    }

    public CommandModel(Vector commands) {
        this();

        int size = commands.size();
        for (int i = 0; i < size; i++)
            this.add((Command) commands.get(i));
    }

    public CommandModel(Command[] commands) {
        this();
        int size = commands.length;
        for (int i = 0; i < size; i++)
            this.add(commands[i]);
    }

    public CommandModel getCommandGroup(String group) {

        CommandModel returnModel = new CommandModel();
        int size = this.size();
        for (int i = 0; i < size; i++) {
            Command c = this.get(i);
            if (c.group.equalsIgnoreCase(group))
                returnModel.add(c);
        }
        return returnModel;
    }

    public CommandModel getCommandSubGroup(String subGroup) {

        CommandModel returnModel = new CommandModel();
        int size = this.size();
        for (int i = 0; i < size; i++) {
            Command c = this.get(i);
            // Keys are built as group.subGroup, so group File with subgroup Open matches
            // File.Open, and a null subgroup gives File.null.
            if ((c.group + "." + c.subGroup).equalsIgnoreCase(subGroup))
                returnModel.add(c);
        }
        return returnModel;
    }

    public String[] getGroupNames() {
        return groups_;
    }

    public Object[] getSubGroupNames(String group) {
        Vector temp = new Vector();
        for (int i = 0; i < subGroups_.length; i++) {
            // Keeps keys that contain the group name followed by a dot anywhere, compared
            // case-sensitively; for example, group Edit keeps Edit.Copy.
            if (subGroups_[i].indexOf(group + ".") != -1)
                temp.add(subGroups_[i]);
        }

        return temp.toArray();
    }

    public int size() {
        return commands_.size();
    }

    public Command get(int i) {
        return (Command) commands_.get(i);
    }

    Vector tmpGrps = new Vector();
    Vector tmpSubGrps = new Vector();

    public void add(Command command) {
        commands_.add(command);

        for (int i = 0; i < commands_.size(); i++) {
            // contains uses equals, so names that differ only in case count as separate groups
            // here.
            if (!tmpGrps.contains(command.group))
                tmpGrps.add(command.group);
            if (!tmpSubGrps.contains(command.group + "." + command.subGroup))
                tmpSubGrps.add(command.group + "." + command.subGroup);

        }

        groups_ = new String[tmpGrps.size()];
        for (int i = 0; i < tmpGrps.size(); i++) {
            groups_[i] = tmpGrps.get(i).toString();
        }
        subGroups_ = new String[tmpSubGrps.size()];
        for (int i = 0; i < tmpSubGrps.size(); i++) {
            subGroups_[i] = tmpSubGrps.get(i).toString();
        }

    }

    /**
     * Arguments are passed to Command's (group, subGroup, text, toolTip) slots, and the new
     * command goes through the group and subgroup bookkeeping in add(Command).
     */
    public void add(String text, String tip, String group, String subGroup, ImageIcon icon, ActionListener listener) {
        this.add(new Command(group, subGroup, text, tip, icon, listener));
    }

}
