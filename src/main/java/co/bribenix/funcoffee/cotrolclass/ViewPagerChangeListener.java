package co.bribenix.funcoffee.cotrolclass;

import android.support.v4.view.ViewPager;

/**
 * Page listener that ControlTouchViewPager also feeds with finger callbacks: moveProgress while
 * dragging, backBall for the edge bounce, then clearLastProgress or recover on release.
 */
public abstract class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public abstract void moveProgress(float progress);

    public abstract void backBall(float width, boolean animStart);

    public abstract void recover();

    public abstract void clearLastProgress();
}
