/*
 * Collects bank, account, name and phone text and, on submit, sends them with the saved user id to
 * GrzxService.getTxsq, but only once every field is non-empty and the user is logged in. handler
 * receives the reply. When arg1 > 0 it shows msg.obj as a toast, returns it to the caller as the
 * "msg" extra with RESULT_OK, and finishes; otherwise it closes the loading tip and shows the
 * error as a toast.
 */
package com.obretix.grzx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.usercenter.TxjlActivity;
import com.obretix.base.activity.BaseActivity;
import com.obretix.config.PrefUtils;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;
import com.umeng.analytics.MobclickAgent;

/**
 *         申请提现
 */
public class SqtxActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Only the EditText values are sent; of the TextViews, only tv_submit and tv_txjl get click
	 * listeners.
	 */
	private EditText ed_khyh, ed_yhzh, ed_name, ed_phone;
	private TextView tv_submit, tv_txjl, tv_khyh, tv_yhzh, tv_name, tv_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixian, R.string.b_sqtx);
		initLayout();
		initListener();


	}
	@Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName()); // 统计页面
        MobclickAgent.onResume(this);
    }
    
    @Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}
	private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	if (msg.arg1 > 0) {

				TipUtil.toastTip(uAppContext, msg.obj.toString());
				Intent intent = new Intent();
				intent.putExtra("msg", msg.obj.toString());
				// A caller that used startActivityForResult receives the server text under "msg";
				// if the screen was opened with plain startActivity, the result is dropped.
				setResult(RESULT_OK, intent);
				finish();
				
			}else
				{
				 TipUtil.loadingTipCancel();
		         TipUtil.toastTip(uAppContext, msg.obj.toString());
				}
        }
    };

	private void initLayout() {
		tv_khyh = (TextView) findViewById(R.id.textview_khyh);
		tv_yhzh = (TextView) findViewById(R.id.textview_yhzh);
		tv_name = (TextView) findViewById(R.id.textview_name);
		tv_phone = (TextView) findViewById(R.id.textview_phone);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_txjl = (TextView) findViewById(R.id.tv_txjl);

		ed_khyh = (EditText) findViewById(R.id.ed_khyh);
		ed_yhzh = (EditText) findViewById(R.id.ed_yhzh);
		ed_name = (EditText) findViewById(R.id.ed_name);
		ed_phone = (EditText) findViewById(R.id.ed_num);
	}

	private void initListener() {
		tv_submit.setOnClickListener(this);
		tv_txjl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Fields are checked in order, so when several are empty only the first one's hint is
		// shown. The text is not trimmed, so a field of spaces alone passes.
		if (v.getId() == R.id.tv_submit) {
			if (ed_khyh.getText().toString() == null
					|| ed_khyh.getText().length() == 0) {
				TipUtil.toastTip(uAppContext, "请输入开户银行");
			} else if (ed_yhzh.getText().toString() == null
					|| ed_yhzh.getText().length() == 0) {
				TipUtil.toastTip(uAppContext, "请输入银行账户");
			} else if (ed_name.getText().toString() == null
					|| ed_name.getText().length() == 0) {
				TipUtil.toastTip(uAppContext, "请输入姓名");
			} else if (ed_phone.getText().toString() == null
					|| ed_phone.getText().length() == 0) {
				// Only emptiness is tested here; the length and digits of the phone text are not
				// checked.
				TipUtil.toastTip(uAppContext, "请输入11位手机号");
			} else {
				// When the user is not logged in, nothing is sent and no message is shown.
				if (PrefUtils.getInstance(uAppContext).isLogin()) {
					String khyh =ed_khyh.getText().toString();
					String yhzh =ed_yhzh.getText().toString();
					String name =ed_name.getText().toString();
					String phone =ed_phone.getText().toString();					
					int userid = PrefUtils.getInstance(uAppContext).getId();					
					// Arguments go in the order bank, account, user id, name, phone, and the reply
					// is sent to handler.
					new GrzxService().getTxsq(uAppContext, handler, R.layout.activity_tixian, khyh, yhzh, userid, name, phone);
				
				}
			}
		} else if (v.getId() == R.id.tv_txjl) {
			// Opens the record screen without waiting for a result, so this form stays as it is
			// underneath.
			Intent intent = new Intent(uAppContext, TxjlActivity.class);
			startActivity(intent);
		}

	}

	@Override
    public void onRefresh() {

    }


}
