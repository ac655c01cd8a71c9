/*
 * Shows a coffee's preparation steps in two forms: a horizontal icon list and a vertical list of
 * rows, each row holding an image, a connecting line drawn by a ShapetrigonView's progress, and a
 * text. setStepData fills the shared step list and builds the rows with one open and one close
 * animator per row and per line segment. startOpenAnim fades the icon list out, plays the line
 * segments as a chain and lets the handler start each row's slide-in 50 ms after the previous one.
 * startCloseAnim plays this in reverse, collapses the row list's height and fades the icon list
 * back in. openItem and closeItem share openNum as their position, and the listener must be set
 * before either animation starts because its callbacks are called without a null check.
 */
package co.bribenix.funcoffee.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.FunCoffeeMakeIconAdapter;
import co.bribenix.funcoffee.db.ProductStepsDB;
import co.bribenix.funcoffee.net.UrlUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CoffeeStepLayout extends RelativeLayout {

    /**
     * Screen width in pixels, used to size how far each row's image and text slide.
     */
    private int screenWith;

    private RecyclerView makeRecycleview;

    private ObjectAnimator recycleAnim;

    private LinearLayout detillist;

    private FunCoffeeMakeIconAdapter makeIconAdapter;

    /**
     * Index of the row the handler works on next; openItem moves it up and parks it on the last
     * row, closeItem moves it down and parks it on row 0, so a close starts from wherever the open
     * stopped.
     */
    private int openNum;

    /**
     * Called without a null check in both start methods and in the line-chain end handlers.
     */
    private OnAnimListener listener;

    /**
     * Replaces the steps with a copy of the list's contents and rebuilds every row and animator.
     * Until this runs with at least one step, startOpenAnim and startCloseAnim return without
     * doing anything.
     */
    public void setStepData(List<ProductStepsDB> list) {
        mList.clear();
        mList.addAll(list);
        makeIconAdapter.upnotifyDataSetChanged();
        initLayList();
    }

    public RecyclerView getMakeRecycleview() {
        return makeRecycleview;
    }

    /**
     * The adapter built in initRecycle receives this same list object, which is why setStepData
     * refills it in place instead of assigning a new list.
     */
    protected List<ProductStepsDB> mList = new ArrayList<>();

    protected Context mContext;

    public interface OnAnimListener {

        void openStart();

        void openEnd();

        void closeStart();

        void closeEnd();
    }

    public void setListener(OnAnimListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: the layout must be inflated before the lookups, and initBaseAnim needs
     * makeRecycleview, while setStepData needs the adapter that initRecycle creates.
     */
    public CoffeeStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        screenWith = ScreenUtils.getScreenWidth(context);
        View.inflate(context, R.layout.layout_coffee_step, this);
        makeRecycleview = (RecyclerView) findViewById(R.id.make_recycleview);
        detillist = (LinearLayout) findViewById(R.id.container_detillist);
        initBaseAnim();
        initRecycle();
    }

    /**
     * 图标列表的淡出动画
     */
    private void initBaseAnim() {
        // Fades the icon list from opaque to invisible in 500 ms; the close chain's end handler
        // reverses it. With auto-cancel on, a later start or reverse on the same view and property
        // cancels one still running.
        recycleAnim = ObjectAnimator.ofFloat(makeRecycleview, "alpha", 1f, 0).setDuration(500);
        recycleAnim.setAutoCancel(true);
    }

    private void initRecycle() {
        LinearLayoutManager llayoutManager = new LinearLayoutManager(mContext);
        llayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        makeRecycleview.setLayoutManager(llayoutManager);
        makeIconAdapter = new FunCoffeeMakeIconAdapter(mContext, mList);
        makeRecycleview.setAdapter(makeIconAdapter);
    }

    /**
     * One progress animator per row that draws its line segment from 0 to 1 (open) or 1 to 0
     * (close); the chains below play them.
     */
    ObjectAnimator[] openlineAnimators;

    AnimatorSet openAllLineAnim;


    ObjectAnimator[] closelineAnimators;

    AnimatorSet closeAllLineAnim;


    private void initLayList() {
        // Old rows are dropped, and all four arrays are sized to the new count before getView
        // fills them by position.
        detillist.removeAllViews();
        openItemAnimators = new AnimatorSet[mList.size()];
        closeItemAnimators = new AnimatorSet[mList.size()];
        openlineAnimators = new ObjectAnimator[mList.size()];
        closelineAnimators = new ObjectAnimator[mList.size()];
        for (int position = 0; position < mList.size(); position++) {
            View convertView = getView(position);
            detillist.addView(convertView);
        }
        // Puts the list back to wrap-content so its height follows the new rows instead of a fixed
        // height left by the height animator.
        setTotalHeight();
        openAllLineAnim = new AnimatorSet();
        // Each line segment starts when the previous one ends. Closing chains them from the last
        // row back to the first. A single row's segment runs alone.
        if (mList.size() == 1) {
            openAllLineAnim.play(openlineAnimators[0]);
        }
        // With n rows this adds n - 1 links, for three rows 0 before 1 and 1 before 2; with no
        // rows the set stays empty.
        for (int i = 0; i < openItemAnimators.length - 1; i++) {
            openAllLineAnim.play(openlineAnimators[i]).before(openlineAnimators[i + 1]);
        }
        closeAllLineAnim = new AnimatorSet();
        if (mList.size() == 1) {
            closeAllLineAnim.play(closelineAnimators[0]);
        }
        for (int i = closeItemAnimators.length - 1; i > 0; i--) {
            closeAllLineAnim.play(closelineAnimators[i]).before(closelineAnimators[i - 1]);
        }

        openAllLineAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The height-collapse animator is built here, after a full open, or by a close
                // that comes before any open has ended.
                initHeightAnim();
                listener.openEnd();
                // The icon list is already transparent at this point; GONE also removes it from
                // the layout.
                makeRecycleview.setVisibility(View.GONE);
            }
        });

        closeAllLineAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                listener.closeEnd();
                // Fades the icon list back from invisible to opaque; startCloseAnim has already
                // made it visible again.
                recycleAnim.reverse();
            }
        });
    }

    AnimatorSet[] openItemAnimators;

    AnimatorSet[] closeItemAnimators;

    /**
     * 制作步骤
     */
    public View getView(int position) {
        // Inflated without a parent, so detillist.addView supplies the row's layout params.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_funcoffee_detail_list, null);
        ViewHolder holder = new ViewHolder(convertView);
        ProductStepsDB productStepsDB = mList.get(position);
        // The image address is the host joined with the step's image path; if loading fails the
        // make0 image is shown.
        Glide.with(mContext).load(UrlUtils.getUrl(UrlUtils.getHost() + productStepsDB.getImg()))
                .error(R.mipmap.make0)
                .into(holder.ingredientImg);
        holder.ingredientTxt.setText("" + productStepsDB.getIntroduce());
        // A single step is both the first and the last item.
        if (position == 0) {
            holder.line.setFisteItem(true);
        }
        if (position == mList.size() - 1) {
            holder.line.setLastitem(true);
        }

        // The image slides in from 7/26 of the screen width on the left and the text from 19/26 on
        // the right, both fading in over 600 ms; on a 1080 px screen that is -290 and 789 px, with
        // integer division.
        openItemAnimators[position] = new AnimatorSet();
        openItemAnimators[position].play(
                ObjectAnimator.ofPropertyValuesHolder(holder.ingredientImg,
                        PropertyValuesHolder.ofFloat("translationX", -screenWith * 7 / 26, 0),
                        PropertyValuesHolder.ofFloat("alpha", 0, 1)).setDuration(600)
        ).with(
                ObjectAnimator.ofPropertyValuesHolder(holder.ingredientTxt,
                        PropertyValuesHolder.ofFloat("translationX", screenWith * 19 / 26, 0),
                        PropertyValuesHolder.ofFloat("alpha", 0, 1)).setDuration(600)
        );
        // Exact mirror of the open set: both views slide back out the way they came and fade to
        // transparent.
        closeItemAnimators[position] = new AnimatorSet();
        closeItemAnimators[position].play(
                ObjectAnimator.ofPropertyValuesHolder(holder.ingredientImg,
                        PropertyValuesHolder.ofFloat("translationX", 0, -screenWith * 7 / 26),
                        PropertyValuesHolder.ofFloat("alpha", 1, 0)).setDuration(600))
                .with(ObjectAnimator.ofPropertyValuesHolder(holder.ingredientTxt,
                        PropertyValuesHolder.ofFloat("translationX", 0, screenWith * 19 / 26),
                        PropertyValuesHolder.ofFloat("alpha", 1, 0)).setDuration(600));


        // Splits 600 + 50(n - 1) ms, the time until the last row's slide-in ends when rows start
        // 50 ms apart, evenly across the chained segments; for four rows 750 / 4 gives 187 ms
        // each.
        openlineAnimators[position] = ObjectAnimator.ofFloat(holder.line, "progress", 0f, 1f).setDuration((600 + 50 * (mList.size() - 1)) / mList.size());
        closelineAnimators[position] = ObjectAnimator.ofFloat(holder.line, "progress", 1f, 0f).setDuration((600 + 50 * (mList.size() - 1)) / mList.size());

        return convertView;
    }

    /**
     * Stays null until the first open ends or the first close runs; both paths call
     * initHeightAnim.
     */
    ObjectAnimator ListHeightClose;

    private void initHeightAnim() {
        ViewWrapper viewWrapper = new ViewWrapper(detillist);
        // The "width" property goes through ViewWrapper, so this animates detillist's layout
        // height from its measured height at build time down to 0, over the same total time as the
        // line chain.
        ListHeightClose = ObjectAnimator.ofInt(viewWrapper, "width",
                detillist.getHeight(), 0)
                .setDuration(600 + 50 * (mList.size() - 1));
        ListHeightClose.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the collapse the list is hidden and reset to wrap-content, so the next
                // open measures its rows again.
                detillist.setVisibility(View.GONE);
                setTotalHeight();
            }
        });
    }

    /**
     * Changes the existing layout params in place; no relayout is requested here.
     */
    private void setTotalHeight() {
        detillist.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    /**
     * 通过"width"属性改变目标View的高度
     */
    private class ViewWrapper {

        private View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        /**
         * Reports the target's layout height, so an ObjectAnimator driving "width" reads and
         * writes the height.
         */
        public int getWidth() {
            return mTarget.getLayoutParams().height;
        }

        public void setWidth(int width) {
            mTarget.getLayoutParams().height = width;
            // Without requestLayout the new height would not be applied on each animation frame.
            mTarget.requestLayout();
        }

    }

    static class ViewHolder {
        @InjectView(R.id.ingredient_img)
        ImageView ingredientImg;
        @InjectView(R.id.line)
        ShapetrigonView line;
        @InjectView(R.id.ingredient_txt)
        TextView ingredientTxt;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Message 0 opens the next row and message 1 closes the next row; each handler method posts
     * the same message again 50 ms later until it reaches the end of the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    openItem();
                    break;
                case 1:
                    closeItem();
                    break;
            }
        }
    };

    /**
     * For three rows: rows 0, 1 and 2 start 50 ms apart; after row 2 openNum reaches 3, falls back
     * to 2 and nothing more is posted.
     */
    private void openItem() {
        openItemAnimators[openNum].start();
        openNum++;
        if (openNum == openItemAnimators.length) {
            openNum--;
        } else {
            handler.sendEmptyMessageDelayed(0, 50);
        }
    }

    /**
     * From openNum 2 this closes rows 2, 1 and 0 50 ms apart; openNum then reaches -1 and is set
     * back to 0.
     */
    private void closeItem() {
        closeItemAnimators[openNum].start();
        openNum--;
        if (openNum == -1) {
            openNum = 0;
        } else {
            handler.sendEmptyMessageDelayed(1, 50);
        }
    }

    /**
     * 开启
     */
    public void startOpenAnim() {
        // Null means setStepData has never run; empty means it ran with no steps.
        if (null == openItemAnimators || openItemAnimators.length == 0) {
            return;
        }
        // The row list is made visible first so the rows can be seen while the line chain and the
        // first row slide-in run.
        detillist.setVisibility(View.VISIBLE);
        recycleAnim.start();
        openAllLineAnim.start();
        openItem();
        listener.openStart();
    }

    /**
     * 关闭
     */
    public void startCloseAnim() {
        if (null == closeItemAnimators || closeItemAnimators.length == 0) {
            return;
        }
        // A close during the open drops the rows still waiting to open and ends the open's line
        // chain, whose end listener builds the height animator.
        handler.removeMessages(0);
        openAllLineAnim.cancel();
        if (null == ListHeightClose) {
            initHeightAnim();
        }
        closeAllLineAnim.start();
        // Runs alongside the reversed line chain and the row slide-outs, all lasting about 600 +
        // 50(n - 1) ms.
        ListHeightClose.start();
        closeItem();
        // Done after the cancel above, whose end handler hides the icon list, so the list is shown
        // again for its fade-in.
        makeRecycleview.setVisibility(View.VISIBLE);
        listener.closeStart();
    }
}
