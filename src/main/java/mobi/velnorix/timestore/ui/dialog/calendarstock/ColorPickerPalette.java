package mobi.velnorix.timestore.ui.dialog.calendarstock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import mobi.velnorix.timestore.R;

public class ColorPickerPalette extends TableLayout
{
    public OnColorSelectedListener listener;
    int columnCount;
    int swatchSize;
    int swatchMargin;
    String selectedDescription;
    String unselectedDescription;

    public ColorPickerPalette(Context context)
    {
        super(context);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Sets the table's shape and who hears a pick; the swatches' descriptions come from resources,
     * with the position filled in.
     */
    public void init(int columnCount, int swatchSize, int swatchMargin, OnColorSelectedListener listener)
    {
        this.columnCount = columnCount;
        this.swatchSize = swatchSize;
        this.swatchMargin = swatchMargin;
        this.listener = listener;
        selectedDescription = getContext().getString(R.string.color_swatch_description_selected);
        unselectedDescription = getContext().getString(R.string.color_swatch_description);
    }

    // Odd rows are filled right to left, so the swatches snake through the table.
    private static void addToRow(TableRow row, View view, int rowIndex)
    {
        if (rowIndex % 2 == 0)
            row.addView(view);
        else
            row.addView(view, 0);
    }

    private TableRow createRow()
    {
        TableRow row = new TableRow(getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Rebuilds the table from scratch on each call; a null array leaves the current swatches in
     * place. columnCount must be positive, because a row is closed only when i reaches it. Every
     * entry equal to selectedColor is marked selected, duplicates included.
     */
    public final void setColors(int[] colors, int selectedColor)
    {
        if (colors == null)
            return;
        removeAllViews();
        int j = 0;
        int i = 0;
        int rowIndex = 0;
        TableRow row = createRow();
        for (int color : colors)
        {
            j++;
            ColorSwatch swatch = new ColorSwatch(getContext(), color, color == selectedColor, listener);
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(swatchSize, swatchSize);
            layoutParams.setMargins(swatchMargin, swatchMargin, swatchMargin, swatchMargin);
            swatch.setLayoutParams(layoutParams);
            boolean selected = color == selectedColor;
            // Position as read in the snaking order, used for accessibility.
            int position;
            if (rowIndex % 2 == 0)
                position = j;
            else
                position = (rowIndex + 1) * columnCount - i;
            if (selected)
                swatch.setContentDescription(String.format(selectedDescription, position));
            else
                swatch.setContentDescription(String.format(unselectedDescription, position));
            addToRow(row, swatch, rowIndex);
            ++i;
            if (i == this.columnCount)
            {
                addView(row);
                row = createRow();
                ++rowIndex;
                i = 0;
            }
        }
        // Pad the last, incomplete row with empty cells.
        if (i > 0)
        {
            for (; i != columnCount; i++)
            {
                ImageView imageView = new ImageView(getContext());
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(swatchSize, swatchSize);
                layoutParams.setMargins(swatchMargin, swatchMargin, swatchMargin, swatchMargin);
                imageView.setLayoutParams(layoutParams);
                addToRow(row, imageView, rowIndex);
            }
            addView(row);
        }
    }
}
