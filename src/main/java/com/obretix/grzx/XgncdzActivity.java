/*
 * Lets the user edit their nickname. The field starts with the current user's nickname; save trims
 * the text, rejects an empty value and sends the rest through GrzxService.getXgnc. The reply comes
 * to the handler, which toasts the message and, only on success, copies the new nickname into the
 * in-memory user and closes with RESULT_OK.
 */
package com.obretix.grzx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;

/**
 * 修改昵称: saves the typed nickname with GrzxService.getXgnc; on success the user's nickname is
 * the new one and the screen closes with RESULT_OK.
 */
public class XgncdzActivity extends BaseActivity implements View.OnClickListener {
	private EditText ed_nickname;
	/**
	 * This holds the value that was sent, so on success the handler stores exactly that and not
	 * whatever the box contains later.
	 */
	private String nickname;

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			TipUtil.loadingTipCancel();
			TipUtil.toastTip(uAppContext, msg.obj.toString());
			if (msg.arg1 > 0) {
				PubUserInfo.getInstance().getUserInfo().setNickname(nickname);
				setResult(RESULT_OK);
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xgnc, R.string.b_xgnc);
		ed_nickname = (EditText) findViewById(R.id.ed_nickname);
		// A logged-in user is required here, because getUserInfo() is dereferenced without a null
		// check.
		ed_nickname.setText(PubUserInfo.getInstance().getUserInfo().getNickname());
		findViewById(R.id.button_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// After trimming, spaces alone count as empty and trigger the prompt instead of a request.
		nickname = ed_nickname.getText().toString().trim();
		if (nickname.length() == 0) {
			TipUtil.toastTip(uAppContext, "请输入昵称");
		} else {
			TipUtil.loadingTip(this, "正在保存...");
			new GrzxService().getXgnc(uAppContext, handler, R.layout.activity_xgnc, nickname);
		}
	}

	@Override
	public void onRefresh() {
	}
}
