/*
 * Stacks a ViewPager above a centred row of dot ImageViews inside a vertical LinearLayout.
 * setPages installs the data and holder creator and rebuilds the adapter. setPageIndicator builds
 * one dot per item already set, so it must come after setPages for the dots to match. Pager
 * positions map to data indexes with position modulo size, for both holders and the selected dot.
 */
package co.bribenix.funcoffee.myview.convenientViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.bribenix.funcoffee.myview.convenientViewPager.holder.CBViewHolderCreator;
import co.bribenix.funcoffee.myview.convenientViewPager.holder.Holder;
import co.bribenix.funcoffee.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of Holder pages with a row of dots below it. Each page gets its own holder from the
 * creator. With looping on (the default) and more than one page, the pager starts in the middle
 * of 100 rounds of the data.
 */
public class ConvenientBanner<T> extends LinearLayout {
    private ViewPager viewPager;
    private LinearLayout indicator;
    private CBViewHolderCreator<? extends Holder<T>> holderCreator;
    private List<T> data = new ArrayList<>();
    /**
     * Two drawable ids, index 0 unselected and 1 selected; null until setPageIndicator, and
     * selectDot does nothing before then.
     */
    private int[] indicatorIds;
    private boolean canLoop = true;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        // Weight 1 with zero height gives the pager all the height the dot row leaves.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpTopx(context, 8);
        indicator.setPadding(0, padding, 0, padding);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the looping position back to a data index, e.g. position 152 with 3 items
                // selects dot 2.
                selectDot(position % data.size());
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data;
        viewPager.setAdapter(new BannerAdapter());
        // Jumping to size times 50, the middle of the looping count, leaves about 50 rounds to
        // swipe either way; e.g. 4 items start at position 200, which shows item 0. A single page
        // or looping off keeps the plain count and position 0.
        if (canLoop && data.size() > 1) {
            viewPager.setCurrentItem(data.size() * 50, false);
        }
        return this;
    }

    /**
     * ids = {unselected, selected} dot images, one dot per page.
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicator.removeAllViews();
        int padding = ScreenUtils.dpTopx(getContext(), 4);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            indicator.addView(dot);
        }
        if (!data.isEmpty()) {
            // Empty data is skipped here because the modulo would divide by zero.
            selectDot(viewPager.getCurrentItem() % data.size());
        }
        return this;
    }

    /**
     * getCount reads this on each call, but the middle start is applied only in setPages, so set
     * it before setPages.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    private void selectDot(int page) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == page ? 1 : 0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return canLoop && data.size() > 1 ? data.size() * 100 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each position gets a fresh holder and view; the view itself is the page key that
            // isViewFromObject compares.
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position % data.size(), data.get(position % data.size()));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
