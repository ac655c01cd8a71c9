/*
 * Hosts a pager of country coffee detail pages. onCreate copies the "conuntrycoffeeDbs" list and
 * the starting "position" from the arguments. onCreateView inflates the ViewPager and attaches an
 * MPagerAdapter over that list, selecting the position when the list is not empty. MPagerAdapter
 * gives each page a CountryCoffeeInfoChildFragment with its record as the "data" argument, and
 * when a page is reused it pushes that position's record into it. upListData jumps to another
 * page.
 */
package co.bribenix.funcoffee.ui.fragments.countrycoffee;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.db.CountryCoffeeDB;

import java.util.ArrayList;
import java.util.List;

public class CountryCoffeeInfoFragment extends Fragment {
    private ViewPager viewPager;
    /**
     * Handed to MPagerAdapter as its data; initData refills it in place.
     */
    private List<CountryCoffeeDB> conuntrycoffeeDb=new ArrayList<>() ;
    public static final String NAME = "CountryCoffeeInfoFragment";
    private Context context;
    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<CountryCoffeeDB> conuntrycoffeeDb = getArguments().getParcelableArrayList("conuntrycoffeeDbs");
        // getInt yields 0 when "position" is absent, so the pager then opens on its first page.
        position = getArguments().getInt("position");
        initData(conuntrycoffeeDb);
    }

    private void initData(  List<CountryCoffeeDB> conuntrycoffeeDb ) {
        this.conuntrycoffeeDb.clear();
        if (conuntrycoffeeDb != null) {
            this.conuntrycoffeeDb.addAll(conuntrycoffeeDb);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        viewPager= (ViewPager) inflater.inflate(R.layout.fragment_countrycoffe_info,container,false);
        initViewPager();
        return viewPager;
    }
    private MPagerAdapter mPagerAdapter;
    private void initViewPager(){
         mPagerAdapter=new MPagerAdapter(getChildFragmentManager(), conuntrycoffeeDb);
        viewPager.setAdapter(mPagerAdapter);
        if (mPagerAdapter.getCount() > 0) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Only valid after onCreateView, because mPagerAdapter and viewPager are still null before it;
     * false jumps without a scroll animation.
     */
    public void upListData(int position) {
        this.position=position;
        if (mPagerAdapter.getCount() > 0) {
            viewPager.setCurrentItem(position,false);
        }
    }

    class MPagerAdapter extends FragmentPagerAdapter {
        private List<CountryCoffeeDB> data;

        public MPagerAdapter(FragmentManager fm, List<CountryCoffeeDB> data) {
            super(fm);
            this.data=data;
        }

        @Override
        public Fragment getItem(int position) {
            // Reached only when the FragmentManager holds no fragment for this position yet.
            CountryCoffeeInfoChildFragment f = new CountryCoffeeInfoChildFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data.get(position));
            f.setArguments(bundle);
            return f;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast holds because getItem only creates CountryCoffeeInfoChildFragment pages.
            CountryCoffeeInfoChildFragment f = (CountryCoffeeInfoChildFragment) super.instantiateItem(container, position);
            // 复用已有的子Fragment时，用当前位置的数据更新它
            f.upListData(data.get(position ));
            return f;
        }

        @Override
        public int getItemPosition(Object object){
            // POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager
            // instantiates them again and instantiateItem refreshes their data.
            return POSITION_NONE;
        }


        @Override
        public int getCount(){
            return data.size();
        }

    }
}
