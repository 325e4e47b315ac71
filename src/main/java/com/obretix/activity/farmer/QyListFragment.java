/*
 * Fragment that lists one category of t_information_qyxx records, chosen by its type argument,
 * page by page through QyService and opens QyInfoActivity when a row is tapped. Its base list
 * fragment drives the steps: customBeforeInitData reads type, do_loadData requests the current
 * page, and parsingData appends the returned rows to mListData. ItemAdapter draws those rows, and
 * the click listener reads them back through the adapter.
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
import com.obretix.activity.base.BaseFragmentActivity;
import com.obretix.activity.base.BaseListFragment;
import com.obretix.entity.t_information_qyxx;
import com.obretix.utility.DimensionUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.QyService;
import com.obretix.webservice.SystemService;

import java.util.List;

public class QyListFragment extends BaseListFragment {
	/**
	 * Stays 0 until customBeforeInitData copies the argument set by the host activity, which is 1
	 * to 4 in QyListActivity.
	 */
	int type=0;
	/**
	 * Passed unchanged to the detail screen for every row.
	 */
	String typename="企业";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initImageLoader(0);

		// Logs an operation code through SystemService each time the fragment's activity is
		// created.
		new SystemService().logOperation(uContext, "0601"); // 记录系统操作日志

		mListView.setBackgroundResource(R.color.background_gray);
		// The divider reuses the list background and has a height of 0 dp, so rows are separated
		// only by the 10 dp gray strip added in getView.
		mListView.setDivider(mListView.getBackground());
		mListView.setDividerHeight(DimensionUtil.dip2px(uContext, 0));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(uContext, QyInfoActivity.class);
				intent.putExtra("typename", typename);
				// The name and id come from the tapped row in mListData, taken through the
				// adapter's getItem.
				intent.putExtra("objname", ((t_information_qyxx) parent.getAdapter().getItem(position)).getMc());
				intent.putExtra("id", ((t_information_qyxx) parent.getAdapter().getItem(position)).getId());
				((BaseFragmentActivity) getActivity()).startActivityRightInLeftOut(intent);
			}
		});
	}

	@Override
	protected PullToRefreshMode getPullToRefreshMode() {
		return PullToRefreshMode.BOTH;
	}

	@Override
	protected void customBeforeInitData() {
		super.customBeforeInitData();
		// Requires that an arguments Bundle was set before the fragment was added, as
		// QyListActivity.switchFragment does.
		type=getArguments().getInt("type");
	}

	@Override
	protected BaseAdapter createAdapter() {
		return new ItemAdapter();
	}

	@Override
	protected void do_loadData(final Message msg) {
		TipUtil.loadingTipCancel();
		// The page number and page size come from the base class. The same Message is passed on to
		// the service together with the category type.
		new QyService().queryQyList(uContext,msg, mCurrentPage,mPageSize,type);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void parsingData(Message msg) {
		// 接口返回数据到列表对象
		if (msg.arg1 > 0) {
			// When arg1 is positive, any list in obj is appended, so earlier pages stay. Otherwise
			// obj's text is shown as a toast.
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
				// Inflated with no parent; each new row view then gets a gray strip appended below
				// its content.
				convertView = getLayoutInflater().inflate(R.layout.view_item_imagetext2, null);
				holder = new ViewHolder();
				holder.imageview = (ImageView) convertView.findViewById(R.id.imageview);
				holder.textview = (TextView) convertView.findViewById(R.id.textview);
				holder.textview2 = (TextView) convertView.findViewById(R.id.textview2);

				// Added only when a new view is created. Recycled views already carry the strip,
				// and adding it again would stack strips.
				View line = new View(uContext);
				line.setBackgroundResource(R.color.background_gray);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(uContext, 10));
				line.setLayoutParams(lp);
				((ViewGroup) convertView).addView(line);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			t_information_qyxx obj = (t_information_qyxx) mListData.get(position);
			// A null entry leaves a recycled view showing the previous row's text and image.
			if (obj != null) {
				holder.textview.setText(obj.getMc());
				holder.textview2.setText(obj.getJj());
				// Loads the row's getTplj1 image through the fragment's image loader, set up by
				// initImageLoader(0).
				QyListFragment.this.displayImage(obj.getTplj1(), holder.imageview);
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
