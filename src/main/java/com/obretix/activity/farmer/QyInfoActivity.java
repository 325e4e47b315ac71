/*
 * Loads and shows one record. onCreate reads id from the extras and logs the view with
 * SystemService. onRefresh shows a loading tip and asks QyService.queryById, with a message on the
 * handler. The handler drops the tip, then either passes the t_information_qyxx in obj to show,
 * which fills the text views, or toasts the error text.
 */
package com.obretix.activity.farmer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.entity.Pjxt;
import com.obretix.entity.t_information_qyxx;
import com.obretix.entity.t_information_zdcp;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.QyService;
import com.obretix.webservice.SystemService;

/**
 * One enterprise or dealer (QyService.queryById): picture, name, intro, score, contacts, details,
 * leading products and evaluations. Opened with id, typename (企业 or 经销商) and objname.
 */
public class QyInfoActivity extends BaseActivity {
	/**
	 * Set in onCreate before the first onRefresh, which reuses it on every reload.
	 */
	int id;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			TipUtil.loadingTipCancel();
			if (msg.arg1 > 0) {
				show((t_information_qyxx) msg.obj);
			} else {
				TipUtil.toastTip(uContext, msg.obj.toString());
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qyinfo, 0);
		setTopTitle(uBundle.getString("objname"));
		initImageLoader();
		id = uBundle.getInt("id");
		// 记录系统操作日志: 0602 企业信息详细, 0702 农资店信息详细
		new SystemService().logOperation(uContext, "企业".equals(uBundle.getString("typename")) ? "0602" : "0702", id, uBundle.getString("objname"));
		onRefresh();
	}

	@Override
	public void onRefresh() {
		TipUtil.loadingTip(uContext, getString(R.string.loading));
		new QyService().queryById(uContext, Message.obtain(handler), id);
	}

	private void show(t_information_qyxx qy) {
		// For the score line, an average of 4.25 from 12 evaluations shows as 评分 4.3（12人评价）.
		displayImage(qy.getTplj2(), (ImageView) findViewById(R.id.imageview));
		((TextView) findViewById(R.id.textview_mc)).setText(qy.getMc());
		((TextView) findViewById(R.id.textview_jj)).setText(qy.getJj());
		((TextView) findViewById(R.id.textview_score)).setText(String.format("评分 %.1f（%d人评价）", qy.getAvgscore(), qy.getEvaluationCount()));
		((TextView) findViewById(R.id.textview_dh)).setText(field("电话：", qy.getDh()));
		((TextView) findViewById(R.id.textview_dz)).setText(field("地址：", qy.getDz()));
		((TextView) findViewById(R.id.textview_yx)).setText(field("邮箱：", qy.getYx()));
		((TextView) findViewById(R.id.textview_xxjs)).setText(qy.getXxjs());
		// Each leading product adds a line of name：intro under the heading. An empty list leaves
		// only the heading.
		StringBuilder zdcp = new StringBuilder("主打产品");
		for (t_information_zdcp cp : qy.getZdcpList())
			zdcp.append("\n").append(cp.getMc()).append("：").append(cp.getJj());
		((TextView) findViewById(R.id.textview_zdcp)).setText(zdcp);
		// Each evaluation adds two lines: first the name, the score with 分 and the time, then the
		// text.
		StringBuilder pj = new StringBuilder("用户评价");
		for (Pjxt item : qy.getListpjxt())
			pj.append("\n").append(item.getXm()).append(" ").append(item.getPjdf()).append("分 ").append(item.getPjsj()).append("\n").append(item.getPjnr());
		((TextView) findViewById(R.id.textview_pj)).setText(pj);
	}

	/** A labelled field; one the backend leaves empty shows as empty. */
	private static String field(String label, String value) {
		// A null value gives just the label; for example field("电话：", null) is 电话：.
		return label + (value == null ? "" : value);
	}
}
