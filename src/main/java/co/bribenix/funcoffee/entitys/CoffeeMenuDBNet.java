/*
 * Holds a list of CoffeeMenuDB rows together with an int version number, extending BaseEntity and
 * marked Serializable so the whole list travels as one object.
 */
package co.bribenix.funcoffee.entitys;

import co.bribenix.funcoffee.db.CoffeeMenuDB;

import java.io.Serializable;
import java.util.List;

public class CoffeeMenuDBNet extends BaseEntity implements Serializable {
    private List<CoffeeMenuDB> data;
    private int latestVersion;

    public List<CoffeeMenuDB> getData() {
        return data;
    }

    public void setData(List<CoffeeMenuDB> data) {
        this.data = data;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }
}
