/*
 * Carries a list of SettingLanguageTxtDB rows on top of the fields inherited from BaseEntity,
 * stored as passed with no copy.
 */
package co.bribenix.funcoffee.entitys;

import co.bribenix.funcoffee.db.SettingLanguageTxtDB;

import java.util.List;

public class SettingResourcesNet extends BaseEntity {

    private List<SettingLanguageTxtDB> data;

    public List<SettingLanguageTxtDB> getData() {
        return data;
    }

    public void setData(List<SettingLanguageTxtDB> data) {
        this.data = data;
    }
}
