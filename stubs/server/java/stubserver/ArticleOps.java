/*
 * Part of the backend stand-in (see BackendStub): articles (观点, the 更多 lists, the knowledge
 * base), their keyword search, knowledge categories, the 不能打开 sites and the keyword search of
 * products; also each article's page (GET /wz/ID.html, the nrUrl that queryid hands out).
 */
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

class ArticleOps {
	/** The list operation of each article type (MoreService.getWzList); 9 is 观点 (queryView). */
	private static final String[] LIST_OPS = { null, "queryagricultural", "queryIndustry", "queryeasily", "queryZskByZskfl", "queryBgt",
			"queryBnwq", "queryZhxx", "queryVideo", "queryView" };
	private static final String ROW = "select w.id, w.bt, w.rq, w.jj, ? || w.tplj1 as tplj1, w.sfyc, f.mc as fl2"
			+ " from wz w left join zskfl f on f.id = w.flid ";

	static void register(Ops.Table t) {
		for (int i = 1; i < LIST_OPS.length; i++) {
			final int type = i;
			t.put("wzWebService", LIST_OPS[i], r -> {
				int flid = r.num("flid");
				return Db.list(r.db.rows(ROW + "where w.type = ? and (? <= 0 or w.flid = ? or f.pid = ?) order by w.rq desc, w.id desc limit ? offset ?",
						r.base, type, flid, flid, flid, r.page()[0], r.page()[1]));
			});
		}
		t.put("wzWebService", "queryViewByKeyWord", r -> Db.list(r.db.rows(ROW + "where w.type = 9 and (w.bt like ? or w.jj like ?)"
				+ " order by w.rq desc, w.id desc limit ? offset ?", r.base, like(r), like(r), r.page()[0], r.page()[1])));
		t.put("wzWebService", "queryid", r -> {
			ObjectNode row = r.db.one("select id, bt, rq, sfyc, ? || '/wz/' || id || '.html' as \"nrUrl\" from wz where id = ?",
					r.base, r.num("id"));
			return Db.ok(row, "文章不存在");
		});
		t.put("wzWebService", "queryZskfl", r -> Db.list(r.has("pid")
				? r.db.rows("select id, mc, jj, ? || tplj as tplj, pid from zskfl where pid = ? order by id", r.base, r.num("pid"))
				: r.db.rows("select id, mc, jj, ? || tplj as tplj, pid from zskfl order by pid, id", r.base)));
		t.put("wzWebService", "queryBndk", r -> Db.list(r.db.rows("select id, mc, dz, ? || tplj1 as tplj1 from bndk order by id", r.base)));
		t.put("nzcpWebService", "queryViewByKeyWord", r -> Db.list(r.db.rows("select id, mc, jj, ? || tp6 as tp6, sdbh, pzly, zycf, hxs, dx, fl1code,"
				+ " score, fl2name from nzcp where mc like ? or jj like ? order by id limit ? offset ?", r.base, like(r), like(r), r.page()[0],
				r.page()[1])));
	}

	static String like(Req r) {
		return "%" + r.str("keyword").trim() + "%";
	}

	/** The article's page as plain HTML (title, date, summary), or null when there is no such article. */
	static String page(Db db, String name) throws Exception {
		ObjectNode w = name.matches("\\d{1,9}\\.html") ? db.one("select bt, rq, jj from wz where id = ?", Integer.valueOf(name.replace(".html", "")))
				: null;
		if (w == null)
			return null;
		String bt = BackendStub.escape(w.get("bt").asText());
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + bt + "</title></head><body><h1>" + bt + "</h1><p>"
				+ w.get("rq").asText() + "</p><p>" + BackendStub.escape(w.get("jj").asText("")) + "</p></body></html>";
	}
}
