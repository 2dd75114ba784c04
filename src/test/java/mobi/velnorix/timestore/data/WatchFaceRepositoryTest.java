/*
 * Runs the repository under Robolectric against its database. It seeds twice, checks that the
 * catalogue exists once with the expected category and face counts, and checks lookup by id,
 * including the failures for an unknown id and for null.
 */
package mobi.velnorix.timestore.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mobi.velnorix.timestore.model.Category;
import mobi.velnorix.timestore.model.WatchFace;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Category category(String name) {
        return SugarRecord.find(Category.class, "name = ?", name).get(0);
    }

    @Test
    public void seedsTheCatalogueOnceAndFindsFacesById() {
        WatchFaceRepository.init(context);
        // The second call must add no rows, or the counts below would be too high.
        WatchFaceRepository.init(context);

        assertEquals(4, SugarRecord.count(Category.class));
        List<WatchFace> faces = WatchFaceRepository.getWatchFaces();
        assertEquals(8, faces.size());
        assertEquals(8, category("All").getSize());
        Category flat = category("Flat");
        assertEquals(3, flat.getSize());
        List<Category> subCategories = flat.getSubCategories();
        // Subcategories 1 and 2 of Flat hold 2 and 1 faces, which together make up Flat's 3.
        assertEquals(2, subCategories.get(1).getSize());
        assertEquals(1, subCategories.get(2).getSize());

        WatchFace first = faces.get(0);
        assertEquals(first.getName(), WatchFaceRepository.getWatchFace(first.getId().toString()).getName());
        assertThrows(IllegalArgumentException.class, () -> WatchFaceRepository.getWatchFace("999"));
        // A null id fails in number parsing, so the id text is parsed as a number before any
        // lookup.
        assertThrows(NumberFormatException.class, () -> WatchFaceRepository.getWatchFace(null));
    }
}
