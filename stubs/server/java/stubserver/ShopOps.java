/*
 * Part of the backend stand-in (see BackendStub): the agri-supplies shop (categories, products,
 * ads, product evaluations) and the goods shop (goods, categories, offline orders).
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ShopOps {
	/** The score items each evaluation type sends (insert1..4: product types 1 种子 .. 4 农机). */
	private static final String[][] SCORES = { { "scoreone", "scoretwo", "scorethree", "scorefour", "scorefive" },
			{ "score6", "score7" }, { "score8" }, { "score9" } };
	private static final String ALL_SCORES = "scoreone, scoretwo, scorethree, scorefour, scorefive, score6, score7, score8, score9";

	/** A product row as the lists read it; ? = base URL. */
	private static final String PRODUCTS = "select p.id, p.mc, p.jj, ? || '/upload/' || p.tp as tp6, p.sdbh, p.pzly, p.zycf, p.hxs, p.dx,"
			+ " f1.code as fl1code, f2.mc as fl2name, p.xxjsurl as \"xxjsUrl\", p.dj, p.djdw,"
			+ " (select coalesce(cast(avg(e.score) as decimal(3, 1)), 0) from evaluation e where e.kind <= 4 and e.objid = p.id) as score"
			+ " from product p join nzcpfl f2 on f2.id = p.fl2 join nzcpfl f1 on f1.id = f2.pid ";

	/** An evaluation row as the review lists read it (icon: the user's avatar URL). */
	private static final String EVALUATIONS = "select e.id, e.content, formatdatetime(e.datetime, 'yyyy-MM-dd HH:mm') as datetime, e.username,"
			+ " p.name as \"provinceName\", c.name as \"cityName\", d.name as \"districtName\", u.icon,"
			+ " e.score, e.scoreone, e.scoretwo, e.scorethree, e.scorefour, e.scorefive from evaluation e join users u on u.id = e.userid"
			+ " left join region d on d.code = e.districtid left join region c on c.code = d.pcode left join region p on p.code = c.pcode"
			+ " where e.objid = ? and (e.kind = 5) = ? order by e.id desc ";

	static void register(Ops.Table t) {
		t.put("nzcpWebService", "getNzcpfl", r -> Db.list(r.db.rows("select id, mc, ? || '/upload/' || tp as tplj, sfqt from nzcpfl where pid = ? order by id",
				r.base, r.num("pid"))));
		t.put("nzcpWebService", "getNzcpByPageAndFl", r -> Db.list(r.db.rows(PRODUCTS + "where p.fl2 = ? order by p.id limit ? offset ?",
				r.base, r.num("nzcpflid"), r.page()[0], r.page()[1])));
		t.put("nzcpWebService", "getNzcpByPageAndFirstFl", r -> Db.list(r.db.rows(PRODUCTS + "where f1.id = ? order by p.id limit ? offset ?",
				r.base, r.num("nzcpflid"), r.page()[0], r.page()[1])));
		// keyword (ProductService.querySsNzcpList): name or summary; none or empty lists every product
		t.put("nzcpWebService", "querySpByPage", r -> Db.list(r.db.rows(PRODUCTS + "where p.mc like ? or p.jj like ? order by p.id limit ? offset ?",
				r.base, ArticleOps.like(r), ArticleOps.like(r), r.page()[0], r.page()[1])));
		t.put("nzcpWebService", "getNzcpById", r -> {
			ObjectNode p = r.db.one("select p.id, p.mc, p.jj, p.xxjs, ? || '/upload/' || p.tp as tp1, p.lxdh, f1.code as fl1code, f2.mc as fl2name,"
					+ " p.sdbh, p.pzly, p.zycf, p.hxs, p.dx, p.bjdp, p.qyids, p.xxjsurl as \"xxjsUrl\", count(e.id) as pjjls,"
					+ " coalesce(cast(avg(e.score) as decimal(3, 1)), 0) as score,"
					+ " coalesce(cast(avg(e.scoreone) as decimal(3, 1)), 0) as scoreone, coalesce(cast(avg(e.scoretwo) as decimal(3, 1)), 0) as scoretwo,"
					+ " coalesce(cast(avg(e.scorethree) as decimal(3, 1)), 0) as scorethree, coalesce(cast(avg(e.scorefour) as decimal(3, 1)), 0) as scorefour,"
					+ " coalesce(cast(avg(e.scorefive) as decimal(3, 1)), 0) as scorefive, coalesce(cast(avg(e.score6) as decimal(3, 1)), 0) as score6,"
					+ " coalesce(cast(avg(e.score7) as decimal(3, 1)), 0) as score7, coalesce(cast(avg(e.score8) as decimal(3, 1)), 0) as score8,"
					+ " coalesce(cast(avg(e.score9) as decimal(3, 1)), 0) as score9"
					+ " from product p join nzcpfl f2 on f2.id = p.fl2 join nzcpfl f1 on f1.id = f2.pid left join evaluation e on e.objid = p.id and e.kind <= 4"
					+ " where p.id = ? group by p.id, f1.code, f2.mc", r.base, r.num("id"));
			if (p != null)
				p.set("pjlist", r.db.rows(EVALUATIONS + "limit 3", r.num("id"), false));
			return Db.ok(p, "产品不存在");
		});
		t.put("nzcpWebService", "getNzcpGg", r -> {
			ObjectNode n = Db.ok("成功");
			n.set("list_tp", r.db.rows("select ? || '/upload/' || tp as tplj, bt, targetlb, targetid, fl2 from nzcpgg order by id", r.base));
			return n;
		});

		for (int i = 1; i <= 5; i++) {
			final int kind = i;
			t.put("evaluationWebService", "insert" + kind, r -> evaluate(r, kind));
			t.put("evaluationWebService", "getByPage" + kind, r -> Db.list(r.db.rows(EVALUATIONS + "limit ? offset ?",
					r.num("objid"), kind == 5, r.page()[0], r.page()[1])));
		}

		// one picture per goods item: tp2..tp5 stay empty
		final String goods = "select id, mc, gg, bm, pp, jhl, dw, cptd, zl, dj, ycssl, ? || '/upload/' || tp as tp1, null as tp2, null as tp3,"
				+ " null as tp4, null as tp5 from sp ";
		t.put("spxxWebService", "querySpfl", r -> Db.list(r.db.rows("select id, mc, jj, ? || '/upload/' || tp as tplj from spfl order by id limit ? offset ?",
				r.base, r.page()[0], r.page()[1])));
		t.put("spxxWebService", "querySpBySpfl", r -> Db.list(r.db.rows(goods + "where flid = ? order by id limit ? offset ?",
				r.base, r.num("flid"), r.page()[0], r.page()[1])));
		t.put("spxxWebService", "querySpById", r -> Db.ok(r.db.one(goods + "where id = ?", r.base, r.num("spid")), "商品不存在"));
		t.put("spxxWebService", "querySpByIds", r -> {
			List<Object> ids = new ArrayList<>();
			for (String id : r.str("ids").split(","))
				if (id.trim().matches("\\d+"))
					ids.add(Integer.valueOf(id.trim()));
			return Db.list(r.db.rows(goods + "where array_contains(?, id) order by id", r.base, ids.toArray()));
		});
		t.put("ddWebService", "payOffline", r -> {
			if (r.db.one("select id from users where id = ?", r.num("userid")) == null)
				return Db.err("请先登录");
			if (r.str("shrxm").trim().isEmpty() || r.str("shrdh").trim().isEmpty() || r.str("shrdz").trim().isEmpty())
				return Db.err("请填写收货人、电话和地址");
			// spxx: "spid:数量" items separated by commas (a bare spid is one piece)
			double total = 0;
			String[] items = r.str("spxx").replace(" ", "").split(",");
			for (String item : items) {
				ObjectNode sp = item.matches("\\d+(:\\d+)?") ? r.db.one("select dj from sp where id = ?", Integer.valueOf(item.split(":")[0])) : null;
				if (sp == null || item.endsWith(":0"))
					return Db.err("商品信息有误");
				total += sp.get("dj").asDouble() * (item.contains(":") ? Integer.parseInt(item.split(":")[1]) : 1);
			}
			for (String item : items)
				r.db.update("update sp set ycssl = ycssl + ? where id = ?", item.contains(":") ? Integer.parseInt(item.split(":")[1]) : 1,
						Integer.valueOf(item.split(":")[0]));
			r.db.insert("insert into dd(userid, shrxm, shrdh, shrdz, spxx, zje) values(?, ?, ?, ?, ?, ?)", r.num("userid"), r.str("shrxm"),
					r.str("shrdh"), r.str("shrdz"), r.str("spxx"), total);
			return Db.ok("下单成功，请线下付款" + String.format("%.2f", total) + "元");
		});
	}

	/**
	 * insert1..4 rate a product of type 1..4 with that type's score items (1 to 5 each; the
	 * evaluation's score is their mean); insert1..5 also take a single score. Answers the user's
	 * gold (jb), which a rating leaves as it is.
	 */
	private static ObjectNode evaluate(Req r, int kind) throws Exception {
		ObjectNode user = r.db.one("select gold, districtcode from users where id = ?", r.num("userid"));
		if (user == null)
			return Db.err("请先登录");
		if (kind <= 4 && r.db.one("select id from product where id = ?", r.num("objid")) == null)
			return Db.err("产品不存在");
		// MoreService.getPjxt sends one score; GrzxService.getNzpj* send every item of the product's type
		List<String> names = Arrays.asList(r.has("score") ? new String[] { "score" } : kind <= 4 ? SCORES[kind - 1] : new String[0]);
		double sum = 0;
		for (String name : names) {
			if (r.num(name) < 1 || r.num(name) > 5)
				return Db.err("请为每一项打分");
			sum += r.num(name);
		}
		if (names.isEmpty())
			return Db.err("请为每一项打分");
		double score = Math.round(sum * 10 / names.size()) / 10.0;
		List<Object> args = new ArrayList<>(Arrays.asList(kind, r.num("objid"), r.str("objname"), r.num("userid"), r.str("username"),
				r.str("districtid").isEmpty() ? user.get("districtcode").asText(null) : r.str("districtid"), r.str("content"), score));
		for (String name : ALL_SCORES.split(", "))
			args.add(names.contains(name) ? r.num(name) : null);
		r.db.insert("insert into evaluation(kind, objid, objname, userid, username, districtid, content, score, " + ALL_SCORES
				+ ") values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", args.toArray());
		ObjectNode n = Db.ok("评价成功");
		n.put("jb", user.get("gold").asInt());
		return n;
	}
}
