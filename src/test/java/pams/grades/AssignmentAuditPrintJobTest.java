/*
 * Supplies grAssignmentAudit, its menu entry, setup title, codes and login to EmptyAuditPrintJob,
 * which performs the whole run.
 */
package pams.grades;

/** The JGradebook Assignment Audit of a school with no gradebook sections yet prints its empty report. */
public class AssignmentAuditPrintJobTest extends EmptyAuditPrintJob {

	public AssignmentAuditPrintJobTest() {
		super("89", "891", "aaprint", "aapass", "Assignment Audit", grAssignmentAudit.class, "JGradebook Assignment Audit Setup");
	}
}
