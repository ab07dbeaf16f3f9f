package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of the photo and video viewer, one fragment each, in the order given.
 */
public class PhotoPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> pages;

    public PhotoPagerAdapter(@NonNull Fragment host, @NonNull List<Fragment> pages) {
        super(host);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
