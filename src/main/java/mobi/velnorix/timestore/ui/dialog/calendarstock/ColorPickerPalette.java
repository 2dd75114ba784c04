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

    public ColorPickerPalette(Context paramContext)
    {
        super(paramContext);
    }

    public ColorPickerPalette(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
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
    private static void addToRow(TableRow paramTableRow, View paramView, int paramInt)
    {
        if (paramInt % 2 == 0)
            paramTableRow.addView(paramView);
        else
            paramTableRow.addView(paramView, 0);
    }

    private TableRow createRow()
    {
        TableRow localTableRow = new TableRow(getContext());
        // -2 is WRAP_CONTENT for both width and height.
        localTableRow.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        return localTableRow;
    }

    /**
     * Rebuilds the table from scratch on each call; a null array leaves the current swatches in
     * place. columnCount must be positive, because a row is closed only when i reaches it. Every
     * entry equal to paramInt1 is marked selected, duplicates included.
     */
    public final void setColors(int[] paramArrayOfInt, int paramInt1)
    {
        if (paramArrayOfInt == null)
            return;
        removeAllViews();
        int j = 0;
        int i = 0;
        int rowIndex = 0;
        TableRow localTableRow = createRow();
        for (int n : paramArrayOfInt)
        {
            j++;
            ColorSwatch localColorSwatch = new ColorSwatch(getContext(), n, n == paramInt1, listener);
            TableRow.LayoutParams localLayoutParams = new TableRow.LayoutParams(swatchSize, swatchSize);
            localLayoutParams.setMargins(swatchMargin, swatchMargin, swatchMargin, swatchMargin);
            localColorSwatch.setLayoutParams(localLayoutParams);
            boolean selected = n == paramInt1;
            // Position as read in the snaking order, used for accessibility.
            int position;
            if (rowIndex % 2 == 0)
                position = j;
            else
                position = (rowIndex + 1) * columnCount - i;
            if (selected)
                localColorSwatch.setContentDescription(String.format(selectedDescription, new Object[] {Integer.valueOf(position)}));
            else
                localColorSwatch.setContentDescription(String.format(unselectedDescription, new Object[] {Integer.valueOf(position)}));
            addToRow(localTableRow, localColorSwatch, rowIndex);
            ++i;
            if (i == this.columnCount)
            {
                addView(localTableRow);
                localTableRow = createRow();
                ++rowIndex;
                i = 0;
            }
        }
        // Pad the last, incomplete row with empty cells.
        if (i > 0)
        {
            for (; i != columnCount; i++)
            {
                ImageView localImageView = new ImageView(getContext());
                TableRow.LayoutParams localLayoutParams = new TableRow.LayoutParams(swatchSize, swatchSize);
                localLayoutParams.setMargins(swatchMargin, swatchMargin, swatchMargin, swatchMargin);
                localImageView.setLayoutParams(localLayoutParams);
                addToRow(localTableRow, localImageView, rowIndex);
            }
            addView(localTableRow);
        }
    }
}
