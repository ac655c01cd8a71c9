/*
 * Wraps one DataEntity payload under BaseEntity. The payload groups three lists of continent rows,
 * per-country coffee rows and per-country coffee info rows. Each is stored as given through a
 * plain getter and setter, with no copying or null checks.
 */
package co.bribenix.funcoffee.entitys;

import co.bribenix.funcoffee.db.ContinentDB;
import co.bribenix.funcoffee.db.CountryCoffeeDB;
import co.bribenix.funcoffee.db.CountryCoffeeInfoDB;

import java.util.List;

public class CountryCoffeeEntity extends BaseEntity{

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer CountryCoffeeEntity instance; any
     * list left unset stays null rather than empty.
     */
    public static class DataEntity {
        private List<ContinentDB> continents;
        private List<CountryCoffeeDB> singleProduct;
        private List<CountryCoffeeInfoDB> productProperty;

        public List<ContinentDB> getContinents() {
            return continents;
        }

        public void setContinents(List<ContinentDB> continents) {
            this.continents = continents;
        }

        public List<CountryCoffeeDB> getSingleProduct() {
            return singleProduct;
        }

        public void setSingleProduct(List<CountryCoffeeDB> singleProduct) {
            this.singleProduct = singleProduct;
        }

        public List<CountryCoffeeInfoDB> getProductProperty() {
            return productProperty;
        }

        public void setProductProperty(List<CountryCoffeeInfoDB> productProperty) {
            this.productProperty = productProperty;
        }
    }

}
