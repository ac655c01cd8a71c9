/*
 * Message object bundling a fragment ID string, a CoffeeMenuDB entry and a back-pressed flag, all
 * set by the constructor. The fields are public and also have getters and setters, so either path
 * reads or changes the same values.
 */
package co.bribenix.funcoffee.entitys.eventbusEntity;

import co.bribenix.funcoffee.db.CoffeeMenuDB;

public class ActivityToFragmentMessage {
    public String getFragmentID() {
        return fragmentID;
    }

    public void setFragmentID(String fragmentID) {
        this.fragmentID = fragmentID;
    }

    public CoffeeMenuDB getMenuDB() {
        return MenuDB;
    }

    public void setMenuDB(CoffeeMenuDB menuDB) {
        MenuDB = menuDB;
    }

    public boolean isBackPressed() {
        return isBackPressed;
    }

    public void setBackPressed(boolean backPressed) {
        isBackPressed = backPressed;
    }

    public ActivityToFragmentMessage(String fragmentID, CoffeeMenuDB menuDB, boolean isBackPressed) {
        this.fragmentID = fragmentID;
        MenuDB = menuDB;
        this.isBackPressed = isBackPressed;
    }
   public String fragmentID;
   public CoffeeMenuDB MenuDB;
   public boolean isBackPressed;
}
