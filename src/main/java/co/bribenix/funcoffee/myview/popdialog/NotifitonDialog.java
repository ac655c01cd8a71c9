/*
 * Fixed-size two-button prompt whose message text and button callbacks are supplied through
 * setters before the dialog is shown. onCreate sizes the window from the screen size read in the
 * constructor, fills in the text and forwards each button tap to the listener.
 */
package co.bribenix.funcoffee.myview.popdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.utils.ScreenUtils;

public class NotifitonDialog extends Dialog implements View.OnClickListener {
    private int screenWith;
    private int screenHeight;
    private TextView cancel;
    private TextView submit;
    private OnClickButtonListener listener;
    private TextView texthit;
    private String texthitString;

    public NotifitonDialog(Context context) {
        this(context, R.style.Dialog_Fullscreen_noTransparent);
    }

    public NotifitonDialog(Context context, int themeResId) {
        super(context, themeResId);
        screenWith = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notifition);
        Window window = getWindow();
        //设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Three quarters of the screen width by a quarter of its height; a 1080 by 1920 screen
        // gives an 810 by 480 px window.
        window.setLayout(screenWith*3/4,screenHeight/4);
        setCanceledOnTouchOutside(false);
        cancel = (TextView) findViewById(R.id.cancel);
        submit = (TextView) findViewById(R.id.submit);
        texthit = (TextView) findViewById(R.id.text_hit);
        // The text is read only here, so setTexthitString must be called before the first show; a
        // null string shows as the word null.
        texthit.setText(""+texthitString);
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Neither button dismisses the dialog; closing it is left to the listener, and taps are
        // ignored when no listener is set.
        switch (v.getId()){
            case R.id.cancel:
                if(listener!=null)
                    listener.cancel();
                break;
            case R.id.submit:
                if(listener!=null)
                    listener.submit();
                break;
        }
    }

    public interface OnClickButtonListener {
        public void cancel();
        public void submit();
    }

    public void setListener(OnClickButtonListener listener) {
        this.listener = listener;
    }

    public void setTexthitString(String texthitString) {
        this.texthitString = texthitString;
    }
}
