/*
 * Runs the shared empty-audit print job for the Missing Assignments Audit, with its own district,
 * school, login, password, menu item, screen class and setup title.
 */
package pams.grades;

/** The JGradebook Missing Assignments Audit of a school with no gradebook sections yet prints its empty report. */
public class MissingAssignmentsAuditPrintJobTest extends EmptyAuditPrintJob {

	public MissingAssignmentsAuditPrintJobTest() {
		super("90", "901", "maprint", "mapass", "Missing Assignments Audit", grMissAssigAudit.class, "JGradebook Missing Grades Audit Setup");
	}
}
