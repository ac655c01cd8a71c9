/*
 * Binds CoffeDetailInfoDB entries to grid cells of fixed height, each showing a small image loaded
 * by Glide and the entry's title. A tap on the image, reported by the AnimationImageView listener,
 * goes to sendClickEntity. That method posts the whole entry to the default EventBus unless less
 * than 300 ms have passed since the previous tap. The currentTimmer field is the only state
 * carried between taps.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeDetailInfoDB;
import co.bribenix.funcoffee.myview.AnimationImageView;
import co.bribenix.funcoffee.net.UrlUtils;
import co.bribenix.funcoffee.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunCoffeeGridAdapter extends RecyclerView.Adapter<FunCoffeeGridAdapter.ViewHolder> {

    private Context context;
    private List<CoffeDetailInfoDB> data;

    /**
     * Holds the time in ms of the last tap, whether or not it was posted; it starts at 0, so the
     * first tap always passes.
     */
    private long currentTimmer;

    public FunCoffeeGridAdapter(Context context, List<CoffeDetailInfoDB> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_funcoffee_grid, parent, false);
        // Each cell is 27% of the screen height tall whatever the parent is, so on a 1920 px
        // screen it is (int)518.4 = 518 px.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,(int)(ScreenUtils.getScreenHeight(context)*0.27)));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The entry's small image path is appended to the server address before UrlUtils.getUrl. The
        // empty-cup image shows while loading and on error.
        Glide.with(context)
                .load(UrlUtils.getUrl(UrlUtils.getHost() + data.get(position).getImgSmall()))
                .asBitmap()
                .placeholder(R.mipmap.empty_cup_smil)
                .error(R.mipmap.empty_cup_smil)
                .thumbnail(0.8f)
                .into(holder.coffeeImg);
        // Appending an empty string shows a null title as the text null.
        holder.coffeeName.setText(data.get(position) .getTitle() + "");

        // Each bind sets a new listener, replacing the one from the holder's earlier position; the
        // new listener captures the bound position.
        holder.coffeeImg.setOnAnimButtonListener(new AnimationImageView.OnAnimButtonListener() {
            @Override
            public void onClick(View view) {
                sendClickEntity(position);
            }
        });
    }

    private void sendClickEntity(int position) {
        // Taps at 0, 200 and 450 ms post only the first: 200 is within 300 of 0, and 450 is within
        // 300 of the dropped tap at 200, because the timer is reset on every tap.
        if (System.currentTimeMillis() - currentTimmer >= 300) {
            // Subscribers on the default EventBus receive the CoffeDetailInfoDB itself, not its
            // position.
            EventBus.getDefault().post(data.get(position));
        }

        currentTimmer = System.currentTimeMillis();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Inner rather than static because it reads the adapter's context for sizing.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        AnimationImageView coffeeImg;
        TextView coffeeName;


        public ViewHolder(View itemView) {
            super(itemView);
            coffeeImg = (AnimationImageView) itemView.findViewById(R.id.coffee_img);
            coffeeName = (TextView) itemView.findViewById(R.id.coffee_name);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coffeeImg.getLayoutParams();
            // The image is 37% of the screen width wide, with the height scaled by 545/558; at a
            // 1080 px width that gives (int)399.6 = 399 by (int)390.3 = 390 px.
            params.width = (int)(ScreenUtils.getScreenWidth(context)*0.37);
            params.height = (int)(ScreenUtils.getScreenWidth(context)*0.37*545/558);
            coffeeImg.setLayoutParams(params);

            // The custom typeface is set once per holder and only for the zh language.
            if (CoffeeApplacition.LANGUAGE.equals("zh")) {
                coffeeName.setTypeface(CoffeeApplacition.typeface, Typeface.NORMAL);
            }
        }
    }
}
