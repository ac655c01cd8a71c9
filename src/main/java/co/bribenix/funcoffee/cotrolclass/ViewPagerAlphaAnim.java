/*
 * Page transformer that fades pages by their offset: the centred page (0) is opaque, and alpha
 * falls linearly to 0 at -1 or 1.
 */
package co.bribenix.funcoffee.cotrolclass;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 功能描述：首页广告动画  透明度动画
 */
public class ViewPagerAlphaAnim implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1-position);
        if(position <= 0){
            page.setAlpha(1+position);
        } else if(position <= 1){ //(0,1]
            //Fade the page out.
            page.setAlpha(1-position);
        }
    }
}
