/*
 * Makes a ViewPager page without end: the adapter reports Integer.MAX_VALUE pages, starts halfway
 * through, and asks subclasses for the next, previous or primary fragment relative to the current
 * page rather than by index. instantiateItem compares the requested position with the last primary
 * position to choose which one to request. destroyItem and instantiateItem queue their removes and
 * adds in one shared transaction, which finishUpdate commits only while resumed. setPrimaryItem
 * records the position, and saveState and restoreState carry it across recreation.
 */
package app.endless;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;
import android.annotation.SuppressLint;
import androidx.viewpager.widget.PagerAdapter;

abstract public class FragmentPagerAdapterBase extends PagerAdapter
{
    /**
     * getCount returns this, so valid positions run from 0 to Integer.MAX_VALUE - 1.
     */
    private static final int MAX_POSITION = Integer.MAX_VALUE;
    // Starting in the middle leaves room to page in both directions.
    static final int NO_POSITION = MAX_POSITION / 2;

    private final FragmentManager fragmentManager;
    /**
     * The pending transaction shared by destroyItem and instantiateItem, created on first use and
     * reset to null after each commit.
     */
    private FragmentTransaction currentTransaction = null;
    /**
     * While false, finishUpdate leaves the transaction open, so queued operations accumulate until
     * a later finishUpdate after setResumed(true).
     */
    private boolean resumed = false;
    /**
     * The fragment whose menu and visibility hint are on; it is turned off when another fragment
     * becomes primary.
     */
    private Fragment currentPrimaryItem = null;
    /**
     * The position of the primary page, which instantiateItem compares against; setPrimaryItem and
     * restoreState update it.
     */
    private int currentPosition = NO_POSITION;

    public FragmentPagerAdapterBase(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Return the next Fragment that should be displayed when the
     * user swipes to the next page.
     */
    public abstract Fragment getNextFragment();

    /**
     * Return the previous Fragment that should be displayed when the
     * user swipes to the previous page.
     */
    public abstract Fragment getPreviousFragment();

    /**
     * Return the Fragment that should currently be displayed.
     */
    public abstract Fragment getPrimaryFragment();

    /**
     * Called only when the requested page is more than one step from the current position; forward
     * is true when that page lies after it.
     */
    public abstract void trimDistantFragments(boolean forward);

    public void setResumed(boolean val) {
        resumed = val;
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment)object;

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // The removal is only queued here and takes effect when finishUpdate commits.
        currentTransaction.remove(fragment);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null && resumed) {
            // The commit runs at once instead of being scheduled, so the adds and removes are
            // applied before the pager looks for the views; it is also allowed after the state has
            // been saved.
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @Override
    public int getCount() {
        return MAX_POSITION;
    }

    @SuppressLint("CommitTransaction")
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        final Fragment fragment;

        // Example with currentPosition 1073741823: requesting 1073741824 gets the next fragment,
        // 1073741826 first trims forward and then gets the next, 1073741822 gets the previous, and
        // 1073741823 gets the primary.
        if (currentPosition == position) {
            fragment = getPrimaryFragment();
        } else if (currentPosition < position) {
            if (currentPosition == position - 1) {
                fragment = getNextFragment();
            } else {
                trimDistantFragments(true);
                fragment = getNextFragment();
            }
        } else {
            if (currentPosition == position + 1) {
                fragment = getPreviousFragment();
            } else {
                trimDistantFragments(false);
                fragment = getPreviousFragment();
            }
        }

        // New pages start with menu and hint off; setPrimaryItem turns them on for whichever page
        // becomes primary.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        currentTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment)object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Expects the EndlessAdapterState built by saveState and restores the position passed to
        // its constructor.
        EndlessAdapterState adapterState = (EndlessAdapterState)state;
        currentPosition = adapterState.component1();
    }

    @Override
    public Parcelable saveState() {
        return new EndlessAdapterState(currentPosition);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @Nullable Object object) {
        Fragment fragment = (Fragment)object;
        // Repeat calls with the same fragment change nothing; a different fragment, or null, also
        // moves currentPosition to the given position.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
            currentPosition = position;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // instantiateItem adds fragments by container id, so a container without an id is rejected
        // before any fragment is queued.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException(
                    "ViewPager with adapter " + this + " requires a view id");
        }
    }
}
