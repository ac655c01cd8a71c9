/*
 * Shows the inner steps of a ProductStepsDB list as a row of icons joined by arrows, skipping the
 * first and last entries of the list. Both the item count and the bind position are offset from
 * the list, so position p shows entry p+1, and the arrow after the last shown icon is hidden. The
 * arrow margin shrinks as the list grows: the constructor sets it once, and upnotifyDataSetChanged
 * recomputes it before rebinding.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.db.ProductStepsDB;
import co.bribenix.funcoffee.net.UrlUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class FunCoffeeMakeIconAdapter extends RecyclerView.Adapter<FunCoffeeMakeIconAdapter.ViewHolder> {


    private Context context;
    private List<ProductStepsDB> data;
    /**
     * Left and right arrow margin in px, shared by all items.
     */
    private int margin;

    public FunCoffeeMakeIconAdapter(Context context, List<ProductStepsDB> data) {
        this.context = context;
        this.data = data;
        // Lists of 5 or fewer entries use 15 dp. Longer lists use 14 - 3.3 * (n - 5) dp, which is
        // 7.4 dp for 7 entries. They fall back to 2 dp when the px value of 14 - 3.4 * (n - 5) dp
        // is not positive, as with 10 entries, where that is -3 dp.
        if (data.size()-1 > 4) {
            margin = ScreenUtils.dpTopx(context, (float)(14 - 3.4*(data.size()-5))) > 0 ? ScreenUtils.dpTopx(context, (float)(14 - 3.3*(data.size()-5))) : ScreenUtils.dpTopx(context, 2);
        } else {
            margin = ScreenUtils.dpTopx(context, 15);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_funcoffee_make_indicate, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The offset of one means the first list entry is never shown; with 6 entries, positions 0
        // to 3 show entries 1 to 4.
        ProductStepsDB productStepsDB = data.get(position + 1);
        // The icon bypasses Glide's memory cache and fades in over 1500 ms.
        Glide.with(context)
                .load(UrlUtils.getUrl(UrlUtils.getHost() + productStepsDB.getImg()))
                .skipMemoryCache(true)
                .crossFade(1500)
                .into(holder.iconview);
        // Visibility is reset on each bind because a recycled holder may have had its arrow
        // hidden.
        holder.arrows.setVisibility(View.VISIBLE);
        holder.arrows.setImageResource(R.mipmap.make_indicate);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.arrows.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;
        holder.arrows.setLayoutParams(params);
        // Position n - 3 is the last item displayed, so no arrow follows it.
        if (position == data.size()-3) {
            holder.arrows.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Excludes the first and last entries, so the list is expected to hold at least two
        // entries.
        return data.size()-2;
    }

    /**
     * Recomputes the margin from the current list size, then rebinds. For example, 8 steps give 15
     * - 4.1 * 2 = 6.8 dp. Like the constructor, it falls back to 2 dp when that is not positive.
     */
    public void upnotifyDataSetChanged() {

        if (data.size()-2 <= 4) {
            margin = ScreenUtils.dpTopx(context, 15);
        } else {
            margin = ScreenUtils.dpTopx(context, (float)(15-4.1*(data.size()-6)));
            if (margin <= 0) {
                margin = ScreenUtils.dpTopx(context, 2);
            }
        }
        this.notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconview;
        ImageView arrows;

        public ViewHolder(View itemView) {
            super(itemView);
            iconview = (ImageView) itemView.findViewById(R.id.icon);
            arrows = (ImageView) itemView.findViewById(R.id.arrows);
        }

    }

}
