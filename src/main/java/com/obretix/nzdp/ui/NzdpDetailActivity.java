/*
 * Product detail screen, opened with an id and a type. onRefresh asks ProductService.queryNzById
 * for the product with what=1; the handler stores it in sp, and showData fills the title, picture,
 * score summary, per-item scores, info text and one rating bar for each score item. The intent's
 * type is only a first guess: a loaded product whose type is 1 to 4 replaces it, and every
 * type-dependent step afterwards reads the field. Rating goes through a per-type GrzxService call,
 * and any successful reply not tagged 1 clears the text box and reloads.
 */
package com.obretix.nzdp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.LoginActivity;
import com.obretix.base.activity.BaseActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.entity.PUB_USER;
import com.obretix.entity.Sp;
import com.obretix.utility.ShareUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;
import com.obretix.webservice.ProductService;
import com.umeng.analytics.MobclickAgent;

/**
 * 农资详情 (opened with id and type): the product and its scores for its type (1 种子, 2 农药,
 * 3 化肥, 4 农机; the loaded product's type wins over the one passed in), share, rating with the
 * type's score items, its reviews and the stores that sell it.
 */
public class NzdpDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * This id is sent to queryNzById; it is 0 when the intent has no id extra.
	 */
	private int id;
	/**
	 * This is 0 when the intent has no type. Values outside 1 to 4 get the fallback title and no
	 * score items.
	 */
	private int type;
	private Sp sp;
	private LinearLayout layout_rate;
	private EditText ed_content;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// arg1 <= 0 means failure for both the load and the rating reply, and obj then holds
			// the text to show.
			if (msg.arg1 <= 0) {
				TipUtil.toastTip(uAppContext, msg.obj.toString());
				return;
			}
			if (msg.what == 1) {
				sp = (Sp) msg.obj;
				showData();
			} else {
				// 评价成功: 重新加载得分和评价人数
				TipUtil.toastTip(uAppContext, msg.obj.toString());
				ed_content.setText("");
				// Reloading refreshes the average and the count, and it also rebuilds the rating
				// bars, which clears the stars.
				onRefresh();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nzdp_detail, 0);
		initImageLoader();
		id = getIntent().getIntExtra("id", 0);
		type = getIntent().getIntExtra("type", 0);
		setTitleByType();
		layout_rate = (LinearLayout) findViewById(R.id.layout_rate);
		ed_content = (EditText) findViewById(R.id.ed_content);
		findViewById(R.id.detail_share).setOnClickListener(this);
		findViewById(R.id.detail_dp).setOnClickListener(this);
		findViewById(R.id.detail_nzd).setOnClickListener(this);
		findViewById(R.id.button_rate).setOnClickListener(this);
		// The first load starts at once, and onClick ignores every tap until sp has arrived.
		onRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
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
	public void onRefresh() {
		new ProductService().queryNzById(this, Message.obtain(handler, 1), id);
	}

	private void setTitleByType() {
		String[] types = getResources().getStringArray(R.array.nzdp_types);
		// Index 0 of nzdp_types is the fallback: type 3 takes entry 3, while type 7 takes entry 0.
		// The array therefore needs at least five entries.
		setTopTitle(types[type >= 1 && type <= 4 ? type : 0] + "详情");
	}

	private void showData() {
		// Only a known product type overrides the intent's type; an unknown one keeps the type
		// that was passed in.
		if (sp.getType() >= 1 && sp.getType() <= 4) {
			type = sp.getType();
		}
		setTitleByType();
		// The bars are rebuilt only after the type is settled, so their count matches scoreNames
		// for that type.
		createRatingBars();
		displayImage(sp.getTp1(), (ImageView) findViewById(R.id.detail_image));
		((TextView) findViewById(R.id.detail_name)).setText(sp.getMc());
		((TextView) findViewById(R.id.detail_score)).setText(getString(R.string.nzdp_score, sp.getAvgscore(), sp.getEvaluationCount()));
		StringBuilder scores = new StringBuilder();
		String[] names = scoreNames();
		float[] values = scoreValues();
		for (int i = 0; i < names.length; i++) {
			scores.append(i > 0 ? "　" : "").append(names[i]).append(" ").append(String.format("%.1f", values[i]));
		}
		((TextView) findViewById(R.id.detail_scores)).setText(scores);

		StringBuilder info = new StringBuilder();
		appendLine(info, "分类", sp.getFl2name());
		// Type 1 adds two seed lines and types 2 and 3 add three composition lines, while type 4
		// adds none; the lines that follow are shared by all types.
		if (type == 1) {
			appendLine(info, "审定编号", sp.getSdbh());
			appendLine(info, "品种来源", sp.getPzly());
		} else if (type == 2 || type == 3) {
			appendLine(info, "主要成分", sp.getZycf());
			appendLine(info, "化学式", sp.getHxs());
			appendLine(info, "毒性", sp.getDx());
		}
		appendLine(info, "简介", sp.getCptd());
		appendLine(info, "详细介绍", sp.getXxjs());
		appendLine(info, "编辑点评", sp.getBjdp());
		appendLine(info, "联系电话", sp.getDh());
		((TextView) findViewById(R.id.detail_info)).setText(info);
	}

	/**
	 * A null or empty value adds nothing, and a newline goes only between lines, so the text never
	 * starts with a blank line.
	 */
	private static void appendLine(StringBuilder text, String name, String value) {
		if (value != null && value.length() > 0) {
			text.append(text.length() > 0 ? "\n" : "").append(name).append("：").append(value);
		}
	}

	private String[] scoreNames() {
		// Index 0 is a placeholder so that arrays[type] lines up directly with types 1 to 4.
		int[] arrays = { 0, R.array.nzdp_scores_1, R.array.nzdp_scores_2, R.array.nzdp_scores_3, R.array.nzdp_scores_4 };
		return type >= 1 && type <= 4 ? getResources().getStringArray(arrays[type]) : new String[0];
	}

	private float[] scoreValues() {
		switch (type) {
		case 1:
			return new float[] { sp.getScoreone(), sp.getScoretwo(), sp.getScorethree(), sp.getScorefour(), sp.getScorefive() };
		case 2:
			return new float[] { sp.getScore6(), sp.getScore7() };
		case 3:
			return new float[] { sp.getScore8() };
		case 4:
			return new float[] { sp.getScore9() };
		default:
			return new float[0];
		}
	}

	/**
	 * 评分项: a label and a RatingBar for each score item of the type
	 */
	private void createRatingBars() {
		// Children alternate label, bar, label, bar, and rate() relies on this order by reading
		// only the odd indices.
		layout_rate.removeAllViews();
		for (String name : scoreNames()) {
			TextView label = new TextView(this);
			label.setText(name);
			layout_rate.addView(label);
			RatingBar ratingBar = new RatingBar(this);
			ratingBar.setNumStars(5);
			// Five stars with a whole-star step, so getRating yields 0 to 5 without fractions.
			ratingBar.setStepSize(1.0f);
			layout_rate.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public void onClick(View v) {
		// Every button does nothing until the product has loaded.
		if (sp == null) {
			return;
		}
		if (v.getId() == R.id.detail_share) {
			share();
		} else if (v.getId() == R.id.detail_dp) {
			// The product goes to DpListActivity through the PubUserInfo singleton rather than
			// through the intent; only the type travels as an extra.
			PubUserInfo.getInstance().setData(sp);
			Intent intent = new Intent(this, DpListActivity.class);
			intent.putExtra("type", type);
			startActivityRightInLeftOut(intent);
		} else if (v.getId() == R.id.detail_nzd) {
			Intent intent = new Intent(this, NzdListActivity.class);
			intent.putExtra("ids", sp.getQyIds());
			startActivityRightInLeftOut(intent);
		} else if (v.getId() == R.id.button_rate) {
			rate();
		}
	}

	private void share() {
		// Each type uses its own ShareUtil call with that type's fields, and an unknown type
		// shares nothing.
		if (type == 1) {
			ShareUtil.ShareSDK_Nz(this, sp.getFl2name(), sp.getMc(), sp.getSdbh(), sp.getPzly(), "", sp.getAvgscore(), sp.getXxjsUrl());
		} else if (type == 2) {
			ShareUtil.ShareSDK_Nz_Ny(this, sp.getFl2name(), sp.getMc(), sp.getZycf(), sp.getHxs(), sp.getDx(), sp.getAvgscore(), sp.getXxjsUrl());
		} else if (type == 3) {
			ShareUtil.ShareSDK_Nz_Hf(this, sp.getFl2name(), sp.getMc(), sp.getZycf(), sp.getAvgscore(), sp.getXxjsUrl());
		} else if (type == 4) {
			ShareUtil.ShareSDK_Nz_Nj(this, sp.getMc(), sp.getFl2name(), sp.getAvgscore(), sp.getXxjsUrl());
		}
	}

	/**
	 * 评价: sends the stars of each score item through the type's GrzxService.getNzpj*
	 */
	private void rate() {
		// Rating needs a logged-in user; without one the login screen opens and nothing is sent.
		PUB_USER user = PubUserInfo.getInstance().getUserInfo();
		if (user == null) {
			TipUtil.toastTip(uAppContext, getString(R.string.nzdp_login_first));
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		// There are two views per score item, so 10 children give 5 ratings, read from children 1,
		// 3, 5, 7 and 9.
		int[] s = new int[layout_rate.getChildCount() / 2];
		for (int i = 0; i < s.length; i++) {
			s[i] = (int) ((RatingBar) layout_rate.getChildAt(i * 2 + 1)).getRating();
		}
		String content = ed_content.getText().toString().trim();
		// The nickname is used when it is non-empty; otherwise the phone number goes in its place.
		String username = user.getNickname() != null && user.getNickname().length() > 0 ? user.getNickname() : user.getPhone();
		int userid = PrefUtils.getInstance(this).getId();
		// This is an empty string when no located district code is known.
		String districtid = PubUserInfo.getInstance().getPositionDistrictCode() == null ? "" : PubUserInfo.getInstance().getPositionDistrictCode();
		GrzxService service = new GrzxService();
		// Type 1 sends five ratings, type 2 sends two, and types 3 and 4 send one each, matching
		// the bars built for the same type.
		if (type == 1) {
			service.getNzpj(this, handler, 2, s[0], s[1], s[2], s[3], s[4], content, sp.getId(), sp.getMc(), userid, username, districtid);
		} else if (type == 2) {
			service.getNzpj_Ny(this, handler, 2, s[0], s[1], content, sp.getId(), sp.getMc(), userid, username, districtid);
		} else if (type == 3) {
			service.getNzpj_Hf(this, handler, 2, s[0], content, sp.getId(), sp.getMc(), userid, username, districtid);
		} else if (type == 4) {
			service.getNzpj_Nj(this, handler, 2, s[0], content, sp.getId(), sp.getMc(), userid, username, districtid);
		}
	}
}
