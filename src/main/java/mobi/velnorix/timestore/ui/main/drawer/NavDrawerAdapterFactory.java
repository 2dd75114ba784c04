/*
 * Builds the drawer adapter from its parts and does nothing else, so the returned adapter still
 * has no fragment manager until the caller sets one.
 */
package mobi.velnorix.timestore.ui.main.drawer;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import java.util.List;

import mobi.velnorix.timestore.model.Category;

public class NavDrawerAdapterFactory {
    public static NavDrawerAdapter create(Context context, List<Category> categories, DrawerLayout drawerLayout,
            Toolbar toolbar, ListView navDrawer) {
        return new NavDrawerAdapter(context, categories, drawerLayout, toolbar, navDrawer);
    }
}
