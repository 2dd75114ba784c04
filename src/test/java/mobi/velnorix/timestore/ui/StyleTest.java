/*
 * Checks how StyleProvider maps each catalogue face to its colour-array resource, and how applying
 * one of those colours restyles the face. It also checks how ColorPickerPalette lays out its
 * swatches, marks the selected one and reports a clicked colour. Colours come from
 * StylePickerDialog.getColors over the provider's array, so an index into that array picks the
 * style that applyStyle receives.
 */
package mobi.velnorix.timestore.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.data.WatchFaceRepository;
import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.shared.common.WatchFaceType;
import static mobi.velnorix.timestore.ui.activity.WatchFaceActivityTest.face;
import mobi.velnorix.timestore.ui.dialog.StylePickerDialog;
import mobi.velnorix.timestore.ui.dialog.calendarstock.ColorPickerPalette;
import mobi.velnorix.timestore.ui.dialog.calendarstock.ColorSwatch;
import mobi.velnorix.timestore.util.StyleProvider;

@RunWith(RobolectricTestRunner.class)
public class StyleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves the face's style array into colour ints. A position in this array is what
     * applyStyle expects.
     */
    private int[] colors(WatchFace face) {
        return StylePickerDialog.getColors(context, new StyleProvider(face, context).getStyles());
    }

    @Test
    public void eachFacesStyleRestylesIt() {
        WatchFaceRepository.init(context);
        // Pairs each face name with its array resource name. The ids are resolved through
        // getIdentifier, so each one is checked against the resource table by name.
        String[][] expected = {{"Time Store", "timestore_color"}, {"Tiner", "tiner_color"}, {"Flatos", "flatos_color"},
                {"Sunshine", "base_colors"}, {"Genuine", "genuine_color"}, {"Laurel", "laurel_colors"},
                {"Blueock", "blueock_colors"}, {"BeBlue", "beblue_colors"}};
        for (String[] pair : expected) {
            assertEquals(pair[0], context.getResources().getIdentifier(pair[1], "array", context.getPackageName()),
                    new StyleProvider(face(pair[0]), context).getStyles());
        }

        WatchFace tiner = face("Tiner");
        // applyStyle returns the restyled face, so the variable is reassigned. Tiner's colour 1
        // switches it to the light type and the light background.
        tiner = new StyleProvider(tiner, context).applyStyle(colors(tiner)[1]);
        assertEquals(WatchFaceType.TINERLIGHT.toString(), tiner.getWatchFaceType());
        assertEquals(R.drawable.tiner_light_background, tiner.getBackgroundCircle());
        // The restyled face still maps to tiner_color, so picking again offers the same palette.
        assertEquals("the light look stays Tiner's style", R.array.tiner_color, new StyleProvider(tiner, context).getStyles());

        WatchFace timeStore = face("Time Store");
        assertEquals(R.drawable.timestore_white_background,
                new StyleProvider(timeStore, context).applyStyle(colors(timeStore)[1]).getBackgroundCircle());
        WatchFace flatos = face("Flatos");
        assertEquals(R.drawable.flatos_cut_c, new StyleProvider(flatos, context).applyStyle(colors(flatos)[3]).getMinute());
        WatchFace laurel = face("Laurel");
        // For Laurel, the chosen colour becomes the face's primary colour unchanged.
        assertEquals(colors(laurel)[2], new StyleProvider(laurel, context).applyStyle(colors(laurel)[2]).getPrimaryColor());
    }

    @Test
    public void paletteShowsMarksAndReportsColours() {
        int[] colors = StylePickerDialog.getColors(context, R.array.flatos_color);
        List<Integer> picked = new ArrayList<>();
        ColorPickerPalette palette = new ColorPickerPalette(context);
        // The callback appends each colour the palette reports, so picked records clicks in order.
        palette.init(4, 48, 4, picked::add);
        // colors[5] is passed as the selected colour, the one that should carry the check mark.
        palette.setColors(colors, colors[5]);

        List<ColorSwatch> swatches = new ArrayList<>();
        // Swatches sit inside table rows, so each row's children are walked and only ColorSwatch
        // views are kept.
        for (int row = 0; row < palette.getChildCount(); row++) {
            ViewGroup tableRow = (ViewGroup) palette.getChildAt(row);
            for (int i = 0; i < tableRow.getChildCount(); i++)
                if (tableRow.getChildAt(i) instanceof ColorSwatch) swatches.add((ColorSwatch) tableRow.getChildAt(i));
        }
        assertEquals(colors.length, swatches.size());
        assertEquals(3, palette.getChildCount());
        int marked = 0;
        for (ColorSwatch swatch : swatches) {
            // Child 1 of a swatch is its check mark, and exactly one swatch may show it.
            if (((ViewGroup) swatch).getChildAt(1).getVisibility() == View.VISIBLE) {
                marked++;
                // the second row runs right to left, so the sixth colour is read seventh
                assertEquals("Colour 7, selected", swatch.getContentDescription());
                // Clicking the marked swatch reports its own colour, so picked ends up holding
                // colors[5] alone.
                swatch.performClick();
            }
        }
        assertEquals(1, marked);
        assertEquals(List.of(colors[5]), picked);
        assertEquals(Color.parseColor("#00897B"), colors[0]);
    }
}
