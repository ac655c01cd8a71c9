/*
 * Declares one factory method returning an object of type Holder.
 */
package co.bribenix.funcoffee.myview.convenientViewPager.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
