package pams.sis;

import pams.grades.grMultiLineHeaderRenderer;

/**
 * Column heading renderer of the discipline utility's tables: the heading over several centred
 * lines, split at each "\n" (the one the grades screens use).
 */
class siMultiLine extends grMultiLineHeaderRenderer {
}
