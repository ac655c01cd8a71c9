/*
 * Wraps one DataEntity payload under BaseEntity. The payload groups lists of coffee detail rows,
 * product step rows and product structure rows. Each is held as given through a plain getter and
 * setter, with no copying or null checks.
 */
package co.bribenix.funcoffee.entitys;

import co.bribenix.funcoffee.db.CoffeDetailInfoDB;
import co.bribenix.funcoffee.db.ProductStepsDB;
import co.bribenix.funcoffee.db.ProductStructuresDB;

import java.util.List;

public class ProductToolEntity extends BaseEntity{

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own; fields left unset stay null rather
     * than empty lists.
     */
    public static class DataEntity {
        private List<CoffeDetailInfoDB> product;
        private List<ProductStepsDB> productStep;
        private List<ProductStructuresDB> productStructure;

        public List<CoffeDetailInfoDB> getProduct() {
            return product;
        }

        public void setProduct(List<CoffeDetailInfoDB> product) {
            this.product = product;
        }

        public List<ProductStepsDB> getProductStep() {
            return productStep;
        }

        public void setProductStep(List<ProductStepsDB> productStep) {
            this.productStep = productStep;
        }

        public List<ProductStructuresDB> getProductStructure() {
            return productStructure;
        }

        public void setProductStructure(List<ProductStructuresDB> productStructure) {
            this.productStructure = productStructure;
        }
    }

}
