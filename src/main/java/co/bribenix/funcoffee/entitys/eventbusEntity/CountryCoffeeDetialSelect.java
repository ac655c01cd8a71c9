package co.bribenix.funcoffee.entitys.eventbusEntity;

import co.bribenix.funcoffee.db.CountryCoffeeDB;

/**
 * Event for a chosen country coffee and the screen point it was tapped at. A raw X of -1 means
 * no point, so the detail opens without the zoom.
 */
public class CountryCoffeeDetialSelect {
    private CountryCoffeeDB countryCoffeeDBs;
    private float rawX;
    private float rawY;

    public CountryCoffeeDetialSelect(CountryCoffeeDB countryCoffeeDBs, float rawX, float rawY) {
        this.countryCoffeeDBs = countryCoffeeDBs;
        this.rawX = rawX;
        this.rawY = rawY;
    }

    public CountryCoffeeDB getCountryCoffeeDBs() {
        return countryCoffeeDBs;
    }

    public float getRawX() {
        return rawX;
    }

    public float getRawY() {
        return rawY;
    }
}
