/*
 * Shows a full-screen splash for three seconds, then decides how to reach HomeSignlActivity. With
 * a network it starts DataService under a loading dialog and moves on when a DataServiceEntity
 * with msg 1 or 3 arrives; other msg values leave the splash waiting. Without a network it goes
 * straight home if a version code was stored, and otherwise asks the user to turn networking on.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.entitys.eventbusEntity.DataServiceEntity;
import co.bribenix.funcoffee.myview.popdialog.LodingDialog;
import co.bribenix.funcoffee.myview.popdialog.NotifitonDialog;
import co.bribenix.funcoffee.net.RetrofitManager;
import co.bribenix.funcoffee.service.DataService;
import co.bribenix.funcoffee.utils.SharedUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WelcomeActivity extends AppCompatActivity {

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // context is set in onCreate before the message is queued, so it is never null here.
            if (RetrofitManager.isNetworkAvailable(context)) {
                Intent intent = new Intent(context, DataService.class);
                startService(intent);
                LodingDialog.getInstence(context).show();
            } else {

                //无网络时，本地存有版本号则直接进入主页


                int versionCode = (int) SharedUtils.get(getApplicationContext(), "versionCode", -1);
                if (versionCode > 0) {
                    startActivity(new Intent(context, HomeSignlActivity.class));
                    finish();

                } else {
                    //无网络提示打开网络
                    final NotifitonDialog noNetDialog = new NotifitonDialog(context);
                    noNetDialog.setTexthitString(getResources().getString(R.string.net));
                    noNetDialog.setListener(new NotifitonDialog.OnClickButtonListener() {
                        @Override
                        public void submit() {
                            // Opens airplane-mode settings and leaves the dialog up for when the
                            // user returns; only cancel closes it and the splash.
                            Intent intent = new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {
                            noNetDialog.dismiss();
                            finish();
                        }
                    });
                    noNetDialog.show();

                }
            }

        }
    };
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        context = this;
        // requestWindowFeature has to run before setContentView adds the content, or Android
        // rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // The 3000 ms delay is the splash time; handleMessage never reads the message number.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Subscribe
    public void getServiceData(DataServiceEntity dataServiceEntity) {
        int msg = dataServiceEntity.getMsg();

        if (msg == 1) {
            startActivity(new Intent(context, HomeSignlActivity.class));
            finish();
        } else if (msg == 3) {
            startActivity(new Intent(context, HomeSignlActivity.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A splash left within its 3 seconds drops the pending start.
        handler.removeCallbacksAndMessages(null);
        // Dismisses the loading dialog obtained for this context so it does not outlive the
        // splash.
        LodingDialog.getInstence(context).dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
