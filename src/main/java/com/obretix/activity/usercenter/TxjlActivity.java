/*
 * Fills BaseList2Activity's paged list with Sqtx rows from GrzxService.getTxjllist. Each request
 * carries the stored user id, mCurrentPage and mPageSize. BOTH mode wires pull-up, so the base
 * class advances the page after every full page of mPageSize rows.
 */
package com.obretix.activity.usercenter;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.base.BaseList2Activity;
import com.obretix.config.PrefUtils;
import com.obretix.entity.Sqtx;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;

import java.util.List;

/**
 * 提现记录: the logged-in user's withdrawals, newest first, a page at a time.
 */
public class TxjlActivity extends BaseList2Activity {

	@Override
	protected PullToRefreshMode getPullToRefreshMode() {
		return PullToRefreshMode.BOTH;
	}

	@Override
	protected void customBeforeInitData() {
		// The title is set here because customBeforeInitData runs after the base layout is in
		// place and before the first load.
		setTopTitle(getString(R.string.b_txjl));
	}

	@Override
	protected BaseAdapter createAdapter() {
		return new BaseAdapter() {
			public int getCount() {
				return mListData.size();
			}

			public Object getItem(int position) {
				return mListData.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a row view when one is given. Both built-in text lines are set on every
				// call.
				if (convertView == null)
					convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
				Sqtx data = (Sqtx) mListData.get(position);
				((TextView) convertView.findViewById(android.R.id.text1)).setText(data.getKhyh() + " " + data.getYhzh() + " " + data.getSqtx_xm());
				((TextView) convertView.findViewById(android.R.id.text2)).setText(data.getSqtx_sj() + " " + data.getStatus());
				return convertView;
			}
		};
	}

	@Override
	protected void do_loadData(Message msg) {
		// The id is read on each call, so each request uses the user stored at that moment.
		new GrzxService().getTxjllist(uAppContext, msg, PrefUtils.getInstance(uAppContext).getId(), mCurrentPage, mPageSize);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void parsingData(Message msg) {
		if (msg.arg1 > 0) {
			mListData.addAll((List<Sqtx>) msg.obj);
		} else {
			TipUtil.toastTip(uContext, msg.obj.toString());
		}
	}
}
