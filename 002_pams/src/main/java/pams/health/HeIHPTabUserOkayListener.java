/*
 * Turns the plan type chosen in a dialog's combo box into a new health plan for the tab's current
 * student. The handler closes the dialog, builds a plan on the master connection and sets its
 * type. It stops if no Name resolves or the tab reports a duplicate for the entered dates.
 * Otherwise it fills the plan's dates and has the tab load the new type. It then copies the tab's
 * assessment, goals, outcomes and intervention areas into the plan, appends the plan to the
 * student, makes it current and reselects it in the tab's plan combo box.
 */
package pams.health;

import PamsCoreLib.health.heHealthPlan;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.Master;

/**
 * Handles confirming the plan-type choice in the chooser dialog. It adds a new, unsaved health
 * plan for the tab's current student and selects it.
 */
class HeIHPTabUserOkayListener implements ActionListener {
    final JDialog userDialog;
    final JComboBox userBox;
    final heIHPTab tab;
    
    HeIHPTabUserOkayListener (heIHPTab tab, JDialog dialog, JComboBox box) {
	this.tab = tab;
	userDialog = dialog;
	userBox = box;
    }
    
    public void actionPerformed(ActionEvent ae) {
	String PlanType;
	// The chooser closes first, so a later duplicate check or load failure leaves no dialog open.
	userDialog.dispose ();
	heHealthPlan newHealthPlan =
	    new heHealthPlan(Master.getConnection(), tab.master.getSA());
	// The box must have a selection, since its item is converted with toString. The text is
	// scrubbed before it sets the type.
	PlanType = StringUtil.scrub(userBox.getSelectedItem().toString());
	newHealthPlan.set("hpplantype",PlanType);
	// Name is filled by setting hpplantype, and an empty Name means the chosen type did not
	// resolve, so nothing is added.
	PlanType = newHealthPlan.Name;
	if (!newHealthPlan.Name.equals("")) {
	    // Clears the selected record number before the duplicate check. A duplicate returns with
	    // the tab left in that cleared state.
	    tab.PlanRecnum = "";
	    if (tab.CheckDuplicatePlan(tab.PlanData, newHealthPlan.Name,
				       StringUtil.scrub(tab.startDate.getText()),StringUtil.scrub(tab.endDate.getText()))) 
		return;
	    
	    // Record number "0" marks the plan as new. The date fields are taken unscrubbed here,
	    // although they were scrubbed for the duplicate check.
	    newHealthPlan.set("recnum","0");
	    // Sets the type again, this time with the resolved Name. PlanType already holds that Name,
	    // and it is what LoadNewPlan receives below.
	    newHealthPlan.set("hpplantype",newHealthPlan.Name);
	    newHealthPlan.set("hpstartdate",tab.startDate.getText());
	    newHealthPlan.set("hpenddate",tab.endDate.getText());
	    tab.effectiveDateField.setText(tab.startDate.getText());
	    tab.nextEffectiveDateField.setText(tab.endDate.getText());
	    tab.jcmbbxIHPPlan.addItem(newHealthPlan.UniqueName);
	    System.out.println(" the new plan is: "+newHealthPlan.UniqueName);
	    tab.clearPlanTextArea();
	    try{
		// The texts read below are only valid once the plan type has loaded. On failure the plan
		// is never added, but its UniqueName is already in the combo box.
		tab.LoadNewPlan(PlanType);
	    } catch(Exception e) { 
		System.out.println(tab._CLASS+" error loading new plantype "+newHealthPlan.Name
				   +" "+e.getMessage()); 
		return;
	    }
	    
	    // Initialize and Add item to list of health plans
	    newHealthPlan.set("hpassessment",tab.AssessArea.getText().trim());
	    newHealthPlan.set("hpgoals",tab.GoalsArea.getText().trim());
	    newHealthPlan.set("hpoutcomes",tab.OutcomesArea.getText().trim());
	    newHealthPlan.set("hpinterventions",tab.InterventArea.getText().trim());
	    tab.CurrentStudent.HealthPlans.addElement(newHealthPlan);
	    tab.CurrentStudent.CurrentHealthPlan = newHealthPlan;
	    // The new plan is selected only after PopulateHealthPlanSelectionBox runs, so the
	    // selection is the last change made to the box.
	    tab.PopulateHealthPlanSelectionBox();
	    tab.jcmbbxIHPPlan.setSelectedItem(newHealthPlan.UniqueName);
	}
    }
}
