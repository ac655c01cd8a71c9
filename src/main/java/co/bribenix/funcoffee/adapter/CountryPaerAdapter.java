/*
 * Backs a ViewPager with one ListView page per entry of continents. instantiateItem builds each
 * page's CountryCoffeeListAdapter over allCoffees or one continent's lazily loaded coffees, adds
 * the ListView to the container and returns that same view as the page key. isViewFromObject
 * matches that key by identity, and destroyItem removes it. Row taps leave the pager only through
 * the default EventBus.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import co.bribenix.funcoffee.db.ContinentDB;
import co.bribenix.funcoffee.db.CountryCoffeeDB;
import co.bribenix.funcoffee.entitys.eventbusEntity.CountryCoffeeDetialSelect;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One list page per continent tab. Page 0 lists every coffee, page i the coffees of continent i.
 * A row tap posts the coffee with -1 as its point, so the detail opens without the zoom.
 */
public class CountryPaerAdapter extends PagerAdapter {
    private Context context;
    private List<ContinentDB> continents;
    private List<CountryCoffeeDB> allCoffees;

    public CountryPaerAdapter(Context context, List<ContinentDB> continents, List<CountryCoffeeDB> allCoffees) {
        this.context = context;
        this.continents = continents;
        this.allCoffees = allCoffees;
    }

    @Override
    public int getCount() {
        // The page count comes from continents, yet page 0 never reads continents.get(0), so that
        // entry adds a page while its own coffees are never shown.
        return continents.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CountryCoffeeListAdapter adapter = new CountryCoffeeListAdapter(context,
                position == 0 ? allCoffees : continents.get(position).getCountryCoffeeDBs());
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped row, shadowing the page position, and the coffee is
                // taken from the adapter this page was built with.
                EventBus.getDefault().post(new CountryCoffeeDetialSelect(adapter.getData().get(position), -1, -1));
            }
        });
        container.addView(listView);
        return listView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
