/*
 * Supplies ViewPager pages, one per CoffeDetailInfoDB entry, each showing an optional short title,
 * a title, an introduction and a horizontal list of product structures. Pages leave the pager
 * through destroyItem into mViewCache, and instantiateItem takes them back out, so a layout is
 * inflated only while the cache is empty. Each inflation also creates one AnimatorSet that swaps
 * the introduction for the structure list. openTranAnim and closeTranAnim drive every set created
 * so far, on attached and cached pages alike. Screen size is read once in the constructor and used
 * for the page padding and the slide distance.
 */
package co.bribenix.funcoffee.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.cotrolclass.SpaceItemDecoration;
import co.bribenix.funcoffee.db.CoffeDetailInfoDB;
import co.bribenix.funcoffee.db.ProductStructuresDB;
import co.bribenix.funcoffee.myview.BorderTextView;
import co.bribenix.funcoffee.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FunCoffeeDetilViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Backing list, read by position in instantiateItem and sized by getCount; it is held by
     * reference, so the caller's list is what the pager shows.
     */
    private List<CoffeDetailInfoDB> coffeeDetilDB;
    /**
     * Holds one AnimatorSet per inflated page view; sets are added only on inflation and never
     * removed, so the list grows with the number of views, not with getCount.
     */
    private List<AnimatorSet> animList;

    private LayoutInflater mLayoutInflater = null;
    /**
     * Detached page views waiting for reuse: destroyItem appends to the end and instantiateItem
     * removes from the front.
     */
    private LinkedList<View> mViewCache = null;
    /**
     * Screen height and width in px, read once in the constructor; later size changes are not seen
     * here.
     */
    private float srceenHeight;
    private int screenWith;

    private List<ProductStructuresDB> productStructures;

    public FunCoffeeDetilViewPagerAdapter(Context context, List<CoffeDetailInfoDB> coffeeDetilDB) {
        this.animList = new ArrayList<>();

        this.context = context;
        this.coffeeDetilDB = coffeeDetilDB;

        this.mLayoutInflater = LayoutInflater.from(this.context);
        this.mViewCache = new LinkedList<>();
        srceenHeight = ScreenUtils.getScreenHeight(this.context);
        screenWith = ScreenUtils.getScreenWidth(this.context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder viewHolder;
        View convertView;
        if (mViewCache.size() == 0) {
            // Inflated without a parent because the page is attached later by container.addView.
            convertView = mLayoutInflater.inflate(R.layout.item_coffee_detil_name_instruction, null, false);
            // The top padding is 43% of the screen height, so on a 1920 px screen it is
            // (int)(1920*0.43) = 825 px.
            convertView.setPadding(0, (int) (srceenHeight*0.43), 0, 0);
            viewHolder = new ViewHolder(convertView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.coffeTiername.setLayoutManager(linearLayoutManager);
            viewHolder.coffeTiername.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpTopx(context, 8)));
            // The structure list gets one adapter with an empty list here, and each bind refills
            // that same adapter through updata instead of replacing it.
            viewHolder.coffeTiername.setAdapter(new CoffeeProductStructuresAdapter(context, new ArrayList<ProductStructuresDB>()));
            viewHolder.coffeTiername.setEnabled(false);


            // Slides the introduction left by a full screen width while fading it out, and slides
            // the structure strip in from the right while fading it in, both over 600 ms; with a
            // 1080 px width the content moves from 0 to -1080 and the strip from 1080 to 0.
            AnimatorSet animItem = new AnimatorSet();
            ObjectAnimator ContentAnim = ObjectAnimator.ofPropertyValuesHolder(viewHolder.coffeeContent, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, -screenWith), PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0));
            ObjectAnimator TiernameAnim = ObjectAnimator.ofPropertyValuesHolder(viewHolder.coffeTiername, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, screenWith, 0), PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1));
            animItem.playTogether(ContentAnim, TiernameAnim);
            animItem.setDuration(600);
            // Only a new view records a set; a reused view keeps the set created with it, whose
            // targets are that view's own children.
            animList.add(animItem);
            convertView.setTag(viewHolder);
        } else {
            // A reused page still shows the previous entry's content until the code below
            // overwrites it, so a null entry or a null structure list leaves the old values in
            // place.
            convertView = mViewCache.removeFirst();
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CoffeDetailInfoDB coffeDetailInfoDB = coffeeDetilDB.get(position);
        if (coffeDetailInfoDB != null) {
            // A missing short title hides enName, and because a reused view may have hidden it
            // earlier, it is made visible again whenever a value exists.
            if (TextUtils.isEmpty(coffeDetailInfoDB.getTitleShort())) {
                viewHolder.enName.setVisibility(View.GONE);
            } else {
                viewHolder.enName.setVisibility(View.VISIBLE);
                viewHolder.enName.setText(coffeDetailInfoDB.getTitleShort());
            }
            // The custom typeface is applied only for the zh language; other languages keep the
            // layout's typeface.
            if (CoffeeApplacition.LANGUAGE.equals("zh")) {
                viewHolder.chName.setTypeface(CoffeeApplacition.typeface, Typeface.NORMAL);
            }
            // Appending an empty string turns a null title or introduction into the text null.
            viewHolder.chName.setText(coffeDetailInfoDB.getTitle() + "");
            viewHolder.coffeeContent.setText(coffeDetailInfoDB.getIntroduce() + "");

            List<ProductStructuresDB> productStructures = coffeDetailInfoDB.getProductStructures();
            if (productStructures != null) {
                ((CoffeeProductStructuresAdapter) viewHolder.coffeTiername.getAdapter()).updata(productStructures);
            }
        }
        // The returned view is also the page key that isViewFromObject compares by identity.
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
        // Keeps PagerAdapter's default of POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild existing pages.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View contentView = (View) object;
        container.removeView(contentView);
        // The view is cached rather than discarded, so instantiateItem takes it back with its
        // ViewHolder tag and its AnimatorSet intact.
        mViewCache.add(contentView);
    }

    /**
     * Starts every recorded set, including those of pages that are currently in the cache.
     */
    public void openTranAnim() {
        for (AnimatorSet anim : animList) {
            anim.start();
        }
    }

    /**
     * Reverses each child ObjectAnimator on its own rather than the set, so the introduction
     * slides back in and the strip slides back out.
     */
    public void closeTranAnim() {
        for (AnimatorSet set : animList) {
            ArrayList<Animator> list = set.getChildAnimations();
            for (Animator anim : list) {
                ((ObjectAnimator)anim).reverse();
            }
        }
    }

    /**
     * The matching injector fills these fields when ButterKnife.inject runs; each id must be
     * present in the page layout.
     */
    static class ViewHolder {

        @InjectView(R.id.en_name)
        TextView enName;
        @InjectView(R.id.ch_name)
        BorderTextView chName;
        @InjectView(R.id.coffee_content)
        TextView coffeeContent;
        @InjectView(R.id.coffe_tiername)
        RecyclerView coffeTiername;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);

        }
    }
}
