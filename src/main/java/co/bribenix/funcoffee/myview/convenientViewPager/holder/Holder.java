package co.bribenix.funcoffee.myview.convenientViewPager.holder;

import android.content.Context;
import android.view.View;

/**
 * createView builds the page view, and UpdateUI then binds the item at position to it.
 */
public interface Holder<T> {
    /**
     * 创建视图相关
     * @param context
     * @return
     */
    View createView(Context context);

    /**
     * 更新视图
     * @param context
     * @param position
     * @param data
     */
    void UpdateUI(Context context, int position, T data);
}
