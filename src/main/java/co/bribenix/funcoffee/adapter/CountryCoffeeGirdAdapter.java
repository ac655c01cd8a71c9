/*
 * Shows country coffees as a RecyclerView grid of image-and-name cells sized from the screen. A
 * tap on a cell image posts a CountryCoffeeDetialSelect event on the default EventBus, carrying
 * the entry and a screen point computed from the image's position. Taps are throttled through one
 * shared timestamp, so closely spaced taps on any cells produce one event. Chinese text uses the
 * application's custom typeface, set once per holder.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CountryCoffeeDB;
import co.bribenix.funcoffee.entitys.eventbusEntity.CountryCoffeeDetialSelect;
import co.bribenix.funcoffee.net.UrlUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CountryCoffeeGirdAdapter extends RecyclerView.Adapter<CountryCoffeeGirdAdapter.ViewHolder> {
    private Context context;
    private List<CountryCoffeeDB> data;

    public CountryCoffeeGirdAdapter(Context context, List<CountryCoffeeDB> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_countrycoffee_gird, parent, false);
        // Each cell is full width and 27% of screen height, e.g. 1920 px gives (int)(518.4) = 518
        // px.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(context) * 0.27)));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Time of the latest tap on any cell, shared by all cells; starts at 0, so the first tap
     * always posts.
     */
    private long currentTimmer;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The image path is prefixed with the host before URL handling; thumbnail(0.8f) shows an
        // 80% size version while the full image loads.
        Glide.with(context).load(UrlUtils.getUrl(UrlUtils.getHost() + data.get(position).getImg())).asBitmap()
                .placeholder(R.mipmap.icon_singlecoffee)
                .error(R.mipmap.icon_singlecoffee)
                .thumbnail(0.8f)
                .into(holder.coffeeImg);
        holder.coffeeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                holder.coffeeImg.getLocationOnScreen(location);
                float pivotX = holder.coffeeImg.getPivotX();
                // The on-screen corner of the image is offset by the view's pivot to give the
                // event's coordinates.
                sendClickEntity(position, location[0] + pivotX, location[1] + pivotX);
            }
        });
        holder.coffeeName.setText("" + data.get(position).getTitle());
    }

    private void sendClickEntity(int position, float rawx, float rawY) {
        // Posts only if 300 ms or more have passed since the previous tap. The timestamp is
        // updated even when nothing is posted, so taps at 0, 200 and 400 ms post only once: 200
        // and 400 are each within 300 ms of the tap before.
        if (System.currentTimeMillis() - currentTimmer >= 300) {
            EventBus.getDefault().post(new CountryCoffeeDetialSelect(data.get(position), rawx, rawY));
        }
        currentTimmer = System.currentTimeMillis();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coffeeImg;
        TextView coffeeName;

        public ViewHolder(View itemView) {
            super(itemView);
            coffeeImg = (ImageView) itemView.findViewById(R.id.coffee_img);
            coffeeName = (TextView) itemView.findViewById(R.id.coffee_name);
            // The cast needs the image's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coffeeImg.getLayoutParams();
            // Width and height both come from screen width, keeping the image square, e.g. 1080 px
            // wide gives 324 by 324.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.3);
            params.height = (int) (ScreenUtils.getScreenWidth(context) * 0.3);
            coffeeImg.setLayoutParams(params);
            if (CoffeeApplacition.LANGUAGE.equals("zh")) {
                coffeeName.setTypeface(CoffeeApplacition.typeface, Typeface.NORMAL);
            }
        }
    }
}
