/*
 * Shows the settings screen, with labels read from the database for the current languageId. Taps
 * open feedback, sharing, about and a language picker. Picking a language stores it, starts
 * DataService and waits behind a loading dialog for a DataServiceEntity event that reloads the
 * labels. If the language changed, leaving by the left button restarts HomeSignlActivity in a
 * cleared task, so the main screen is rebuilt in the new language.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.entitys.eventbusEntity.DataServiceEntity;
import co.bribenix.funcoffee.myview.popdialog.LanguageSettingDialog;
import co.bribenix.funcoffee.myview.popdialog.LodingDialog;
import co.bribenix.funcoffee.myview.popdialog.SharedPopUpWindow;
import co.bribenix.funcoffee.service.DataService;
import co.bribenix.funcoffee.utils.SharedUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @InjectView(R.id.leftbutton)
    ImageButton leftbutton;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.viewLine)
    View viewLine;
    @InjectView(R.id.feedback)
    TextView feedback;
    @InjectView(R.id.grade)
    TextView grade;
    @InjectView(R.id.shared)
    TextView shared;
    @InjectView(R.id.aboutus)
    TextView aboutus;
    @InjectView(R.id.language)
    TextView language;
    private Context context;
    private boolean isChangeLanguage;

    private LanguageSettingDialog languageSettingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes before ButterKnife.inject, which looks the views up in the inflated
        // layout; the EventBus registration pairs with the unregister in onDestroy.
        setContentView(R.layout.activity_setting);
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
        context = this;

        // 19以上做沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        initView();
        settingText();

    }

    private void initView() {
        leftbutton.setImageResource(R.mipmap.right_arrow);
        title.setTextColor(Color.BLACK);
        viewLine.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.setting_line));


        leftbutton.setOnClickListener(this);
        feedback.setOnClickListener(this);
        shared.setOnClickListener(this);
        language.setOnClickListener(this);
        aboutus.setOnClickListener(this);

    }


    private void settingText() {
        // Rerun after a language change, so every label follows the new
        // CoffeeApplacition.languageId.
        title.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 2));

        feedback.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 5));
        grade.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 6));
        shared.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 7));
        aboutus.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 8));
        language.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 9));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.leftbutton:
                // The restart is started before finish, and its flags clear the old task, this
                // screen included.
                if (isChangeLanguage)
                    changLanguageActivity();
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);

                break;
            case R.id.feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.shared:
                SharedPopUpWindow pop = new SharedPopUpWindow(context);
                pop.show();
                break;
            case R.id.aboutus:
                startActivity(new Intent(context, AboutUs.class));
                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                break;
            case R.id.language:

                if (languageSettingDialog == null) {
                    // Built once on the first tap with the language list read then, and reused
                    // afterwards.
                    languageSettingDialog = new LanguageSettingDialog(context)
                            .setData(CoffeeDbHelpter.getlanguageDBList()).
                            setListener(new LanguageSettingDialog.ItemClickListener() {
                                @Override
                                public void click(int languageID, String name) {
                                    // Updates the shared language state first so later label
                                    // lookups use the new id; the name is also saved under
                                    // "language".
                                    CoffeeApplacition.languageId = languageID;
                                    CoffeeApplacition.LANGUAGE = name;
                                    SharedUtils.put(getApplicationContext(), "language", CoffeeApplacition.LANGUAGE);
                                    // The loading dialog stays up until getServiceData dismisses
                                    // it.
                                    LodingDialog.getInstence(context).show();
                                    Intent intent = new Intent(context, DataService.class);
                                    startService(intent);
                                }
                            });
                }

                languageSettingDialog.show();
                break;
            default:
                break;
        }
    }


    private void changeLanguage() {
        settingText();
        isChangeLanguage = true;

    }

    private void changLanguageActivity() {
        Intent intent = new Intent(this,HomeSignlActivity.class);
        // NEW_TASK with CLEAR_TASK ends every activity in the task before HomeSignlActivity
        // starts, leaving it as the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Subscribe
    public void getServiceData(DataServiceEntity dataServiceEntity) {


        // Any DataServiceEntity, whatever its msg, ends the wait and marks the language as
        // changed.
        LodingDialog.getInstence(context).dismiss();
        changeLanguage();//改变内部语言


    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its font setup applies to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        // Dropping the dialog lets it be released along with the activity.
        languageSettingDialog = null;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unlike the left button, back does not check isChangeLanguage; it only finishes with the
        // same slide-out.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }
}
