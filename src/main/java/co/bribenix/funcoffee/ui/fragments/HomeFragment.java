/*
 * Lists menu entries handed in through the fragment arguments, and opens CorlHomeActivity with an
 * entry when a row is clicked. getInstance stores the list as a Serializable. onCreateView binds
 * views with ButterKnife and then initView copies the list into menuItems, which backs the
 * adapter. onDestroyView clears the bindings. The left button posts an OpenMenuMessage, and String
 * events carrying this class's name replay the drawable animation when it shows the back arrow.
 */
package co.bribenix.funcoffee.ui.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.MenuFragmentAdapter;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.entitys.eventbusEntity.OpenMenuMessage;
import co.bribenix.funcoffee.ui.BaseFragment;
import co.bribenix.funcoffee.ui.activitys.CorlHomeActivity;
import co.bribenix.funcoffee.utils.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @InjectView(R.id.menu_list)
    ListView menuList;
    @InjectView(R.id.titleTop)
    RelativeLayout titleTop;

    private MenuFragmentAdapter adapter;
    private List<CoffeeMenuDB> menuItems = new ArrayList<>();

    private boolean isClickAble = true;

    /**
     * fragment初始化
     *
     * @param menuItems   MENUlist
     */
    public static HomeFragment getInstance(List<CoffeeMenuDB> menuItems) {
        HomeFragment homeFragment=new HomeFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the passed list implementation is
        // Serializable.
        bundle.putSerializable("menuItems", (Serializable) menuItems);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must precede initView, which reads titleTop and menuList.
        ButterKnife.inject(this, myView);
        initView();
        return myView;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }


    private void initView() {

        //4.4 以上 全面屏  所以 加上 顶部
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires titleTop's parent to be a LinearLayout. Using += keeps the
            // layout's own margin and adds the status-bar height.
            LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) titleTop.getLayoutParams();
            param.topMargin+= ScreenUtils.getStatusHeight(mContext);
        }



        setTitle(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 62), ContextCompat.getColor(mContext, R.color.graytxt), ContextCompat.getColor(mContext, R.color.grayLine));

        // addAll throws NullPointerException if the arguments hold no "menuItems". A recreated
        // view starts from an empty list.
        menuItems.clear();
        menuItems.addAll((Collection<? extends CoffeeMenuDB>) getArguments().getSerializable("menuItems"));
        // The adapter reads the same list instance that onItemClick indexes.
        adapter = new MenuFragmentAdapter(mContext, menuItems);
        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, CorlHomeActivity.class);
        intent.putExtra("menuItems", menuItems.get(position + 1));
        getActivity().startActivity(intent);
    }


    @Override
    protected void myOnclick(View v) {
        switch (v.getId()) {
            case R.id.leftbutton:
                // The class name identifies this fragment as the sender, matching the check in
                // ActivityToFragment.
                EventBus.getDefault().post(new OpenMenuMessage(HomeFragment.class.getName()));
                mDrawable.getAnimator().start();
                break;
        }
    }


    @Subscribe
    public void ActivityToFragment(String fragmentNow_ID) {
        if (fragmentNow_ID.equals(HomeFragment.class.getName())) {
            if (mDrawable.isShowingBackArrow()) {
                mDrawable.getAnimator().start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is gone, so the fragment no longer refers to
        // destroyed views.
        ButterKnife.reset(this);
    }
}
