/*
 * Supplies ViewPager pages that show one coffee entry each: English short name, main title and
 * introduction text. Pages removed by destroyItem go into a cache, and instantiateItem takes from
 * that cache before inflating a new layout. Each page carries its ViewHolder as its tag, so a
 * reused view can be refilled without new lookups. The page object handed to the pager is the view
 * itself, which is why isViewFromObject compares by identity.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeDetailInfoDB;
import co.bribenix.funcoffee.myview.BorderTextView;
import co.bribenix.funcoffee.utils.ScreenUtils;

import java.util.LinkedList;
import java.util.List;

public class CoffeToolPagerAdapter extends PagerAdapter {
    private Context context;
    private List<CoffeDetailInfoDB> coffeeDetilDB;
    private LayoutInflater mLayoutInflater = null;
    /**
     * Pages removed from the pager, waiting to be reused; grows by one on each destroyItem and
     * shrinks by one on each reuse.
     */
    private LinkedList<View> mViewCache = null;
    private int screenWith;

    public CoffeToolPagerAdapter(Context context, List<CoffeDetailInfoDB> coffeeDetilDB) {
        this.context = context;
        this.coffeeDetilDB = coffeeDetilDB;
        mLayoutInflater = LayoutInflater.from(context);
        mViewCache = new LinkedList<>();
        srceenHeight = ScreenUtils.getScreenHeight(context);
        screenWith = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Screen height read once in the constructor; it sets the top padding of every newly inflated
     * page.
     */
    private float srceenHeight;

    /**
     * 将页面从容器(ViewPager container)中移除，并放入缓存以便复用.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View contentView = (View) object;
        container.removeView(contentView);
        // The view keeps its padding and tag, so instantiateItem can hand it out again as-is.
        mViewCache.add(contentView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = null;
        ViewHolder viewHolder = null;
        // Inflate only when no cached page exists. Only fresh pages get padding and a holder here,
        // since reused ones already have both.
        if (mViewCache.size() == 0) {
            convertView = mLayoutInflater.inflate(R.layout.item_tool_name, null, false);
            // The top padding is 43% of screen height, e.g. a 1920 px tall screen gives
            // (int)(825.6) = 825 px.
            convertView.setPadding(0, (int) (srceenHeight * 0.43), 0, 0);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Takes the oldest cached page; its holder was stored as the tag when it was first
            // inflated.
            convertView = mViewCache.removeFirst();
            viewHolder = (ViewHolder) convertView.getTag();
        }

            CoffeDetailInfoDB coffeDetailInfoDB = coffeeDetilDB.get(position);
            if (coffeDetailInfoDB != null) {
                // Visibility is set in both branches because a reused page may still be hidden or
                // showing the previous entry's name.
                if (TextUtils.isEmpty(coffeDetailInfoDB.getTitleShort())) {
                    viewHolder.enName.setVisibility(View.GONE);
                } else {
                    viewHolder.enName.setVisibility(View.VISIBLE);
                    viewHolder.enName.setText(coffeDetailInfoDB.getTitleShort());
                }
                // The custom typeface is applied only for the "zh" language; otherwise the view
                // keeps whatever typeface it already has.
                if (CoffeeApplacition.LANGUAGE.equals("zh")) {
                    viewHolder.chName.setTypeface(CoffeeApplacition.typeface, Typeface.NORMAL);
                }
                // Concatenating with an empty string turns the value into a String for setText.
                viewHolder.chName.setText("" + coffeDetailInfoDB.getTitle());
                viewHolder.coffeeContent.setText("" + coffeDetailInfoDB.getIntroduce());

            }
        // The page must be added to the container before it is returned, or the pager would have
        // nothing to show for this position.
        container.addView(convertView);
        return convertView;
    }

    @Override
    public int getCount() {
        return coffeeDetilDB.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result treats existing pages as unchanged, so notifyDataSetChanged does
        // not rebuild pages already on screen.
        return super.getItemPosition(object);
    }

    /**
     * Fields are filled by ButterKnife.inject from the annotated ids when the holder is built.
     */
    static class ViewHolder {
        @InjectView(R.id.en_name)
        TextView enName;
        @InjectView(R.id.ch_name)
        BorderTextView chName;
        @InjectView(R.id.coffee_content)
        TextView coffeeContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
