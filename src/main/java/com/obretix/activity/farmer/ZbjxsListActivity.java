/*
 * Activity that lists t_information_qyxx records page by page through QyService.queryZbjxsList,
 * filtered by the district code held in xqCode, and opens QyInfoActivity when a row is tapped. The
 * filter starts from the user's located district in PubUserInfo. It changes when AddressActivity
 * sends a new intent back to this activity, and the close view clears it; each change reloads the
 * first page. Its base list activity drives loading through customBeforeInitData, do_loadData and
 * parsingData, and ItemAdapter renders mListData. onResume and onPause report page start and end
 * to MobclickAgent.
 */
package com.obretix.activity.farmer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.base.BaseList2Activity;
import com.obretix.activity.pub.AddressActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.entity.t_information_qyxx;
import com.obretix.utility.DimensionUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.QyService;
import com.obretix.webservice.SystemService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ZbjxsListActivity extends BaseList2Activity {
	
	String objname;
	TextView txt_top_right;
	View txt_top_close;
	
	/**
	 * An empty code goes with the strAll label and the close view hidden; any other value goes
	 * with a district name and the close view shown.
	 */
	String xqCode = "";
	String strAll="全部 >";
	String typename="经销商";
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sets up the loader that displayImage in the adapter uses.
		initImageLoader();

		setTopTitle(getString(R.string.more_103)); 

		mListView.setBackgroundResource(R.color.background_gray);
		// Rows are separated by the 1 dp gray strip that getView adds to each new row view.
		mListView.setDivider(mListView.getBackground());
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ZbjxsListActivity.this, QyInfoActivity.class);
				// The id and name come from the tapped row; typename is the same for every row.
				intent.putExtra("id",  ((t_information_qyxx) parent.getAdapter().getItem(position)).getId());
				intent.putExtra("typename", typename);
				intent.putExtra("objname", ((t_information_qyxx) parent.getAdapter().getItem(position)).getMc());
				startActivityRightInLeftOut(intent);
			}
		});
		
		// Logs an operation code after the list is set up.
		new SystemService().logOperation(uContext, "0701"); // 记录系统操作日志
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd and onPause in onPause, so each visible period is reported once
		// under this class name.
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	
		// Acts only when KEY_ACTIVITY_FROM equals AddressActivity's class name; other new intents
		// leave the filter unchanged.
		String from=intent.getStringExtra("KEY_ACTIVITY_FROM");
		if (AddressActivity.class.getName().equals(from)) {
			// These keys must match the extras the sender puts.
			xqCode=intent.getStringExtra("KEY_DISTRICT_CODE");
			txt_top_right.setText(intent.getStringExtra("KEY_DISTRICT_NANE"));
			txt_top_close.setVisibility(View.VISIBLE);
		
			// Reloads from the first page so that rows under the old filter are not mixed with
			// rows under the new one.
			loadFirstPageData();
		}
	}

	@Override
	public MainFunEnum getCurrMainFun() {
		return null;
	}
	
	@Override
	protected PullToRefreshMode getPullToRefreshMode() {
		return PullToRefreshMode.BOTH;
	}

	@Override
	protected void customBeforeInitData() {
		// onNewIntent and the click listener below use these two views, so they are looked up
		// here.
		txt_top_right = (TextView) findViewById(R.id.txt_top_right);
		txt_top_close = findViewById(R.id.txt_top_close);
		
		// The located district is used only if its code is neither null nor empty. For example, a
		// code of "" gives xqCode "", the strAll label and a hidden close view.
		if (PubUserInfo.getInstance().getPositionDistrictCode() != null && PubUserInfo.getInstance().getPositionDistrictCode().length() > 0) {
			xqCode = PubUserInfo.getInstance().getPositionDistrictCode();
			txt_top_right.setText(PubUserInfo.getInstance().getPositionDistrict());
			txt_top_close.setVisibility(View.VISIBLE);
		} else {
			xqCode ="";
			txt_top_right.setText(strAll);
			txt_top_close.setVisibility(View.GONE);
		}
		// A single listener serves both views and tells them apart by view id.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 切换地区
				if (v.getId() == txt_top_right.getId()) {
					Intent intent = new Intent(uContext, AddressActivity.class);
					// Tells AddressActivity which screen opened it. onNewIntent expects the answer
					// to carry AddressActivity's own name under this key.
					intent.putExtra("KEY_ACTIVITY_FROM", ZbjxsListActivity.class.getName());
					startActivityRightInLeftOut(intent);
				}
				// 取消切换地区
				if (v.getId() == txt_top_close.getId()) {
					// Clearing returns to the same state as having no located district, then
					// reloads the first page.
					xqCode = "";
					txt_top_right.setText(strAll);
					txt_top_close.setVisibility(View.GONE);
					loadFirstPageData();
				}
			}
		};
		txt_top_right.setOnClickListener(clickListener);
		txt_top_close.setOnClickListener(clickListener);
		
	}

	@Override
	protected BaseAdapter createAdapter() {
		return new ItemAdapter();
	}

	@Override
	protected void do_loadData(final Message msg) {
		TipUtil.loadingTipCancel();
		// Requests the current page, filtered by xqCode, which is empty when no district is
		// chosen.
		new QyService().queryZbjxsList(uContext, msg, mCurrentPage,mPageSize,xqCode);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void parsingData(Message msg) {
		// 接口返回数据到列表对象
		if (msg.arg1 > 0) {
			// When arg1 is positive, any list in obj is appended after the rows already loaded.
			// Otherwise obj's text is shown as a toast.
			if (msg.obj != null) {
				mListData.addAll((List<t_information_qyxx>) msg.obj);
			}
			TipUtil.loadingTipCancel();
		} else {
			TipUtil.loadingTipCancel();
			TipUtil.toastTip(uContext, msg.obj.toString());
		}
	}


	class ItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mListData.size();
		}

		@Override
		public Object getItem(int position) {
			return mListData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.view_item_imagetext3, null);
				holder = new ViewHolder();
				holder.imageview = (ImageView) convertView.findViewById(R.id.imageview);
				holder.textview = (TextView) convertView.findViewById(R.id.textview);
				holder.textview2 = (TextView) convertView.findViewById(R.id.textview2);
				
				View line = new View(uContext);
				line.setBackgroundResource(R.color.background_gray);
				// A 1 dp strip, thinner than the 10 dp one in QyListFragment, added only to newly
				// inflated views so recycled rows do not gain extra strips.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(uContext, 1));
				line.setLayoutParams(lp);
				((ViewGroup) convertView).addView(line);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			t_information_qyxx obj = (t_information_qyxx) mListData.get(position);
			// A null entry leaves a recycled view showing the earlier row's content.
			if (obj != null) {
				holder.textview.setText(obj.getMc());
				holder.textview2.setText(obj.getJj());
				ZbjxsListActivity.this.displayImage(obj.getTplj1(), holder.imageview);
			}

			return convertView;
		}

		private class ViewHolder {
			ImageView imageview;
			TextView textview;
			TextView textview2;
		}
	}
}
