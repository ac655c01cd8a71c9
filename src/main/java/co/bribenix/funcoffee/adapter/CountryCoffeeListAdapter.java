/*
 * Fills rows of a country list with an image loaded by Glide and a title. Rows reuse the view
 * returned by the list, keeping the holder in the view's tag, so setup done at inflation such as
 * the "zh" typeface persists on reused rows. updata replaces the list contents and refreshes the
 * list; getData exposes that same list.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CountryCoffeeDB;
import co.bribenix.funcoffee.net.UrlUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CountryCoffeeListAdapter extends MyBaseAdapter<CountryCoffeeDB> {
    public CountryCoffeeListAdapter(Context mContext, List<CountryCoffeeDB> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_country_list,parent,false);
            viewHolder=new ViewHolder(convertView);
            // Done only for new rows, since a reused row already carries the typeface.
            if (CoffeeApplacition.LANGUAGE.equals("zh")){
                viewHolder.countryTxt.setTypeface(CoffeeApplacition.typeface, Typeface.NORMAL);
            }
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The image path is appended to the host string; a bundled icon shows while loading or on
        // failure.
        Glide.with(mContext).load(UrlUtils.getHost() + mList.get(position).getImg()).asBitmap()
                .placeholder(R.mipmap.icon_singlecoffee)
                .error(R.mipmap.icon_singlecoffee).thumbnail(0.8f)
                .into(viewHolder.countryImg);
        viewHolder.countryTxt.setText(""+mList.get(position).getTitle());
        return convertView;
    }
    /**
     * Returns the live list the adapter draws from, not a copy, so changes to it show after the
     * next refresh.
     */
    public List<CountryCoffeeDB> getData() {
        return mList;
    }

    public void updata(List<CountryCoffeeDB> data) {
        List<CountryCoffeeDB> list = null;
        // A null argument is treated as an empty list, which clears all rows.
        if (data == null) {
            list = new ArrayList<>();
        } else {
            list = data;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.country_img)
        ImageView countryImg;
        @InjectView(R.id.country_txt)
        TextView countryTxt;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
