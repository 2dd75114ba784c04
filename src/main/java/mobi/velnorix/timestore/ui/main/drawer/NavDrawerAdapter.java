/*
 * Backs the navigation drawer's list. Each row shows a category's name and how many items it
 * holds. Tapping a row swaps the content frame to that category's faces, retitles the toolbar,
 * marks the row as checked and closes the drawer.
 */
package mobi.velnorix.timestore.ui.main.drawer;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.Category;
import mobi.velnorix.timestore.ui.main.fragments.HomeFragment;

/**
 * The drawer's categories with their counts; choosing one shows its faces.
 */
public class NavDrawerAdapter extends ArrayAdapter<Category> implements AdapterView.OnItemClickListener {
    /**
     * A public field, not a constructor argument; it must be set before the first tap, or
     * onItemClick fails with a NullPointerException.
     */
    public FragmentManager fragmentManager;

    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final ListView navDrawer;

    public NavDrawerAdapter(Context context, List<Category> categories, DrawerLayout drawerLayout, Toolbar toolbar,
            ListView navDrawer) {
        super(context, R.layout.nav_drawer_row, categories);
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.navDrawer = navDrawer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one and inflates a new one otherwise;
        // attachToRoot is false because the list adds the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.nav_drawer_row, parent, false);
        Category category = getItem(position);
        ((TextView) row.findViewById(R.id.category_name)).setText(category.getName());
        ((TextView) row.findViewById(R.id.category_count)).setText(String.valueOf(category.getSize()));
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Category category = getItem(position);
        // replace drops whatever fragment was in the content frame, and the new fragment loads its
        // category by id.
        fragmentManager.beginTransaction().replace(R.id.content_frame, HomeFragment.newInstance(category)).commit();
        toolbar.setTitle(category.getName());
        navDrawer.setItemChecked(position, true);
        drawerLayout.closeDrawer(navDrawer);
    }
}
