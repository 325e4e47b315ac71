/*
 * Shows one article in a WebView. onCreate reads the type, id and name extras, then sets the title
 * and logs a code for the type. It then calls initLayout, initData and initListener in that order,
 * because the later two use the views found first. initData asks MoreService for the article by
 * id, and mHandler takes the reply, loading its content URL and keeping bt and the URL for
 * sharing. Until that reply arrives, the fields the share click passes are still null.
 */
package com.obretix.activity.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.entity.Wz;
import com.obretix.utility.ShareUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.MoreService;
import com.obretix.webservice.SystemService;
import com.umeng.analytics.MobclickAgent;

public class WzInfoActivity extends BaseActivity {

	private TextView txt_right;
	private WebView tv_content;
	private int id = 0;
	private int activityType;// 列表栏目类型
	private ImageView imageveiw_yc;
	private String name;
	private String bt;
	private String shareUrl;

	/**
	 * arg1 > 0 means obj is a Wz. In both branches the loading tip opened in initData is
	 * dismissed, and on failure obj's text is shown as a toast.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 > 0) {
				Wz entity = (Wz) msg.obj;
				bt = entity.getBt();
				// The content URL is both loaded here and kept as shareUrl.
				tv_content.loadUrl(entity.getNrUrl());
				shareUrl = entity.getNrUrl();
				if (entity.isSfyc()) {
					imageveiw_yc.setVisibility(View.VISIBLE);
				} else {
					imageveiw_yc.setVisibility(View.GONE);
				}
				TipUtil.loadingTipCancel();
			} else {
				TipUtil.loadingTipCancel();
				TipUtil.toastTip(uAppContext, msg.obj.toString());
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info, 0);
		activityType = getIntent().getIntExtra("activityType", -1);
		id = getIntent().getIntExtra("id", 0);
		name = getIntent().getStringExtra("name");
		// The type numbers match WzActivity's. Type 9 and unknown values set a title without
		// logging, and type 8 falls to the last branch.
		if (activityType == 1) {
			setTopTitle(getString(R.string.more_104));
			new SystemService().logOperation(uAppContext, "0902",id,name);
		} else if (activityType == 2) {
			setTopTitle(getString(R.string.more_105));
			new SystemService().logOperation(uAppContext, "1002",id,name);
		} else if (activityType == 3) {
			setTopTitle(getString(R.string.more_06));
			new SystemService().logOperation(uAppContext, "1202",id,name);
		} else if (activityType == 4) {
			setTopTitle(getString(R.string.more_102));
			new SystemService().logOperation(uAppContext, "0202",id,name);
		} else if (activityType == 5) {
			setTopTitle(getString(R.string.more_11));
			new SystemService().logOperation(uAppContext, "1302",id,name);
		} else if (activityType == 6) {
			setTopTitle(getString(R.string.more_12));
			new SystemService().logOperation(uAppContext, "0502",id,name);
		} else if (activityType == 7) {
			setTopTitle(getString(R.string.more_107), R.drawable.ico_common_07);
			new SystemService().logOperation(uAppContext, "1102",id,name);
		} else if (activityType == 9) {
			setTopTitle(getString(R.string.common_tab_gd));
		} else {
			setTopTitle(getString(R.string.b_tjwz));
		}
		initLayout();
		initData();
		initListener();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Type 9 uses a fixed name. Other types take WzActivity's static label, swap "-列表" for
		// "-详情", and so follow the list that last set activityType rather than this page's own
		// extra.
		if (activityType == 9) {
			MobclickAgent.onPageStart(getClass().getName() + "观点-详情");
		} else {
			MobclickAgent.onPageStart(getClass().getName()+WzActivity.getWzName().replace("-列表", "")+"-详情");
		}
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		if (activityType == 9) {
			MobclickAgent.onPageEnd(getClass().getName() + "观点-详情");
		} else {
			MobclickAgent.onPageEnd(getClass().getName()+WzActivity.getWzName().replace("-列表", "")+"-详情");
		}
		MobclickAgent.onPause(this);
	}

	// 初始化布局
	private void initLayout() {
		imageveiw_yc = (ImageView) findViewById(R.id.imageveiw_yc);
		// The share trigger is the imageview_fx view, held as a TextView.
		txt_right = (TextView) findViewById(R.id.imageview_fx);
		tv_content = (WebView) findViewById(R.id.tv_content);
	}

	@Override
	public void onRefresh() {

	}

	private void initData() {
		TipUtil.loadingTip(this, getString(R.string.loading));
		// id is read from the intent again; the service receives the layout id along with the
		// handler that gets the reply.
		id = getIntent().getIntExtra("id", 0);
		new MoreService().getWzinfoById(uAppContext, mHandler, R.layout.activity_info, id);
	}

	private void initListener() {
		txt_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.ShareSDK_Gd(uAppContext, bt, shareUrl);
			}
		});
	}
}
