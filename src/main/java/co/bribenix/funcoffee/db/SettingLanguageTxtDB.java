/*
 * Plain row of SETTING_LANGUAGE_TXT_DB holding a long id, two int fields named languageId and
 * parentId, and nullable title and introduce strings. SettingLanguageTxtDBDao builds instances
 * with the full constructor from a cursor row, refreshes them through the setters and reads the
 * getters when binding. Unlike ProductStructuresDB, it is not Serializable.
 */
package co.bribenix.funcoffee.db;

/**
 * Entity mapped to table "SETTING_LANGUAGE_TXT_DB".
 */
public class SettingLanguageTxtDB {

    private long id;
    private int languageId;
    private int parentId;
    private String title;
    private String introduce;

    public SettingLanguageTxtDB() {
    }

    public SettingLanguageTxtDB(long id, int languageId, int parentId, String title, String introduce) {
        this.id = id;
        this.languageId = languageId;
        this.parentId = parentId;
        this.title = title;
        this.introduce = introduce;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
