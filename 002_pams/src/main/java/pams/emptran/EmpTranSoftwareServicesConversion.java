/*
 * Declares an empty window class that adds no fields, constructors or methods to JFrame.
 */
package pams.emptran;

import javax.swing.JFrame;

public class EmpTranSoftwareServicesConversion extends JFrame
 {
 }
