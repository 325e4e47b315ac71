/*
 * Logs a user in. A tap on the login button shows a loading tip and passes the trimmed user name
 * and the password to SystemService.login, together with this screen's handler. The reply comes
 * back as a Message whose arg1 decides between closing with RESULT_OK and showing obj as a toast.
 */
package com.obretix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.SystemService;

/**
 * 登录: SystemService.login fills PubUserInfo and PrefUtils; the screen then closes with RESULT_OK.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText ed_username;
	private EditText ed_password;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			TipUtil.loadingTipCancel();
			// An arg1 above 0 means success. MainActivity's onActivityResult checks RESULT_OK
			// before it opens 我的.
			if (msg.arg1 > 0) {
				setResult(RESULT_OK);
				finish();
			} else {
				TipUtil.toastTip(uAppContext, msg.obj.toString());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login, R.string.b_login);
		ed_username = (EditText) findViewById(R.id.ed_username);
		ed_password = (EditText) findViewById(R.id.ed_password);
		findViewById(R.id.button_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		TipUtil.loadingTip(this, getString(R.string.loading));
		// Only the user name is trimmed. The password is sent exactly as typed, so its spaces
		// count.
		new SystemService().login(uAppContext, handler, 1, ed_username.getText().toString().trim(), ed_password.getText().toString());
	}

	@Override
	public void onRefresh() {
	}
}
