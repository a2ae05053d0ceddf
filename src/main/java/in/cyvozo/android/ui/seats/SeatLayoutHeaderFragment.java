/*
 * Builds a three-tab header whose ViewPager pages are label fragments for price, seats and
 * experience, in that order. onCreateView wires the pager to a TabLayout and swaps each tab's icon
 * between the selected and unselected arrays as tabs change. The presenter-facing update methods
 * pass text to the matching label fragment. The adapter re-points the three fragment fields at
 * whichever instances the pager actually shows, so updates reach the visible labels.
 */
package in.cyvozo.android.ui.seats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.cyvozo.android.R;

import java.util.ArrayList;

public class SeatLayoutHeaderFragment extends Fragment implements SeatLayoutHeaderContract.View {

    private SeatLayoutHeaderContract.Presenter mPresenter;

    private ViewPager wrapContentViewPager;
    /**
     * Both icon arrays are indexed by tab position and must keep the same order and length as the
     * pages added in setupViewPager: price, seats, experience.
     */
    private int imageResId[] = {R.drawable.ic_seat_tab_price_selected, R.drawable.ic_seat_tab_seats_selected, R.drawable.ic_seat_tab_experience_selected};
    private int imageResNotSelectedId[] = {R.drawable.ic_seat_tab_price, R.drawable.ic_seat_tab_seats, R.drawable.ic_seat_tab_experience};

    /**
     * Set in setupViewPager and reassigned by the adapter's instantiateItem; null until
     * onCreateView runs, so the update methods need it to have run first.
     */
    private SeatLayoutHeaderLabelFragment priceFragment;
    private SeatLayoutHeaderLabelFragment experienceFragment;
    private SeatLayoutHeaderLabelFragment seatsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seat_layout_header, container, false);
        wrapContentViewPager = (ViewPager) view.findViewById(R.id.viewpagerSeatLayout);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabSeatLayout);
        // The adapter must be set before setupWithViewPager, which builds one tab per page; the
        // icons are set only after that, because the tabs do not exist before.
        setupViewPager(wrapContentViewPager);
        tabLayout.setupWithViewPager(wrapContentViewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setIcon(imageResNotSelectedId[i]);
        }

        // Subclassing ViewPagerOnTabSelectedListener keeps the pager following tab taps through
        // the super calls, while the overrides swap icons by tab position.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(wrapContentViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                tab.setIcon(imageResId[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                tab.setIcon(imageResNotSelectedId[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

        wrapContentViewPager.setCurrentItem(0);
        return view;
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        experienceFragment = new SeatLayoutHeaderLabelFragment();
        priceFragment = new SeatLayoutHeaderLabelFragment();
        seatsFragment = new SeatLayoutHeaderLabelFragment();
        // Add order fixes page positions 0, 1 and 2, which instantiateItem and the icon arrays
        // rely on.
        adapter.addFragment(priceFragment);
        adapter.addFragment(seatsFragment);
        adapter.addFragment(experienceFragment);
        viewPager.setAdapter(adapter);
    }

    public void setPresenter(SeatLayoutHeaderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updatePrice(String price) {
        priceFragment.updateLabel(price);
    }

    @Override
    public void updateSeat(String seats) {
        seatsFragment.updateLabel(seats);
    }

    @Override
    public void setExperience(String experienceText) {
        experienceFragment.updateLabel(experienceText);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the fragment manager already holds a fragment for this page, for example after
            // the view is recreated, the superclass returns that one instead of calling getItem.
            // The list entry and the matching field are then replaced with it; otherwise
            // updateLabel would reach a fragment that is not on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            SeatLayoutHeaderLabelFragment label = (SeatLayoutHeaderLabelFragment) fragment;
            if (position == 0) {
                priceFragment = label;
            } else if (position == 1) {
                seatsFragment = label;
            } else if (position == 2) {
                experienceFragment = label;
            }
            return fragment;
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
