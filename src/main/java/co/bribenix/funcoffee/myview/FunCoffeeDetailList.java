/*
 * Shows recipe steps from ProductStepsDB entries as a vertical list, each row holding an image, a
 * ShapetrigonView line and text. setData inflates one row per entry, builds the row animators and
 * chains the line animators into an AnimatorSet. openList shows the list, runs the chain and
 * slides rows in one by one 50 ms apart through the Handler. clostList reverses rows from the last
 * opened back to the first while the layout height shrinks to 0, then hides the list. openNum is
 * the row cursor shared by both walks.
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
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.db.ProductStepsDB;
import co.bribenix.funcoffee.net.UrlUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FunCoffeeDetailList extends LinearLayout {
	protected Context mContext;
	protected List<ProductStepsDB> mList = new ArrayList<ProductStepsDB>();
	private AnimatorSet openlineAnimset;
	private ObjectAnimator[] leftAnimators;
	private ObjectAnimator[] RrightAnimators;
	private ObjectAnimator[] openlineAnimators;
	private ObjectAnimator[] closelineAnimators;
	private int openNum;
	private ObjectAnimator closeAnimator;
	private int screenWith;
	protected LayoutInflater inflater;

	public FunCoffeeDetailList(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		screenWith = ScreenUtils.getScreenWidth(context);
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(List<ProductStepsDB> list) {
		mList.clear();
		// Rows are appended to any already present; notifitionDataChange removes them first.
		mList.addAll(list);
		initView();
	}

	private void initView() {
		initItemAnim();
		for (int i = 0; i < mList.size(); i++) {
			this.addView(getView(i));

		}
		setTotalHeight();
		setAnim();
	}

	private void initItemAnim() {
		// One slot per row, filled by getView at that row's index.
		leftAnimators = new ObjectAnimator[mList.size()];
		RrightAnimators = new ObjectAnimator[mList.size()];
		openlineAnimators = new ObjectAnimator[mList.size()];
		closelineAnimators = new ObjectAnimator[mList.size()];
	}

	public View getView(int position) {

		View convertView = LayoutInflater.from(mContext).inflate(
				R.layout.item_funcoffee_detail_list, null);
		ViewHolder holder = new ViewHolder(convertView);
		ProductStepsDB pd = mList.get(position);
		Glide.with(mContext)
				.load(UrlUtils.getUrl(UrlUtils.getHost() + pd.getImg()))
				.error(R.mipmap.make0).into(holder.ingredientImg);
		holder.ingredientTxt.setText(pd.getIntroduce() + "");
		// Only the first and last rows get these flags on their line.
		if (position == 0) {
			holder.line.setFisteItem(true);
		}
		if(position==mList.size()-1){
			holder.line.setLastitem(true);
		}
		// The image starts 7/26 of the screen width off to the left and the text 19/26 off to the
		// right. On a 1080px screen that is -290 and 789.
		leftAnimators[position] = ObjectAnimator.ofPropertyValuesHolder(
				holder.ingredientImg,
				PropertyValuesHolder.ofFloat("translationX", -screenWith * 7
						/ 26, 0),
				PropertyValuesHolder.ofFloat("alpha", 0, 1)).setDuration(600);
		RrightAnimators[position] = ObjectAnimator.ofPropertyValuesHolder(
				holder.ingredientTxt,
				PropertyValuesHolder.ofFloat("translationX", screenWith * 19
						/ 26, 0),
				PropertyValuesHolder.ofFloat("alpha", 0, 1)).setDuration(600);
		// Each segment gets an equal share of 600 + (n-1)*50 ms, so the chain spans the same time
		// as the close. With 5 rows, 800 / 5 = 160 ms each.
		openlineAnimators[position] = ObjectAnimator.ofFloat(holder.line,
				"progress", 0f, 1f).setDuration(
				(600 + (mList.size() - 1) * 50) / mList.size());
		closelineAnimators[position] = ObjectAnimator.ofFloat(holder.line,
				"progress", 1f, 0f).setDuration(
				(600 + (mList.size() - 1) * 50) / mList.size());

		return convertView;
	}

	private void setAnim() {
		openlineAnimset = new AnimatorSet();
		// Chains segments so each starts after the previous one; a single row's segment runs
		// alone.
		if (openlineAnimators.length == 1) {
			openlineAnimset.play(openlineAnimators[0]);
		}
		for (int i = 0; i < openlineAnimators.length - 1; i++) {
			openlineAnimset.play(openlineAnimators[i]).before(
					openlineAnimators[i + 1]);
		}

		ViewWrapper viewWrapper = new ViewWrapper(this);
		// Height is read when the animators are built, and again by clostList, as before layout
		// it is 0.
		int listViewHeight = getHeight();
		// Starts from the height at build time; clostList resets it to the live height before
		// running.
		closeAnimator = ObjectAnimator
				.ofInt(viewWrapper, "width", listViewHeight, 0).setDuration(
						600 + (mList.size() - 1) * 50);

		closeAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Once collapsed, the list is hidden and its height set back to WRAP_CONTENT for
				// the next open.
				setVisibility(GONE);
				setTotalHeight();
			}
		});
	}

	/**
	 * Exposes the layout height as a "width" property, which ObjectAnimator drives through
	 * getWidth and setWidth; requestLayout applies each frame.
	 */
	private class ViewWrapper {
		private View mTarget;

		public ViewWrapper(View target) {
			mTarget = target;
		}

		public int getWidth() {
			return mTarget.getLayoutParams().height;
		}

		public void setWidth(int width) {
			mTarget.getLayoutParams().height = width;
			mTarget.requestLayout();
		}
	}

	private void setTotalHeight() {
		android.view.ViewGroup.LayoutParams params = getLayoutParams();
		// Needs layout params, so the view must already have a parent.
		params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Starts row openNum, then queues the next row 50 ms later. After the last row the cursor
	 * steps back one: with 3 rows it opens 0, 1, 2 and stays at 2, where closeItem begins.
	 */
	private void openItem() {
		leftAnimators[openNum].start();
		RrightAnimators[openNum].start();
		openNum++;
		if (openNum != leftAnimators.length) {
			handler.sendEmptyMessageDelayed(0, 50);
		} else {
			openNum--;
		}
	}

	private void closeItem() {
		leftAnimators[openNum].reverse();
		RrightAnimators[openNum].reverse();
		// Closing walks down to -1, then resets the cursor to 0 for the next open.
		openNum--;

		if (openNum != -1) {
			handler.sendEmptyMessageDelayed(1, 50);
		} else {
			openNum = 0;

		}
	}

	public boolean openList() {
		if (mList.size() != 0) {
			setVisibility(VISIBLE);
			openlineAnimset.start();
			openItem();
		}
		// Always returns true, while clostList returns false.
		return true;
	}

	public boolean clostList() {
		if (mList.size() != 0) {
			// Shortens the current duration to two thirds, for example 800 to 533 ms.
			closeAnimator.setDuration(closeAnimator.getDuration() * 2 / 3);
			closeAnimator.setIntValues(getHeight(), 0);
			// Rows still waiting to open are dropped, so open and close do not re-post each other.
			handler.removeMessages(0);
			closeItem();
			closeAnimator.start();
		}
		return false;
	}

	/**
	 * Message 0 opens the next row and message 1 closes the next one, each posted 50 ms apart.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				openItem();
				break;
			case 1:
				closeItem();
				break;
			default:
				break;
			}
		};
	};

	public void notifitionDataChange() {
		// Clears the cursor and animators, then rebuilds rows from the current mList.
		closeAnimator = null;
		openlineAnimset = null;
		openNum = 0;
		this.removeAllViews();
		initView();
	}

	/**
	 * Fields are filled by ButterKnife.inject from the row's views.
	 */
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
}
