package co.bribenix.funcoffee.entitys.eventbusEntity;

import co.bribenix.funcoffee.db.CountryCoffeeDB;

/**
 * Event for a chosen country coffee and the screen point it was tapped at. A raw X of -1 means
 * no point, so the detail opens without the zoom.
 */
public class CountryCoffeeDetialSelect {
    private CountryCoffeeDB countryCoffeeDB;
    private float rawX;
    private float rawY;

    public CountryCoffeeDetialSelect(CountryCoffeeDB countryCoffeeDB, float rawX, float rawY) {
        this.countryCoffeeDB = countryCoffeeDB;
        this.rawX = rawX;
        this.rawY = rawY;
    }

    public CountryCoffeeDB getCountryCoffeeDB() {
        return countryCoffeeDB;
    }

    public float getRawX() {
        return rawX;
    }

    public float getRawY() {
        return rawY;
    }
}
