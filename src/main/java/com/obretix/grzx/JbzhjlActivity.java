package com.obretix.grzx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.config.PrefUtils;
import com.obretix.entity.Question;
import com.obretix.grzx.adapter.JbZhJlAdapter;
import com.obretix.hdjl.adapter.QuestionAdapter;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;
import com.obretix.widget.PullListView;

import java.util.List;

public class JbzhjlActivity extends BaseActivity {

	private PullListView mListView;
	private JbZhJlAdapter mAdapter;
	private QuestionAdapter qadpter;
	/**
	 * Starts at 1 and grows after each non-empty batch; only page 1 clears the adapter.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_custom2,
				R.string.b_wdqb,R.drawable.page1_ico2);
		initLayout();
		initData();
		initListener();	
		
		// Created after initData has sent the request. The reply is handled on the main thread
		// after onCreate returns, so mAdapter is set by then.
		mAdapter = new JbZhJlAdapter(uAppContext);
		mListView.setAdapter(mAdapter);
	}

	private void initLayout() {
        mListView = (PullListView) findViewById(R.id.group_pulllistview);
    }


	private void initData() {
		int userId=PrefUtils.getInstance(uAppContext).getId();
		// Requests the first page of 10 rows.
		new GrzxService().getJbDhJl(uAppContext, handler, R.layout.activity_listview_custom2, userId,page,10);
	}

	private void initListener() {
	}

    @Override
    public void onRefresh() {
    }


	 /**
	  * arg1 > 0 means msg.obj is a List<Question>; otherwise msg.obj is an error text shown as a
	  * toast. A null, empty or short batch (under 10 rows) marks the list as having no more. Both
	  * pull indicators are reset on every reply.
	  */
	 Handler handler = new Handler() {
	        public void handleMessage(Message msg) {
	        	if (msg.arg1 > 0) {
					@SuppressWarnings("unchecked")
					List<Question> list = (List<Question>) msg.obj;					
					if (page == 1) {
						mAdapter.clear();
					}
					if (list != null && list.size() > 0) {
						mAdapter.addAll(list);
						page++;
						if (list.size() < 10) {
							mListView.setNoMore();
						}
					} else {
						mListView.setNoMore();
					}
					
				}else
					{
					TipUtil.toastTip(uAppContext, msg.obj.toString());
					}
	        	
	        	mListView.refreshComplete();
	        	mListView.getMoreComplete();	        	
	        }
	    };

}
