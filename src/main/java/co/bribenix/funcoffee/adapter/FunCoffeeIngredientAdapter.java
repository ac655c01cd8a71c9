/*
 * Shows each string of an array as one row, with the inflated row view itself serving as the
 * TextView. The array is held by reference and read by index, and its length is the item count.
 */
package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.bribenix.funcoffee.R;

public class FunCoffeeIngredientAdapter extends RecyclerView.Adapter<FunCoffeeIngredientAdapter.ViewHolder> {

    private Context context;
    private String[] ingredientString;

    public FunCoffeeIngredientAdapter(Context context, String[] ingredientString) {
        this.context = context;
        this.ingredientString = ingredientString;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row layout's root must be a TextView, or this cast throws a ClassCastException.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_funcoffee_datil_recycleview, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.ingredient.setText(ingredientString[position]);

    }

    @Override
    public int getItemCount() {
        return ingredientString.length;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView ingredient;

        public ViewHolder(View itemView) {
            super(itemView);
            // No child lookup is needed because the row view is itself the text view.
            ingredient = (TextView) itemView;

        }

    }

}
