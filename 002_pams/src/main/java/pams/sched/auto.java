/*
 * Empty public class in pams.sched with no members.
 */
package pams.sched;

public class auto {}
