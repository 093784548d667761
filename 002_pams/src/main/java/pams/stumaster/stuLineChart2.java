package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Draws three interleaved series: the item at index i belongs to series i % 3. Series 2 is blue,
 * series 1 is red, and series 0 is yellow; each line starts from its own series' first point.
 */
public class stuLineChart2 extends stuGraph
{
	int position;
	int increment;

	public stuLineChart2(String title, int min, int max)
	{
		super(title, min, max);
	}

	public void paint(Graphics g)
	{

		super.paint(g);

		Graphics2D g2 = (Graphics2D) g;

		// Divides the plot width by the number of gaps per series. With 12 items there are 4
		// points per series, so the divisor is 3. Fewer than 6 items makes the divisor zero and
		// throws.
		increment=(right-left)/(items.size()/3-1);
		position = left + 2;
		Color temp = g.getColor();

		stuGraphItem firstItem = (stuGraphItem) items.elementAt(2);
		int firstAdjustedValue = bottom - (firstItem.value - min) * (bottom - top) / (max - min);
		g2.setColor(Color.black);
		int titlePos=position-1;     // need to adjust title position to prevent off canvas
		// Unlike the two-series chart, there is no 10-pixel drop here, and labels are left-aligned
		// at the point instead of centred in the step.
		int adjustedPosition = bottom - (min) * (bottom - top) / (max - min);      // adjust position of title to print at the bottom of graph
		g2.drawString(firstItem.title, titlePos , adjustedPosition);
		g2.setColor(firstItem.color);
		g2.fillOval(position - 2, firstAdjustedValue - 4, 8, 8);
		g2.setColor(temp);

		// Although the comparison is i % 3 == 2, the start point is elementAt(i-3), which also
		// gives remainder 2. So this loop links index 2, 5 and so on, and the point drawn before
		// it is index 2.
		for (int i = 3; i < items.size(); i++)
			if ((i % 3)==2)
			{
				stuGraphItem thisItem = (stuGraphItem) items.elementAt(i-3);
				int thisAdjustedValue = bottom - (thisItem.value - min) * (bottom - top) / (max - min);
				stuGraphItem nextItem = (stuGraphItem) items.elementAt(i);
				int nextAdjustedValue = bottom - (nextItem.value - min) * (bottom - top) / (max - min);
				g2.setColor(Color.blue);
				g2.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
				// Advances position within the call; the label and point below use the updated x.
				g2.drawLine(position + 6, thisAdjustedValue, position += increment - 5, nextAdjustedValue);
				g2.setColor(temp);

				titlePos=position-1;     // need to adjust title position to prevent off canvas
				adjustedPosition = bottom - (min) * (bottom - top) / (max - min);      // adjust position of title to print at the bottom of graph

				if(nextAdjustedValue<thisAdjustedValue)
					g2.drawString(nextItem.title, titlePos, adjustedPosition);
				else
					g2.drawString(nextItem.title, titlePos, adjustedPosition);


				g2.setColor(nextItem.color);
				g2.fillOval(position - 2, nextAdjustedValue - 4, 8, 8);
			}

		// Each series restarts at the left edge. The start point drawn next is index 1, the
		// first item of the remainder the following loop selects.
		position = left + 2;

		firstItem = (stuGraphItem) items.elementAt(1);
		firstAdjustedValue = bottom - (firstItem.value - min) * (bottom - top) / (max - min);

		g2.setColor(Color.black);
		titlePos=position-1;     // need to adjust title position to prevent off canvas
		adjustedPosition = bottom - (min) * (bottom - top) / (max - min);      // adjust position of title to print at the bottom of graph
		g2.setColor(Color.black);
		g2.drawString(firstItem.title, titlePos , adjustedPosition);
		g2.setColor(firstItem.color);
		g2.fillOval(position - 2, firstAdjustedValue - 4, 8, 8);
		g2.setColor(temp);


		// Links indexes 1, 4, 7 and so on. Index 1 was drawn as its start point just above.
		for (int i = 3; i < items.size(); i++)
			if ((i % 3)==1)
			{
				stuGraphItem thisItem = (stuGraphItem) items.elementAt(i-3);
				int thisAdjustedValue = bottom - (thisItem.value - min) * (bottom - top) / (max - min);
				stuGraphItem nextItem = (stuGraphItem) items.elementAt(i);
				int nextAdjustedValue = bottom - (nextItem.value - min) * (bottom - top) / (max - min);
				g2.setColor(Color.red);
				g2.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

				g2.drawLine(position + 6, thisAdjustedValue, position += increment - 5, nextAdjustedValue);
				g2.setColor(Color.black);
				titlePos=position-1;     // need to adjust title position to prevent off canvas
				adjustedPosition = bottom - (min) * (bottom - top) / (max - min);      // adjust position of title to print at the bottom of graph

				if(nextAdjustedValue<thisAdjustedValue)
					g2.drawString(nextItem.title, titlePos, adjustedPosition);
				else
					g2.drawString(nextItem.title, titlePos, adjustedPosition);


				g2.setColor(nextItem.color);
				g2.fillOval(position - 2, nextAdjustedValue - 4, 8, 8);
				g2.setColor(temp);
			}
		// Restarts for the third series; index 0 is drawn as its start point.
		position = left + 2;

		firstItem = (stuGraphItem) items.elementAt(0);
		firstAdjustedValue = bottom - (firstItem.value - min) * (bottom - top) / (max - min);

		g2.setColor(Color.black);
		titlePos=position-1;     // need to adjust title position to prevent off canvas
		adjustedPosition = bottom - (min) * (bottom - top) / (max - min);      // adjust position of title to print at the bottom of graph
		g2.setColor(Color.black);
		g2.drawString(firstItem.title, titlePos , adjustedPosition);
		g2.setColor(firstItem.color);
		g2.fillOval(position - 2, firstAdjustedValue - 4, 8, 8);
		g2.setColor(temp);


		// Links indexes 0, 3, 6 and so on in yellow.
		for (int i = 3; i < items.size(); i++)
			if ((i % 3)==0)
			{
				stuGraphItem thisItem = (stuGraphItem) items.elementAt(i-3);
				int thisAdjustedValue = bottom - (thisItem.value - min) * (bottom - top) / (max - min);
				stuGraphItem nextItem = (stuGraphItem) items.elementAt(i);
				int nextAdjustedValue = bottom - (nextItem.value - min) * (bottom - top) / (max - min);
				g2.setColor(Color.yellow);
				g2.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
				g2.drawLine(position + 6, thisAdjustedValue, position += increment - 5, nextAdjustedValue);
				g2.setColor(Color.black);
				titlePos=position-1;     // need to adjust title position to prevent off canvas
				adjustedPosition = bottom - (min) * (bottom - top) / (max - min);      // adjust position of title to print at the bottom of graph
				
				if(nextAdjustedValue<thisAdjustedValue)
					g2.drawString(nextItem.title, titlePos, adjustedPosition);
				else
					g2.drawString(nextItem.title, titlePos, adjustedPosition);
				
				
				g2.setColor(nextItem.color);
				g2.fillOval(position - 2, nextAdjustedValue - 4, 8, 8);
				g2.setColor(temp);
			}
	}
}
