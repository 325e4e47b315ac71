/*
 * Shows a paged list of products (Sp items) below an ad slideshow, with a category selector that
 * changes which service query fills the list. onViewCreated builds three parts in turn: the
 * selector, the slideshow (which requests ads) and the list (which starts its first refresh). Each
 * reply comes back as a Message to one of three Handlers, picked by the current mode. The fields
 * more and page are shared by all of them: more chooses the query and its Handler, and page is the
 * next page to fetch, which grows only when a non-empty page arrives. Pages hold 10 rows, and a
 * shorter page ends paging.
 */
package com.obretix.nzdp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obretix.R;
import com.obretix.base.fragment.ProgressFragment;
import com.obretix.common.bean.SelectOption;
import com.obretix.entity.ImageData;
import com.obretix.entity.Sp;
import com.obretix.layout.SlideImageLayout;
import com.obretix.nzdp.adapter.NzAdapter;
import com.obretix.nzdp.ui.NzdpDetailActivity;
import com.obretix.nzdp.ui.SsActivity;
import com.obretix.nzdp.util.NzcpSelectUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.ProductService;
import com.obretix.widget.PullListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 农资电商
 */
public class NzdpListFragment extends ProgressFragment implements View.OnClickListener {
	private PullListView mListView;
	private NzAdapter mAdapter;
	/**
	 * Next page to request, starting at 1; only the list's pull-to-refresh listener sets it back
	 * to 1, and the reply handlers advance it.
	 */
	private int page = 1;
	/**
	 * Handles replies to the combined query (what 1) and to the ad query (what 2); arg1 above zero
	 * means success with the list in obj, otherwise obj holds an error text that is shown as a
	 * toast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {

			if(msg.what==1) {
				if (msg.arg1 > 0) {
					List<Sp> list = (List<Sp>) msg.obj;
					// A first-page reply replaces the rows, so a refresh never appends to old
					// data.
					if (page == 1) {
						mAdapter.clear();
					}
					if (list != null && list.size() > 0) {
						mAdapter.addAll(list);
						// Example: a full page of 10 moves page from 1 to 2 and more can still
						// load; a following reply of 7 moves it to 3, but the size check below
						// then ends paging.
						page=page+1;
						if(list.size()<10){
							mListView.setNoMore();
						}
					}else{
						mListView.setNoMore();
					}

					showContent();
				}else{
					TipUtil.toastTip(getActivity(), msg.obj.toString());
					showFailure();
				}
				mListView.refreshComplete();
				mListView.getMoreComplete();
			}else if(msg.what==2){
				if (msg.arg1 > 0) {
					List<ImageData> list = (List<ImageData>)msg.obj;
					setSlideImagesData(list);
				}
			}
			// Both completion calls run for every message, ad replies included, so a pending
			// refresh or load-more indicator is cleared either way.
			mListView.refreshComplete();
			mListView.getMoreComplete();
		};
	};

	private TextView textview_srnr;	//搜索按钮

	/**
	 * 0 (the default) selects the combined query, while 1 and 2 select the two category queries;
	 * only the selector listener changes it.
	 */
	private int more;	//用来切换一级分类还是二级分类类型
	private int tpId;
	private int optionId; //所选分类的id
	private String optionName;//所选类别的名称
	@Override
	public void onResume() {
		super.onResume();
		// Start and end are reported under the same class name, so each resume pairs with the
		// following pause.
		MobclickAgent.onPageStart(getClass().getName());
	}

	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		 //和ProgressFragment 放一块
		setContentView(R.layout.fragment_nzdp_nzdplist);
		super.onViewCreated(view, savedInstanceState);

		textview_srnr=(TextView)view.findViewById(R.id.textview_srnr);

