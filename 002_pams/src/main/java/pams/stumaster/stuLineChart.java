package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Draws two interleaved series as line charts: items at odd indexes form the blue series and items
 * at even indexes the red series, so items must hold the two series alternately.
 */
public class stuLineChart extends stuGraph
{
	int position;
	int increment;

	public stuLineChart(String title, int min, int max)
	{
		super(title, min, max);
	}


	public void paint(Graphics g)
	{

		super.paint(g);

		Graphics2D g2 = (Graphics2D) g;

		// The horizontal step divides the plot width by the number of gaps in one series. With 10
		// items there are 5 points per series, so the divisor is 4. Fewer than 4 items makes the
		// divisor zero and throws.
		increment=(right-left)/(items.size()/2-1);
		position = left + 2;
		Color temp = g.getColor();

		// The odd series is drawn first, starting from index 1. Its first point is drawn here
		// because the loop below only draws a point at the end of each segment.
		stuGraphItem firstItem = (stuGraphItem) items.elementAt(1);
		int firstAdjustedValue = bottom - (firstItem.value - min) * (bottom - top) / (max - min);
		g2.setColor(Color.black);
		int titlePos=position-1;     // need to adjust title position to prevent off canvas
		// Maps the value min to the baseline, then adds 10 pixels so the labels fall below the
		// plot area.
		int adjustedPosition = bottom - (min) * (bottom - top) / (max - min)+10;      // adjust position of title to print at the bottom of graph
		g2.drawString(firstItem.title, titlePos +  (increment - (fm.stringWidth(firstItem.title)))/2, adjustedPosition);
		g2.setColor(firstItem.color);
		g2.fillOval(position - 2, firstAdjustedValue - 4, 8, 8);
		g2.setColor(temp);

		// Pairs each odd index with the odd index two before it, so every segment joins
		// consecutive points of the same series.
		for (int i = 3; i < items.size(); i++)
			if ((i % 2)>0)
			{
				stuGraphItem thisItem = (stuGraphItem) items.elementAt(i-2);
				int thisAdjustedValue = bottom - (thisItem.value - min) * (bottom - top) / (max - min);
				stuGraphItem nextItem = (stuGraphItem) items.elementAt(i);
				int nextAdjustedValue = bottom - (nextItem.value - min) * (bottom - top) / (max - min);
				g2.setColor(Color.blue);
				g2.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
				// The assignment inside the call moves position on by increment minus 5 after the
				// start x is read. Each following segment and label therefore starts from the new
				// end point.
				g2.drawLine(position + 6, thisAdjustedValue, position += increment - 5, nextAdjustedValue);
				g2.setColor(temp);
				titlePos=position-1;     // need to adjust title position to prevent off canvas
				adjustedPosition = bottom - (min) * (bottom - top) / (max - min)+10;      // adjust position of title to print at the bottom of graph

				if(nextAdjustedValue<thisAdjustedValue)
					g2.drawString(nextItem.title, titlePos +  (increment - (fm.stringWidth(nextItem.title)))/2, adjustedPosition);
				else
					g2.drawString(nextItem.title, titlePos +  (increment - (fm.stringWidth(nextItem.title)))/2, adjustedPosition);

				g2.setColor(nextItem.color);
				g2.fillOval(position - 2, nextAdjustedValue - 4, 8, 8);

			}

		// Resets to the left edge so the even series starts at the same x as the odd one.
		position = left + 2;

		firstItem = (stuGraphItem) items.elementAt(0);
		firstAdjustedValue = bottom - (firstItem.value - min) * (bottom - top) / (max - min);

		g2.setColor(Color.black);
		titlePos=position-1;     // need to adjust title position to prevent off canvas
		adjustedPosition = bottom - (min) * (bottom - top) / (max - min)+10;      // adjust position of title to print at the bottom of graph
		g2.setColor(Color.black);
		g2.drawString(firstItem.title, titlePos +  (increment - (fm.stringWidth(firstItem.title)))/2, adjustedPosition);
		g2.setColor(firstItem.color);
		g2.fillOval(position - 2, firstAdjustedValue - 4, 8, 8);
		g2.setColor(temp);


		// Pairs each even index with the even index two before it. Index 0 is drawn above as the
		// series start.
		for (int i = 2; i < items.size(); i++)
			if ((i % 2)==0)
			{
				stuGraphItem thisItem = (stuGraphItem) items.elementAt(i-2);
				int thisAdjustedValue = bottom - (thisItem.value - min) * (bottom - top) / (max - min);
				stuGraphItem nextItem = (stuGraphItem) items.elementAt(i);
				int nextAdjustedValue = bottom - (nextItem.value - min) * (bottom - top) / (max - min);
				g2.setColor(Color.red);
				g2.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

				g2.drawLine(position + 6, thisAdjustedValue, position += increment - 5, nextAdjustedValue);
				g2.setColor(Color.black);
				titlePos=position-1;     // need to adjust title position to prevent off canvas
				adjustedPosition = bottom - (min) * (bottom - top) / (max - min)+10;      // adjust position of title to print at the bottom of graph

				if(nextAdjustedValue<thisAdjustedValue)
					g2.drawString(nextItem.title, titlePos +  (increment - (fm.stringWidth(nextItem.title)))/2, adjustedPosition);
				else
					g2.drawString(nextItem.title, titlePos +  (increment - (fm.stringWidth(nextItem.title)))/2, adjustedPosition);

				g2.setColor(nextItem.color);
				g2.fillOval(position - 2, nextAdjustedValue - 4, 8, 8);
				g2.setColor(temp);
			}


	}


}
