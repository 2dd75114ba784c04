/*
 * Checks the model layer under Robolectric: how categories count and filter their faces, how a
 * face builds its SKU and price text, and how a style turns a colour into an index and a
 * background. Every face is built and saved through one helper, so each test works on stored
 * records. Ownership comes from saved InventoryWatchFace rows, and a row saved earlier in a test
 * method changes what later lines in that method see.
 */
package mobi.velnorix.timestore.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mobi.velnorix.timestore.model.watchfacestyles.TimeStore;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Saves the face before returning it, because the category counts and ownership checks below
     * read stored records. The type is stored as the enum's string form, and a null category
     * leaves the face outside every category.
     */
    private static WatchFace face(String name, WatchFace.TYPE type, String price, Category category) {
        WatchFace face = new WatchFace();
        face.setName(name);
        face.setType(type.toString());
        face.setPrice(price);
        face.setCategory(category);
        face.save();
        return face;
    }

    /**
     * Keeps the order that getWatchFaces returns. The cast is needed because the elements come
     * back as Object.
     */
    private static List<String> names(Category category) {
        List<String> names = new java.util.ArrayList<>();
        for (Object face : category.getWatchFaces()) names.add(((WatchFace) face).getName());
        return names;
    }

    @Test
    public void categoryListsAllItsOwnOrItsParentsFilteredFaces() {
        Category all = Category.create("All", "every face");
        Category flat = Category.create("Flat", "flat faces");
        Category classic = Category.create("Classic", "classic faces");
        face("Tiner", WatchFace.TYPE.FREE, "0", flat);
        face("BeBlue", WatchFace.TYPE.PAID, "0.99", flat);
        face("Laurel", WatchFace.TYPE.PAID, "1.49", classic);

        // No face is assigned to "All", yet it reports 3, so the All category spans every saved
        // face.
        assertEquals(3, all.getSize());
        assertEquals(List.of("Tiner", "BeBlue"), names(flat));
        // Index 0 holds all of flat's faces, index 1 only the free one (Tiner) and index 2 only
        // the paid one (BeBlue).
        List<Category> subCategories = flat.getSubCategories();
        assertEquals(List.of("Tiner", "BeBlue"), names(subCategories.get(0)));
        assertEquals(List.of("Tiner"), names(subCategories.get(1)));
        assertEquals(List.of("BeBlue"), names(subCategories.get(2)));
        assertEquals("a subcategory named All is not the default category", 2, subCategories.get(0).getSize());
        // An unsaved category with an unrecognised name under flat reports 0, not the size of its
        // parent.
        Category unknown = new Category();
        unknown.setName("Soon");
        unknown.setSubCategory(flat);
        assertEquals(0, unknown.getSize());
    }

    @Test
    public void priceTextOwnershipAndSku() {
        WatchFace laurel = face("Laurel Dark", WatchFace.TYPE.PAID, "1.49", null);
        // The SKU is the lowercased name with spaces turned into underscores, then an underscore
        // and the price: "Laurel Dark" and "1.49" give "laurel_dark_1.49".
        assertEquals("laurel_dark_1.49", laurel.getSKU());
        // With no store price set, the stored price is shown with a dollar sign in front.
        assertEquals("$1.49", laurel.getFormattedPrice(context));
        assertTrue(laurel.isBuyabale(context));
        // Once a Google Play price text is set, it is shown exactly as given instead of the stored
        // price.
        laurel.setPriceGooglePlay("1,49 €");
        assertEquals("1,49 €", laurel.getFormattedPrice(context));

        // An inventory row with the face's SKU makes the face owned. Ownership then overrides both
        // price texts with PURCHASED and the face stops being buyable.
        new InventoryWatchFace(laurel.getSKU()).save();
        assertTrue(laurel.isOwned(context));
        assertFalse(laurel.isBuyabale(context));
        assertEquals("PURCHASED", laurel.getFormattedPrice(context));

        WatchFace free = face("Tiner", WatchFace.TYPE.FREE, "0", null);
        assertEquals("FREE", free.getFormattedPrice(context));
        assertFalse(free.isBuyabale(context));
        // A promotion shows its description in place of a price, and a null type yields the empty
        // string.
        free.setType(WatchFace.TYPE.PROMOTION.toString());
        free.setDescription("Today only");
        assertEquals("Today only", free.getFormattedPrice(context));
        free.setType(null);
        assertEquals("", free.getFormattedPrice(context));

        // A null name gives the face no SKU, so it can match neither an inventory row nor a saved
        // time.
        WatchFace unnamed = face(null, WatchFace.TYPE.PAID, "0.99", null);
        assertFalse("no SKU, not owned", unnamed.isOwned(context));
        assertFalse(unnamed.isTimeSaved());
        // With the premium SKU in inventory, a paid face that has no inventory row of its own
        // (BeBlue) still reads PURCHASED. An EMPTY face shows its type name instead.
        new InventoryWatchFace(Premium.SKU).save();
        assertTrue("premium owns every face", new Premium(context).isPremium());
        assertEquals(WatchFace.TYPE.EMPTY.toString(), face("Soon", WatchFace.TYPE.EMPTY, "0", null).getFormattedPrice(context));
        assertEquals("PURCHASED", face("BeBlue", WatchFace.TYPE.PAID, "0.99", null).getFormattedPrice(context));
    }

    @Test
    public void colourIndexPicksTheStyle() {
        WatchFace face = new WatchFace();
        TimeStore style = new TimeStore(face, context);
        // These are the colour strings from the array resource that the style points to.
        String[] colors = context.getResources().getStringArray(style.getColors());
        // The colour at array position 1 maps to index 2. A colour missing from the array falls
        // back to index 1.
        assertEquals(2, style.getColorIndex(Color.parseColor(colors[1])));
        assertEquals("absent colour", 1, style.getColorIndex(Color.BLACK));
        // The background follows the index: index 2 gives the white background, and the fallback
        // index 1 gives the red one.
        assertEquals(mobi.velnorix.timestore.R.drawable.timestore_white_background, style.get(Color.parseColor(colors[1])).getBackgroundCircle());
        assertEquals(mobi.velnorix.timestore.R.drawable.timestore_red_background, style.get(Color.BLACK).getBackgroundCircle());
    }
}
