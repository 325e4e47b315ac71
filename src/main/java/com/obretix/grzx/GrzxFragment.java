/*
 * Personal-centre page with a header, a set of entry views that each open a screen, and one logout
 * view. ENTRIES and SCREENS are parallel arrays matched by index, and onClick scans them to choose
 * the activity to start. The header (nickname, plus gold and money from PrefUtils) is refreshed in
 * onResume and whenever the fragment becomes visible again after being hidden.
 */
package com.obretix.grzx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.farmer.QyListActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;

/**
 * 我的: the logged-in user's nickname, gold and money, the personal-centre screens and logout.
 */
public class GrzxFragment extends Fragment implements View.OnClickListener {
	/**
	 * This must keep the same length and order as SCREENS, because ENTRIES[i] opens SCREENS[i];
	 * for example grzx_lxkf at index 4 opens LxkfActivity.
	 */
	private static final int[] ENTRIES = { R.id.grzx_grsz, R.id.grzx_jbjl, R.id.grzx_wdqb, R.id.grzx_sqtx, R.id.grzx_lxkf, R.id.grzx_qyppb };
	private static final Class<?>[] SCREENS = { GrszActivity.class, JbJlActivity.class, JbzhjlActivity.class, SqtxActivity.class, LxkfActivity.class,
			QyListActivity.class };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_grzx, container, false);
		for (int id : ENTRIES)
			view.findViewById(id).setOnClickListener(this);
		view.findViewById(R.id.grzx_logout).setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		showUser();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden)
			showUser();
	}

	private void showUser() {
		// With no logged-in user the header keeps its previous texts.
		if (PubUserInfo.getInstance().getUserInfo() == null)
			return;
		// The grzx_gold string is formatted with gold first and money second.
		PrefUtils pref = PrefUtils.getInstance(getActivity());
		((TextView) getView().findViewById(R.id.textview_nickname)).setText(PubUserInfo.getInstance().getUserInfo().getNickname());
		((TextView) getView().findViewById(R.id.textview_gold)).setText(getString(R.string.grzx_gold, pref.getGold(), pref.getMoney()));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.grzx_logout) {
			// After logout the host activity's radio_gd button is checked, so the host must
			// contain a RadioButton with that id.
			PubUserInfo.getInstance().logout(getActivity().getApplicationContext());
			((RadioButton) getActivity().findViewById(R.id.radio_gd)).setChecked(true);
			return;
		}
		// The clicked id is compared against each entry in turn; the logout case has already
		// returned above.
		for (int i = 0; i < ENTRIES.length; i++) {
			if (v.getId() == ENTRIES[i])
				startActivity(new Intent(getActivity(), SCREENS[i]));
		}
	}
}
