package pams.stumaster;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

	/**
	* Define the AbstractTableModel object to represent a table model.
	*/
	class stuFsasimTableModel2 extends AbstractTableModel 
	{
		/**
		 * Row and column counts are fixed here; rows added to or removed from either vector later
		 * are not seen by the table until a new model is built.
		 */
		public stuFsasimTableModel2(Vector dataSource, Vector headers) 
		{
			obj = dataSource;
			h = headers;
			numRowsI = dataSource.size();
			numColsI = headers.size();
		}

		/**
		* Indicate that the cell at specified table position is not editable
		*/
		public boolean isCellEditable(int row, int col)
		{
		  return false;
		}

		/**
		* Returns the number of rows in the table
		*/
		public int getRowCount() 
		{
			return numRowsI;
		}

		/**
		* Returns the number of columns in the table
		*/
		public int getColumnCount() 
		{
			return numColsI;
		}

		/**
		* Returns the value at specified table position
		*/			
		public Object getValueAt(int row, int col) 
		{
			// Each row must itself be a Vector with at least as many entries as there are headers,
			// or this cast or lookup throws.
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		/**
		*  Returns the class of the values in the given column
		*/
		public Class getColumnClass(int col) 
		{
		  return Object.class;
		}

		/**
		*  Returns column name for the given column number
		*/	
		public String getColumnName(int col)
		{
			String colName = "";

			// Headers must be Strings; a null header shows as an empty name and others are
			// trimmed.
			colName = (String) h.elementAt(col);    
			if (colName == null)
			   colName = "";
			colName = colName.trim();      
			return colName;
		}

		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI;
		int numColsI;
	}
