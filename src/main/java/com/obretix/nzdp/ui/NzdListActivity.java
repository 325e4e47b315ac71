/*
 * Lists enterprise records (t_information_qyxx) whose ids come from the launching intent's "ids"
 * extra, using the paging fields and mListData of BaseList2Activity. do_loadData queries QyService
 * with the current page and page size, and parsingData appends each reply to mListData, which
 * ItemAdapter draws. A district control in the title bar opens AddressActivity, whose reply
 * arrives through onNewIntent. Choosing or clearing a district stores xqCode and reloads the first
 * page. Tapping a row opens QyInfoActivity with that record's id and name.
 */
package com.obretix.nzdp.ui;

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
import com.obretix.base.activity.BaseActivity;
import com.obretix.activity.base.BaseList2Activity;
import com.obretix.activity.farmer.QyInfoActivity;
import com.obretix.activity.pub.AddressActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.entity.t_information_qyxx;
import com.obretix.utility.DimensionUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.QyService;
import com.obretix.webservice.SystemService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NzdListActivity extends BaseList2Activity
{
    /**
     * District code from the picker or the position data; empty means no district is chosen.
     */
    String xqCode = "";
    String strAll="全部 >";
    View txt_top_close;
    TextView txt_top_right;

    /**
     * Sent unchanged with every row tap.
     */
    String typename = "经销商";//默认
    String objname;//商家名称

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initImageLoader();
        setTopTitle(getString(R.string.b_nzd));

        mListView.setBackgroundResource(R.color.background_gray);
        // The divider is the list's own gray background at zero height, so row spacing comes from
        // the spacer that getView adds to each row.
        mListView.setDivider(mListView.getBackground());
        mListView.setDividerHeight(DimensionUtil.dip2px(uContext, 0.0F));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(NzdListActivity.this, QyInfoActivity.class);
                // The item comes from mListData through ItemAdapter.getItem and is cast to
                // t_information_qyxx.
                intent.putExtra("id", ((t_information_qyxx) parent.getAdapter().getItem(position)).getId());
                intent.putExtra("typename", typename);
                intent.putExtra("objname", ((t_information_qyxx) parent.getAdapter().getItem(position)).getMc());//农资名称
                startActivityRightInLeftOut(intent);
            }
        });

        // Logged once for each onCreate, not on every resume.
        new SystemService().logOperation(uContext,"0701");

    }
    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String strFrom = intent.getStringExtra("KEY_ACTIVITY_FROM"); //区分不同的选择地址返回
        // Only intents whose KEY_ACTIVITY_FROM equals AddressActivity's class name count as a
        // district reply; any other new intent changes nothing.
        if(AddressActivity.class.getName().equals(strFrom)){
            xqCode = intent.getStringExtra("KEY_DISTRICT_CODE");
            txt_top_right.setText(intent.getStringExtra("KEY_DISTRICT_NANE"));
            // Showing the close control lets the user clear the choice later.
            txt_top_close.setVisibility(View.VISIBLE);

            loadFirstPageData(); //切换行政区，重新加载数据
        }
    }

    @Override
    public BaseActivity.MainFunEnum getCurrMainFun()
    {
        return null;
    }
    @Override
    protected PullToRefreshMode getPullToRefreshMode() {
        return PullToRefreshMode.BOTH;
    }
    /**
     * 初始化
     */
    @Override
    protected void customBeforeInitData() {
        txt_top_right = (TextView)findViewById(R.id.txt_top_right);
        txt_top_close = findViewById(R.id.txt_top_close);
        // A non-empty position district code becomes the starting filter with its name shown; a
        // null or empty code falls back to strAll with the close control hidden.
        if(PubUserInfo.getInstance().getPositionDistrictCode()!=null && PubUserInfo.getInstance().getPositionDistrictCode().length()>0){
            xqCode = PubUserInfo.getInstance().getPositionDistrictCode();
            txt_top_right.setText(PubUserInfo.getInstance().getPositionDistrict());
            txt_top_close.setVisibility(View.VISIBLE);
        }else{
            xqCode = "";
            txt_top_right.setText(strAll);
            txt_top_close.setVisibility(View.GONE);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both controls, told apart by view id.
                if(v.getId()==txt_top_right.getId()){
                    Intent intent = new Intent(uContext, AddressActivity.class);
                    intent.putExtra("KEY_ACTIVITY_FROM", NzdListActivity.class.getName());
                    startActivityRightInLeftOut(intent);
                }else if(v.getId()==txt_top_close.getId()){
                    xqCode = "";
                    txt_top_right.setText(strAll);
                    txt_top_close.setVisibility(View.GONE);

                    loadFirstPageData();
                }
            }
        };
        txt_top_right.setOnClickListener(clickListener);
        txt_top_close.setOnClickListener(clickListener);

        // Both controls end up GONE whichever branch ran above; the text and xqCode set there are
        // kept.
        txt_top_right.setVisibility(View.GONE);
        txt_top_close.setVisibility(View.GONE);
    }
    @Override
    protected BaseAdapter createAdapter()
    {
        return new ItemAdapter();
    }

    class ItemAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return mListData.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The row position also serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder = null;
            if (convertView == null)
            {
                convertView = getLayoutInflater().inflate(R.layout.view_item_imagetext3, null);
                viewHolder = new ViewHolder();
                viewHolder.imageview = (ImageView)convertView.findViewById(R.id.imageview);
                viewHolder.textview = (TextView)convertView.findViewById(R.id.textview);
                viewHolder.textview2 = (TextView)convertView.findViewById(R.id.textview2);
                // The 10dp gray spacer is added only when a row is first inflated, so a recycled
                // row never gets a second one; the cast assumes the layout's root is a ViewGroup.
                View view = new View(uContext);
                view.setBackgroundResource(R.color.background_gray);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(uContext, 10.0F));
                view.setLayoutParams(layoutParam);
                ((ViewGroup)convertView).addView(view);

                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            t_information_qyxx data = (t_information_qyxx)mListData.get(position);
            // A null entry leaves the row's views unchanged, which for a recycled row means the
            // previous item's content.
            if (data != null)
            {
                viewHolder.textview.setText(data.getMc());
                viewHolder.textview2.setText(data.getJj());
                displayImage(data.getTplj1(), viewHolder.imageview);
            }
            return convertView;
        }

        private class ViewHolder
        {
            ImageView imageview;
            TextView textview;
            TextView textview2;
        }
    }

    @Override
    protected void do_loadData(Message msg)
    {
        // Any loading tip is dismissed before the query starts; the ids string goes straight from
        // the intent to the service.
        TipUtil.loadingTipCancel();
        new QyService().getQyxxByIds(uContext, msg, mCurrentPage, mPageSize, getIntent().getStringExtra("ids"));
    }

    @Override
    protected void parsingData(Message msg)
    {

        // arg1 above zero is success, and the records in obj are appended after the existing ones;
        // on failure obj must hold the error text. The loading tip is cancelled on both paths.
        if (msg.arg1 > 0)
        {
            if (msg.obj != null)
            {
                mListData.addAll((List)msg.obj);
            }
            TipUtil.loadingTipCancel();
        }
        else
        {
            TipUtil.loadingTipCancel();
            TipUtil.toastTip(uContext, msg.obj.toString());
        }
    }
}
