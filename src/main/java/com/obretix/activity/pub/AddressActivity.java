package com.obretix.activity.pub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.common.PubDataFactory;
import com.obretix.utility.TipUtil;

import java.util.List;

/**
 * 选择地区: the province, city and district lists of PubDataFactory one after another. The picked
 * district goes back to the screen named by KEY_ACTIVITY_FROM (KEY_DISTRICT_CODE,
 * KEY_DISTRICT_NANE), which receives it in onNewIntent.
 */
public class AddressActivity extends BaseActivity {
	private static final int WHAT_PROVINCE = 1;
	private static final int WHAT_CITY = 2;
	private static final int WHAT_DISTRICT = 3;
	private static final String[] TITLES = { "选择省份", "选择城市", "选择区县" };

	ListView listview;
	ArrayAdapter<Object> adapter;
	/**
	 * The level shown, the what code of the list it holds.
	 */
	int level;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// arg1 1: obj is the list of the level asked for; -1: obj is the error text.
			if (msg.arg1 > 0) {
				level = msg.what;
				setTopTitle(TITLES[level - 1]);
				adapter.clear();
				adapter.addAll((List<?>) msg.obj);
			} else {
				TipUtil.toastTip(uContext, msg.obj.toString());
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address, 0);
		setTopTitle(TITLES[0]);
		listview = (ListView) findViewById(R.id.listview);
		adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = adapter.getItem(position);
				if (level == WHAT_PROVINCE) {
					PubDataFactory.getInstance().getCityList(uAppContext, handler, WHAT_CITY, ((PubDataFactory.Province) item).getCode());
				} else if (level == WHAT_CITY) {
					PubDataFactory.getInstance().getDistrictList(uAppContext, handler, WHAT_DISTRICT, ((PubDataFactory.City) item).getCode());
				} else {
					PubDataFactory.District district = (PubDataFactory.District) item;
					// 返回选择的区县，由上一页面的onNewIntent接收
					Intent intent = new Intent();
					intent.setClassName(uContext, uBundle.getString("KEY_ACTIVITY_FROM"));
					intent.putExtra("KEY_ACTIVITY_FROM", AddressActivity.class.getName());
					intent.putExtra("KEY_DISTRICT_CODE", district.getCode());
					intent.putExtra("KEY_DISTRICT_NANE", district.getName());
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
				}
			}
		});
		onRefresh();
	}

	@Override
	public void onRefresh() {
		PubDataFactory.getInstance().getProvinceList(uAppContext, handler, WHAT_PROVINCE);
	}
}
