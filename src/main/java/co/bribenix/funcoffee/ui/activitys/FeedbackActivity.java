/*
 * Feedback screen built directly on AppCompatActivity. It repeats the translucent status bar and
 * Calligraphy setup itself and does not register with EventBus. Its title, button text and hints
 * are read from CoffeeDbHelpter by the current language id and fixed item keys. A text watcher
 * colours the send button by whether the feedback field is empty. Tapping send runs check, which
 * reads the three fields and blocks empty feedback, then sendFeedBacks posts name, email and text
 * and shows a toast on success or network failure.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.applacition.CoffeeApplacition;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.entitys.FeedBacks;
import co.bribenix.funcoffee.net.MyCallBack;
import co.bribenix.funcoffee.net.RetrofitManager;
import co.bribenix.funcoffee.utils.T;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    @InjectView(R.id.leftbutton)
    ImageButton leftbutton;
    @InjectView(R.id.rightbutton)
    TextView rightbutton;
    @InjectView(R.id.feedback_input)
    EditText feedbackInput;
    @InjectView(R.id.name_input)
    EditText nameInput;
    @InjectView(R.id.email_input)
    EditText emailInput;
    @InjectView(R.id.title)
    TextView title;
    private Context context;
    /**
     * These three fields are filled by check and read by sendFeedBacks, so check must run first.
     */
    private String feedtext;
    private String nametext;
    private String emailtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        context = this;
        //当前语言地区的id
        title.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 5));
        rightbutton.setText(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 13));
        feedbackInput.setHint(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 14));
        nameInput.setHint(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 15));
        emailInput.setHint(CoffeeDbHelpter.getSettingItemName(CoffeeApplacition.languageId, 16));

        leftbutton.setOnClickListener(this);
        rightbutton.setOnClickListener(this);


        feedbackInput.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // The watcher fires only on a change, so the button's starting colour comes from
                // the layout. The colour is only a cue: the button stays clickable, and check
                // stops an empty send.
                if (TextUtils.isEmpty(s)) {
                    rightbutton.setTextColor(ContextCompat.getColor(context, R.color.setting_line));
                } else {
                    rightbutton.setTextColor(ContextCompat.getColor(context, R.color.sendcolor));
                }
            }

        });

    }


    @Override
    public void onClick(View v) {
        // Only the back and send ids are handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.leftbutton:
                finish();
                break;
            case R.id.rightbutton:
                if (check()) {
                    sendFeedBacks();
                }
                break;
        }
    }


    private boolean check() {
        feedtext = feedbackInput.getText().toString();
        nametext = "" + nameInput.getText().toString();
        emailtext = "" + emailInput.getText().toString();
        // Only the feedback text is required; name and email may be sent empty.
        if (TextUtils.isEmpty(feedtext)) {
            T.showShort(context, getResources().getString(R.string.input_feedback));
            return false;
        }

        return true;
    }

    private void sendFeedBacks() {
        RetrofitManager.getInstance().loadFeedbacks(nametext, emailtext, feedtext).enqueue(new MyCallBack<FeedBacks>() {
            @Override
            public void onResponse(Call<FeedBacks> call, Response<FeedBacks> response) {
                super.onResponse(call, response);
                FeedBacks feedBacks = response.body();
                if (feedBacks != null) {
                    // Only code 200 gives a confirmation toast. A null body or any other code
                    // shows nothing, and the form stays filled.
                    if (feedBacks.getCode() == 200) {
                        T.showShort(context, getResources().getString(R.string.feeback_back));
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedBacks> call, Throwable t) {
                super.onFailure(call, t);
                T.showShort(context, getResources().getString(R.string.net));
            }
        });
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This nulls the injected view fields. The callbacks above use only context and resources,
        // not these fields, so a late response does not touch them.
        ButterKnife.reset(this);

    }
}
