package pams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Test;

import PamsCoreLib.misc.manReader;
import pams.personnel.pePersonnelFunctions;

/** Code lists of the manual, read as their screens read them. */
public class ManualSectionsPart2Test {

	/** Import PEP EOY / PEP Salary, Update PEP Salary: the Yes/No boxes, once their ALL is removed. */
	@Test
	public void pepImportYesNoBoxesHoldYesAndNo() {
		JComboBox box = pePersonnelFunctions.initializeJComboBox("call");
		box.removeItem("ALL");
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < box.getItemCount(); i++)
			items.add(box.getItemAt(i));
		assertEquals("[YES, NO]", items.toString());
	}

	/** Concourse Library: the state course codes joined into its English/ELA course filter. */
	@Test
	public void concourseStateCodesHoldEnglishI() {
		Vector codes = new manReader().getVector("concourse_statecodes");
		assertTrue(codes.toString(), codes.contains("120331"));
	}
}
