/*
 * Fills rows of the home coffee menu list, each with a normal icon, a highlighted icon and a
 * title. Icons come from local resource ids when the entry has no image URL, and are loaded by
 * Glide otherwise. One row index, selectItem, is drawn as selected: it shows the highlighted icon
 * and checked text color, while every other row shows the normal icon. Rows reuse the view passed
 * back by the list, with the holder kept in the view's tag.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.db.CoffeeMenuDB;

import com.bumptech.glide.Glide;

import java.util.List;

public class CoffeeHomeMenuAdapter extends MyBaseAdapter<CoffeeMenuDB> {
    /**
     * Index of the highlighted row; starting at 0 highlights the first row until setSelectItem is
     * called.
     */
    private int selectItem=0;
    public CoffeeHomeMenuAdapter(Context mContext, List<CoffeeMenuDB> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_menu,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CoffeeMenuDB item=mList.get(position);
        // An empty or null image URL means the entry uses bundled drawables for both icon states.
        if (TextUtils.isEmpty(item.getImg())){
            viewHolder.img.setImageResource(item.getResImgID());
            viewHolder.imgLisht.setImageResource(item.getResImgLightID());
            viewHolder.coffeename.setText(item.getTitle());
        }else{
            // While loading, or if loading fails, each image view shows a bundled fallback icon:
            // the unchecked one for the normal image, the checked one for the highlighted image.
            Glide.with(mContext).load(item.getImg())
                    .placeholder(R.mipmap.item_home_list_inieran_uncheck)
                    .error(R.mipmap.item_home_list_inieran_uncheck).into(viewHolder.img);
            Glide.with(mContext).load(item.getImgLight())
                    .placeholder(R.mipmap.item_home_list_inieran)
                    .error(R.mipmap.item_home_list_inieran).into(viewHolder.imgLisht);
            viewHolder.coffeename.setText(item.getTitle());
        }
        // Only one of the two image views is visible at a time, so each row switches between its
        // two icons by visibility, not by reloading.
        if (position==selectItem){
            viewHolder.imgLisht.setVisibility(View.VISIBLE);
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.coffeename.setTextColor(ContextCompat.getColor(mContext,R.color.textChecked));
        }else{
            viewHolder.imgLisht.setVisibility(View.GONE);
            viewHolder.img.setVisibility(View.VISIBLE);
            viewHolder.coffeename.setTextColor(ContextCompat.getColor(mContext,R.color.textUnChecked));
        }
        return convertView;
    }

    /**
     * Redraws all rows so the old highlight is cleared and the new one drawn. No range check is
     * made; an index matching no row leaves every row unselected.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.img_lisht)
        ImageView imgLisht;
        @InjectView(R.id.coffeename)
        TextView coffeename;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
