/*
 * A view pager whose pages are inflated on demand from the face list. Each page shows a face's
 * banner and name, and tapping it opens that face through HomeFragment.open with the banner as the
 * shared element. The context and face list are public fields that must be set before the view is
 * created.
 */
package mobi.velnorix.timestore.ui.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mobi.velnorix.timestore.R;
import mobi.velnorix.timestore.model.WatchFace;

/**
 * The first run's walkthrough: one page per face with its banner; a tap opens the face.
 */
public class BannerSliderFragment extends Fragment {
    public Context context;
    public List<WatchFace> watchFaces;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = (ViewPager) inflater.inflate(R.layout.banner_slider_fragment, container, false);
        pager.setAdapter(new BannerAdapter());
        return pager;
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A null list throws here; an empty list gives a pager with no pages.
            return watchFaces.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is returned as its own key, so an identity check is all the pager needs.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final WatchFace watchFace = watchFaces.get(position);
            View page = LayoutInflater.from(context).inflate(R.layout.banner_page, container, false);
            // Final so the click handler can pass this exact banner as the view that flies into
            // the face screen.
            final ImageView banner = (ImageView) page.findViewById(R.id.banner_image);
            banner.setImageResource(watchFace.getBanner());
            ((TextView) page.findViewById(R.id.banner_name)).setText(watchFace.getName());
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment.open(getActivity(), watchFace, banner);
                }
            });
            // The adapter must add the page to the container itself; destroyItem removes the same
            // view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