		initUI(view);
		// Must follow the textview_srnr lookup above, since it puts the click listener on that
		// view.
		initListener();
	}

	private void initListener(){
		textview_srnr.setOnClickListener(this);
	}

	private void initUI(View view){
		initSelectUI(view);
		// The order decides which request goes out first: the slideshow setup sends the ad query,
		// then initListUI triggers the list refresh.
		initSlideImagesLayout(view, getActivity());
		initListUI(view);
	}

	@Override
	public void onRefresh() {
		// Reloads with the current page value; unlike the list's own refresh listener, this does
		// not reset page to 1.
		showLoading();
		getDataList();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.textview_srnr) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), SsActivity.class);
			intent.putExtra("typeId", 2);
			startActivity(intent);
		}
	}

	private void getDataList()
	{
		getNzcpData();
	}

	/**
	 * 农资广告列表
	 */
    private void getAdsData(){
		 // The reply reaches handler with what 2 and is passed on to setSlideImagesData.
		 new ProductService().queryAds(getActivity(), Message.obtain(handler, 2));
	}

	/**
	 * 农资产品列表，按所选分类或综合查询
	 */
	private void getNzcpData() {
		// Each mode sends its reply to its own Handler, always with what 1; 10 is the page size
		// that the handlers compare against to find the last page.
		if(more==1) {
			new ProductService().queryNzcpFl1List(getActivity(), Message.obtain(handler1, 1),optionId, page, 10);
		}else if(more==2) {
			new ProductService().queryNzcpFl2List(getActivity(), Message.obtain(handler2, 1),optionId, page, 10);
		}else {
			//综合查询
			new ProductService().queryNzcpList(getActivity(), Message.obtain(handler, 1), page, 10);
		}
	}


	private void initSelectUI(View view){
		View backView = view.findViewById(R.id.view_shadow);
		// myItemClickListener is an instance field set when the object is built, so it already
		// exists when this runs from onViewCreated.
		NzcpSelectUtil select = new NzcpSelectUtil(getActivity(),(ViewGroup) view.findViewById(R.id.layout_select),backView,myItemClickListener);
		select.createSelect();
	}
	NzcpSelectUtil.OnMyItemClickListener myItemClickListener = new NzcpSelectUtil.OnMyItemClickListener() {

		@Override
		public void onClick(int type,SelectOption option) {
			// Mode and id are stored before the query so that load-more continues in the same
			// category. The list is rebuilt with a new, empty adapter, whose refresh loads the
			// category's first page.
			if(type==1) {
				//切换类别时要清空数据列表然后重新加载
				more=1;
				optionId=option.getId();
				// Only type 1 records optionName; type 2 keeps whatever name was stored before.
				optionName=option.getName();
				mAdapter.clear();
				initListUI(getView());
			}else if(type==2) {
				more=2;
				optionId=option.getId();
				mAdapter.clear();
				initListUI(getView());
			}
		}
	};

	/**
	 * queryNzcpFl1List 查询结果
	 */
	Handler handler1 = new Handler() {
		// Same paging rules as handler, for replies to the first-level category query; inside the
		// what 1 branch only getMoreComplete runs, but the calls after the if chain complete both
		// states.
		@Override
		public void handleMessage(android.os.Message msg) {
			if(msg.what==1) {
				if (msg.arg1 > 0) {
					List<Sp> list = (List<Sp>) msg.obj;
					if (page == 1) {
						mAdapter.clear();
					}
					if (list != null && list.size() > 0) {
						mAdapter.addAll(list);
						page = page + 1;
						if (list.size() < 10) {
							mListView.setNoMore();
						}
					} else {
						mListView.setNoMore();
					}

					showContent();
				} else {
					TipUtil.toastTip(getActivity(), msg.obj.toString());
					showFailure();
				}
				mListView.getMoreComplete();
			}else if(msg.what==2){
				if (msg.arg1 > 0) {
					List<ImageData> list = (List<ImageData>)msg.obj;
					setSlideImagesData(list);
				}
			}
			mListView.refreshComplete();
			mListView.getMoreComplete();
		};
	};

	/**
	 * queryNzcpFl2List 查询结果
	 */
	Handler handler2 = new Handler() {
		// Same paging rules as handler, for replies to the second-level category query, with the
		// same completion calls at the end.
		@Override
		public void handleMessage(android.os.Message msg) {
			if(msg.what==1) {
				if (msg.arg1 > 0) {
					List<Sp> list = (List<Sp>) msg.obj;
					if (page == 1) {
						mAdapter.clear();
					}
					if (list != null && list.size() > 0) {
						mAdapter.addAll(list);
						page = page + 1;
						if (list.size() < 10) {
							mListView.setNoMore();
						}
					} else {
						mListView.setNoMore();
					}

					showContent();
				} else {
					TipUtil.toastTip(getActivity(), msg.obj.toString());
					showFailure();
				}
				mListView.getMoreComplete();
			}else if(msg.what==2){
				if (msg.arg1 > 0) {
					List<ImageData> list = (List<ImageData>)msg.obj;
					setSlideImagesData(list);
				}
			}
			mListView.refreshComplete();
			mListView.getMoreComplete();
		};
	};

	/**
	 * 有广告时的广告位
	 */
	SlideImageLayout slideimagelayout = null;//图片轮显广告
	/**
	 * Builds the carousel in the slideimagelayout container with image_none as the placeholder,
	 * turns on cycling and the click handler, and only then requests ads, so the reply has a
	 * layout to fill.
	 */
	private void initSlideImagesLayout(View view,Context context)
	{
		LinearLayout slideImageLayout = (LinearLayout)view.findViewById(R.id.slideimagelayout);
		Drawable noimage = context.getResources().getDrawable(R.drawable.image_none);
		slideimagelayout = new SlideImageLayout(slideImageLayout,context,false,noimage);
		slideimagelayout.create();
		slideimagelayout.setCycleShow(true);
		slideimagelayout.setClickListener(onSlideimageClickListener);
		getAdsData();
	}
	private void setSlideImagesData(List<ImageData> alImage)
	{
		// URLs and ImageData objects are added in the same order, so index i in imgsString matches
		// index i in dataList.
		if (alImage != null && alImage.size() > 0) {
			List<Object> dataList = new ArrayList<Object>();
			List<String> imgsString = new ArrayList<String>();
			for (ImageData tmp : alImage) {
				imgsString.add(tmp.getUrl());
				dataList.add(tmp);
			}
			slideimagelayout.loadImage(ImageLoader.getInstance(),mApplication.getuAnimateFirstListener(), imgsString, dataList);
		}
		// Auto-change starts even when the list is null or empty.
		slideimagelayout.openAutoChange(10000L);
	}
	private View.OnClickListener onSlideimageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The clicked view's tag is read as an ImageData; a null tag opens nothing.
			ImageData imageData = (ImageData) v.getTag();
			if(imageData!=null){
				turnToPage(imageData.getTargetlb(), imageData.getTargetid());
			}
		}
	};
	private void turnToPage(String targetlb, Integer targetid){
		// The target codes "05" to "08" map to 1 to 4, and any other non-null code sends 0; a null
		// code opens no screen at all.
		int typenum = 0; //1,2,3,4 更多绑定类型
		if(targetlb!=null){
			if(targetlb.equals("05"))
				typenum=1;
			else if(targetlb.equals("06"))
				typenum=2;
			else if(targetlb.equals("07"))
				typenum=3;
			else if(targetlb.equals("08"))
				typenum=4;

			Intent intent = new Intent();
			intent.setClass(getActivity(), NzdpDetailActivity.class);
			intent.putExtra("type", typenum);
			intent.putExtra("id", targetid);
			startActivity(intent);
		}
	}

	private void initListUI(View view) {
		// Runs again on every category change, so each call creates a new adapter and sets the
		// listeners again on the same list view.
		mListView = (PullListView) view.findViewById(R.id.group_pulllistview);
		mAdapter = new NzAdapter(getActivity(), getActivity(), mApplication.getuAnimateFirstListener());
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
				// The only place page goes back to 1, which makes the reply handlers clear the
				// rows.
				page = 1;
				getDataList();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), NzdpDetailActivity.class);
				// Rows are cast to Sp, the type the reply handlers add to the adapter.
				intent.putExtra("id",((Sp) parent.getItemAtPosition(position)).getId());
				intent.putExtra("type",((Sp) parent.getItemAtPosition(position)).getType());
				startActivity(intent);
			}
		});
		// Starts the first load for this adapter; onViewCreated sends no list query of its own.
		mListView.performRefresh();
		mListView.setFocusable(false);
	}


}
