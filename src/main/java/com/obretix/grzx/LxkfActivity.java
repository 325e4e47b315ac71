package com.obretix.grzx;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.entity.Gsxx;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;
import com.umeng.analytics.MobclickAgent;

/**
 *         联系客服
 */

public class LxkfActivity extends BaseActivity{
	private static final int REQUEST_CALL_PHONE = 1;
	private ImageView bd;
	private TextView dhhm;
	private String dh;
	private TextView textview_dz;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lxkf, R.string.b_lxkf,R.drawable.page1_ico4);
		initLayout();
		initData();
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
	/**
	 * On success msg.obj is a Gsxx. Its getJszx value is shown and also kept in dh for dialing,
	 * and getZcdz fills the address text. On failure the loading tip is closed and msg.obj is
	 * shown as a toast.
	 */
	private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	if (msg.arg1 > 0) {
        		Gsxx entity=(Gsxx)msg.obj;
        		dhhm.setText(entity.getJszx());
        		// dh stays null until a successful reply, so tapping the icon before then only
        		// shows the unavailable message.
        		dh=entity.getJszx();
        		
        		textview_dz.setText(entity.getZcdz());
			}else
				{
				 TipUtil.loadingTipCancel();
		         TipUtil.toastTip(uAppContext, msg.obj.toString());
				}
        }
    };
	private void initData() {
		
		new GrzxService().getLxkf(uAppContext, handler, R.layout.activity_lxkf);
		
	}
	
	private void initLayout() {
		bd = (ImageView) findViewById(R.id.imageview_bd);
		dhhm=(TextView) findViewById(R.id.textview_dh);
		
		textview_dz=(TextView) findViewById(R.id.textview_dz);
	}


	

	private void initListener() {
		bd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(dh!=null)
				{
				// ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE
				// permission, which Android 6 and later grant at run time: ask for it first.
				if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
				{
					requestPermissions(new String[] { Manifest.permission.CALL_PHONE }, REQUEST_CALL_PHONE);
					return;
				}
				Intent intent = new Intent("android.intent.action.CALL",
	                     Uri.parse("tel:"+dh));
	             startActivity(intent);
				}else
				{
					TipUtil.toastTip(uAppContext, "暂时不能提供电话咨询服务");
				}
				
			}
		});
		
		
	}
	/** Once CALL_PHONE is granted, the tap that asked for it places the call. */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			bd.performClick();
	}

	@Override
    public void onRefresh() {
    }


}
