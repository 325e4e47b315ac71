/*
 * Shows the user's name, nickname, address and head image, filling them from PrefUtils and
 * PubUserInfo on every onResume and after a successful district change. Taps open the nickname
 * editor for a result, the address screen, or ChangePictureActivity. The address screen comes back
 * through onNewIntent carrying the chosen district code, which is sent to
 * GrzxService.modifyDistrict. handler then closes the loading tip, shows msg.obj as a toast and,
 * when arg1 is 1, reloads the fields.
 */
package com.obretix.grzx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.obretix.R;
import com.obretix.activity.pub.AddressActivity;
import com.obretix.base.activity.BaseActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.utility.ImageLoaderUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;
import com.obretix.widget.SelectPicPopupWindow;
import com.umeng.analytics.MobclickAgent;

/**
 *         个人设置
 */
public class GrszActivity extends BaseActivity implements View.OnClickListener {
    private TextView textview_nickname;
    private TextView textview_address;
    private TextView textview_username;
    private Button button_picture;
    private LinearLayout linearLayout_change_name;
    private LinearLayout linearLayout_change_address;
    private RelativeLayout relativelayout_xgtx;
    private int requestCode_pick = 1;// 跳转到相册
    private int requestCode_camera = 2;// 跳转到摄像头
    /**
     * Request code used when opening the nickname editor; the fields are refreshed by onResume
     * when the editor closes.
     */
    private int requestCode_modifynickname = 3;// 更改昵称
    private int requestCode_modifyaddress = 4;// 更改地址

    SelectPicPopupWindow menuWindow; // 弹出框
    /**
     *  处理修改区域的结果
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            TipUtil.loadingTipCancel();
            // Only arg1 == 1 counts as success and reloads the fields. Both branches show msg.obj
            // as a toast, so every reply must carry a non-null obj.
            if (msg.arg1 == 1) {
                initData();
                ToastUtils.show(uAppContext, msg.obj.toString());
            } else {
                ToastUtils.show(uAppContext, msg.obj.toString());
            }
        }
    };

    ImageView headImage;
    TextView headText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal, R.string.b_grsz,R.drawable.page1_ico1);
        // Views and listeners are bound once here; the data is filled in onResume, which always
        // follows onCreate.
        initUI();
        initListener();
    }

    @Override
    public void onRefresh() {
    	
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with onPageEnd in onPause, so the analytics library can time
        // the page.
        MobclickAgent.onPageStart(this.getClass().getName()); // 统计页面
        MobclickAgent.onResume(this);
        // Reloading on every resume picks up a new nickname or head image once those screens close
        // and this one is shown again.
        initData();
    }
    
    @Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String from = intent.getStringExtra("KEY_ACTIVITY_FROM");
        // Intents from any other source are ignored. The extra names the address screen, which was
        // itself given this class's name in onClick.
        if (AddressActivity.class.getName().equals(from)) {// 从地址管理页面返回
            TipUtil.loadingTip(GrszActivity.this, "正在保存...");
            String districtid=intent.getStringExtra("KEY_DISTRICT_CODE");
            // The district code is passed on as read, even if it is null; the reply goes to
            // handler, which reloads the address when arg1 is 1.
            new GrzxService().modifyDistrict(this, Message.obtain(handler), districtid);// 修改区域
        }
    }

    private void initUI() {
        textview_nickname = (TextView) findViewById(R.id.textview_nickname);
        textview_address = (TextView) findViewById(R.id.textview_address);
        textview_username = (TextView) findViewById(R.id.textview_username);
        button_picture = (Button) findViewById(R.id.button_picture);

        linearLayout_change_name = (LinearLayout) findViewById(R.id.linearLayout_change_name);
        linearLayout_change_address = (LinearLayout) findViewById(R.id.linearLayout_change_address);

        relativelayout_xgtx = (RelativeLayout) findViewById(R.id.relativelayout_xgtx);

        headImage = (ImageView) findViewById(R.id.imageView3);
        headText = (TextView) findViewById(R.id.textView3);
    }

    private void initData() {
        textview_username.setText(PrefUtils.getInstance(uAppContext).getUsername());// 用户名（电话号码）
        textview_nickname.setText(PubUserInfo.getInstance().getUserInfo().getNickname());// 昵称
        textview_address.setText(PrefUtils.getInstance(uAppContext).getFulladdress());// 地址

        // A head image url counts only when it is non-blank; otherwise the default drawable is
        // shown. headText is hidden only in the url branch, and the else branch leaves its
        // visibility as it was.
        if (PrefUtils.getInstance(uAppContext).getHeadImageUrl() != null && PrefUtils.getInstance(uAppContext).getHeadImageUrl().trim().length() > 0) {// 头像
            ImageLoaderUtil.setUserImage(PrefUtils.getInstance(uAppContext).getHeadImageUrl(), headImage, uApplication.getuAnimateFirstListener());
            headText.setVisibility(View.GONE);
        } else {
            headImage.setImageResource(R.drawable.headimage_default);
        }

    }

    private void initListener() {

        button_picture.setOnClickListener(this);
        linearLayout_change_name.setOnClickListener(this);
        linearLayout_change_address.setOnClickListener(this);
        relativelayout_xgtx.setOnClickListener(this);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.linearLayout_change_name) {// 更改昵称
            Intent intent = new Intent();
            intent.setClass(uAppContext, XgncdzActivity.class);
            startActivityForResult(intent, requestCode_modifynickname);

        } else if (v.getId() == R.id.linearLayout_change_address) {// 更改地址
            // The KEY_ACTIVITY_FROM extra lets AddressActivity come back here through onNewIntent,
            // where the same extra is checked.
            Intent intent = new Intent(uAppContext, AddressActivity.class);
            intent.putExtra("KEY_ACTIVITY_FROM", GrszActivity.class.getName());
            startActivityRightInLeftOut(intent);
        } else if (v.getId() == R.id.relativelayout_xgtx|| v.getId()==R.id.button_picture) {// 更改头像
            Intent intent = new Intent();
            intent.setClass(uAppContext, ChangePictureActivity.class);
            startActivity(intent);
        }
    }

}
