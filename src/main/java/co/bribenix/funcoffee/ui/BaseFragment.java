/*
 * Base for fragments that share a top bar. onCreateView inflates the subclass layout and finds the
 * bar's buttons, title and line by fixed ids. setTitle then colours them and routes their clicks
 * to onClick, which throttles repeated taps before passing them to myOnclick. setTitle and
 * setHasArrow use those views, so they must be called after onCreateView. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package co.bribenix.funcoffee.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.myview.DelightfulMenuDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected View myView;
    protected Context mContext;

    protected ImageButton leftBut, rightBut, rightBut1, leftbtnArrow;
    protected TextView title;
    protected View viewLine;


    protected boolean hasStatus = false;
    protected DelightfulMenuDrawable mDrawable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached before onCreate, so getActivity returns the host activity here.
        mContext = getActivity();
        // 注册事件
        EventBus.getDefault().register(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hasStatus = true;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        myView = inflater.inflate(setLayoutId(), container, false);
        initTop();
        return myView;
    }

    /*
        初始化bar控件
     */
    private void initTop() {
        // The layout must contain all six ids. findViewById returns null for a missing one, and
        // the cast passes, but setTitle or setHasArrow then fails on that field.
        leftBut = (ImageButton) myView.findViewById(R.id.leftbutton);
        rightBut = (ImageButton) myView.findViewById(R.id.rightbutton);
        rightBut1 = (ImageButton) myView.findViewById(R.id.rightbutton1);
        leftbtnArrow = (ImageButton) myView.findViewById(R.id.leftbutton_arrow);

        title = (TextView) myView.findViewById(R.id.title);
        viewLine = myView.findViewById(R.id.viewLine);
    }


    protected abstract int setLayoutId();

    /*
        设置标题、颜色，并为bar按钮设置点击事件
     */
    protected void setTitle(String titles, int txtImgcolor, int linecolor) {
        title.setText(titles);
        title.setTextColor(txtImgcolor);
        viewLine.setBackgroundColor(linecolor);
        // The menu drawable takes the same colour as the title text.
        mDrawable = new DelightfulMenuDrawable(mContext, txtImgcolor);
        leftBut.setImageDrawable(mDrawable);
        leftBut.setOnClickListener(this);
        rightBut.setOnClickListener(this);
        rightBut1.setOnClickListener(this);
        leftbtnArrow.setOnClickListener(this);

    }


    /*
        为了防止一次点后跳转到界面的重复操作
   */
    private long currentTimmer;

    @Override
    public void onClick(View v) {
        // currentTimmer starts at 0, so the first tap passes. With a pass at 1000 ms, a tap at
        // 1300 ms (300 ms later) is dropped, and one at 1450 ms passes. A dropped tap does not
        // move the timer.
        if (System.currentTimeMillis() - currentTimmer > 400) {
            currentTimmer = System.currentTimeMillis();
            myOnclick(v);
        }
    }

    protected abstract void myOnclick(View v);


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Gives this class a subscriber method, so the register call in onCreate succeeds even for
     * subclasses without their own handler.
     */
    @Subscribe
    public void ActivityToFragment(boolean isReback) {

    }


    /**
     * Exactly one of the arrow button and the menu button is visible after this call.
     */
    public void setHasArrow(boolean hasArrow) {
        if (hasArrow) {
            leftbtnArrow.setVisibility(View.VISIBLE);
            leftBut.setVisibility(View.GONE);
        } else {
            leftbtnArrow.setVisibility(View.GONE);
            leftBut.setVisibility(View.VISIBLE);
        }
    }

}
