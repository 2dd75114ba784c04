/*
 * Lists a category's watch faces, with one radio button per subcategory to choose which faces are
 * listed. The category comes from the id stored by newInstance, or is the one named "All" when
 * there are no arguments. Checking a button swaps the list's adapter. Tapping a row opens the face
 * screen through open, which BannerSliderFragment also uses.
 */
package mobi.velnorix.timestore.ui.main.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.orm.SugarRecord;

import java.util.List;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.common.helpers.Constants;
import mobi.velnorix.timestore.model.Category;
import mobi.velnorix.timestore.model.WatchFace;
import mobi.velnorix.timestore.ui.activity.WatchFaceActivity;

/**
 * One category's faces, "All" unless one is given, filtered by its All, Free and Paid
 * subcategories; a tap opens the face.
 */
public class HomeFragment extends Fragment {
    private static final String ARG_CATEGORY = "category";

    public static HomeFragment newInstance(Category category) {
        Bundle arguments = new Bundle();
        // Only the id is stored, so the category is read from the database again when the view is
        // created.
        arguments.putLong(ARG_CATEGORY, category.getId());
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        final ListView list = (ListView) view.findViewById(R.id.watchface_list);
        RadioGroup filters = (RadioGroup) view.findViewById(R.id.subcategories);

        Category category = getArguments() != null
                ? SugarRecord.findById(Category.class, getArguments().getLong(ARG_CATEGORY))
                : SugarRecord.find(Category.class, "name = ?", "All").get(0);
        final List<Category> subCategories = category.getSubCategories();
        for (int i = 0; i < subCategories.size(); i++) {
            RadioButton filter = new RadioButton(getActivity());
            // Each button's id is its subcategory index plus one, and the listener recovers the
            // index as checkedId - 1; the third subcategory gets id 3 and maps back to index 2.
            filter.setId(i + 1);
            filter.setText(subCategories.get(i).getName());
            filters.addView(filter);
        }
        filters.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new adapter is built on each change, filled from the chosen subcategory's
                // faces.
                list.setAdapter(new WatchFaceAdapter(subCategories.get(checkedId - 1).getWatchFaces()));
            }
        });
        // Called after the listener is attached, so checking the first button fires it and fills
        // the list straight away.
        filters.check(1);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The row's image is the shared element that flies into the face screen.
                open(getActivity(), (WatchFace) parent.getItemAtPosition(position), row.findViewById(R.id.watchface_image));
            }
        });
        return view;
    }

    /**
     * Opens a face's screen, the tapped image flying into its cover.
     */
    static void open(Activity activity, WatchFace watchFace, View image) {
        // The id is sent as text, the same form the repository's getWatchFace takes.
        Intent intent = new Intent(activity, WatchFaceActivity.class)
                .putExtra(Constants.EXTRA_WATCH_FACE, watchFace.getId().toString());
        // The transition name pairs the tapped view with the view of the same name on the face
        // screen, so both sides must use it.
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, image,
                activity.getString(R.string.transition_cover)).toBundle());
    }

    private class WatchFaceAdapter extends ArrayAdapter<WatchFace> {
        WatchFaceAdapter(List<WatchFace> watchFaces) {
            super(getActivity(), R.layout.watch_face_row, watchFaces);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles the offered row, and otherwise inflates one without attaching it because
            // the list adds it.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.watch_face_row, parent, false);
            WatchFace watchFace = getItem(position);
            ((ImageView) row.findViewById(R.id.watchface_image)).setImageResource(watchFace.getPreviewCircle());
            ((TextView) row.findViewById(R.id.watchface_name)).setText(watchFace.getName());
            ((TextView) row.findViewById(R.id.watchface_price)).setText(watchFace.getFormattedPrice(getContext()));
            return row;
        }
    }
}
