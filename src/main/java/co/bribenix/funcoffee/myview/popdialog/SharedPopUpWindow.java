/*
 * A full-width dialog anchored to the bottom of the screen that shows a grid of share targets and
 * sends the app's share content to ShareSDK platforms. The constructor fixes everything that gets
 * shared: the grid labels, read from CoffeeDbHelpter in a language-dependent order, the icon list,
 * and the title, text and link. onCreate inflates the layout, wires the grid and cancel button,
 * places the window and builds a bounce animator, which show() then starts. A tap on a grid cell
 * is mapped by position to one platform method, and each method fills that platform's ShareParams
 * and calls share.
 */
package co.bribenix.funcoffee.myview.popdialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.adapter.MyBaseAdapter;
import co.bribenix.funcoffee.db.CoffeeDbHelpter;
import co.bribenix.funcoffee.net.UrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static co.bribenix.funcoffee.applacition.CoffeeApplacition.LANGUAGE;
import static co.bribenix.funcoffee.applacition.CoffeeApplacition.languageId;

/**
 * 分享对话框
 */
public class SharedPopUpWindow extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    Context context;
    private GridView shared_gird;
    private GirdviewAdapter girdviewAdapter ;
    private TextView cancle;
    private LinearLayout shared_container;
    private ObjectAnimator animtor;
    /**
     * Icons for the Chinese interface: five entries, with no Facebook or Twitter icon.
     */
    private Integer[] img_idzh = new Integer[]{R.mipmap.icon_wechat, R.mipmap.icon_friend, R.mipmap.icon_qq, R.mipmap.icon_zone, R.mipmap.icon_sina};
    /**
     * Icons for any other interface: Facebook and Twitter first, then the same five as img_idzh.
     */
    private Integer[] img_iden = new Integer[]{R.mipmap.icon_facebook, R.mipmap.icon_twitter,
                                                R.mipmap.icon_wechat, R.mipmap.icon_friend,
                                                R.mipmap.icon_qq, R.mipmap.icon_zone, R.mipmap.icon_sina};
    /**
     * Grid data; the constructor swaps it for Arrays.asList over one array, which is fixed-size,
     * so nothing may be added or removed afterwards.
     */
    private List<Integer> img_icon = new ArrayList<>();
    private List<String> listText = new ArrayList<>();
    private String txtShared; //分享内容介绍
    private String urlShared;
    /**
     * Image sent with every share; setImgUrL replaces it with the server host plus a path.
     */
    private String imgUrL = "http://203.0.113.10:8086/upload/app_icon.png";
    private String txtTitle;


    public SharedPopUpWindow(Context context) {
        this(context, R.style.Dialog_Fullscreen_noTransparent);
    }

    /**
     * Label order built here must match the position switch in onItemClick, and getView pairs each
     * label with the icon at the same index.
     */
    public SharedPopUpWindow(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        listText.add(CoffeeDbHelpter.getSettingItemName(languageId,17));
        listText.add(CoffeeDbHelpter.getSettingItemName(languageId,18));
        listText.add(CoffeeDbHelpter.getSettingItemName(languageId,19));
        listText.add(CoffeeDbHelpter.getSettingItemName(languageId,20));
        listText.add(CoffeeDbHelpter.getSettingItemName(languageId,21));
        // With languageId 1 the two extra labels are appended, giving positions 0–4 then 5 and 6;
        // otherwise they are inserted at 0 and 1 and the first five shift to 2–6.
        if (languageId == 1) {
            listText.add(CoffeeDbHelpter.getSettingItemName(languageId,52));
            listText.add(CoffeeDbHelpter.getSettingItemName(languageId,46));
        } else {
            listText.add(0,CoffeeDbHelpter.getSettingItemName(languageId,52));
            listText.add(1,CoffeeDbHelpter.getSettingItemName(languageId,46));
        }
        // The icon array is chosen by LANGUAGE, while the label order above follows languageId.
        if (LANGUAGE.equals("zh")) {
            img_icon =  Arrays.asList(img_idzh);
        } else {
            img_icon =  Arrays.asList(img_iden);
        }
        // Title and text come from the same setting item, one its name and the other its
        // introduction.
        txtShared = CoffeeDbHelpter.getSettingItemIntroduce(languageId,47);
         urlShared = context.getResources().getString(R.string.sharednet);
        txtTitle = CoffeeDbHelpter.getSettingItemName(languageId,47);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shared);

        // initview must run before setAnim, because the animator targets shared_container, which
        // is looked up there.
        initview();
        setLocation();
        setCanceledOnTouchOutside(true);
        setAnim();
    }

    private void initview() {
        shared_container = (LinearLayout) findViewById(R.id.shared_container);
        shared_gird = (GridView) findViewById(R.id.shared_gird);
        girdviewAdapter = new GirdviewAdapter(getContext(),img_icon);
        shared_gird.setAdapter(girdviewAdapter);
        shared_gird.setOnItemClickListener(this);
        cancle = (TextView) findViewById(R.id.cancel);
        cancle.setOnClickListener(this);
    }

    private void setLocation() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        // Applies the edited attributes so the full width, content height and bottom gravity take
        // effect.
        this.onWindowAttributesChanged(wl);
    }

    private void setAnim() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Keyframes make a bounce: the container starts 200dp below its place (400px at density
        // 2), rises to 0, drops 80px, returns, drops 20px and settles at 0; only the first value
        // is scaled by density.
        animtor = ObjectAnimator.ofFloat(shared_container, "translationY", 200 * dm.density,0,80,0,20,0);
        animtor.setInterpolator(new AccelerateDecelerateInterpolator());
        animtor.setDuration(1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;

        }
    }

    @Override
    public void show() {
        // super.show() comes first because on the first show it runs onCreate, which builds
        // animtor; starting before that would use a null animator.
        super.show();
        animtor.start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The two switches mirror the two label orders from the constructor, so the label at a
        // tapped position names the platform called.
        if (languageId == 1) {
            switch (position) {
                case 0:
                    sharedWechat();
                    break;
                case 1:
                    sharedMoments();
                    break;
                case 2:
                    sharedQQ();
                    break;
                case 3:
                    sharedQZone();
                    break;
                case 4:
                    sharedSina();
                    break;
                case 5:
                    sharedFaceBook();
                    break;
                case 6:
                    sharedTwitter();
                    break;
                default:
                    break;
            }

        } else {
            switch (position) {
                case 0:
                    sharedFaceBook();
                    break;
                case 1:
                    sharedTwitter();
                    break;
                case 2:
                    sharedWechat();
                    break;
                case 3:
                    sharedMoments();
                    break;
                case 4:
                    sharedQQ();
                    break;
                case 5:
                    sharedQZone();
                    break;
                case 6:
                    sharedSina();
                    break;
                default:
                    break;
            }
        }



    }
    /**
     * 通过微信分享到好友
     */
    private void sharedWechat() {
        // Sends a webpage card to a WeChat friend with title, text, image and a link to urlShared.
        Wechat.ShareParams sps = new Wechat.ShareParams();
        sps.setShareType(Platform.SHARE_WEBPAGE);
        sps.setTitle(txtTitle);
        sps.setText(txtShared);
        sps.setImageUrl(imgUrL);
        sps.setUrl(urlShared);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sps);
    }
    /**
     *通过微信分享到朋友圈
     */
    private void sharedMoments() {
        // Same webpage card as sharedWechat but sent through WechatMoments, with txtShared used
        // for both title and text.
        Wechat.ShareParams wps = new Wechat.ShareParams();
        wps.setShareType(Platform.SHARE_WEBPAGE);
        wps.setTitle(txtShared);
        wps.setText(txtShared);
        wps.setImageUrl(imgUrL);
        wps.setUrl(urlShared);
        Platform pengyouquan = ShareSDK.getPlatform(WechatMoments.NAME);
        pengyouquan.share(wps);
    }
    /**
     *通过新浪分享
     */
    private void sharedSina(){
        // Weibo receives only the text and image; no link is set.
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setText(txtShared);
        sp.setImageUrl(imgUrL);

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);
    }
    /**
     *通过qq空间分享
     */
    private void sharedQZone() {
        // Both the title and the site link point to urlShared.
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitle(txtTitle);
        sp.setTitleUrl(urlShared); // 标题的超链接
        sp.setText(txtShared);
        sp.setImageUrl(imgUrL);
        sp.setSite("");
        sp.setSiteUrl(urlShared);

        Platform qzone = ShareSDK.getPlatform (QZone.NAME);
        qzone.share(sp);
    }
    /**
     *通过QQ分享
     */
    private void sharedQQ(){
        // The title links to urlShared; QQ gets no separate URL field.
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setTitle(txtTitle);
        sp.setTitleUrl(urlShared); // 标题的超链接
        sp.setText(txtShared);
        sp.setImageUrl(imgUrL);

        Platform qq = ShareSDK.getPlatform (QQ.NAME);
        qq.share(sp);
    }
    /**
     *通过FaceBook分享
     */
    private void sharedFaceBook() {
        // Webpage share with text, link and image but no title.
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(txtShared);
        sp.setUrl(urlShared);
        sp.setImageUrl(imgUrL);
        Platform facebook = ShareSDK.getPlatform (Facebook.NAME);
        facebook.share(sp);
    }
    /**
     *通过twitter分享
     */
    private void sharedTwitter() {
        // Twitter receives only the text and image.
        Twitter.ShareParams sp = new Twitter.ShareParams();
        sp.setText(txtShared);
        sp.setImageUrl(imgUrL);
        Platform twitter = ShareSDK.getPlatform (Twitter.NAME);
        twitter.share(sp);
    }


    /**
     * getHost() has no trailing slash, so a path such as "/upload/a.png" becomes host +
     * "/upload/a.png"; it must be called before a share to affect it.
     */
    public void setImgUrL(String imgUrL) {
        this.imgUrL =UrlUtils.getHost()+imgUrL;
    }

    /**
     * Grid adapter whose data is the icon resource ids, while labels are read by position from the
     * outer listText.
     */
    class GirdviewAdapter extends MyBaseAdapter<Integer> {


        public GirdviewAdapter(Context mContext, List<Integer> mList) {
            super(mContext, mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Reuses recycled cells; a new cell gets a ViewHolder stored as its tag so later reuse
            // skips the view lookup.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_shared, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Label and icon share the position index, so listText must hold at least as many
            // entries as the icon list.
            viewHolder.sharestext.setText(listText.get(position));
            Drawable icon = ContextCompat.getDrawable(mContext,mList.get(position));
            // Places the icon above the label at its intrinsic size.
            viewHolder.sharestext.setCompoundDrawablesWithIntrinsicBounds(null,icon,null,null);
            return convertView;

        }

        class ViewHolder {
            @InjectView(R.id.sharestext)
            TextView sharestext;

            ViewHolder(View view) {
                // Binds sharestext through the generated ViewInjector.
                ButterKnife.inject(this,view);
            }
        }

    }
}
