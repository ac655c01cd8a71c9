package co.bribenix.funcoffee.db;

/**
 * Entity mapped to table "LANGUAGE_DB". englishTitle is a 2-letter code such as "zh" or "en".
 */
public class LanguageDB {

    private long id;
    private String englishTitle;

    public LanguageDB() {
    }

    public LanguageDB(long id, String englishTitle) {
        this.id = id;
        this.englishTitle = englishTitle;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public void setEnglishTitle(String englishTitle) {
        this.englishTitle = englishTitle;
    }
}
