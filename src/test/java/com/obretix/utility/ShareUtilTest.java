/*
 * Checks that each ShareUtil variant starts an ACTION_CHOOSER whose wrapped send intent has a
 * fixed subject and a text ending in a space and a link. shared() takes the next started activity
 * of the one Activity, so each share must be checked before the next share is started. Variants
 * given no usable link end with the app-download link instead.
 */
package com.obretix.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {
	private Activity a = Robolectric.buildActivity(Activity.class).setup().get();

	/** Checks the chooser the last share started: its title and its text with the url. */
	private void shared(String part, String url) {
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser only wraps the content; subject and text are on the inner send intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("种地宝", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The whole text is the failure message so that a mismatch shows what was sent; the link
		// must follow a single space at the very end.
		assertTrue(text, text.contains(part) && text.endsWith(" " + url));
	}

	@Test
	public void everyShareHandsItsTextToTheChooser() {
		String app = "http://a.app.qq.com/o/simple.jsp?pkgname=com.obretix";
		String link = "http://example.com/p";
		Context c = a;
		ShareUtil.ShareSDK_ZD(c, "8.8");
		shared("砸蛋中了8.8元", app);
		ShareUtil.ShareSDK_Hdjl_List(c, "老张", "稻瘟病怎么治");
		shared("用户老张在种地宝提问：稻瘟病怎么治", app);
		ShareUtil.ShareSDK_Hdjl_QA(c, "老张", "稻瘟病怎么治");
		shared("用户老张在种地宝回答了问题：稻瘟病怎么治", app);
		ShareUtil.ShareSDK_Nz(a, "玉米", "郑单958", "国审1", "杂交", "农科院", 4.5f, link);
		shared("品种名称：郑单958\n审定编号：国审1\n品种来源：杂交\n选育单位：农科院\n综合得分：4.5@种地宝", link);
		// A blank link falls back to the app-download link.
		ShareUtil.ShareSDK_Nz(a, "玉米", "郑单958", "国审1", "杂交", "农科院", 4.5f, " ");
		shared("综合得分：4.5", app);
		// The overloads without a score or link still list the fields and end with the
		// app-download link.
		ShareUtil.ShareSDK_Nz(c, "玉米", "郑单958", "国审1", "杂交", "农科院");
		shared("作物种类：玉米\n品种名称：郑单958", app);
		ShareUtil.ShareSDK_Nz_Ny(a, "杀虫剂", "吡虫啉", "吡虫啉", "C9H10", "低毒", 4f, link);
		shared("商品名称：吡虫啉\n　　分类：杀虫剂\n主要成分：吡虫啉\n　化学式：C9H10\n　　毒性：低毒\n综合得分：4.0", link);
		ShareUtil.ShareSDK_Nz_Ny(c, "杀虫剂", "吡虫啉", "吡虫啉", "C9H10", "低毒", 4f);
		shared("毒性：低毒\n综合得分：4.0", app);
		// The variants ending in 2 close the field list with the app's name line instead of a
		// score.
		ShareUtil.ShareSDK_Nz_Ny2(c, "杀虫剂", "吡虫啉", "吡虫啉", "C9H10", "低毒");
		shared("毒性：低毒\n@种地宝", app);
		ShareUtil.ShareSDK_Nz_Hf(a, "复合肥", "三元肥", "氮磷钾", 3.5f, link);
		shared("商品名称：三元肥\n　　分类：复合肥\n主要成分：氮磷钾\n综合得分：3.5", link);
		ShareUtil.ShareSDK_Nz_Hf(c, "复合肥", "三元肥", "氮磷钾", 3.5f);
		shared("主要成分：氮磷钾\n综合得分：3.5", app);
		ShareUtil.ShareSDK_Nz_Hf2(c, "复合肥", "三元肥", "氮磷钾");
		shared("主要成分：氮磷钾\n@种地宝", app);
		ShareUtil.ShareSDK_Nz_Nj(a, "拖拉机", "大型", 5f, link);
		shared("商品名称：拖拉机\n　　分类：大型\n综合得分：5.0", link);
		ShareUtil.ShareSDK_Nz_Nj(c, "拖拉机", "大型", 5f);
		shared("分类：大型\n综合得分：5.0", app);
		ShareUtil.ShareSDK_Nz_Nj2(c, "拖拉机", "大型");
		shared("分类：大型\n@种地宝", app);
		ShareUtil.ShareSDK_Dp(a, "老张", "郑单958", 3.5f);
		shared("用户老张为郑单958打了3.5", app);
		// A whole-number score still prints with one decimal, 5.0.
		ShareUtil.ShareSDK_Dp(c, "老张", "郑单958", 5f);
		shared("用户老张为郑单958打了5.0", app);
		ShareUtil.ShareSDK_Gd(c, "观点一", link);
		// ShareSDK_Gd puts the link into the text after the view and again at the end; with null
		// it uses the app-download link in both places.
		shared("观点一 " + link, link);
		ShareUtil.ShareSDK_Gd(c, "观点二", null);
		shared("观点二 " + app, app);
	}
}
