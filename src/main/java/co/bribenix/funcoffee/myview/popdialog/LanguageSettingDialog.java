/*
 * Bottom sheet that lists languages, lets the user tick one and reports the choice when confirm is
 * tapped. setData and setListener return the dialog so they can be chained before show. onCreate
 * builds the list with the adapter, anchors the window to the bottom and prepares a slide-in that
 * show plays. On confirm, the row index kept in clickPosition is used to look up the id and
 * English title.
 */
package co.bribenix.funcoffee.myview.popdialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.LanguageSettingAdapter;
import co.bribenix.funcoffee.db.LanguageDB;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettingDialog extends Dialog implements View.OnClickListener {
    private LinearLayout language_container;
    private ListView languageListView;
    private ItemClickListener itemClickListener;
    private  TextView confirm;
    /**
     * This same list object is handed to the adapter in initview; setData refills it in place
     * rather than replacing it.
     */
    private List<LanguageDB> data = new ArrayList<>();
    private LanguageSettingAdapter adapter;
    private ObjectAnimator animtor;
    Context context;
    /**
     * Starts at 0, so confirming without tapping a row reports the first language.
     */
    private int clickPosition;

    public LanguageSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LanguageSettingDialog(Context context) {
        this(context, R.style.Dialog_Fullscreen_noTransparent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_language);
        initview();
        setLocation();
        setCanceledOnTouchOutside(true);
        setAnim();

    }

    private void initview() {
        language_container = (LinearLayout) findViewById(R.id.language_container);
        confirm = (TextView) findViewById(R.id.confirm);
        languageListView = (ListView) findViewById(R.id.languageListView);
        confirm.setOnClickListener(this);
        adapter = new LanguageSettingAdapter(context,data);
        languageListView.setAdapter(adapter);
        languageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row in the adapter for display and remembers the index for the confirm
                // button.
                adapter.setCheckItem(position);
                clickPosition = position;
            }
        });
    }
    private void setLocation() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height, pinned to the bottom edge.
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
    }
    private void setAnim(){
        // Starts 500 px below its resting place and eases up to 0 over 300 ms.
        animtor = ObjectAnimator.ofFloat(language_container,"translationY",
                500,0);
        animtor.setInterpolator(new AccelerateDecelerateInterpolator());
        animtor.setDuration(300);
    }

    @Override
    public void show() {
        // super.show() comes first, since animtor is only created in onCreate, which the first
        // show runs.
        super.show();
        animtor.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm:
                dismiss();
                // The dialog is dismissed before the callback; the size check keeps data.get from
                // failing when no languages were set.
                if(itemClickListener!=null&&data.size()>0){
                    itemClickListener.click((int)data.get(clickPosition).getId(),data.get(clickPosition).getEnglishTitle());
                }
                break;
            default:
                break;
        }
    }

    public interface ItemClickListener {
        void click(int id, String englishTitle);
    }
    public LanguageSettingDialog setData(List<LanguageDB> updata){
        data.clear();
        data.addAll(updata);
        return this;
    }
    public LanguageSettingDialog setListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
        return this;
    }
}
