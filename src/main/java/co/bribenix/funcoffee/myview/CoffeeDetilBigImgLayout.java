/*
 * Stacks four equally sized images (empty cup, animated coffee, top layer and structure overlay)
 * and plays a reveal once the coffee image loads. setCoffeDetailInfoDB resets the top layer and
 * overlay, then loads three images with Glide. When the coffee bitmap arrives, gildAnimation
 * starts animatorSet. That set runs the coffee view's own animation, then slides the top layer
 * into place while fading it in. setProgress lets a gesture drive the coffee fill and top-layer
 * alpha directly, and recover fades the top layer back to full.
 */
package co.bribenix.funcoffee.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.db.CoffeDetailInfoDB;
import co.bribenix.funcoffee.net.UrlUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;

/**
 * 管理咖啡动画切换
 */
public class CoffeeDetilBigImgLayout extends FrameLayout {

    private Context mContext;
    private int srceenHeight;
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private ImageView empty_cup;
    private CoffeeInCupAnimImageView imgCoffee;
    private ImageView coffee_strucutres;
    private ImageView coffeeImgTop;
    private AnimatorSet imageBigAnim;
    private ObjectAnimator coffeeImgTopAnim;
    private AnimatorSet animatorSet;
    private CoffeDetailInfoDB coffeeGirdDB;
    private ViewPropertyAnimation.Animator gildAnimation;
    /**
     * Mirrors whether the overlay was shown through setcoffeeStrucutresVisable, so setProgress
     * knows to hide it.
     */
    private boolean coffee_strucutresVisable;

    public CoffeeDetilBigImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Read before intView because setView sizes every child from it.
        srceenHeight = ScreenUtils.getScreenHeight(context);
        intView();
        settingAnim();
    }

    private void intView() {
        final LayoutInflater inflate = LayoutInflater.from(mContext);
        inflate.inflate(R.layout.item_coffee_detial_top_img, this, true);
        empty_cup = (ImageView) findViewById(R.id.empty_cup);
        imgCoffee = (CoffeeInCupAnimImageView) findViewById(R.id.img_coffee);
        coffee_strucutres = (ImageView) findViewById(R.id.coffee_strucutres);
        coffeeImgTop = (ImageView) findViewById(R.id.coffee_img_top);
        setView();
    }

    private void setView() {
        // Each image is 43% of screen height tall, with width scaled by 558/545. On a 1920 px
        // screen that is 825 px tall and 845 px wide after truncation. The one params object is
        // shared by all four views.
        FrameLayout.LayoutParams layoutParams = new LayoutParams((int) (srceenHeight * 0.43 * 558 / 545), (int) (srceenHeight * 0.43));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        empty_cup.setLayoutParams(layoutParams);
        imgCoffee.setLayoutParams(layoutParams);
        coffeeImgTop.setLayoutParams(layoutParams);
        coffee_strucutres.setLayoutParams(layoutParams);
    }

    private void settingAnim() {
        // Taken from the coffee view itself, so that view's animation is the first stage of
        // animatorSet.
        imageBigAnim = imgCoffee.getObjectAnimSet();

        // The top layer starts half an image height above its place and fades to 0.7. On a 1920 px
        // screen, -825 / 2 in int arithmetic gives -412 px.
        coffeeImgTopAnim = ObjectAnimator.ofPropertyValuesHolder(coffeeImgTop,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(int) (srceenHeight * 0.43) / 2, 0.0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 0.7f)
        );
        coffeeImgTopAnim.setDuration(400).setInterpolator(new DecelerateInterpolator());
        coffeeImgTopAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Jumps to full opacity once the 0.7 fade ends.
                coffeeImgTop.setAlpha(1.0f);
            }
        });

        animatorSet = new AnimatorSet();
        // Coffee animation first, then the top-layer drop.
        animatorSet.play(imageBigAnim).before(coffeeImgTopAnim);

        // Glide calls animate when it sets the coffee bitmap on the view, so the reveal starts
        // only once that image has loaded.
        gildAnimation = new ViewPropertyAnimation.Animator() {
            @Override
            public void animate(View view) {
                animatorSet.start();
            }
        };
    }

    private void setImageData(CoffeDetailInfoDB coffeeGirdDB) {
        // Each URL is the host prefixed to a stored path. The top and coffee images skip Glide's
        // memory cache, and only the coffee image gets the reveal animation.
        Glide.with(mContext).load(
                UrlUtils.getUrl(UrlUtils.getHost() + coffeeGirdDB.getImgText()))
                .asBitmap().into(coffee_strucutres);
        Glide.with(mContext).load(
                UrlUtils.getUrl(UrlUtils.getHost() + coffeeGirdDB.getImgTop()))
                .asBitmap().skipMemoryCache(true).into(coffeeImgTop);
        Glide.with(mContext).load(
                UrlUtils.getUrl(UrlUtils.getHost() + coffeeGirdDB.getImg()))
                .asBitmap().skipMemoryCache(true).animate(gildAnimation).into(imgCoffee);
    }

    //每次更新数据的时候必须调用 以下所有
    public void setCoffeDetailInfoDB(CoffeDetailInfoDB coffeeGirdDB) {
        this.coffeeGirdDB = coffeeGirdDB;
        // Stops any running reveal and moves the top layer back to its start offset before new
        // images load, so the next reveal begins from the same position.
        animatorSet.cancel();
        coffeeImgTop.setTranslationY(-(int) (srceenHeight * 0.43) / 2);
        coffee_strucutres.setVisibility(GONE);
        coffee_strucutresVisable = false;
        setImageData(coffeeGirdDB);
    }

    //手势控制使用
    public void setProgress(float progress) {
        // The flag stays set, so every progress update re-hides the overlay until
        // setcoffeeStrucutresGone or new data clears it.
        if (coffee_strucutresVisable)
            coffee_strucutres.setVisibility(GONE);
        imgCoffee.setWaterVertical(progress);
        // Alpha is 2 * progress - 1, so it stays at or below 0 up to progress 0.5 and reaches 1 at
        // progress 1; for example, 0.75 gives 0.5.
        coffeeImgTop.setAlpha(2 * progress - 1f);
    }

    //当继续加载动画使用
    public void recover() {
        imgCoffee.recover();
        // Fades from the current alpha rather than a fixed start, continuing from wherever
        // setProgress left it; a new animator is made on each call.
        ObjectAnimator coffeeTop = ObjectAnimator.ofFloat(coffeeImgTop, View.ALPHA,
                coffeeImgTop.getAlpha(),
                1.0f).setDuration(400);
        coffeeTop.start();
    }

    public void clear() {
        // Delegates to the coffee view; animatorSet itself is cancelled only in
        // setCoffeDetailInfoDB.
        imgCoffee.clearAnim();
    }

    public void setcoffeeStrucutresGone() {
        coffee_strucutresVisable = false;
        coffee_strucutres.setVisibility(GONE);
    }

    public void setcoffeeStrucutresVisable() {
        // Setting the flag makes the next setProgress hide the overlay again.
        coffee_strucutresVisable = true;
        coffee_strucutres.setVisibility(VISIBLE);
    }
}
