/*
 * Carries one public boolean scroll flag, set by the constructor.
 */
package co.bribenix.funcoffee.entitys.eventbusEntity;

public class ViewPagerScrollEvent {
    public ViewPagerScrollEvent(boolean scroll) {
        this.scroll = scroll;
    }

    public boolean scroll;
}
