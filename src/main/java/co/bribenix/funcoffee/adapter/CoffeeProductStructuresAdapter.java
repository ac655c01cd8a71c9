/*
 * Shows product structure titles in a RecyclerView, one text row per entry. The row layout depends
 * on the app language: a separate layout is used for "zh". The holder treats the whole inflated
 * row as a TextView, so both layouts need a TextView as their root. updata swaps the contents of
 * the list the adapter was built with and refreshes every row.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.ProductStructuresDB;

import java.util.List;

public class CoffeeProductStructuresAdapter extends RecyclerView.Adapter<CoffeeProductStructuresAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductStructuresDB> productStructures;

    public CoffeeProductStructuresAdapter(Context context, List<ProductStructuresDB> productStructures) {
        mContext = context;
        this.productStructures = productStructures;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (CoffeeApplacition.LANGUAGE.equals("zh")) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_funcoffee_productstructures_zh, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_funcoffee_productstructures, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with an empty string gives setText a String whatever the title's type or
        // value.
        holder.structureName.setText("" + productStructures.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return productStructures.size();
    }

    /**
     * Clears and refills the same list instance passed to the constructor, so the caller's list
     * changes too; data must not be null because addAll needs a collection.
     */
    public void updata(List<ProductStructuresDB> data) {
        productStructures.clear();
        productStructures.addAll(data);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView structureName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast fails if the layout root is not a TextView.
            structureName = (TextView) itemView;
        }
    }
}
