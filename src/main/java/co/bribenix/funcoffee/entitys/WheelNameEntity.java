package co.bribenix.funcoffee.entitys;

/**
 * One segment of the flavor wheel, read by Gson from the wheel JSON. The segment covers the
 * rotation angles from enddegree up to stardegree; fistname is the most specific name, lastname
 * the most general.
 */
public class WheelNameEntity {
    private String fistname;
    private String middlename;
    private String lastname;
    private float stardegree;
    private float enddegree;

    public String getFistname() {
        return fistname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public float getStardegree() {
        return stardegree;
    }

    public float getEnddegree() {
        return enddegree;
    }
}
