/*
 * Builds and opens ShareSDK one-key-share dialogs for several screens: egg-smash winnings, Q&A
 * posts, crop variety records, product records, ratings and general items. Every method runs the
 * same steps on the one static oks instance: initialise the SDK with the given context, set
 * notification, text, links, image, site, comment and title, and call show last. Because oks is
 * shared, each call overwrites what the previous call set. All methods here set the same fields,
 * so no value from an earlier share carries into the next one. Overloads that take an Activity
 * plus a url use the caller's link, while the Context overloads use the fixed default link.
 */
package com.obretix.utility;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.obretix.R;

/**
 * 分享工具类
 */
public class ShareUtil {
	/**
	 * A single OnekeyShare object, created once with the class and used by every method. It is
	 * reconfigured field by field on each call rather than rebuilt, so a setter added to one
	 * method but not the others would carry its value into later shares.
	 */
	public static OnekeyShare oks = new OnekeyShare();

	/**
	 * 分享砸蛋中奖金额
	 * @param context	上下文
	 * @param mMoney		中奖金额
	 */
	public static void ShareSDK_ZD(Context context, String mMoney) {
		// Initialises the SDK before any oks setter is used. It runs on every call, with whatever
		// context the caller passes.
		ShareSDK.initSDK(context);
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("我在种地宝砸蛋中了" + mMoney + "元小伙伴快来一起加入吧！@种地宝");
		// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
		oks.setTitleUrl(
				"http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// 网络图片的url，所有平台都支持此参数
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("种地宝");
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(
				"http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("我在种地宝砸蛋中了" + mMoney + "元小伙伴快来一起加入吧！@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// 启动分享GUI
		oks.show(context);
	}
	/**
	 * Shares a question, embedding username and the question text twnr in a message that asks
	 * others to answer. Text and comment are built from the same expression, so an edit to one
	 * should be copied to the other to keep platforms consistent.
	 */
	public static void ShareSDK_Hdjl_List(Context context, String username, String twnr) {
		ShareSDK.initSDK(context);
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("用户"+username+"在种地宝提问："+twnr+"，请你来答！");
		// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
		oks.setTitleUrl(
				"http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// 网络图片的url，所有平台都支持此参数
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("种地宝");
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(
				"http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("用户"+username+"在种地宝提问："+twnr+"，请你来答！");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// 启动分享GUI
		oks.show(context);
	}
	/**
	 * Works like the list variant, but the message says the user answered question twnr and
	 * invites others to answer too. It sets the same fields in the same order.
	 */
	public static void ShareSDK_Hdjl_QA(Context context, String username, String twnr) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("用户"+username+"在种地宝回答了问题："+twnr+"，邀你一起来答！");
		// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
		oks.setTitleUrl(
				"http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// 网络图片的url，所有平台都支持此参数
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("种地宝");
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(
				"http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("用户"+username+"在种地宝回答了问题："+twnr+"，邀你一起来答！");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * Shares a crop variety record, one field per line: zl crop type, mc variety name, bh approval
	 * number, ly variety source, xydw breeding organisation, then the overall score df.
	 */
	public static void ShareSDK_Nz(Activity activity, String zl, String mc, String bh, String ly, String xydw, float df, String url) {
		// A null url, or one holding only whitespace such as "  " (trimmed length 0), is replaced
		// with the default link. This keeps the title, site and target links from being set to an
		// empty address.
		if (url == null || url.trim().length() == 0) {
			url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix";
		}
		ShareSDK.initSDK(activity);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		// df is appended using Java's float-to-string rules: 4.5f prints as 4.5 and 4f as 4.0. The
		// @ tag follows the number directly, with no separator.
		oks.setText("作物种类：" + zl + "\n品种名称：" + mc 
				+ "\n审定编号：" + bh + "\n品种来源：" + ly 
				+ "\n选育单位：" + xydw + "\n综合得分：" + df + "@种地宝");
		// The resolved url is used for titleUrl, siteUrl and url alike, while the image address
		// stays fixed.
		oks.setTitleUrl(url);
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl(url);
		oks.setComment("作物种类：" + zl + "\n品种名称：" + mc 
				+ "\n审定编号：" + bh + "\n品种来源：" + ly 
				+ "\n选育单位：" + xydw + "\n综合得分：" + df + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl(url);
		oks.show(activity);
	}
	
	/**
	 * This Context overload has no score or url parameter. It shares the same five lines without a
	 * score line, and every link is the fixed default.
	 */
	public static void ShareSDK_Nz(Context context, String zl, String mc, String bh, String ly, String xydw) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("作物种类：" + zl + "\n品种名称：" + mc 
				+ "\n审定编号：" + bh + "\n品种来源：" + ly 
				+ "\n选育单位：" + xydw + "@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("作物种类：" + zl + "\n品种名称：" + mc 
				+ "\n审定编号：" + bh + "\n品种来源：" + ly 
				+ "\n选育单位：" + xydw + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(context);
	}
	/**
	 * Reuses the zl, mc, bh, ly and xydw parameter names for a product record. mc goes on the
	 * product-name line, zl on category, bh main ingredient, ly chemical formula and xydw
	 * toxicity, then df as the score. Full-width spaces pad the shorter labels so the colons line
	 * up.
	 */
	public static void ShareSDK_Nz_Ny(Activity activity, String zl, String mc, String bh, String ly, String xydw, float df, String url) {
		if (url == null || url.trim().length() == 0) {
			url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix";
		}
		ShareSDK.initSDK(activity);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n　化学式：" + ly + "\n　　毒性：" + xydw + "\n综合得分：" + df + "@种地宝");
		oks.setTitleUrl(url);
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl(url);
		oks.setComment("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n　化学式：" + ly + "\n　　毒性：" + xydw + "\n综合得分：" + df + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl(url);
		oks.show(activity);
	}
	/**
	 * Builds the same message as the Activity overload, but it has no url parameter, so all links
	 * use the default.
	 */
	public static void ShareSDK_Nz_Ny(Context context, String zl, String mc, String bh, String ly, String xydw, float df) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n　化学式：" + ly + "\n　　毒性：" + xydw + "\n综合得分：" + df + "@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n　化学式：" + ly + "\n　　毒性：" + xydw + "\n综合得分：" + df + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(context);
	}
	/**
	 * Leaves out the score. The newline before the tag puts @ on its own line, where a score would
	 * otherwise be.
	 */
	public static void ShareSDK_Nz_Ny2(Context context, String zl, String mc, String bh, String ly, String xydw) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n　化学式：" + ly + "\n　　毒性：" + xydw + "\n" + "@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n　化学式：" + ly + "\n　　毒性：" + xydw + "\n" + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(context);
	}
	/**
	 * Builds a three-line product message (name mc, category zl, main ingredient bh) plus the
	 * score df. The url gets the same blank-to-default fallback as the other Activity overloads.
	 */
	public static void ShareSDK_Nz_Hf(Activity activity, String zl, String mc, String bh, float df, String url) {
		if (url == null || url.trim().length() == 0) {
			url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix";
		}
		ShareSDK.initSDK(activity);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n综合得分：" + df + "@种地宝");
		oks.setTitleUrl(url);
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl(url);
		oks.setComment("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n综合得分：" + df + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl(url);
		oks.show(activity);
	}
	
	/**
	 * Context counterpart of the method above, using the fixed default links.
	 */
	public static void ShareSDK_Nz_Hf(Context context, String zl, String mc, String bh, float df) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n综合得分：" + df + "@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n综合得分：" + df + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(context);
	}
	
	/**
	 * Score-free version, with the tag placed after a newline following the ingredient line.
	 */
	public static void ShareSDK_Nz_Hf2(Context context, String zl, String mc, String bh) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("商品名称：" + mc + "\n　　分类：" + zl + "\n主要成分：" + bh + "\n@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(context);
	}
	
	/**
	 * Builds a two-field message. Unlike the other product shares, zl fills the product-name line
	 * and mc the category line, followed by df.
	 */
	public static void ShareSDK_Nz_Nj(Activity activity, String zl, String mc, float df, String url) {
		if (url == null || url.trim().length() == 0) {
			url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix";
		}
		ShareSDK.initSDK(activity);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + zl + "\n　　分类：" + mc + "\n综合得分：" + df + "@种地宝");
		oks.setTitleUrl(url);
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl(url);
		oks.setComment("商品名称：" + zl + "\n　　分类：" + mc + "\n综合得分：" + df + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl(url);
		oks.show(activity);
	}
	
	/**
	 * Context counterpart with default links. It keeps the same zl and mc placement as the
	 * Activity version.
	 */
	public static void ShareSDK_Nz_Nj(Context context, String zl, String mc, float df) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + zl + "\n　　分类：" + mc + "\n综合得分：" + df + "@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("商品名称：" + zl + "\n　　分类：" + mc + "\n综合得分：" + df + "@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(context);
	}
	
	/**
	 * Score-free two-line version, ending with the tag on its own line.
	 */
	public static void ShareSDK_Nz_Nj2(Context context, String zl, String mc) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("商品名称：" + zl + "\n　　分类：" + mc + "\n@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("商品名称：" + zl + "\n　　分类：" + mc + "\n@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(context);
	}
	
	/**
	 * Shares a rating: the message says user username gave mc the score dpdf and invites others to
	 * rate, and a dpdf of 3f appears as 3.0. Both overloads have the same parameters apart from
	 * the first, so Java picks this one for an Activity-typed argument because it is more
	 * specific. Both bodies set identical values.
	 */
	public static void ShareSDK_Dp(Activity activity, String username, String mc, float dpdf) {
		ShareSDK.initSDK(activity);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("用户" + username + "为" + mc + "打了" + dpdf + "，你也一起去评分吧！@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("用户" + username + "为" + mc + "打了" + dpdf + "，你也一起去评分吧！@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(activity);
	}
	/**
	 * Context overload of the rating share, used by callers whose reference is typed only as
	 * Context.
	 */
	public static void ShareSDK_Dp(Context context, String username, String mc, float dpdf) {
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		oks.setText("用户" + username + "为" + mc + "打了" + dpdf + "，你也一起去评分吧！@种地宝");
		oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.setComment("用户" + username + "为" + mc + "打了" + dpdf + "，你也一起去评分吧！@种地宝");
		oks.setTitle("种地宝");
		oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix");
		oks.show(context);
	}
	
	/**
	 * Shares a general item. The text is the title bt, a space and the resolved url, while the
	 * comment carries bt alone.
	 */
	public static void ShareSDK_Gd(Context context, String bt, String url) {
		if (url == null || url.trim().length() == 0) {
			url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix";
		}
		ShareSDK.initSDK(context);
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon_zdb28, "种地宝");
		// With bt "News" and a null url, the text becomes "News " followed by the default link,
		// because the fallback above has already replaced url.
		oks.setText(bt + " " + url);
		oks.setTitleUrl(url);
		oks.setImageUrl("http://203.0.113.10:8080/app/uploadfile/icon_logo.png");
		oks.setSite("种地宝");
		oks.setSiteUrl(url);
		oks.setComment(bt);
		oks.setTitle("种地宝");
		oks.setUrl(url);
		oks.show(context);
	}
}
