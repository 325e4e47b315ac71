/*
 * Shows four instances of the same list fragment behind a radio group, one per button, and keeps
 * only the checked one visible. onCreate fills the id-to-fragment map, attaches the change
 * listener, then checks radio_zz, which runs switchFragment for the first time. switchFragment
 * hides the fragment of the previously checked id. On its first selection a fragment is added with
 * a type argument from 1 to 4; after that it is only shown again, so it keeps the list it already
 * loaded.
 */
package com.obretix.activity.farmer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obretix.R;
import com.obretix.activity.base.BaseFragmentActivity;

import java.util.HashMap;

public class QyListActivity extends BaseFragmentActivity {

	RadioGroup radiogroup;
	/**
	 * Starts at 0, which is no key in map, so the first switch finds nothing to hide.
	 */
	int curCheckedId =0;
	/**
	 * Keyed by radio button id; switchFragment looks up both the old and the new fragment here.
	 */
	HashMap<Integer, Fragment> map = new HashMap<Integer, Fragment>();
	

	@Override
	public MainFunEnum getCurrMainFun() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_qylist, R.string.b_qyppb);

		initLayout();
		initData();
		// The listener has to be attached before radio_zz is checked, because that check is what
		// triggers the first switchFragment call.
		initListener();

		((RadioButton) this.findViewById(R.id.radio_zz)).setChecked(true);
	}

	private void initLayout() {
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		
		// The four instances differ only by the type argument they get when first shown.
		map.put(R.id.radio_zz, new QyListFragment());
		map.put(R.id.radio_ny, new QyListFragment());
		map.put(R.id.radio_hf, new QyListFragment());
		map.put(R.id.radio_nj, new QyListFragment());
		
	}

	private void initData() {

	}

	private void initListener() {
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
						switchFragment(checkedId);
			}
		});
		
	}

	/**
	 * 切换Fragment
	 * 
	 * @param checkedId
	 */
	protected void switchFragment(int checkedId) {
		Bundle bundle = new Bundle();
		// Maps the button to a type: radio_zz gives 1, radio_ny 2, radio_hf 3, radio_nj 4.
		// QyListFragment reads it in customBeforeInitData.
		switch (checkedId) {
		case R.id.radio_zz:
			bundle.putInt("type", 1);
			break;
		case R.id.radio_ny:
			bundle.putInt("type", 2);
			break;
		case R.id.radio_hf:
			bundle.putInt("type", 3);
			break;
		case R.id.radio_nj:
			bundle.putInt("type", 4);
			break;
		default:
			break;
		}
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment from = map.get(curCheckedId);
		Fragment to = map.get(checkedId);
		// Updated before the commit, so the next call hides this fragment.
		curCheckedId = checkedId;
		if (from != null) {
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).hide(from);
		}
		// Arguments are set only before the fragment is added. For example, checking radio_ny and
		// then radio_zz hides ny and shows the zz fragment that was already added.
		if (!to.isAdded()) {
			to.setArguments(bundle);
			transaction.add(R.id.layout_content, to).commit();
		} else {
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).show(to).commit();
		}
	}
	

}
