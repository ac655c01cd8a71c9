/*
 * Callback interface reporting a clicked item by its integer position.
 */
package co.bribenix.funcoffee.myview.convenientViewPager.listener;

public interface OnItemClickListener {

    void onItemClick(int position);

}
