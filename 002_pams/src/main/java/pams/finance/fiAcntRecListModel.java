package pams.finance;

import java.util.Vector;

/**
 * Table model of the accounts receivable list: the rows have the statement's layout (delete, pay
 * and partial pay columns first), so it is the statement model under the name the list uses.
 */
class fiAcntRecListModel extends fiAcntRecStatementModel {

    public fiAcntRecListModel(Object[][] obj, Vector head) {
        // This adds nothing; rows and headings go straight to the statement model.
        super(obj, head);
    }
}
