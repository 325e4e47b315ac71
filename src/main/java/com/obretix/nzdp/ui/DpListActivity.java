/*
 * Shows a paged list of review records (Pjxt) for the product held in PubUserInfo, loading 10 per
 * page through ProductService. initUI reads that product, builds the adapter with it, connects
 * refresh and load-more to getDataList, and starts a refresh. Replies arrive in handler, which
 * clears the rows on page 1, appends the new ones and advances page. A RESULT_OK return for
 * REQUESTCODE_HDJL_HD refreshes the list again.
 */
package com.obretix.nzdp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.entity.Pjxt;
import com.obretix.entity.Sp;
import com.obretix.nzdp.adapter.DpAdapter;
import com.obretix.utility.Consts;
import com.obretix.utility.DimensionUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.ProductService;
import com.obretix.widget.PullListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DpListActivity extends BaseActivity
{
	/**
	 * Static, so the value from the last created instance's intent is visible to every class; it
	 * is -1 when the extra is missing.
	 */
	public static int type;
	private PullListView mListView;
	private DpAdapter mAdapter;
	private int page = 1;
	private Sp sp;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {

			// There is no what check, so every message here is treated as a list reply; arg1 above
			// zero is success, otherwise obj carries the error text.
			if (msg.arg1 > 0) {
				List<Pjxt> list = (List<Pjxt>) msg.obj;
				if(page==1)
					mAdapter.clear();
				if (list != null && list.size() > 0) {
					mAdapter.addAll(list);
					page=page+1;
					// Fewer than the 10 requested rows means this was the last page.
					if(list.size()<10){
						mListView.setNoMore();
					}
				}else{
					mListView.setNoMore();
				}
			}else{
				TipUtil.toastTip(uAppContext, msg.obj.toString());
			}
			mListView.refreshComplete();
			mListView.getMoreComplete();
		};
	};



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(
				R.layout.activity_listview_custom2, R.string.common_tab_nzdp,
				R.drawable.page4_ico1002);

		type = getIntent().getIntExtra("type", -1);

		initUI();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	private void initUI()
	{
		mListView = (PullListView) findViewById(R.id.group_pulllistview);
		mListView.setDividerHeight(DimensionUtil.dip2px(uAppContext, 10.0F));
		mListView.setPadding(DimensionUtil.dip2px(uAppContext, 20.0F), 0, DimensionUtil.dip2px(uAppContext, 20.0F), 0);
		// The current product must be set in PubUserInfo before launch; getDataList reads its id
		// for every page.
		sp = (Sp)PubUserInfo.getInstance().getData();
		mAdapter = new DpAdapter(this, this,uApplication.getuAnimateFirstListener(),sp);
		mListView.setAdapter(mAdapter);

		mListView.setOnGetMoreListener(new PullListView.OnGetMoreListener() {
			@Override
			public void onGetMore() {
				getDataList();
			}
		});
		mListView.setOnRefreshListener(new PullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				getDataList();
			}
		});
		mListView.performRefresh();
		mListView.setFocusable(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == Consts.REQUESTCODE_HDJL_HD && resultCode == RESULT_OK)
		{
			onRefresh();
		}
	}

	@Override
	public void onRefresh()
	{
		mListView.performRefresh();
	}

	private void getDataList()
	{
		//分页查询点评列表
		Message msg = Message.obtain(handler, 1);
		new ProductService().queryDpListByNzId(this,msg,page,10,sp.getId());
	}

}
