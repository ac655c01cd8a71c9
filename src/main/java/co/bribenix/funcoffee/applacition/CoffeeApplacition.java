/*
 * At process start this stores the application context in a static field and sets up Calligraphy's
 * font attribute, the GreenDao manager and ShareSDK. It then picks the UI language: a non-empty
 * saved "language" preference is used, otherwise the first two letters of the device locale's
 * language code. Either choice is checked against the languages table, which sets the static
 * LANGUAGE and languageId. A Song typeface asset is loaded only for Chinese. Finally the
 * foreground/background tracker is registered.
 */
package co.bribenix.funcoffee.applacition;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.db.GreenDaoManager;
import co.bribenix.funcoffee.db.LanguageDB;
import co.bribenix.funcoffee.utils.SharedUtils;

import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class CoffeeApplacition extends Application {
    /**
     * Static application context, set at the start of onCreate and read by other classes such as
     * the background tracker.
     */
    public static Context mContext;
    public static Typeface typeface;
    /**
     * Defaults "zh" and 1 hold until onCreate runs the language check. After the check they always
     * name either a row of the languages table or the fallback "zh"/1.
     */
    public static String LANGUAGE = "zh";
    public static int languageId = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());
        GreenDaoManager.getInstance();
        ShareSDK.initSDK(this,"YOUR_SHARESDK_APP_KEY");
        String language = (String) SharedUtils.get(getApplicationContext(),"language","");
        if (TextUtils.isEmpty(language)){
            Locale locale = getResources().getConfiguration().locale;
            // Example: a locale with language "en" gives "en", which must then match a table row
            // exactly.
            LANGUAGE = locale.getLanguage().substring(0,2);
            checkLanguageIsExit(LANGUAGE);
        }
        else {
            LANGUAGE = language;
            checkLanguageIsExit(LANGUAGE);
        }
        // At this point LANGUAGE is either a matching table title or the fallback "zh", so an
        // unknown language never loads the Song font.
        if (LANGUAGE.equals("zh")){
            typeface = TypefaceUtils.load(mContext.getAssets(), "fonnts/songti.ttf");
        }
        registerActivityLifecycleCallbacks(new BackgroundManguager());
    }

    /**
     * Scans the language rows in order and compares each English title to the argument with
     * case-sensitive equals. The first match copies that row's title and id into the statics and
     * returns true. With no match, or an empty table, it resets to "zh"/1 and returns false.
     * Example: "fr" absent gives "zh", 1 and false.
     */
    public static boolean checkLanguageIsExit(String language){
        List<LanguageDB> languageDBs = CoffeeDbHelpter.getlanguageDBList();
        boolean isExit = false;
        for (int i = 0; i < languageDBs.size();i++){
            if (languageDBs.get(i).getEnglishTitle().equals(language)){
                LANGUAGE = languageDBs.get(i).getEnglishTitle();
                languageId = (int) languageDBs.get(i).getId();
                isExit = true;
                return isExit;
            }
        }
        LANGUAGE = "zh";
        languageId = 1;
        return isExit;
    }
}
