/*
 * Builds the home menu rows as a list adapter over CoffeeMenuDB, but getView sets the row content
 * in code by position rather than reading it from the list. getCount reports the list size minus
 * two, and positions 0, 1 and 2 each get a fixed image and names. Both the row height and which
 * names are visible depend on CoffeeApplacition.languageId: 1 selects the Chinese name with its
 * small English subtitle, and any other value selects the two-line English name.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeeMenuDB;
import co.bribenix.funcoffee.utils.ScreenUtils;

import java.util.List;

/**
 * Fragment的Adapter
 *
 */
public class MenuFragmentAdapter extends MyBaseAdapter<CoffeeMenuDB> {

    @Override
    public int getCount() {
        // Shows two fewer rows than the list has entries, so a five-entry list gives three rows.
        return mList.size()-2;
    }

    public MenuFragmentAdapter(Context mContext, List<CoffeeMenuDB> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The height and the holder are set only when a row is first inflated, and recycled rows
        // keep them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_home_menu, parent, false);
            if (CoffeeApplacition.languageId == 1) {
                // Language 1 fits three rows into the screen height minus the status bar and 45
                // dp, and other languages fit two; with a 1920 px screen, a 72 px status bar and
                // 45 dp as 135 px, a row is 571 or 856 px.
                convertView.getLayoutParams().height = (ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusHeight(mContext) - ScreenUtils.dpTopx(mContext, 45)) / 3;
            } else {
                convertView.getLayoutParams().height = (ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusHeight(mContext) - ScreenUtils.dpTopx(mContext, 45)) / 2;
            }
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each of the three positions sets all four views, so a recycled row showing another
        // position is fully overwritten.
        if (position == 0) {
            viewHolder.menuImg.setImageResource(R.mipmap.espresso_drink);
            viewHolder.bigName.setText("意式\n咖啡");
            viewHolder.smallName.setText("Espresso drink");
            viewHolder.enBigName.setText("Espresso\ndrink");
        }

        if (position == 1) {
            viewHolder.menuImg.setImageResource(R.mipmap.single_origin);
            viewHolder.bigName.setText("单品\n咖啡");
            viewHolder.smallName.setText("Single Orign");
            viewHolder.enBigName.setText("Single\nOrign");
        }

        if (position == 2) {
            viewHolder.menuImg.setImageResource(R.mipmap.coffee_tools);
            viewHolder.bigName.setText("咖啡\n器具");
            viewHolder.smallName.setText("Coffee Tools");
            viewHolder.enBigName.setText("Coffee\nTools");
        }

        // Visibility is set on every bind, so a recycled row follows the current languageId.
        if (CoffeeApplacition.languageId == 1) {
            viewHolder.bigName.setVisibility(View.VISIBLE);
            viewHolder.smallName.setVisibility(View.VISIBLE);
            viewHolder.enBigName.setVisibility(View.GONE);
        } else {
            viewHolder.bigName.setVisibility(View.GONE);
            viewHolder.smallName.setVisibility(View.GONE);
            viewHolder.enBigName.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * The matching injector fills these fields when ButterKnife.inject runs; each id must be
     * present in the row layout.
     */
    static class ViewHolder {

        @InjectView(R.id.menu_img)
        ImageView menuImg;
        @InjectView(R.id.en_big_name)
        TextView enBigName;
        @InjectView(R.id.big_name)
        TextView bigName;
        @InjectView(R.id.small_name)
        TextView smallName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
