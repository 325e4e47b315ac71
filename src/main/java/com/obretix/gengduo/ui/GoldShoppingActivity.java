/*
 * Lists Lp gift items page by page through the BaseList2Activity hooks and lets a logged-in user
 * exchange one. do_loadData asks GrzxService.getAllLp for the page given by mCurrentPage and
 * mPageSize, and parsingData appends the returned list or toasts the error text. Tapping a row
 * goes to exchange, which checks for a logged-in user, asks for confirmation in a dialog and then
 * calls GrzxService.getDhjp with this activity's handler. That handler closes the loading tip,
 * toasts the reply and redraws the gold label from PrefUtils.
 */
package com.obretix.gengduo.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.LoginActivity;
import com.obretix.activity.base.BaseList2Activity;
import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.entity.Lp;
import com.obretix.entity.PUB_USER;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;

import java.util.List;

/**
 * 金币商城: the gifts a page at a time; tapping one exchanges it for the user's gold, sent to the
 * user's name, phone and address. The title bar shows the gold left.
 */
public class GoldShoppingActivity extends BaseList2Activity {
	/**
	 * This is the top-right label of the title bar. It is changed only while logged in; otherwise
	 * it keeps whatever the layout gave it.
	 */
	private TextView txt_top_right;

	/**
	 * This receives the getDhjp reply and toasts msg.obj whether the exchange worked or not, so
	 * the reply must always carry a non-null obj.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			TipUtil.loadingTipCancel();
			TipUtil.toastTip(uAppContext, msg.obj.toString());
			showGold();
		}
	};

	@Override
	protected PullToRefreshMode getPullToRefreshMode() {
		return PullToRefreshMode.BOTH;
	}

	@Override
	protected void customBeforeInitData() {
		// The image loader has to be ready before any row's getView calls displayImage.
		initImageLoader();
		setTopTitle(getString(R.string.more_106));
		txt_top_right = (TextView) findViewById(R.id.txt_top_right);
		showGold();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is cast straight to Lp; mListData only ever receives the List<Lp> that
				// parsingData adds.
				exchange((Lp) parent.getItemAtPosition(position));
			}
		});
	}

	private void showGold() {
		// When no user is logged in the label is left untouched, not hidden.
		if (PrefUtils.getInstance(uAppContext).isLogin()) {
			txt_top_right.setText("金币 " + PrefUtils.getInstance(uAppContext).getGold());
			txt_top_right.setVisibility(View.VISIBLE);
		}
	}

	private void exchange(final Lp lp) {
		final PUB_USER user = PubUserInfo.getInstance().getUserInfo();
		// With no in-memory user the exchange stops here and the login screen opens, so no request
		// is sent.
		if (user == null) {
			TipUtil.toastTip(uAppContext, "请先登录");
			startActivity(new Intent(uContext, LoginActivity.class));
			return;
		}
		// The cast to int drops the fraction, so a price of 99.9 reads as 99 both here and in the
		// rows.
		new AlertDialog.Builder(uContext).setMessage("用" + (int) lp.getPrice() + "金币兑换" + lp.getMc() + "？")
				.setPositiveButton("兑换", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						TipUtil.loadingTip(uContext, "正在兑换...");
						// The request carries the stored id and username from PrefUtils together
						// with the full name, phone and address of the PubUserInfo user. The
						// handler does not read the 0 tag.
						new GrzxService().getDhjp(uAppContext, handler, 0, PrefUtils.getInstance(uAppContext).getId(),
								PrefUtils.getInstance(uAppContext).getUsername(), lp.getId(), user.getFullname(), user.getPhone(), user.getAddress());
					}
				}).setNegativeButton("取消", null).show();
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
				if (convertView == null)
					convertView = getLayoutInflater().inflate(R.layout.view_item_imagetext2, parent, false);
				// Every field of a recycled row (name, price with introduction, and image) is
				// rewritten, so no old item shows through.
				Lp data = (Lp) mListData.get(position);
				((TextView) convertView.findViewById(R.id.textview)).setText(data.getMc());
				((TextView) convertView.findViewById(R.id.textview2)).setText((int) data.getPrice() + "金币  " + data.getJj());
				displayImage(data.getTplj(), (ImageView) convertView.findViewById(R.id.imageview));
				return convertView;
			}
		};
	}

	@Override
	protected void do_loadData(Message msg) {
		new GrzxService().getAllLp(uAppContext, msg, mCurrentPage, mPageSize);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void parsingData(Message msg) {
		// arg1 > 0 means success, with a List<Lp> in obj; otherwise obj holds the error text. Rows
		// are appended, so page 2 extends page 1.
		if (msg.arg1 > 0) {
			mListData.addAll((List<Lp>) msg.obj);
		} else {
			TipUtil.toastTip(uContext, msg.obj.toString());
		}
	}
}
