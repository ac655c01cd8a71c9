/*
 * Shows a rotating flavor wheel with a pointer line and three text labels laid out around it.
 * onCreate parses the wheel entries from JSON, and onCreateView looks up the views and registers
 * listeners. The first pre-draw of the wheel places the line view at a position derived from the
 * wheel's size. The line view's completion callback then adds the three labels beside its circles.
 * Rotation callbacks pick the entry at the reported position and fill the labels. Fling callbacks
 * switch the indicator between dark and light.
 */
package co.bribenix.funcoffee.ui.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.entitys.WheelNameEntity;
import co.bribenix.funcoffee.entitys.eventbusEntity.OpenMenuMessage;
import co.bribenix.funcoffee.myview.FlavorWheelLineView;
import co.bribenix.funcoffee.myview.FlavorWheelViewGroup;
import co.bribenix.funcoffee.ui.BaseFragment;
import co.bribenix.funcoffee.utils.FileUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FlavorWheelFragment extends BaseFragment implements ViewTreeObserver.OnPreDrawListener, FlavorWheelViewGroup.OnRotateListener, FlavorWheelLineView.OnCompleteListener {
    private FlavorWheelViewGroup flavorGroup;
    private FlavorWheelLineView flavorLineview;
    /**
     * Replaced in onCreate by the parsed list; viewRotatePositon indexes into it by wheel
     * position.
     */
    private List<WheelNameEntity> wheelitems = new ArrayList<>();
    private ImageView img_hand_hit;
    private RelativeLayout contener;
    private int txtColor;
    private int lineColor;

    private TextView txtViewBottom;
    private TextView txtViewMiddle;
    private TextView txtViewTop;


    /**
     * Stores hasArrow=false in the arguments; onCreateView reads it back and passes it to
     * setHasArrow.
     */
    public static FlavorWheelFragment getInstance() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasArrow",false);
        FlavorWheelFragment fragment = new FlavorWheelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtColor = ContextCompat.getColor(mContext, R.color.title);
        lineColor = ContextCompat.getColor(mContext, R.color.titleLine);
        // A TypeToken is needed because List<WheelNameEntity> loses its element type at runtime,
        // and Gson must know it to build WheelNameEntity objects instead of maps.
        Type listType=new TypeToken<List<WheelNameEntity>>(){}.getType();
        String json=FileUtils.getJsonString(mContext);
        wheelitems=new Gson().fromJson(json,listType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        setHasArrow(getArguments().getBoolean("hasArrow"));

        setTitle(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 1), txtColor, lineColor);
        // initView must run before settingView, because settingView registers listeners on
        // flavorGroup and flavorLineview, which initView assigns.
        initView(myView);
        settingView();
        return myView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_flavor_wheel;
    }


    private void initView(View view) {
        // Moves the title bar down by the status-bar height so it is not drawn beneath the status
        // bar.
        if (hasStatus) {
            RelativeLayout titleTop = (RelativeLayout) myView.findViewById(R.id.titleTop);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleTop.getLayoutParams();
            params.topMargin = ScreenUtils.getStatusHeight(getContext());
        }
        img_hand_hit = (ImageView) view.findViewById(R.id.img_hand_hit);
        flavorGroup = (FlavorWheelViewGroup) view.findViewById(R.id.flavor_group);
        contener = (RelativeLayout) view.findViewById(R.id.contener);
        flavorGroup.setWheelitems(wheelitems);
        // Created in code rather than from the layout; drawLine adds it to contener once the wheel
        // has been measured.
        flavorLineview = new FlavorWheelLineView(getActivity());

        // Inflated with no parent, so these labels are not yet on screen; drawComplete adds them
        // to contener, and viewRotatePositon replaces these initial texts.
        txtViewBottom = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_wheel_text, null);
        txtViewBottom.setText("BLUERRY");
        txtViewMiddle = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_wheel_text, null);
        txtViewMiddle.setText("BERRY");
        txtViewTop = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_wheel_text, null);
        txtViewTop.setText("FRUITY");

    }

    /**
     * Sets up the chain pre-draw → onPreDraw → drawLine → drawComplete (via the line view's
     * listener), plus the rotation and fling callbacks.
     */
    private void settingView() {
        flavorGroup.getViewTreeObserver().addOnPreDrawListener(this);
        flavorLineview.setOnCompleteListener(this);
        flavorGroup.setOnRotateListener(this);

    }


    /**
     * 是否在 滚动
     *
     * @param status
     */
    @Override
    public void viewIsFling(boolean status) {
        // True while the wheel is flinging, so the indicator is dark during motion and light once
        // it stops.
        if (status) {
            flavorLineview.setIndicatorDrak();
        } else {
            flavorLineview.setIndicatorLight();
        }
    }


    @Override
    public void viewRotatePositon(int position) {
        // position must be a valid index into wheelitems.
        WheelNameEntity wheelitem = wheelitems.get(position);

        // TextUtils.isEmpty is true for null or "", so an entry without a name hides its label
        // (GONE) instead of showing stale text. The first, middle and last names map to the
        // bottom, middle and top labels.
        if (TextUtils.isEmpty(wheelitem.getFistname())) {
            txtViewBottom.setVisibility(View.GONE);
        } else {
            txtViewBottom.setVisibility(View.VISIBLE);
            txtViewBottom.setText(wheelitem.getFistname());
        }

        if (TextUtils.isEmpty(wheelitem.getMiddlename())) {
            txtViewMiddle.setVisibility(View.GONE);
        } else {
            txtViewMiddle.setVisibility(View.VISIBLE);
            txtViewMiddle.setText(wheelitem.getMiddlename());
        }


        if (TextUtils.isEmpty(wheelitem.getLastname())) {
            txtViewTop.setVisibility(View.GONE);
        } else {
            txtViewTop.setVisibility(View.VISIBLE);
            txtViewTop.setText(wheelitem.getLastname());
        }

    }

    /**
     * Top-left corner of flavorLineview inside contener, set in drawLine; drawComplete adds it to
     * the line view's circle coordinates to place the labels in contener coordinates.
     */
    int topX, topY;

    @Override
    public boolean onPreDraw() {
        // Removed first so this runs only once; otherwise each later frame would call drawLine
        // again and add flavorLineview, which already has a parent, a second time.
        flavorGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        int height = flavorGroup.getMeasuredHeight();
        int width = flavorGroup.getMeasuredWidth();
        int left = flavorGroup.getLeft();
        int top = flavorGroup.getTop();
        // The anchor is the wheel's right edge at its vertical middle, in its parent's
        // coordinates; the wheel's width is passed as the radius.
        int pointX = width + left;
        int pointY = height / 2 + top;
        drawLine(pointX, pointY, width);
        // Returning true lets the current frame draw.
        return true;
    }


    private void drawLine(int pointX, int pointY, int radius) {
        //0.3839724354387525   22°
        int x = pointX - (int) (radius * 2 * Math.cos(0.3839724354387525));
        // Steps 2*radius from the anchor, up and to the left along the commented angle.
        int y = pointY - (int) (radius * 2 * Math.sin(0.3839724354387525));
        // Subtracting radius makes (x, y) roughly the centre of a square 2*radius plus 5dp wide.
        // For example, radius 300 at density 2 gives dip2px(5) = 10, so the square is 610px and
        // its corner is 300px up and left of (x, y).
        topX = x - radius;
        topY = y - radius;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(radius * 2 + dip2px(5), radius * 2 + dip2px(5));
        params.leftMargin = topX;
        params.topMargin = topY;

        contener.addView(flavorLineview, params);
    }

    @Override
    public void drawComplete(boolean status) {

        // Ratio of contener width to screen width, so labels shrink with the container. A 540px
        // container on a 1080px screen gives 0.5, so the label text is 4.5sp.
        double textSizescale= (double) contener.getWidth()/ getActivity().getResources().getDisplayMetrics().widthPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // With ALIGN_PARENT_RIGHT, the label's right edge lands at contener width minus
        // rightMargin, which is topX + circle x - 10dp. The label therefore ends 10dp left of the
        // first circle's centre. The top sits 12dp above the circle's centre.
        params.rightMargin = contener.getWidth() - (topX + flavorLineview.getFistcircleX() - dip2px(10));
        params.topMargin = flavorLineview.getFistcircleY() + topY - dip2px(12);
        txtViewBottom.setTextSize((float) (9*textSizescale));
        contener.addView(txtViewBottom, params);


        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Same placement for the second circle, 9dp left of its centre.
        params2.rightMargin = contener.getWidth() - (topX + flavorLineview.getTwocircleX() - dip2px(9));
        params2.topMargin = flavorLineview.getTwocircleY() + topY - dip2px(12);
        txtViewMiddle.setTextSize((float) (9*textSizescale));
        contener.addView(txtViewMiddle, params2);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Same placement for the third circle, 8dp left of its centre.
        params3.rightMargin = contener.getWidth() - (topX + flavorLineview.getThreecircleX() - dip2px(8));
        params3.topMargin = flavorLineview.getThreecircleY() + topY - dip2px(12);
        txtViewTop.setTextSize((float) (9*textSizescale));
        contener.addView(txtViewTop, params3);

    }


    @Override
    protected void myOnclick(View v) {
        switch (v.getId()) {
            case R.id.leftbutton:
                // The message carries this class's name, which identifies the sender of the menu
                // request.
                EventBus.getDefault().post(new OpenMenuMessage(FlavorWheelFragment.class.getName()));
                mDrawable.getAnimator().start();
                break;
            case R.id.leftbutton_arrow:
                // The arrow variant closes the whole hosting activity.
                getActivity().finish();
                break;
        }
    }

    /**
     * Receives String events; only this class's name is handled. The drawable's animator runs only
     * while it shows the back arrow.
     */
    @Subscribe
    public void ActivityToFragment(String fragmentNow_ID) {
        if (fragmentNow_ID.equals(FlavorWheelFragment.class.getName())) {
            if (mDrawable.isShowingBackArrow()) {
                mDrawable.getAnimator().start();
            }
        }
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel instead of truncating. For example, 5dp at
        // density 1.5 is 7.5, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

}
