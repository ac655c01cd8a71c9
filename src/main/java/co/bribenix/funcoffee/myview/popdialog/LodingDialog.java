/*
 * Full-screen loading dialog that plays an animated GIF and is shared through a static field per
 * owning activity. getInstence reuses the stored dialog while it belongs to the asking activity.
 * dismiss clears the field, so the next request builds a fresh dialog.
 */
package co.bribenix.funcoffee.myview.popdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import co.bribenix.funcoffee.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LodingDialog extends Dialog {
    private static LodingDialog lodingDialog;
    private ImageView view;

    public LodingDialog(Context context) {
        this(context, R.style.Dialog_Fullscreen);
    }

    public LodingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // getInstence compares the owner with the screen that asks for the dialog.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loding_layout);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        // Touching outside does not close it.
        setCanceledOnTouchOutside(false);
        view = (ImageView) findViewById(R.id.loding_img);
        // Glide decodes the loading drawable as a GIF; DiskCacheStrategy.SOURCE caches the source
        // data rather than transformed results.
        Glide.with(getContext())
                .load(R.drawable.loading)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);

    }

    /**
     * Returns the shared instance, creating one with this context if none exists, the last one
     * was dismissed, or it belongs to another screen.
     */
    public static LodingDialog getInstence(Context context){
        if(lodingDialog==null||lodingDialog.getOwnerActivity()!=context){
            lodingDialog = new LodingDialog(context);
        }
        return  lodingDialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static field makes getInstence create a new dialog next time instead of
        // reusing a dismissed one.
        lodingDialog = null;
    }
}
