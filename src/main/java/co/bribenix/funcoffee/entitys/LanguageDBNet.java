/*
 * Carries a list of LanguageDB rows on top of the fields inherited from BaseEntity.
 */
package co.bribenix.funcoffee.entitys;

import co.bribenix.funcoffee.db.LanguageDB;

import java.util.List;

public class LanguageDBNet extends BaseEntity{

    private List<LanguageDB> data;

    public List<LanguageDB> getData() {
        return data;
    }

    public void setData(List<LanguageDB> data) {
        this.data = data;
    }
}
