/*
 * Part of the backend stand-in (see BackendStub): the personal centre. Nickname, district and
 * avatar of a user; the account (zhWebService: withdrawals, phone top-ups, daily sign-in for gold, daily rob
 * points for money, their records and the gift exchange records); the gold mall
 * (mallWebService) and the company's contact and about texts (gsxxWebService). Gold and money
 * live in users.gold / users.money.
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;

class UserCenterOps {
	static final int SIGN_IN_GOLD = 10;
	static final double ROB_MONEY = 0.5;
	private static final String TIME = "formatdatetime(%s, 'yyyy-MM-dd HH:mm')";

	/** One page of the query's rows: args first, then LIMIT and OFFSET. */
	static ObjectNode page(Req r, String sql, Object... args) throws Exception {
		Object[] all = Arrays.copyOf(args, args.length + 2);
		System.arraycopy(r.page(), 0, all, args.length, 2);
		return Db.list(r.db.rows(sql + " limit ? offset ?", all));
	}

	/** A line in the user's message centre, where gold changes are recorded. */
	private static void log(Req r, int userid, String text) throws Exception {
		r.db.update("insert into message(userid, title, content) values(?, '金币', ?)", userid, text);
	}

	private static boolean blank(Req r, String... names) {
		for (String n : names)
			if (r.str(n).trim().isEmpty())
				return true;
		return false;
	}

	/** 话费充值 (MoreService.getCzhf): the user whose phone is dh pays je from the account's money. */
	private static ObjectNode topUp(Req r) throws Exception {
		String dh = r.str("dh").trim();
		if (!dh.matches("1\\d{10}"))
			return Db.err("请输入正确的手机号码");
		ObjectNode u = r.db.one("select id, money from users where phone = ?", dh);
		if (u == null)
			return Db.err("用户不存在");
		double je = r.dec("je"), money = u.get("money").asDouble();
		if (je <= 0)
			return Db.err("充值金额必须大于0");
		if (je > money)
			return Db.err(String.format("余额不足，当前余额%.2f元", money));
		r.db.update("update users set money = money - ? where id = ?", je, u.get("id").asInt());
		r.db.update("insert into czhf(userid, dh, je) values(?, ?, ?)", u.get("id").asInt(), dh, je);
		return Db.ok(String.format("充值成功，金额%.2f元", je));
	}

	static void register(Ops.Table t) {
		t.put("userWebService", "updateNickName", r -> {
			if (blank(r, "nickname"))
				return Db.err("昵称不能为空");
			return r.db.update("update users set nickname = ? where id = ?", r.str("nickname").trim(), r.num("userid")) > 0 ? Db.ok("昵称修改成功")
					: Db.err("用户不存在");
		});
		t.put("userWebService", "updateDistrict", r -> {
			ObjectNode d = r.db.one("select p.code as \"provinceCode\", p.name as \"provinceName\", c.code as \"cityCode\", c.name as \"cityName\","
					+ " d.code as \"districtCode\", d.name as \"districtName\" from region d join region c on c.code = d.pcode"
					+ " join region p on p.code = c.pcode where d.code = ?", r.str("districtid"));
			if (d == null)
				return Db.err("请选择区县");
			if (r.db.update("update users set districtcode = ? where id = ?", r.str("districtid"), r.num("userid")) == 0)
				return Db.err("用户不存在");
			return Db.ok(d, "");
		});
		t.put("userWebService", "uploadIcon", r -> {
			if (blank(r, "icon"))
				return Db.err("头像地址为空");
			if (r.db.update("update users set icon = ? where id = ?", r.str("icon"), r.num("userid")) == 0)
				return Db.err("用户不存在");
			return Db.ok(r.db.one("select icon from users where id = ?", r.num("userid")), "");
		});

		t.put("gsxxWebService", "contact", r -> Db.ok(r.db.one("select gsmc_cn, gsmc_en, gswz, jszx, kfxx, qt, zcdz, wxewmlj from gsxx"), "暂无客服信息"));
		t.put("gsxxWebService", "about", r -> Db.ok(r.db.one("select gy from gsxx"), "暂无介绍"));

		// 提现申请: the whole balance, once it reaches the user's standard (users.txbz)
		t.put("zhWebService", "txsq", r -> {
			int id = r.num("userid");
			ObjectNode u = r.db.one("select money, txbz from users where id = ?", id);
			if (u == null)
				return Db.err("用户不存在");
			if (blank(r, "khh", "yhzh", "xm", "dh"))
				return Db.err("请填写完整的提现信息");
			double money = u.get("money").asDouble();
			if (money <= 0 || money < u.get("txbz").asDouble())
				return Db.err(String.format("余额满%.2f元才能提现", u.get("txbz").asDouble()));
			r.db.update("insert into txsq(userid, khh, yhzh, xm, dh, je) values(?, ?, ?, ?, ?, ?)", id, r.str("khh"), r.str("yhzh"), r.str("xm"),
					r.str("dh"), money);
			r.db.update("update users set money = 0 where id = ?", id);
			ObjectNode n = Db.ok(String.format("提现申请已提交，金额%.2f元", money));
			n.put("ye", 0.0);
			return n;
		});
		t.put("zhWebService", "queryTxsqByPage", r -> page(r, "select id, khh, yhzh, userid, xm, dh, " + String.format(TIME, "sqsj")
				+ " as sqsj, zt from txsq where userid = ? order by id desc", r.num("userid")));
		// 充值申请 and its records
		t.put("zhWebService", "czsq", UserCenterOps::topUp);
		t.put("zhWebService", "queryCzsqByPage", r -> page(r, "select id, dh, cast(je as varchar) as je, userid, " + String.format(TIME, "czsj")
				+ " as sqsj, zt from czhf where userid = ? order by id desc", r.num("userid")));
		t.put("zhWebService", "signIn", r -> {
			int id = r.num("userid");
			ObjectNode u = r.db.one("select gold, coalesce(signdate = current_date, false) as signed from users where id = ?", id);
			if (u == null)
				return Db.err("用户不存在");
			if (u.get("signed").asBoolean())
				return Db.err("今天已经签到过了");
			r.db.update("update users set gold = gold + ?, signdate = current_date where id = ?", SIGN_IN_GOLD, id);
			log(r, id, "每日签到获得" + SIGN_IN_GOLD + "金币");
			ObjectNode n = Db.ok("签到成功，获得" + SIGN_IN_GOLD + "金币");
			n.put("resultcode", 2);
			n.put("jb", u.get("gold").asInt() + SIGN_IN_GOLD);
			return n;
		});
		t.put("zhWebService", "robPoints", r -> {
			int id = r.num("userid");
			ObjectNode u = r.db.one("select money, coalesce(scoredate = current_date, false) as robbed from users where id = ?", id);
			if (u == null)
				return Db.err("用户不存在");
			if (u.get("robbed").asBoolean())
				return Db.err("今天已经抢过积分了");
			r.db.update("update users set money = money + ?, scoredate = current_date where id = ?", ROB_MONEY, id);
			r.db.update("insert into robpoints(userid, je) values(?, ?)", id, ROB_MONEY);
			ObjectNode n = Db.ok("抢到" + ROB_MONEY + "元");
			n.put("resultcode", 2);
			n.put("money", u.get("money").asDouble() + ROB_MONEY);
			n.put("moneyToday", ROB_MONEY);
			return n;
		});
		t.put("zhWebService", "queryRobPoints", r -> page(r, "select id, " + String.format(TIME, "sj") + " as \"datetime\", je as \"value\""
				+ " from robpoints where userid = ? order by id desc", r.num("userid")));
		t.put("zhWebService", "queryLpdhByPage", r -> page(r, "select id, " + String.format(TIME, "sqsj") + " as \"datetime\", " + String.format(TIME, "sqsj")
				+ " as sqsj, '兑换' || giftname || '，消耗' || cast(cast(dhje as int) as varchar) || '金币' as nr, dh, userid, xm, zt, dz, giftname, dhje"
				+ " from lpdh where userid = ? order by id desc", r.num("userid")));

		t.put("mallWebService", "getByPage", r -> page(r, "select id, mc, jj, ? || tplj as tplj, price from gift order by id", r.base + "/upload/"));
		t.put("mallWebService", "exchangeGift", r -> {
			int id = r.num("userId");
			ObjectNode g = r.db.one("select mc, price from gift where id = ?", r.num("giftId"));
			if (g == null)
				return Db.err("礼品不存在");
			ObjectNode u = r.db.one("select gold from users where id = ?", id);
			if (u == null)
				return Db.err("用户不存在");
			if (blank(r, "name", "phone", "address"))
				return Db.err("请填写收货人、电话和地址");
			int price = g.get("price").asInt(), gold = u.get("gold").asInt();
			if (gold < price)
				return Db.err("金币不足，兑换" + g.get("mc").asText() + "需要" + price + "金币");
			r.db.update("update users set gold = gold - ? where id = ?", price, id);
			r.db.update("insert into lpdh(userid, giftid, giftname, dhje, xm, dh, dz) values(?, ?, ?, ?, ?, ?, ?)", id, r.num("giftId"),
					g.get("mc").asText(), price, r.str("name"), r.str("phone"), r.str("address"));
			log(r, id, "兑换" + g.get("mc").asText() + "消耗" + price + "金币");
			ObjectNode n = Db.ok("兑换成功，礼品将寄往" + r.str("address"));
			n.put("ye", gold - price);
			return n;
		});
	}
}
