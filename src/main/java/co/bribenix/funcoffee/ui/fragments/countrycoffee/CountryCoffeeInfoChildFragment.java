/*
 * Shows one country's coffee details as a ListView: a header with a banner, names and an
 * introduction, then one row per info entry with an image and text. onCreate reads the parcelable
 * "data" argument and copies its info entries into CountryCoffeeInfoDBs. onCreateView then
 * inflates the list, builds the header from the stored record and attaches an adapter built over
 * that list. upListData runs the same data step again with a new record.
 */
package co.bribenix.funcoffee.ui.fragments.countrycoffee;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.MyBaseAdapter;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CountryCoffeeDB;
import co.bribenix.funcoffee.db.CountryCoffeeInfoDB;
import co.bribenix.funcoffee.net.UrlUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CountryCoffeeInfoChildFragment extends Fragment {
    private ListView listview;
    /**
     * Cleared and refilled in place by iniData; this same list object is handed to ListAdapter in
     * initViewInfo.
     */
    private List<CountryCoffeeInfoDB> CountryCoffeeInfoDBs = new ArrayList<>();
    public static final String NAME = "CountryCoffeeInfoFragment";
    private Context context;
    private LayoutInflater inflater;
    private ImageView banner;
    private TextView ch_name,en_name,introduce;
    /**
     * The record last accepted by iniData; initDataHeader reads it to fill the header.
     */
    private CountryCoffeeDB conuntrycoffeeDb;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a "data" entry, as MPagerAdapter.getItem supplies; this local
        // shadows the field until iniData stores it.
        CountryCoffeeDB conuntrycoffeeDb = getArguments().getParcelable("data");
        iniData(conuntrycoffeeDb);
    }

    /**
     * A null record is ignored and earlier state is kept; a record whose info list is null is
     * stored, but the list is left empty.
     */
    private void iniData(CountryCoffeeDB conuntrycoffeeDb) {
        if (conuntrycoffeeDb != null) {
            this.conuntrycoffeeDb = conuntrycoffeeDb;
            CountryCoffeeInfoDBs.clear();
            if (conuntrycoffeeDb.getCountryCoffeeInfoDBs() != null) {
                CountryCoffeeInfoDBs.addAll(conuntrycoffeeDb.getCountryCoffeeInfoDBs());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept as fields because initViewHeader and ListAdapter.getView use them after this method
        // returns.
        context = getContext();
        this.inflater=inflater;
        listview= (ListView) inflater.inflate(R.layout.fragment_countrycoffe_info_listview,container,false);
        initViewHeader();
        initViewInfo();
        return listview;
    }

    private void initViewHeader(){
        View headerView=inflater.inflate(R.layout.item_countrycoffee_info_head,null);
        banner= (ImageView) headerView.findViewById(R.id.banner);
        ch_name= (TextView) headerView.findViewById(R.id.ch_name);
        en_name= (TextView) headerView.findViewById(R.id.en_name);
        introduce= (TextView) headerView.findViewById(R.id.introduce_txt);
        banner.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps integer precision; a screen width of 1080 gives
        // 1080*32/75 = 34560/75 = 460.
        banner.getLayoutParams().height= ScreenUtils.getScreenWidth(context)* 32/75;
        // LANGUAGE must be non-null here; only for "zh" is the custom typeface applied to the
        // Chinese name.
        if(CoffeeApplacition.LANGUAGE.equals("zh")) {
            ch_name.setTypeface(CoffeeApplacition.typeface, Typeface.NORMAL);
        }
        initDataHeader();
        // The header is added before initViewInfo sets the adapter; older ListView versions reject
        // addHeaderView after setAdapter.
        listview.addHeaderView(headerView);
    }

    private void initDataHeader(){
        if(conuntrycoffeeDb!=null){
            // The banner URL is the host plus the record's relative path, passed through
            // UrlUtils.getUrl; placeholder and error both use the bundled banner.
            Glide.with(context).load(UrlUtils.getUrl(UrlUtils.getHost()+conuntrycoffeeDb.getImgBanner())).asBitmap().placeholder(R.mipmap.countrycoffee_banner).error(R.mipmap.countrycoffee_banner).thumbnail(0.8f).into(banner);
            ch_name.setText(conuntrycoffeeDb.getTitle());
            en_name.setText(conuntrycoffeeDb.getTitleShort());
            introduce.setText(conuntrycoffeeDb.getIntroduce());
        }
    }

    private void initViewInfo() {
        listAdapter = new ListAdapter(context, CountryCoffeeInfoDBs);
        listview.setAdapter(listAdapter);
    }

    private ListAdapter listAdapter ;

    class ListAdapter extends MyBaseAdapter<CountryCoffeeInfoDB> {

        public ListAdapter(Context mContext, List<CountryCoffeeInfoDB> mList) {
            super(mContext, mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_countrycoffee_info_list, null,false);
                viewHolder = new ViewHolder(convertView);
                // Sized only when a row is first inflated, because recycled rows keep these
                // params; a width of 1080 gives (int)194.4 = 194.
                viewHolder.stepImg.getLayoutParams().height=(int)(0.18*ScreenUtils.getScreenWidth(CountryCoffeeInfoChildFragment.this.context));
                viewHolder.stepImg.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
                convertView.setTag(viewHolder);   //给convertView设置一个Holder，储存此convertView中的视图列表
            }else {
                viewHolder = (ViewHolder) convertView.getTag();   //直接从Holder中取出视图，避免了层层查找的过程，效率较高
            }
            // Unlike the header, this URL is not passed through getUrl, and only an error image is
            // set.
            Glide.with(mContext).load(UrlUtils.getHost()+mList.get(position).getImg()).asBitmap().error(R.mipmap.country_detil_img).thumbnail(0.6f).into(viewHolder.stepImg);
            // Concatenating with the empty string turns a null introduction into the text "null".
            viewHolder.stepTxt.setText(""+mList.get(position).getIntroduce());
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.step_img)
            ImageView stepImg;
            @InjectView(R.id.step_txt)
            TextView stepTxt;
            ViewHolder(View view) {
                ButterKnife.inject(this, view);  //使用ButterKnife简化findViewById
            }
        }
    }

    /**
     * Called by the pager adapter when it reuses this fragment for a position.
     */
    public void upListData(CountryCoffeeDB conuntrycoffeeDb) {
        iniData(conuntrycoffeeDb);
    }
}
